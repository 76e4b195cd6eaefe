/*
 * Packs the app's study data into a zip archive and restores it from one. Export reads the profile
 * preferences and every table into one Backup object. It writes that object as lockin.json, then
 * adds each book's PDF from the vault under pdfs/. Restore unpacks the archive into a temporary
 * cache folder and checks the JSON and every record against the current syllabus. Only after all
 * checks pass does it copy PDFs into the vault, write the records in one transaction, and restore
 * the focus plan and profile. The temporary folder is deleted on both success and failure.
 */
package dev.lockin.os

import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.withTransaction
import com.google.gson.Gson
import dev.lockin.os.domain.AppCategory
import dev.lockin.os.domain.AttemptResult
import dev.lockin.os.domain.FocusPlanBackupRules
import dev.lockin.os.domain.LearningStatus
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first

class BackupManager(private val app: LockinApp) {
    private val gson = Gson()
    /**
     * The vault folder is created on each call, so callers can write into it straight away.
     */
    private fun vault() = File(app.filesDir, "vault").apply { mkdirs() }
    suspend fun export(uri: Uri) {
        val d = app.dao
        // Only profile keys that have a stored value are kept, so the map can be empty or partial.
        val profile = app.preferences.data.first().let { prefs -> listOf("studentName", "examName", "examDate", "dailyGoal", "focusMinutes", "breakMinutes").mapNotNull { key -> prefs[stringPreferencesKey(key)]?.let { key to it } }.toMap() }
        // All tables are read inside one withTransaction block, and each flow contributes only its
        // first emitted value.
        val b = app.database.withTransaction { Backup(syllabusVersion = app.syllabus.version, progress = d.progress().first(), targets = d.targets().first(), questions = d.questions().first(), attempts = d.attempts().first(), revisions = d.revisions().first(), sessions = d.sessions().first(), policies = d.policies().first(), windows = d.windows().first(), logs = d.accessLogsNow(), books = d.books().first(), highlights = d.highlights().first(), snapshots = d.snapshots().first(), todos = d.todos().first(), sessionDetails = d.sessionDetails().first(), blocks = d.questionBlocks().first(), taps = d.questionTaps().first(), profile = profile, homePages = d.homePages().first(), dailyProgress = d.dailyProgress().first(), personalBlocks = d.personalBlocks().first(), alarms = d.alarms().first(), focus = app.focusPlan.backup()) }
        // A null stream from the resolver becomes an IllegalStateException. Once opened, the
        // stream is closed when ZipOutputStream.use ends.
        val out = app.contentResolver.openOutputStream(uri) ?: error("Cannot open backup destination")
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("lockin.json")); zip.write(gson.toJson(b).toByteArray()); zip.closeEntry()
            // A book whose file is not in the vault is left out of the archive. Restore then
            // rejects the backup unless the target vault already holds that file.
            b.books.forEach { book -> val f = File(vault(), book.fileName); if (f.isFile) { zip.putNextEntry(ZipEntry("pdfs/${book.fileName}")); f.inputStream().use { it.copyTo(zip) }; zip.closeEntry() } }
        }
    }
    suspend fun restore(uri: Uri) {
        // The folder holds extracted PDFs until the checks pass, and the finally block removes it.
        val tmp = File(app.cacheDir, "restore-${LockinViewModel.id()}").apply { mkdirs() }
        try {
            val input = app.contentResolver.openInputStream(uri) ?: error("Cannot read backup")
            // total counts decompressed bytes across all entries; the per-entry size is the length
            // of the bytes buffer.
            var backup: Backup? = null; var total = 0L
            // Only unique, whitelisted entry names are accepted; each entry and the whole archive are size-capped
            ZipInputStream(input).use { zip -> val names = mutableSetOf<String>(); while (true) { val e = zip.nextEntry ?: break; require(names.add(e.name)) { "Duplicate backup entry" }; require(e.name == "lockin.json" || Regex("""pdfs/[a-zA-Z0-9-]+\.pdf""").matches(e.name)) { "Unexpected backup path" }; val bytes = ByteArrayOutputStream(); val buffer = ByteArray(8192); while (true) { val read = zip.read(buffer); if (read < 0) break; total += read; require(total <= 250L * 1024 * 1024 && bytes.size() + read <= 50 * 1024 * 1024) { "Backup too large" }; bytes.write(buffer, 0, read) } ; if (e.name == "lockin.json") backup = gson.fromJson(bytes.toString("UTF-8"), Backup::class.java) else File(tmp, e.name.substringAfter('/')).writeBytes(bytes.toByteArray()) } }
            // An archive without lockin.json stops here, before anything is written.
            val b = checkNotNull(backup) { "Backup is missing study records" }
            // Formats 1 to 4 are accepted; the later fields read with orEmpty() below may be null
            // in older backups.
            require(b.format == 1 || b.format == 2 || b.format == 3 || b.format == 4) { "This backup uses a different syllabus or format" }
            require(b.syllabusVersion == app.syllabus.version) { "This backup uses a different syllabus or format" }
            // The focus plan is validated now but only restored after the database write.
            b.focus?.let { FocusPlanBackupRules.INSTANCE.validate(it) }
            // Progress and question records must point at a topic id in the installed syllabus.
            val ids = app.syllabus.units.flatMap { it.topics }.map { it.id }.toSet()
            // A require without a message throws IllegalArgumentException with a generic message,
            // which aborts the whole restore.
            b.progress.forEach { require(it.topicId in ids && it.status in LearningStatus.entries.map { s -> s.name } && it.theory in 0..100) }
            b.questions.forEach { require(it.topicId in ids && it.id.isNotBlank() && it.source in listOf("PYQ", "Module", "Book", "Mock", "Custom")) }
            b.attempts.forEach { require(it.result in AttemptResult.entries.map { r -> r.name } && it.seconds >= 0) }
            b.policies.forEach { require(it.category in AppCategory.entries.map { c -> c.name }) }
            // A non-numeric day becomes 0 and fails, so "1,3,5" passes but a blank days string
            // fails. Alarms below do allow a blank days string.
            b.windows.forEach { require(it.startMinute in 0..1439 && it.endMinute in 0..1439 && it.days.split(',').all { d -> (d.toIntOrNull() ?: 0) in 1..7 } && (it.specificDate.isBlank() || runCatching { LocalDate.parse(it.specificDate) }.isSuccess)) }
            // A book's PDF may come from the archive or already sit in this device's vault.
            b.books.forEach { require(it.fileName.matches(Regex("""[a-zA-Z0-9-]+\.pdf""")) && (File(tmp, it.fileName).isFile || File(vault(), it.fileName).isFile)) { "Backup is missing a PDF" } }
            b.highlights.forEach { require(it.left in 0f..1f && it.right in 0f..1f && it.top in 0f..1f && it.bottom in 0f..1f) }
            b.todos.orEmpty().forEach { require(it.title.isNotBlank() && it.title.length <= 160 && runCatching { LocalDate.parse(it.date) }.isSuccess) }
            // These lookups let the checks below require that details, blocks and taps belong to a
            // session in the same backup.
            val sessions = b.sessions.map { it.id }.toSet(); val blocksById = b.blocks.orEmpty().associateBy { it.id }
            b.sessionDetails.orEmpty().forEach { require(it.sessionId in sessions && it.workType in listOf("Theory", "Questions", "Break", "Manual", "Hybrid (Theory → Questions)") && it.goalQuestions in 0..999 && it.breakMinutes in 0..60) }
            b.blocks.orEmpty().forEach { require(it.sessionId in sessions && it.accumulatedMs >= 0 && it.parentElapsedAtStart >= 0) }
            // A tap's block must exist and share the tap's session. elapsedMs must be at least
            // durationMs; for example, 500 and 300 pass.
            b.taps.orEmpty().forEach { require(it.sessionId in sessions && blocksById[it.blockId]?.sessionId == it.sessionId && it.ordinal > 0 && it.durationMs >= 0 && it.elapsedMs >= it.durationMs) }
            // A non-empty profile must carry all six fields with valid values, even though export
            // can write a partial map.
            b.profile?.takeIf { it.isNotEmpty() }?.let {
                val daily = it["dailyGoal"]?.toIntOrNull() ?: -1
                val focus = it["focusMinutes"]?.toIntOrNull() ?: -1
                val rest = it["breakMinutes"]?.toIntOrNull() ?: -1
                val student = it["studentName"].orEmpty()
                // A missing or non-numeric number becomes -1, so for example dailyGoal "abc" fails
                // the 10..720 range.
                require(student.length in 1..40 && (it["examName"]).orEmpty().isNotBlank() && runCatching { LocalDate.parse(it["examDate"]) }.isSuccess && daily in 10..720 && focus in 1..180 && rest in 1..60)
            }
            b.homePages.orEmpty().forEach { require(it.id.isNotBlank() && it.title.length <= 80 && it.note.length <= 10000) }
            b.dailyProgress.orEmpty().forEach { require(runCatching { LocalDate.parse(it.date) }.isSuccess && it.syllabus.isFinite() && it.syllabus in 0.0..100.0 && it.targets.isFinite() && it.targets in 0.0..100.0 && it.studyMinutes >= 0) }
            b.alarms.orEmpty().forEach { require(it.hour in 0..23 && it.minute in 0..59 && (it.days.isBlank() || it.days.split(',').all { day -> day.toIntOrNull()?.let { d -> d in 1..7 } == true })) }
            // Files are copied into the vault only after every check has passed, so a rejected
            // backup leaves the vault untouched. A file with the same name already in the vault,
            // as on the device that made the backup, is replaced by the archive's copy.
            tmp.listFiles().orEmpty().forEach { it.copyTo(File(vault(), it.name), overwrite = true) }
            // All record saves share one transaction, so a throwing save rolls back every database
            // write made in this block.
            app.database.withTransaction {
                val d = app.dao
                b.homePages.orEmpty().forEach { d.save(it) }; b.dailyProgress.orEmpty().forEach { d.save(it) }; b.personalBlocks.orEmpty().forEach { d.save(it) }
                // Alarms are saved disabled, and that disabled copy is what gets passed to
                // AlarmRuntime.schedule.
                b.alarms.orEmpty().forEach { val alarm = it.copy(enabled = false); AlarmRuntime.schedule(app, alarm); d.save(alarm) }
                b.progress.forEach { d.save(it) }; b.targets.forEach { d.save(it) }; b.questions.forEach { d.save(it) }; b.attempts.forEach { d.save(it) }; b.revisions.forEach { d.save(it) }
                // Sessions and blocks still open in the backup are closed on restore
                b.sessions.forEach { d.save(it.copy(endedAt = it.endedAt ?: System.currentTimeMillis(), running = false)) }
                // Access logs are restored expired, so no temporary grant comes back.
                b.policies.forEach { d.save(it) }; b.windows.forEach { d.save(it) }; b.logs.forEach { d.save(it.copy(expiresAt = 0L)) }
                b.books.forEach { d.save(it) }; b.highlights.forEach { d.save(it) }; b.snapshots.forEach { d.save(it) }; b.todos.orEmpty().forEach { d.save(it) }
                // Blocks still running are closed the same way as sessions, with the current time
                // as their end.
                b.sessionDetails.orEmpty().forEach { d.save(it) }; b.blocks.orEmpty().forEach { d.save(it.copy(endedAt = it.endedAt ?: System.currentTimeMillis(), running = false)) }; b.taps.orEmpty().forEach { d.save(it) }
            }
            // The focus plan and then the profile are applied only after the database transaction
            // has finished.
            b.focus?.let(app.focusPlan::restore)
            // Profile values are written back as strings under the same keys that export read.
            b.profile?.takeIf { it.isNotEmpty() }?.let { profile -> app.preferences.edit { prefs -> profile.forEach { (key, value) -> prefs[stringPreferencesKey(key)] = value } } }
        } finally { tmp.listFiles().orEmpty().forEach(File::delete); tmp.delete() }
    }
}
