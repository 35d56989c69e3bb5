/*
 * Stand-in for the sign-in service's OpenID endpoints that the app's AppAuth flow calls
 * (fusionauth/FusionAuthApplication): /oauth2/authorize shows a plain sign-in form and checks it
 * against Store.users (with option=signup it first registers the user, as a guest),
 * /oauth2/token trades codes and refresh tokens for tokens, /oauth2/logout sends the browser back,
 * /account/edit changes a user's e-mail address or password. Tokens are unsigned JWTs whose
 * payload names the user in "sub".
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

    /** Refresh token -> user id; a session ends when its refresh token goes. */
    val refreshTokens = ConcurrentHashMap<String, String>()

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        return when (url.encodedPath) {
            "/oauth2/authorize" -> authorize(request, url)
            "/oauth2/token" -> token(form(request.body.readUtf8()))
            "/account/edit" -> editAccount(request, url)
            "/oauth2/logout" -> redirect(url.queryParameter("post_logout_redirect_uri"), "state" to url.queryParameter("state"))
                ?: html("Signed out", "<p>You are signed out.</p>")
            else -> null
        }
    }

    /** GET shows the form; POST (the form, sent to the same URL) signs the user in and redirects with a code. */
    private fun authorize(request: RecordedRequest, url: HttpUrl): MockResponse {
        if (request.method != "POST") return signInForm(null)
        val fields = form(request.body.readUtf8())
        if (url.queryParameter("option") == "signup") signUp(fields["email"], fields["password"])?.let { return signInForm(it) }
        val user = Store.users.firstOrNull { it["email"].asString == fields["email"] && it["password"].asString == fields["password"] }
            ?: return signInForm("Wrong email or password.")
        val code = UUID.randomUUID().toString()
        codes[code] = user["id"].asString to url.queryParameter("nonce")
        return redirect(url.queryParameter("redirect_uri"), "code" to code, "state" to url.queryParameter("state"))
            ?: MockResponse().setResponseCode(400)
    }

    /**
     * The account page the app opens to change the e-mail address (email=true) or the password
     * (password=true): GET shows the form, POST (the user's current e-mail and password, and the new
     * value) changes the user and sends the browser to redirect_uri_account_edit.
     */
    private fun editAccount(request: RecordedRequest, url: HttpUrl): MockResponse {
        val field = if (url.queryParameter("email") == "true") "email" else "password"
        val form = """<form method="post"><p><label>Email <input name="email" type="email"></label></p>""" +
            """<p><label>Password <input name="password" type="password"></label></p>""" +
            """<p><label>New $field <input name="new"></label></p><p><button type="submit">Save</button></p></form>"""
        if (request.method != "POST") return html("Change $field", form)
        val fields = form(request.body.readUtf8())
        val user = Store.users.firstOrNull { it["email"].asString == fields["email"] && it["password"].asString == fields["password"] }
        if (user == null || fields["new"].isNullOrBlank()) return html("Change $field", "<p>Wrong email or password.</p>$form")
        user.addProperty(field, fields["new"])
        return redirect(url.queryParameter("redirect_uri_account_edit")) ?: html("Change $field", "<p>Saved.</p>")
    }

    /** Registers a new user, a guest until the buyer profile is completed; the error to show, or null. */
    private fun signUp(email: String?, password: String?): String? {
        if (email.isNullOrBlank() || password.isNullOrBlank()) return "Email and password are required."
        if (Store.users.any { it["email"].asString.equals(email, true) }) return "An account with this email exists."
        Store.users = Store.users + JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("email", email)
            addProperty("password", password)
            addProperty("countryCode", "NL")
            addProperty("buyerId", UUID.randomUUID().toString())
            addProperty("personaId", UUID.randomUUID().toString())
            addProperty("isBusiness", false)
            addProperty("guest", true)
            add("followedLots", JsonArray())
        }
        return null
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
            add("tba_personas", JsonArray().apply { add(Accounts.persona(user)) })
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
