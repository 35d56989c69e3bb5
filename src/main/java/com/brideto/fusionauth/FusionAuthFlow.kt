package com.brideto.fusionauth

/**
 * FusionAuth Account flow
 */
enum class FusionAuthFlow {
    SIGN_IN,
    SIGN_UP,
    ;

    /**
     * Extra query parameters that select this flow; empty for sign in.
     */
    val parameters: Map<String, String>
        get() {
            // Only SIGN_UP adds a query parameter; any other flow adds none.
            return when (this) {
                SIGN_UP -> mapOf("option" to "signup")
                else -> emptyMap()
            }
        }
}
