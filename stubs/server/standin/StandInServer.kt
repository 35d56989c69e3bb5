/*
 * Stand-in for the app's servers on this machine: one HTTPS server on a free loopback port that
 * answers the storefront GraphQL, the live-update socket, sign-in, payments and the lot images from
 * Store. start() points the app at it through the setting brideto.server (see network/Gateways).
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/** One part of the stand-in: answers the requests it serves, null for the others. */
fun interface Route {
    fun answer(request: RecordedRequest): MockResponse?
}

fun json(body: JsonElement, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

/** A plain HTML page with its title as heading. */
fun html(title: String, body: String): MockResponse = MockResponse()
    .setHeader("Content-Type", "text/html; charset=utf-8")
    .setBody("<!DOCTYPE html><html><head><title>$title</title></head><body><h1>$title</h1>$body</body></html>")

fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

object StandInServer {
    private val routes = listOf<Route>(GraphQL, PubSub, SignIn, Payments, Accounts, Purchases, Images, Notifications, Tours, Home, Orders, Recommendations, RestLots, Bids, Subscriptions, MultiCurrency, Profile, Search, Bloomreach, Collector)

    private var server: MockWebServer? = null

    /** The path and query of each request answered, so a test sees what reached the stand-in. */
    val paths = CopyOnWriteArrayList<String>()

    /**
     * Starts the server once per process and sets brideto.server to its address. The app's
     * clients and AppAuth trust its certificate through the process's default trust store.
     */
    @Synchronized
    fun start(): String {
        server?.let { return Store.base }
        val certificate = HeldCertificate.Builder()
            .addSubjectAlternativeName("127.0.0.1")
            .addSubjectAlternativeName("localhost")
            .build()
        val trustStore = File.createTempFile("standin", ".p12").apply { deleteOnExit() }
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("standin", certificate.certificate)
            trustStore.outputStream().use { store(it, "standin".toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        // The JDK's own TLS serves and answers (robolectric.properties turns Robolectric's Conscrypt off:
        // with it first, the JDK's TLS classes fail to load).
        val keys = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("standin", certificate.keyPair.private, "standin".toCharArray(), arrayOf(certificate.certificate))
        }
        val context = SSLContext.getInstance("TLS", "SunJSSE")
        context.init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, "standin".toCharArray()) }.keyManagers, null, null)
        val server = MockWebServer()
        server.useHttps(context.socketFactory, false)
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory()
        )
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path.orEmpty()
                return routes.firstNotNullOfOrNull { it.answer(request) } ?: MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        this.server = server
        Store.base = "https://127.0.0.1:${server.port}"
        System.setProperty("brideto.server", Store.base)
        return Store.base
    }
}
