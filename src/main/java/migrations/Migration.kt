package migrations

/**
 * A [migration.Migration] that builds its statements from SQL templates and a table name.
 */
interface Migration : migration.Migration {
    val tableName: String
    val dropTableSql: String
    val createTableSql: String

    fun buildCreateTableStatement(): String

    fun buildDropTableStatement(): String
}
