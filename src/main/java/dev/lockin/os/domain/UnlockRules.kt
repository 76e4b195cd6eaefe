/*
 * Checks a free-text justification and the settings of a temporary access request, returning the
 * first failing message or null when everything passes. validate runs validateJustification first
 * and then checks duration, acknowledgement, daily count and cooldown. validateJustification
 * applies its gates in a fixed order: length, variety, repetition, structure, duplicate sentences,
 * and finally topic keywords. Every word-based check tokenizes through extractWords, so changing
 * WORD_REGEX or the single-letter filter shifts all of these counts together.
 */
package dev.lockin.os.domain

object UnlockRules {
    private val SINGLE_LETTER_WORDS = setOf("a", "i")
    /**
     * Matches runs of letters that may be joined by a straight or curly apostrophe or a hyphen, so
     * "don't" and "well-known" count as one word each, while digits and other punctuation split
     * words.
     */
    private val WORD_REGEX = Regex("[\\p{L}]+(?:['’-][\\p{L}]+)*")

    private val PURPOSE_KEYWORDS = setOf("need", "urgency", "urgent", "urgently", "important", "emergency", "crucial", "require", "required", "necessity", "necessary", "because", "reason", "matter", "issue", "problem", "check", "contact", "message", "call", "talk", "parent", "mother", "father", "mom", "dad", "family", "friend", "teacher", "professor", "colleague", "team", "doctor", "delivery", "order", "otp", "bank", "payment", "project", "assignment", "homework", "exam", "test", "class", "lecture", "notes", "syllabus", "question", "doubt", "research", "search", "account", "email", "mail", "work", "office", "client", "ticket", "bus", "train", "flight", "cab", "ride", "hospital", "medicine")
    private val ACTION_KEYWORDS = setOf("will", "going", "have to", "must", "task", "do", "finish", "complete", "submit", "send", "reply", "respond", "download", "upload", "view", "read", "write", "ask", "clarify", "solve", "confirm", "pay", "transfer", "order", "inform", "update", "reach", "contact", "open", "check", "verify", "attend", "collect", "review")
    private val RETURN_KEYWORDS = setOf("return", "back", "minute", "minutes", "min", "mins", "hour", "hours", "study", "studying", "focus", "revision", "prep", "resume", "lock", "close", "done", "after", "once", "then", "soon", "immediately", "promptly", "straight", "stop", "leave", "exit", "desk", "books", "practice")

    // Anti-spam limits
    const val MIN_TYPING_MS = 60_000L

    /**
     * These limits are measured in extractWords tokens, so lone letters other than "a" and "i" do
     * not count toward MIN_WORDS.
     */
    const val MIN_WORDS = 500
    const val MIN_LETTERS = 1600
    const val MIN_SENTENCES = 8

    const val MIN_UNIQUE_WORDS = 100

    /**
     * Detects repetitive text: low vocabulary variety, a single overused word,
     * or a repeated three-word phrase. Returns an error message or null.
     */
    fun detectRepetitiveSpam(s: String): String? {
        val words = extractWords(s)
        // Texts under 20 words are never flagged here.
        if (words.size < 20) return null

        val lowerWords = words.map { it.lowercase() }
        val totalWordCount = lowerWords.size
        val uniqueWordCount = lowerWords.toSet().size
        val uniqueRatio = uniqueWordCount.toDouble() / totalWordCount

        // Minimum unique-word ratio depends on text length
        val minRealWords = if (totalWordCount >= 500) 0.18 else 0.32
        // Example: 600 words with 100 distinct gives a ratio of 0.167, which is below 0.18 and
        // rejected. 300 words with 90 distinct gives 0.30, which is below 0.32 and also rejected.
        if (totalWordCount >= 40 && uniqueRatio < minRealWords) {
            return "Too much repetitive text detected. Use varied vocabulary instead of suggestion buttons."
        }

        // Identify words used too many times (single words)
        val wordFrequency = lowerWords.groupingBy { it }.eachCount()
        // Common function words get a looser cap. For 500 words, "the" may appear 80 times,
        // while any other word may appear 50 times. Each word is held to its own cap, the most
        // frequent first.
        val functionWords = setOf("the", "to", "i", "a", "and", "of", "in", "my", "it", "for", "that", "is")
        // At 40 words a function word's cap is max(6, 8) = 8, and any other word's cap is max(4,
        // 6) = 6.
        fun threshold(word: String) = if (word in functionWords) 
                maxOf((totalWordCount * 0.16).toInt(), 8) 
            else 
                maxOf((totalWordCount * 0.10).toInt(), 6)
        // Sorting by count means the report names the most frequent word that breaks its own cap.
        // That may not be the most frequent word overall, because a function word can sit above it
        // yet stay under its looser cap.
        val topWordEntry = wordFrequency.entries.sortedByDescending { it.value }.firstOrNull { it.value > threshold(it.key) }
        // Texts of 20 to 39 words skip this check.
        if (topWordEntry != null && totalWordCount >= 40) {
            val repetitionCount = topWordEntry.value
            return "The word '${topWordEntry.key}' is repeated too many times ($repetitionCount times)."
        }

        // Identify repeated trigrams
        if (lowerWords.size >= 12) {
            val trigramFrequency = mutableMapOf<String, Int>()
            // Builds every overlapping trigram of consecutive lowercased words, so n words produce
            // n - 2 trigrams.
            for (i in 0 until lowerWords.size - 2) {
                val trigram = "${lowerWords[i]} ${lowerWords[i+1]} ${lowerWords[i+2]}"
                trigramFrequency[trigram] = (trigramFrequency[trigram] ?: 0) + 1
            }
            // mutableMapOf keeps insertion order, so find reports the earliest-appearing phrase
            // that reaches the limit, not the most frequent one. The limit is 5 repeats at 500
            // words or more and 3 below that.
            val topTrigram = trigramFrequency.entries.find { it.value >= if (totalWordCount >= 500) 5 else 3 }
            if (topTrigram != null) {
                return "Repeated phrase loop detected ('${topTrigram.key}'). Write original sentences."
            }
        }

        return null
    }

    /**
     * Lowercasing first means "Exam" and "exam" count as one distinct word.
     */
    fun distinctWords(s: String) = extractWords(s).map { it.lowercase() }.toSet().size

    fun extractWords(s: String) = WORD_REGEX.findAll(s)
        .map { it.value }
        .filter { it.length != 1 || it.lowercase() in SINGLE_LETTER_WORDS }
        .toList()

    /**
     * Lowercasing before extraction lets tokens match the all-lowercase keyword set directly.
     */
    fun hasActionExplanation(s: String) = extractWords(s.lowercase()).any { it in ACTION_KEYWORDS }

    fun hasAlternativeExplanation(s: String): Boolean {
        val altWords = setOf("alternative", "alternatives", "instead", "cook", "cooking", "offline")
        return extractWords(s).any { it.lowercase() in altWords }
    }

    fun hasImpactExplanation(s: String): Boolean {
        val impactWords = setOf("budget", "cost", "money", "spend", "spending", "impact", "consequence", "consequences")
        return extractWords(s).any { it.lowercase() in impactWords }
    }

    /** Checks for context-specific purpose or explanation triggers. */
    fun hasPurposeExplanation(s: String): Boolean = extractWords(s.lowercase()).any { it in PURPOSE_KEYWORDS }

    fun hasReturnCommitment(s: String): Boolean {
        val lowered = s.lowercase()
        val words = extractWords(lowered)
        val hasIntent = words.any { it in setOf("return", "back", "resume", "close", "stop", "exit", "leave") }
        // Accepts a digit count or a spelled number from one to ten or fifteen, followed by a
        // minute or hour form, or a clock time such as 18:30. The word boundaries stop matches
        // inside longer words.
        val hasDuration = lowered.contains(
            Regex(
                "\\b(?:\\d+|one|two|three|four|five|six|seven|eight|nine|ten|fifteen)\\s+" +
                    "(?:minutes?|mins?|hours?)\\b|\\b\\d{1,2}:\\d{2}\\b"
            )
        )
        return hasIntent && hasDuration
    }

    /**
     * Counts every letter in the raw string, including single letters that extractWords drops.
     */
    fun letterCount(s: String) = s.count { it.isLetter() }
    fun paragraphCount(s: String): Int {
        val normalized = s.trim()
        // Paragraphs are separated by blank lines, and only paragraphs of at least 20 words are
        // counted.
        return normalized.split(Regex("\\n\\s*\\n"))
            .count { paragraph -> words(paragraph) >= 20 }
    }
    fun sentenceCount(s: String): Int {
        val normalized = s.trim()
        // Splits on runs of ".", "!" or "?" and counts only pieces of three or more words, so
        // "Ok." or a trailing empty piece is not a sentence.
        return normalized.split(Regex("[.!?]+\\s*"))
            .count { extractWords(it).size >= 3 }
    }

    /** Validates the request settings after the justification passes. */
    fun validate(s: String, minutes: Int, acknowledged: Boolean, usedToday: Int, lastRequestMs: Long, nowMs: Long): String? {
        val justificationIssue = validateJustification(s)
        if (justificationIssue != null) return justificationIssue
        if (minutes !in listOf(5, 10, 15)) return "Choose 5, 10 or 15 minutes."
        if (!acknowledged) return "Acknowledge that access is temporary."
        // Rejects once usedToday reaches 3, so counts 0 to 2 still pass.
        if (usedToday >= 3) return "Today's three access requests have been used."
        if (nowMs - lastRequestMs < 60_000) return "Wait for the 60-second cooldown to finish."
        return null
    }

    /**
     * Checks that the justification is long, varied and structured, and that it
     * covers alternatives, cost, purpose, action and a return commitment.
     */
    fun validateJustification(s: String): String? {
        val wordCount = extractWords(s).size
        if (wordCount < MIN_WORDS) {
            return "Write at least $MIN_WORDS legitimate words explaining your reason ($wordCount / $MIN_WORDS)."
        }
        val letterCountValue = letterCount(s)
        if (letterCountValue < MIN_LETTERS) {
            return "Reflection is too short in length ($letterCountValue / $MIN_LETTERS letters). Write complete words."
        }
        
        val distinctCountValue = distinctWords(s)
        if (distinctCountValue < MIN_UNIQUE_WORDS) {
            return "Not enough unique words ($distinctCountValue / $MIN_UNIQUE_WORDS required). Avoid repeating the same words."
        }

        val spamIssue = detectRepetitiveSpam(s)
        if (spamIssue != null) return spamIssue

        if (sentenceCount(s) < MIN_SENTENCES) {
            return "Structure your thoughts into at least $MIN_SENTENCES complete, punctuated sentences."
        }
        if (paragraphCount(s) < 3) {
            return "Use at least 3 paragraphs of 20 or more words: purpose, alternatives/cost, and your return plan."
        }

        // Each sentence is normalized to lowercase words joined by single spaces, so differences
        // in punctuation, case or spacing do not hide a repeated sentence.
        val nonTrivialSentences = s.trim()
            .split(Regex("[.!?]+\\s*"))
            .map { sentence -> extractWords(sentence).joinToString(" ").lowercase() }
            .filter { it.isNotBlank() }
        // A set smaller than the list means at least one normalized sentence appears twice.
        if (nonTrivialSentences.size != nonTrivialSentences.toSet().size) {
            return "Do not repeat entire sentences. Write your own reflection."
        }

        // --- Context checks ---
        if (!hasAlternativeExplanation(s)) {
            return "Explain an alternative you considered (for example, cooking at home or completing the task offline)."
        }
        // Topic checks run in a fixed order (alternatives, impact, purpose, action, return), and
        // only the first missing topic is reported.
        if (!hasImpactExplanation(s)) {
            return "Explain the cost, budget, or consequence of opening the app."
        }
        if (!hasPurposeExplanation(s)) {
            return "Explain the purpose: Why is opening this app necessary right now?"
        }
        if (!hasActionExplanation(s)) {
            return "Explain your action: What specific task or message will you handle?"
        }
        if (!hasReturnCommitment(s)) {
            return "State when you will close the app and return: include a duration such as five minutes or a clock time such as 18:30."
        }
        
        return null
    }

    fun words(s: String) = extractWords(s).size
}
