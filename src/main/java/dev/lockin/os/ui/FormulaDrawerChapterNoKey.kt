package dev.lockin.os.ui

/**
 * Returns null for every item, so no chapter gets an explicit key.
 */
internal object FormulaDrawerChapterNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
