package app.lock

interface Lockable {
    fun lock()

    fun unlock()
}
