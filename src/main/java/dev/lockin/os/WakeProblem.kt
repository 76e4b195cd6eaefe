/*
 * Pairs a wake-up problem's text with its expected integer answer.
 */
package dev.lockin.os

data class WakeProblem(val text: String, val answer: Int)
