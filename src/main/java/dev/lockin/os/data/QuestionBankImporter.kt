/*
 * Turns a JSON array of question objects into Question rows. read parses the whole array, rejects
 * oversized input, then maps each object field by field through readValue, which fills defaults
 * for absent or null keys.
 */
package dev.lockin.os.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.Reader

object QuestionBankImporter {

    // Missing keys and JSON nulls both fall back to the given default.
    private fun readValue(json: JsonObject, key: String, fallback: String = ""): String {
        return json.get(key)
            ?.takeUnless(JsonElement::isJsonNull)
            ?.asString
            ?: fallback
    }

    fun read(reader: Reader): List<Question> {
        // A top-level value that isn't an array makes asJsonArray throw, so nothing is returned.
        val rows = JsonParser.parseReader(reader).asJsonArray

        // The cap is checked after the full parse but before mapping; exactly 50,000 rows passes.
        if (rows.size() > 50_000) {
            throw IllegalArgumentException("Import at most 50,000 questions")
        }

        // Any element that isn't an object makes asJsonObject throw, failing the whole import
        // rather than skipping that row.
        return rows.map { row ->
            val question = row.asJsonObject

            Question(
                id = readValue(question, "id"),
                topicId = readValue(question, "topicId"),
                secondaryTopicId = readValue(question, "secondaryTopicId"),
                source = readValue(question, "source"),
                year = readValue(question, "year"),
                session = readValue(question, "session"),
                shift = readValue(question, "shift"),
                number = readValue(question, "number"),
                difficulty = readValue(question, "difficulty", "Medium"),
                documentId = readValue(question, "documentId"),
                type = readValue(question, "type", "MCQ"),
                text = readValue(question, "text")
            )
        }
    }
}
