/*
 * Hands the new screen id to the callback, if one is given.
 */
package dev.lockin.os

internal fun createScreenAndTransferCallback(onTransferred: ((String) -> Unit)?, newScreenId: String) {
    onTransferred?.invoke(newScreenId)
}
