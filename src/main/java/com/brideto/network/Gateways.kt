/*
 * Builds the app's network clients, each created once on first use: one Apollo GraphQL client, one
 * OkHttp client for web sockets, and several Retrofit instances, each on an address passed through
 * address(). The Apollo client and most Retrofit instances share one OkHttp client, whose
 * interceptors add the access token, persona id, request headers and server-time handling, then
 * log errors. AZURE extends that client with an API key interceptor, while DATO and BLOOMREACH use
 * separate clients that have none of those interceptors. Every Retrofit instance gets a fresh
 * Gson-then-scalars converter list.
 */
package com.brideto.network

import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.brideto.BVAApplication
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.microsoft.B2CApplication
import com.brideto.mybva.communications.api.BloomreachAuthInterceptor
import com.brideto.network.adapter.DateTimeConverter
import com.brideto.network.interceptor.AccessTokenInterceptor
import com.brideto.network.interceptor.ApiErrorLoggingInterceptor
import com.brideto.network.interceptor.ApolloErrorLoggingInterceptor
import com.brideto.network.interceptor.AzureApiKeyHeaderInterceptor
import com.brideto.network.interceptor.AzureWebSocketHeadersInterceptor
import com.brideto.network.interceptor.PersonaIdInterceptor
import com.brideto.network.interceptor.RequestHeadersInterceptor
import com.brideto.network.interceptor.ServerTimeInterceptor
import com.brideto.preferences.LoginPreferences
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken

import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * A collection of reference-holders to various gateways, services, and GraphQLs.
 */
class Gateways {
  /**
   * Every member is lazy or constant, so touching one gateway builds only that gateway and the
   * clients it depends on. Kotlin's default lazy mode synchronizes each first build across
   * threads.
   */
  companion object {

    /**
     * Used as both the connect and the read timeout, in seconds, by every OkHttp client built
     * here; AZURE inherits it through newBuilder.
     */
    private const val CONNECT_READ_TIMEOUT: Long = 20
    private const val SOCKET_PING_INTERVAL: Long = 15

    /**
     * One level for every client that adds loggingInterceptor; NONE makes HttpLoggingInterceptor
     * log nothing.
     */
    private val LOG_LEVEL = HttpLoggingInterceptor.Level.NONE

    /**
     * The setting brideto.server (a system property such as https://127.0.0.1:8443), when set,
     * takes the place of the scheme and host of a server address, so a run on this machine reaches
     * the stand-in servers. Unset, the given addresses stand.
     */
    fun address(url: String): String =
        System.getProperty("brideto.server")?.let { url.replaceFirst(Regex("^https://[^/]+"), it) } ?: url

    /**
     * Because it shares okHttpClient, GraphQL requests pass through the same token, persona and
     * header interceptors as the REST gateways.
     */
    val APOLLO: ApolloClient by lazy {
        ApolloClient.Builder()
            .serverUrl(address("https://storefront.vendor.example/storefront/graphql"))
            .okHttpClient(okHttpClient)
            .addInterceptor(ApolloErrorLoggingInterceptor)
            .build()
    }

    /**
     * Built apart from okHttpClient, so web-socket requests get none of the token or persona
     * interceptors, only AzureWebSocketHeadersInterceptor and logging.
     */
    val SOCKET_CLIENT: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .pingInterval(SOCKET_PING_INTERVAL, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_READ_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(CONNECT_READ_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(AzureWebSocketHeadersInterceptor())
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * BVA, ART and ACCOUNTS share this base address and client; only BVA adds the RxJava adapter
     * and the main-thread executor.
     */
    val BVA: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(address("https://api.vendor.example"))
            .client(okHttpClient)
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            // The older handlers (invoices, orders, my lots) answer through RxJava Singles.
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Their callbacks set views and LiveData, so they run on the main thread (as Retrofit does on Android).
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

    val STOREFRONT: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(address("https://storefront.vendor.example"))
            .client(okHttpClient)
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            .build()
    }

    val SHARED: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(address("https://shared-api.vendor.example"))
            .client(okHttpClient)
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            .build()
    }

    /**
     * newBuilder copies the shared client's settings and interceptor lists and appends the API key
     * interceptor after PersonaIdInterceptor, leaving okHttpClient itself unchanged.
     */
    val AZURE: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(address("https://shared-api.vendor.example"))
            .client(okHttpClient.newBuilder().addInterceptor(AzureApiKeyHeaderInterceptor()).build())
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            // The v2 orders API answers through RxJava Singles.
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    val ART: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(address("https://api.vendor.example"))
            .client(okHttpClient)
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            .build()
    }

    val ACCOUNTS: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(address("https://api.vendor.example"))
            .client(okHttpClient)
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            .build()
    }

    /**
     * Uses basicHttpClient, so requests to this host carry no token, persona id or added headers.
     */
    val DATO: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(address("https://graphql.datocms.com"))
            .client(basicHttpClient)
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            .build()
    }

    /**
     * This client is local to the lambda. Logging is added before BloomreachAuthInterceptor, so
     * the logged request lacks whatever that interceptor changes.
     */
    val BLOOMREACH: Retrofit by lazy {
        val bloomreachClient = OkHttpClient.Builder()
            .connectTimeout(CONNECT_READ_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(CONNECT_READ_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(BloomreachAuthInterceptor())
            .build()

        Retrofit.Builder()
            .baseUrl(address("https://api.eu1.exponea.com/"))
            .client(bloomreachClient)
            .apply { converterFactories.forEach { addConverterFactory(it) } }
            .build()
    }

    /**
     * A getter, not a stored list: each read builds new factories and a new Gson. Retrofit tries
     * factories in list order and uses the first that accepts the type.
     */
    private val converterFactories: List<Converter.Factory>
        get() {
            // LocalDateTime goes through DateTimeConverter in both directions, while DateTime has
            // only a deserializer. DateTime(json.asString) throws on a string Joda cannot parse.
            return listOf(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapter(
                        object : TypeToken<LocalDateTime>() {}.type,
                        DateTimeConverter()
                    ).registerTypeAdapter(
                        // The older REST models (orders, auction summaries) read ISO date strings as Joda times.
                        DateTime::class.java,
                        JsonDeserializer { json, _, _ -> DateTime(json.asString) }
                    ).create()
                ),

                ScalarsConverterFactory.create(),
            )
        }

    /**
     * Application interceptors run once per call, in the order added: token, then persona. Network
     * interceptors run for each network request, including redirects, so logging sees the headers
     * that RequestHeadersInterceptor and ServerTimeInterceptor add.
     */
    private val okHttpClient: OkHttpClient by lazy {
        // Read once, when the client is first built; BVAApplication.context must be available by
        // then.
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(BVAApplication.context)

        return@lazy OkHttpClient.Builder()
            .connectTimeout(CONNECT_READ_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(CONNECT_READ_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(AccessTokenInterceptor(B2CApplication, FusionAuthApplication))
            .addInterceptor(PersonaIdInterceptor(LoginPreferences))
            .addNetworkInterceptor(RequestHeadersInterceptor())
            .addNetworkInterceptor(ServerTimeInterceptor(sharedPrefs))
            .addNetworkInterceptor(loggingInterceptor)
            .addNetworkInterceptor(ApiErrorLoggingInterceptor)
            .build()
    }

    /**
     * Only DATO uses this client.
     */
    private val basicHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(CONNECT_READ_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(CONNECT_READ_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * One instance is shared by all four OkHttp clients. It sits in the network chain of
     * okHttpClient but in the application chain of the others, so what it sees differs between
     * them.
     */
    private val loggingInterceptor: Interceptor by lazy {
        HttpLoggingInterceptor().apply { level = LOG_LEVEL }
    }
}
}
