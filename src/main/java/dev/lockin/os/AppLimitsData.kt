/*
 * Maps package names to daily limit values; empty by default.
 */
package dev.lockin.os

data class AppLimitsData(val limits: Map<String, Int> = emptyMap())
