/*
 * Adapts a content-type function that takes list items into one that takes an index into items.
 */
package dev.lockin.os.ui

internal class FormulaDrawerChapterContentType(
        private val contentType: (Any?) -> Any?,
        private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
