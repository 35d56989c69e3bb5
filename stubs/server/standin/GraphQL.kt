/*
 * Stand-in for the storefront's GraphQL endpoint (POST /storefront/graphql; the DATO content API at
 * POST / too): reads the operation
 * document the app sends, resolves each root field from Store through the resolvers of Lots,
 * Auctions and PubSub, and answers only the fields the document selects, under their aliases.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Answers one root field from its arguments (variables already put in). */
typealias Resolver = (args: JsonObject, request: RecordedRequest) -> JsonElement?

/**
 * A refusal the server reports in "errors", with the code the app reads from its extensions. An
 * invalid input is also reported as a VALIDATION_ERROR whose detail names the code and message.
 */
class GraphQLError(message: String, val code: String, val invalidInput: Boolean = false) : Exception(message)

/**
 * Parses the posted document, runs each root field of its first operation through the shared
 * resolvers and trims every result to the fields selected. Unlike a GraphQL server, it ignores
 * operationName and always runs the first query or mutation. It also applies the fields of every
 * fragment whatever its type condition, where GraphQL keeps them only when the object's type
 * matches.
 */
object GraphQL : Route {
    private val resolvers: Map<String, Resolver> by lazy { Lots.resolvers + Auctions.resolvers + PubSub.resolvers + Home.resolvers }

    private class Field(val key: String, val name: String, val args: Map<String, Any?>, val selections: List<Any>)
    private class Spread(val fragment: String)
    private class Inline(val type: String?, val selections: List<Any>)
    private class Variable(val name: String)
    private class EnumValue(val name: String)

    override fun answer(request: RecordedRequest): MockResponse? {
        // The storefront's endpoint, and the DATO content API at the root.
        if (request.requestUrl?.encodedPath !in listOf("/storefront/graphql", "/")) return null
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val variables = body["variables"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val result = JsonObject()
        try {
            val parser = Parser(body["query"].asString)
            val operation = parser.document()
            val data = JsonObject()
            for ((field, _) in flatten(operation, parser.fragments, null)) {
                val resolver = resolvers[field.name] ?: throw GraphQLError("Unknown field ${field.name}", "NOT_FOUND")
                val args = JsonObject().apply { field.args.forEach { (k, v) -> add(k, value(v, variables)) } }
                data.add(field.key, select(resolver(args, request), field.selections, parser.fragments))
            }
            result.add("data", data)
        } catch (exception: Exception) {
            // Any other failure is an error answer too, so the app never waits for one.
            val error = exception as? GraphQLError ?: GraphQLError(exception.toString(), "INTERNAL_SERVER_ERROR")
            // Any failure nulls the whole data and reports one error, where a GraphQL server nulls
            // only the failing field (or its nearest nullable parent) and keeps the rest.
            result.add("data", JsonNull.INSTANCE)
            result.add("errors", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("message", error.message)
                    add("extensions", JsonObject().apply {
                        addProperty("code", error.code)
                        if (error.invalidInput) {
                            addProperty("type", "VALIDATION_ERROR")
                            val input = JsonObject().apply { addProperty("code", error.code); addProperty("message", error.message) }
                            add("detail", JsonObject().apply { add("invalidInputs", JsonArray().apply { add(input) }) })
                        }
                    })
                })
            })
        }
        return json(result)
    }

    private fun value(v: Any?, variables: JsonObject): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is Variable -> variables[v.name] ?: JsonNull.INSTANCE
        is EnumValue -> JsonPrimitive(v.name)
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is List<*> -> JsonArray().apply { v.forEach { add(value(it, variables)) } }
        is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k as String, value(x, variables)) } }
        else -> error("unexpected value $v")
    }

    /** The fields of a selection set with fragments spread in, each with the type its fragment names. */
    private fun flatten(selections: List<Any>, fragments: Map<String, Inline>, type: String?): List<Pair<Field, String?>> =
        selections.flatMap {
            when (it) {
                is Field -> listOf(it to type)
                is Spread -> fragments.getValue(it.fragment).let { f -> flatten(f.selections, fragments, f.type) }
                is Inline -> flatten(it.selections, fragments, it.type ?: type)
                else -> emptyList()
            }
        }

    private fun select(value: JsonElement?, selections: List<Any>, fragments: Map<String, Inline>): JsonElement {
        if (value == null || value.isJsonNull || selections.isEmpty()) return value ?: JsonNull.INSTANCE
        if (value.isJsonArray) return JsonArray().apply { value.asJsonArray.forEach { add(select(it, selections, fragments)) } }
        val source = value.asJsonObject
        val fields = flatten(selections, fragments, null)
        val typename = fields.firstNotNullOfOrNull { it.second }
        val result = JsonObject()
        for ((key, group) in fields.groupBy { it.first.key }) {
            val field = group.first().first
            result.add(key, when (field.name) {
                "__typename" -> source["__typename"] ?: JsonPrimitive(typename ?: "Object")
                else -> select(source[field.name], group.flatMap { it.first.selections }, fragments)
            })
        }
        return result
    }

    /** Reads the document: its first operation's selection set, and its fragments. */
    private class Parser(private val text: String) {
        private var at = 0
        val fragments = mutableMapOf<String, Inline>()

        fun document(): List<Any> {
            var operation: List<Any>? = null
            while (peek() != null) {
                when (val word = name()) {
                    "fragment" -> {
                        val fragment = name()
                        name() // on
                        fragments[fragment] = Inline(name(), selectionSet())
                    }
                    else -> {
                        if (word != "query" && word != "mutation") error("unexpected $word")
                        if (peek()!!.isLetter()) name()
                        if (peek() == '(') skipBlock('(', ')')
                        val set = selectionSet()
                        if (operation == null) operation = set
                    }
                }
            }
            return operation!!
        }

        private fun selectionSet(): List<Any> {
            expect('{')
            val selections = mutableListOf<Any>()
            while (peek() != '}') {
                if (text.startsWith("...", at)) {
                    at += 3
                    val word = name()
                    selections += if (word == "on") Inline(name(), selectionSet()) else Spread(word)
                    continue
                }
                var key = name()
                var name = key
                if (peek() == ':') {
                    at++
                    name = name()
                }
                val args = mutableMapOf<String, Any?>()
                if (peek() == '(') {
                    at++
                    while (peek() != ')') {
                        val arg = name()
                        expect(':')
                        args[arg] = value()
                    }
                    at++
                }
                selections += Field(key, name, args, if (peek() == '{') selectionSet() else emptyList())
            }
            at++
            return selections
        }

        private fun value(): Any? {
            val c = peek()!!
            return when {
                c == '$' -> { at++; Variable(name()) }
                // A string ends at the next quote, so escapes such as \" and block strings, which
                // GraphQL allows, are not read.
                c == '"' -> {
                    val end = text.indexOf('"', at + 1)
                    text.substring(at + 1, end).also { at = end + 1 }
                }
                c == '[' -> { at++; mutableListOf<Any?>().apply { while (peek() != ']') add(value()); at++ } }
                c == '{' -> {
                    at++
                    mutableMapOf<String, Any?>().apply {
                        while (peek() != '}') { val k = name(); expect(':'); put(k, value()) }
                        at++
                    }
                }
                c == '-' || c.isDigit() -> {
                    val start = at
                    while (at < text.length && (text[at].isDigit() || text[at] in "-.eE")) at++
                    text.substring(start, at).let { if (it.any { d -> d in ".eE" }) it.toDouble() else it.toLong() }
                }
                else -> when (val word = name()) {
                    "true" -> true
                    "false" -> false
                    "null" -> null
                    else -> EnumValue(word)
                }
            }
        }

        private fun skipBlock(open: Char, close: Char) {
            var depth = 0
            do {
                if (text[at] == open) depth++ else if (text[at] == close) depth--
                at++
            } while (depth > 0)
        }

        private fun peek(): Char? {
            // Whitespace and commas are skipped but # comments, which GraphQL ignores, are not, so
            // a document with comments fails to parse.
            while (at < text.length && (text[at].isWhitespace() || text[at] == ',')) at++
            return text.getOrNull(at)
        }

        private fun expect(c: Char) {
            if (peek() != c) error("expected $c at $at")
            at++
        }

        private fun name(): String {
            peek()
            val start = at
            while (at < text.length && (text[at].isLetterOrDigit() || text[at] == '_')) at++
            if (start == at) error("expected a name at $at")
            return text.substring(start, at)
        }
    }
}
