/*
 * Imports a question bank from a content URI. It reads and parses the records and rejects the
 * whole batch if it is too large or any record is invalid. Otherwise it saves the new records in
 * one database transaction and posts a count to the message state.
 */
package dev.lockin.os.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.room.withTransaction
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.Question
import dev.lockin.os.data.QuestionBankImporter

internal suspend fun importQuestions(
    context: Context,
    uri: Uri,
    vm: LockinViewModel,
    questions: State<List<Question>>,
    message: MutableState<String>
) {
    val reader = context.contentResolver.openInputStream(uri)?.bufferedReader() ?: error("Cannot read question bank")
    val records = reader.use { QuestionBankImporter.read(it) } ?: error("Cannot read question bank")
    require(records.size <= 50_000) { "Import at most 50,000 questions at once" }
    // Every record is checked before anything is written, so one record with a blank ID, an
    // unlisted source or an unknown topicId aborts the whole import.
    require(records.all { it.id?.isNotBlank() == true && it.source in listOf("PYQ", "Module", "Book", "Mock", "Custom") && vm.topics.any { topic -> topic.id == it.topicId } }) { "Each question needs a stable ID, supported source and valid topicId" }
    vm.app.database.withTransaction {
        // A record whose ID already appears in the current question list is skipped, not saved.
        records.forEach { question -> if (questions.value.none { it.id == question.id }) vm.dao.save(question) }
    }
    message.value = "Imported ${records.size} question records."
}
