/*
 * Maps a list index to the key computed for that list element.
 */
package dev.lockin.os.ui

internal class FormulaDrawerChapterKey(private val key: (Any?) -> Any?, private val items: List<Any?>) :
        (Int) -> Any? {
    override fun invoke(i: Int): Any? = key(items[i])
}
