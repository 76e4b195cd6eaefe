package dev.lockin.os.ui

/** Default per-item lambda of `items(...)`; always yields null. */
object FormulaDrawerFormulaNoContentType : (Any?) -> Void? {
    /**
     * Void? allows only null. The argument is ignored, null included.
     */
    override fun invoke(item: Any?): Void? = null
}
