/*
 * Package names the user marked as exceptions; empty by default.
 */
package dev.lockin.os

data class AppExceptionsData(val exceptions: Set<String> = emptySet())
