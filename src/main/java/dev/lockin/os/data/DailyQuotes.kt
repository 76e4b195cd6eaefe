/*
 * Supplies a motivational headline and subtitle for the current day without any stored state or
 * network call. A fixed list of DailyQuote pairs is indexed by the date's epoch day modulo the
 * list length, so every device with the same local date shows the same entry and the cycle repeats
 * every 35 days. The headline and subtitle accessors both go through getTodayQuote, and they stay
 * paired only when given the same date.
 */
package dev.lockin.os.data

import java.time.LocalDate

/**
 * LockIn's rotating daily greeting quotes.
 *
 * No network: the quote is picked deterministically from the epoch day, so it
 * changes once a day and is always available offline.
 */
object DailyQuotes {

    /**
     * Order matters: the entry shown on a given date is its position in this list, so inserting,
     * removing or reordering entries changes which quote appears on every past and future date.
     * The list must stay non-empty, because getTodayQuote takes the remainder by its size and
     * floorMod throws ArithmeticException on zero. Headlines use a single \n to split into two
     * display lines, which todayHeadline relies on when flattening.
     */
    private val quotes = listOf(

        DailyQuote(
            "Your rank is\nbuilt today.",
            "One clear goal. One focused session. Repeat."
        ),
        DailyQuote(
            "AIR is forged in\nthe quiet hours.",
            "While others scroll, you solve. Every minute compounds."
        ),
        DailyQuote(
            "Master the basics,\ndominate the exam.",
            "Concepts win over rote formulas. Depth beats speed."
        ),
        DailyQuote(
            "Mistakes in mock tests\nare ranks saved in JEE.",
            "Analyze every negative mark. Turn errors into absolute mastery."
        ),
        DailyQuote(
            "Discipline is choosing\nwhat you want most.",
            "Over what you want now. Stay in the zone."
        ),
        DailyQuote(
            "No problem is unsolved,\nonly unattempted.",
            "Break complex multi-concept questions into fundamental laws."
        ),
        DailyQuote(
            "Consistency turns\nthe impossible into routine.",
            "Show up at your study desk every single day without excuses."
        ),
        DailyQuote(
            "Your competition is\nsolving another question.",
            "Stay locked in. Outwork your doubts with relentless practice."
        ),
        DailyQuote(
            "Speed comes from clarity,\nnot haste.",
            "Read the question twice. Apply the law once. Get it right."
        ),
        DailyQuote(
            "Every formula memorized\nis time saved in the exam hall.",
            "Revise your formula sheets before you sleep tonight."
        ),
        DailyQuote(
            "The hardest revision\nyields the highest percentile.",
            "Revisit tough chapters today. Don't hide in comfort zones."
        ),
        DailyQuote(
            "Pressure makes diamonds,\nand JEE rankers.",
            "Embrace the difficulty. The struggle is proof of growth."
        ),
        DailyQuote(
            "PYQs are the blueprint\nof your future rank.",
            "Solve previous year questions until the pattern becomes second nature."
        ),
        DailyQuote(
            "Focus is a muscle,\ntrain it session by session.",
            "Put your phone aside. Dive deep into pure problem-solving."
        ),
        DailyQuote(
            "Small daily gains\ncreate massive exam day results.",
            "Just 1% improvement today yields 37x progress over a year."
        ),
        DailyQuote(
            "Stop wishing for an easy paper,\nbecome a stronger aspirant.",
            "Prepare for the toughest shifts so nothing catches you off guard."
        ),
        DailyQuote(
            "Calculation errors are\nstolen marks. Eliminate them.",
            "Write down your steps clearly. Precision creates top percentiles."
        ),
        DailyQuote(
            "Today's sweat saves\ntomorrow's tears.",
            "Put in the deep focus now; walk out of the exam hall confident."
        ),
        DailyQuote(
            "Clear your backlog\none concept at a time.",
            "Don't get overwhelmed by volume. Conquer the next topic on your list."
        ),
        DailyQuote(
            "A mock test without analysis\nis just an exam without a lesson.",
            "Spend twice as much time analyzing mistakes as taking the test."
        ),
        DailyQuote(
            "Your dream IIT\nis waiting for your commitment.",
            "Every hour logged is a step closer to the campus gate."
        ),
        DailyQuote(
            "Energy flows where\nyour attention goes.",
            "Block distractions. Direct 100% of your intellect toward JEE."
        ),
        DailyQuote(
            "Revise, recall,\nand recalculate.",
            "Active recall beats passive reading every single time."
        ),
        DailyQuote(
            "When fatigue hits,\nthat's when rankers keep going.",
            "Push through the final 15 minutes of your focus session."
        ),
        DailyQuote(
            "Be honest with your syllabus,\nthe paper will be honest with you.",
            "Fill the gaps in your theory before starting the problem sets."
        ),
        DailyQuote(
            "Physics requires intuition,\nChemistry demands precision.",
            "Mathematics rewards grit. Master all three balances."
        ),
        DailyQuote(
            "Great ranks are not born in luck,\nthey are built on paper.",
            "One notebook filled with derivations is worth a thousand wishes."
        ),
        DailyQuote(
            "Don't count the days,\nmake the days count.",
            "Every single day counts toward your final All India Rank."
        ),
        DailyQuote(
            "Winners do what losers\nfind uncomfortable.",
            "Wake up early. Solve difficult problems. Review mistakes."
        ),
        DailyQuote(
            "Keep your head down\nand your standards sky-high.",
            "Let your test score speak for your preparation."
        ),
        DailyQuote(
            "A focused 45-minute block\nbeats 3 hours of distracted study.",
            "Quality of concentration determines retention."
        ),
        DailyQuote(
            "Organic chemistry is logic,\nnot just memorization.",
            "Understand electron density and attack sites to conquer mechanisms."
        ),
        DailyQuote(
            "Calculus is the heartbeat\nof JEE Mathematics.",
            "Master limits, derivatives, and definite integrals inside out."
        ),
        DailyQuote(
            "Mechanics tests your fundamentals;\nElectrodynamics tests your mastery.",
            "Strengthen vectors and free-body diagrams first."
        ),
        DailyQuote(
            "Your future self will thank you\nfor not quitting today.",
            "Give today's session everything you have."
        )
    )

    /** The same quote for everyone, today — switches at midnight. */
    fun getTodayQuote(date: LocalDate = LocalDate.now()): DailyQuote {
        // floorMod keeps the index between 0 and size minus one even for dates before the epoch,
        // where the plain % operator would return a negative number: epoch day -1 gives 34, the
        // last of the 35 entries, while epoch day 20000 gives 20000 - 35 * 571 = 15. The result is
        // below the list size, so narrowing to Int cannot overflow. The default LocalDate.now()
        // reads the system default time zone, so the switch happens at local midnight on each
        // device.
        val index = Math.floorMod(date.toEpochDay(), quotes.size.toLong()).toInt()
        // Indexing cannot go out of bounds here because the value computed above is always below
        // quotes.size.
        return quotes[index]
    }

    /** Just the headline; with [multiline] false the line break is flattened for single-line use. */
    fun todayHeadline(multiline: Boolean = true, date: LocalDate = LocalDate.now()): String {
        // The date is forwarded unchanged, so tests or previews can pin any day and get the
        // headline for that day's index.
        val headline = getTodayQuote(date).headline
        // Each line break becomes one space, so "Your rank is\nbuilt today." turns into "Your rank
        // is built today."; any other whitespace is left untouched.
        return if (multiline) headline else headline.replace("\n", " ")
    }

    /**
     * Each default argument calls LocalDate.now() separately, so a headline and subtitle fetched
     * in two calls that straddle midnight can come from different entries; passing one date value
     * to both keeps them from the same quote.
     */
    fun todaySubtitle(date: LocalDate = LocalDate.now()): String =
        getTodayQuote(date).subtitle
}
