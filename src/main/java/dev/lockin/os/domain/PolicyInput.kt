/*
 * Pairs an app category with an optional custom allowance, its expiry and its access windows.
 */
package dev.lockin.os.domain

data class PolicyInput(
    val category: AppCategory,
    val customAllowed: Boolean = false,
    val expiresAt: Long = 0L,
    val windows: List<AccessWindow> = emptyList()
)
