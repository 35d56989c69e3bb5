/*
 * Stand-in for the sign-in service's OpenID endpoints that the app's AppAuth flow calls
 * (fusionauth/FusionAuthApplication): /oauth2/authorize shows a plain sign-in form and checks it
 * against Store.users, /oauth2/token trades codes and refresh tokens for tokens, /oauth2/logout
 * sends the browser back. Tokens are unsigned JWTs whose payload names the user in "sub".
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object SignIn : Route {
    private const val LIFETIME = 3600L

    /** Authorization code -> user id and the nonce of its request; each code is used once. */
    private val codes = ConcurrentHashMap<String, Pair<String, String?>>()

    /** Refresh token -> user id. */
    private val refreshTokens = ConcurrentHashMap<String, String>()

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        return when (url.encodedPath) {
            "/oauth2/authorize" -> authorize(request, url)
            "/oauth2/token" -> token(form(request.body.readUtf8()))
            "/oauth2/logout" -> redirect(url.queryParameter("post_logout_redirect_uri"), "state" to url.queryParameter("state"))
                ?: html("Signed out", "<p>You are signed out.</p>")
            else -> null
        }
    }

    /** GET shows the form; POST (the form, sent to the same URL) signs the user in and redirects with a code. */
    private fun authorize(request: RecordedRequest, url: HttpUrl): MockResponse {
        if (request.method != "POST") return signInForm(null)
        val fields = form(request.body.readUtf8())
        val user = Store.users.firstOrNull { it["email"].asString == fields["email"] && it["password"].asString == fields["password"] }
            ?: return signInForm("Wrong email or password.")
        val code = UUID.randomUUID().toString()
        codes[code] = user["id"].asString to url.queryParameter("nonce")
        return redirect(url.queryParameter("redirect_uri"), "code" to code, "state" to url.queryParameter("state"))
            ?: MockResponse().setResponseCode(400)
    }

    private fun token(fields: Map<String, String>): MockResponse {
        val (userId, nonce) = when (fields["grant_type"]) {
            "authorization_code" -> codes.remove(fields["code"])
            "refresh_token" -> refreshTokens[fields["refresh_token"]]?.let { it to null }
            else -> null
        } ?: return json(JsonObject().apply { addProperty("error", "invalid_grant") }, 400)
        val user = Store.user(userId)!!
        val refreshToken = fields["refresh_token"] ?: UUID.randomUUID().toString().also { refreshTokens[it] = userId }
        val now = System.currentTimeMillis() / 1000
        val claims = JsonObject().apply {
            addProperty("iss", Store.base)
            addProperty("sub", userId)
            addProperty("aud", fields["client_id"] ?: "")
            addProperty("iat", now)
            addProperty("exp", now + LIFETIME)
            addProperty("email", user["email"].asString)
        }
        val access = claims.deepCopy().apply {
            add("tba_personas", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", user["personaId"].asString)
                    addProperty("realm", "TWK")
                    addProperty("personaType", if (user["isBusiness"].asBoolean) "Company" else "Buyer")
                })
            })
        }
        val id = claims.apply { nonce?.let { addProperty("nonce", it) } }
        return json(JsonObject().apply {
            addProperty("access_token", jwt(access))
            addProperty("id_token", jwt(id))
            addProperty("refresh_token", refreshToken)
            addProperty("token_type", "Bearer")
            addProperty("expires_in", LIFETIME)
            addProperty("userId", userId)
        })
    }

    private fun jwt(payload: JsonObject): String {
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        return part("""{"alg":"none","typ":"JWT"}""") + "." + part(payload.toString()) + "."
    }

    private fun signInForm(error: String?) = html(
        "Sign in",
        (error?.let { "<p>$it</p>" } ?: "") +
            """<form method="post"><p><label>Email <input name="email" type="email"></label></p>""" +
            """<p><label>Password <input name="password" type="password"></label></p>""" +
            """<p><button type="submit">Sign in</button></p></form>"""
    )

    /** A 302 to the app's redirect URI with the given query parameters (null values left out). */
    private fun redirect(uri: String?, vararg parameters: Pair<String, String?>): MockResponse? {
        uri ?: return null
        val query = parameters.filter { it.second != null }
            .joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }
        return MockResponse().setResponseCode(302)
            .setHeader("Location", if (query.isEmpty()) uri else "$uri${if ('?' in uri) '&' else '?'}$query")
    }

    private fun form(body: String): Map<String, String> = body.split("&").filter { "=" in it }.associate {
        val (name, value) = it.split("=", limit = 2)
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
}
