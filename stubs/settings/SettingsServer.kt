package settings

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in for the remote settings server, which can't be had here: on this machine's loopback it
 * answers GET /settings with the JSON file it is started with, and 404 to anything else. Its port
 * is the setting settings.port (a free one when unset).
 */
class SettingsServer(settingsFile: File, port: Int = Integer.getInteger("settings.port", 0)) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /**
     * The address to give the settings client, e.g. "http://127.0.0.1:8080".
     */
    val baseUrl: String

    init {
        server.createContext("/") { exchange ->
            val found = exchange.requestMethod == "GET" && exchange.requestURI.path == "/settings"
            val body = if (found) settingsFile.readBytes() else "Not found".toByteArray()
            exchange.responseHeaders.add("Content-Type", if (found) "application/json" else "text/plain")
            exchange.sendResponseHeaders(if (found) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        baseUrl = "http://${server.address.address.hostAddress}:${server.address.port}"
    }

    override fun close() = server.stop(0)
}
