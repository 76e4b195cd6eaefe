package dev.lockin.os.sync

import androidx.datastore.preferences.core.edit
import androidx.room.withTransaction
import com.google.gson.Gson
import dev.lockin.os.LockinApp
import dev.lockin.os.preferences
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SyncManager(private val app: LockinApp) {
    private var isSyncingAuto = false
    private val gson = Gson()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Takes the first emission of each DAO flow, so the payload is a one-time snapshot rather than
     * a live view.
     */
    suspend fun buildPayload(): LockinSyncPayload {
        val dao = app.dao
        val progress = dao.progress().first()
        val daily = dao.dailyProgress().first()
        val todos = dao.todos().first()
        val targets = dao.targets().first()

        // Completed topics in the older syllabus-map format
        val legacySyllabus = progress.filter {
            // Topics under the 0.85 score are left out of the map entirely rather than mapped to
            // false, and if a topicId repeats the last row wins.
            dev.lockin.os.sync.SyncRules.INSTANCE.topicCompletionScore(it.status, it.theory) >= 0.85
        }.associate { it.topicId to true }

        val topicItems = progress.map {
            SyncTopicProgressItem(it.topicId, it.status, it.theory, it.revisionDue, it.note)
        }

        // If two rows share a date, associate keeps the later row's minutes.
        val dailyMinutes = daily.associate { it.date to it.studyMinutes }

        val todoItems = todos.map { SyncTodoItem(it.id, it.title, it.date, it.done) }

        val targetItems = targets.map {
            SyncTargetItem(it.id, it.title, it.topicId, it.work, it.minutes, it.questionCount, it.priority, it.date, it.done)
        }

        // Read Settings
        val prefs = app.preferences.data.first()
        val keysToSync = listOf("studentName", "examName", "examDate", "dailyGoal")
        // Only these four string keys are read, and a key with no stored value is dropped instead
        // of being sent as null.
        val settingsMap = keysToSync.mapNotNull { key ->
            val value = prefs[androidx.datastore.preferences.core.stringPreferencesKey(key)]
            if (value != null) key to value else null
        }.toMap()

        // For example, a manufacturer of "samsung" becomes "Samsung" followed by a space and the
        // model.
        val deviceNameRaw = android.os.Build.MANUFACTURER.replaceFirstChar { it.uppercase() } + " " + android.os.Build.MODEL
        // Built only from the brand and the first six characters of Build.ID, so devices with the
        // same brand and build ID produce the same value.
        val deviceIdRaw = android.os.Build.BRAND + "-" + android.os.Build.ID.take(6)

        // completionScore is the sum of the per-topic scores, not an average, so it grows with the
        // number of topics.
        return LockinSyncPayload(
            version = 2,
            deviceId = deviceIdRaw,
            deviceName = deviceNameRaw,
            timestamp = System.currentTimeMillis(),
            completionScore = topicItems.sumOf { dev.lockin.os.sync.SyncRules.INSTANCE.topicCompletionScore(it.status, it.theory) },
            syllabus = legacySyllabus,
            topicProgress = topicItems,
            targets = targetItems,
            dailyMinutes = dailyMinutes,
            todos = todoItems,
            profile = settingsMap
        )
    }

    @OptIn(kotlin.io.encoding.ExperimentalEncodingApi::class)
    suspend fun exportSyncCode(): String {
        val payload = buildPayload()
        val json = gson.toJson(payload)
        val output = java.io.ByteArrayOutputStream()
        java.util.zip.GZIPOutputStream(output).use { gzip ->
            gzip.write(json.toByteArray(Charsets.UTF_8))
        }
        // The bytes are read only after use has closed the GZIP stream, because closing writes the
        // gzip trailer and earlier bytes would be incomplete.
        val compressed = output.toByteArray()
        val base64 = kotlin.io.encoding.Base64.encode(compressed)
        return "LOCKIN-SYNC-v1:$base64"
    }

    @OptIn(kotlin.io.encoding.ExperimentalEncodingApi::class)
    suspend fun importSyncCode(code: String): Result<SyncSummary> = runCatching {
        val rawPayload = code.trim().let { if (it.startsWith("LOCKIN-SYNC-v1:")) it.substringAfter("LOCKIN-SYNC-v1:") else it }
        val compressed = kotlin.io.encoding.Base64.decode(rawPayload)
        val input = java.util.zip.GZIPInputStream(compressed.inputStream())
        val json = input.bufferedReader(Charsets.UTF_8).use { it.readText() }
        val payload = gson.fromJson(json, LockinSyncPayload::class.java)
        mergePayload(payload)
    }

    /**
     * Reads current rows into maps keyed by id, topicId or date, and collects changes in lists
     * before any write. Each counter counts only records actually queued for saving.
     */
    suspend fun mergePayload(payload: LockinSyncPayload): SyncSummary {
        val dao = app.dao
        val currentProgressList = dao.progress().first()
        val currentProgressMap = currentProgressList.associateBy { it.topicId }
        val currentTargetsMap = dao.targets().first().associateBy { it.id }
        val currentDailyMap = dao.dailyProgress().first().associateBy { it.date }
        val currentTodosMap = dao.todos().first().associateBy { it.id }

        var topicsMerged = 0
        var todosMerged = 0
        var daysMerged = 0
        var targetsMerged = 0

        val progressToSave = mutableListOf<dev.lockin.os.data.TopicProgress>()
        val targetsToSave = mutableListOf<dev.lockin.os.data.Target>()
        val dailyToSave = mutableListOf<dev.lockin.os.data.DailyProgress>()
        val todosToSave = mutableListOf<dev.lockin.os.data.Todo>()

        // 1. Topic Progress Merges
        if (payload.topicProgress.isNotEmpty()) {
            payload.topicProgress.forEach { item ->
                val current = currentProgressMap[item.topicId]
                val currStatus = current?.status
                val currTheory = current?.theory ?: 0
                // A topic with no local row always takes the remote status, and otherwise
                // SyncRules decides.
                val shouldReplace = current == null || dev.lockin.os.sync.SyncRules.INSTANCE.shouldAdoptRemote(
                    currStatus,
                    currTheory,
                    item.status,
                    item.theory
                )
                
                val newStatus = if (shouldReplace) item.status else currStatus ?: item.status
                // Theory takes the larger value even when the local status is kept. For example,
                // local 40 against remote 70 gives 70.
                val newTheory = kotlin.comparisons.maxOf(item.theory, currTheory)
                // A non-blank local note always wins, and a remote note only fills a blank local
                // one.
                val newNote = when {
                    current == null -> item.note
                    current.note.isBlank() && item.note.isNotBlank() -> item.note
                    current.note.isNotBlank() -> current.note
                    else -> item.note
                }
                // The local revision date is kept whenever it is set, and the remote date only
                // fills a null.
                val newRevision = current?.revisionDue ?: item.revisionDue

                // A row is saved only if something changed. For example, the same status with
                // local theory 70 and remote 40 is neither saved nor counted.
                if (current == null || 
                    current.status != newStatus || current.theory != newTheory ||
                    (current.note.isBlank() && newNote.isNotBlank()) ||
                    (current.revisionDue == null && newRevision != null)) {
                    progressToSave.add(
                        dev.lockin.os.data.TopicProgress(
                            topicId = item.topicId,
                            status = newStatus,
                            theory = newTheory,
                            revisionDue = newRevision,
                            note = newNote
                        )
                    )
                    topicsMerged++
                }
            }
        } else if (payload.syllabus.isNotEmpty()) {
            // Entries marked false are ignored, so the legacy map can only raise progress.
            payload.syllabus.forEach { (topicId, isDone) ->
                if (isDone) {
                    val current = currentProgressMap[topicId]
                    val currStatus = current?.status
                    val currTheory = current?.theory ?: 0
                    // Topics already scoring at least 0.90 locally are left alone. Any others are
                    // forced to Strong with 100% theory, replacing their note and revision date
                    // with the defaults.
                    if (current == null || dev.lockin.os.sync.SyncRules.INSTANCE.topicCompletionScore(currStatus, currTheory) < 0.90) {
                        progressToSave.add(
                            dev.lockin.os.data.TopicProgress(
                                topicId = topicId,
                                status = "Strong",
                                theory = 100
                            )
                        )
                        topicsMerged++
                    }
                }
            }
        }

        // 2. Todos Merges
        payload.todos.forEach { item ->
            val current = currentTodosMap[item.id]
            // Unknown ids are inserted as sent. For a known id only a false-to-true change of done
            // is applied, so a remote item never reopens a local one and remote titles or dates
            // are ignored.
            if (current == null) {
                todosToSave.add(
                    dev.lockin.os.data.Todo(
                        id = item.id,
                        title = item.title,
                        date = item.date,
                        done = item.done
                    )
                )
                todosMerged++
            } else if (!current.done && item.done) {
                todosToSave.add(current.copy(done = true))
                todosMerged++
            }
        }

        // 3. Targets Merges
        payload.targets.forEach { item ->
            val current = currentTargetsMap[item.id]
            if (current == null) {
                targetsToSave.add(
                    dev.lockin.os.data.Target(
                        id = item.id,
                        title = item.title,
                        topicId = item.topicId,
                        work = item.work,
                        minutes = item.minutes,
                        questionCount = item.questionCount,
                        priority = item.priority,
                        date = item.date,
                        done = item.done
                    )
                )
                targetsMerged++
            } else if (!current.done && item.done) {
                targetsToSave.add(current.copy(done = true))
                targetsMerged++
            }
        }

        // 4. Daily Minutes Merges
        payload.dailyMinutes.forEach { (dateKey, remoteMin) ->
            val current = currentDailyMap[dateKey]
            // Minutes take the larger of local and remote. For example, local 30 and remote 45
            // saves 45.
            val currMin = current?.studyMinutes ?: 0L
            val newMin = kotlin.comparisons.maxOf(currMin, remoteMin)
            // A date missing locally is saved even when the remote value is 0. The local syllabus
            // and target values are carried over, or 0.0 if there was no row.
            if (current == null || newMin > currMin) {
                dailyToSave.add(
                    dev.lockin.os.data.DailyProgress(
                        date = dateKey,
                        studyMinutes = newMin,
                        syllabus = current?.syllabus ?: 0.0,
                        targets = current?.targets ?: 0.0
                    )
                )
                daysMerged++
            }
        }

        // Settings in the payload are not merged into local preferences.

        // Commit batched changes in a single transaction
        app.database.withTransaction {
            progressToSave.forEach { dao.save(it) }
            targetsToSave.forEach { dao.save(it) }
            dailyToSave.forEach { dao.save(it) }
            todosToSave.forEach { dao.save(it) }
        }

        // A blank device name in the payload is reported as "Remote Device".
        return SyncSummary(
            topicsMerged = topicsMerged,
            daysMerged = daysMerged,
            todosMerged = todosMerged,
            targetsMerged = targetsMerged,
            remoteDevice = payload.deviceName.ifBlank { "Remote Device" }
        )
    }

    fun generateRandomBindingCode(): String {
        // The 32-character alphabet and six draws give 32^6 = 1,073,741,824 possible codes.
        val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789" // no confusing chars like 0, O, 1, I
        val secureRandom = java.security.SecureRandom().asKotlinRandom()
        val random = (1..6).map { chars.random(secureRandom) }.joinToString("")
        return "LOCK-$random"
    }

    fun getBindingQrContent(code: String): String {
        // Normalised the same way as in parseBindingQrContent, which strips the prefix again.
        val cleanCode = code.trim().uppercase()
        return "LOCKIN-BIND:$cleanCode"
    }

    /**
     * Hashes the trimmed, uppercased code, so " lock-ab12cd" and "LOCK-AB12CD" map to the same
     * name.
     */
    fun getChannelTopic(code: String): String {
        val cleanCode = code.trim().uppercase()
        val digest = java.security.MessageDigest.getInstance("SHA-256")
        val bytes = digest.digest(cleanCode.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, giving 64 characters, of which the first 16
        // (64 bits of the hash) follow "lockin_bind_".
        val hash = bytes.joinToString("") { "%02x".format(it) }
        return "lockin_bind_${hash.take(16)}"
    }

    /**
     * Handles three cases: a binding QR yields its normalised code, a full sync code passes
     * through with its case intact, and any other text is uppercased.
     */
    fun parseBindingQrContent(content: String): String {
        val trimmed = content.trim()
        if (trimmed.startsWith("LOCKIN-BIND:")) {
            return trimmed.substringAfter("LOCKIN-BIND:").trim().uppercase()
        }
        // Full sync codes are returned unchanged
        if (trimmed.startsWith("LOCKIN-SYNC-v1:")) {
            return trimmed
        }
        // For example, " lock-ab12cd " becomes "LOCK-AB12CD".
        return trimmed.uppercase()
    }

    suspend fun saveBindingCode(code: String) {
        app.preferences.edit { prefs ->
            prefs[androidx.datastore.preferences.core.stringPreferencesKey("sync_binding_code")] = code.trim().uppercase()
        }
    }

    /**
     * Returns null when no code has been saved.
     */
    suspend fun getSavedBindingCode(): String? {
        val prefs = app.preferences.data.first()
        return prefs[androidx.datastore.preferences.core.stringPreferencesKey("sync_binding_code")]
    }

    fun triggerBackgroundAutoSync() {
        // Background auto-sync is disabled in this build.
    }

    /**
     * Always returns a failure without using the code.
     */
    suspend fun pushToBoundCode(bindingCode: String): Result<Unit> = withContext(Dispatchers.IO) {
        Result.failure(IllegalStateException("Cloud sync is disabled in the Play candidate. Use local backup."))
    }

    /**
     * Always returns a failure, so it never yields a summary.
     */
    suspend fun pullFromBoundCode(bindingCode: String): Result<SyncSummary?> = withContext(Dispatchers.IO) {
        Result.failure(IllegalStateException("Cloud sync is disabled in the Play candidate. Use local backup."))
    }

    suspend fun syncWithBoundCode(bindingCode: String): Result<SyncSummary> = withContext(Dispatchers.IO) {
        // A blank code fails before anything is saved.
        runCatching {
            val cleanCode = bindingCode.trim().uppercase()
            if (cleanCode.isBlank()) {
                throw IllegalStateException("Binding code cannot be blank")
            }
            // Remember the normalised code
            saveBindingCode(cleanCode)
            
            // 1. Pull
            val pullResult = pullFromBoundCode(cleanCode).getOrThrow()
            
            // 2. Push local state
            pushToBoundCode(cleanCode).getOrThrow()
            
            // This fallback summary applies only when the pull succeeds with null.
            pullResult ?: SyncSummary(0, 0, 0, 0, "Bound Channel Initialized ($cleanCode)")
        }
    }
}
