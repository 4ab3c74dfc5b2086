package app.telemetry

import app.flow.FormFlow

interface TelemetryActions {
    fun insertLogs(logs: List<String>): FormFlow<Int>

    fun clear(): FormFlow<Int>

    fun getAll(): FormFlow<List<String>>
}
