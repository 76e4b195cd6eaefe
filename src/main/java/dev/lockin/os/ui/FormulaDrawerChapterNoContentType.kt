package dev.lockin.os.ui

/**
 * Returns null for every item, so no chapter gets a content type of its own.
 */
internal object FormulaDrawerChapterNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
