package dev.lockin.os.domain

import java.time.LocalDate

/** One day of the weekly review: saved study, minutes planned in targets, and targets done. */
data class ReviewDay(val date: LocalDate, val studyMs: Long, val plannedMinutes: Int, val targets: Int, val done: Int)
