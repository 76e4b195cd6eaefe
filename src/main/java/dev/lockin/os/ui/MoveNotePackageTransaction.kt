/*
 * Rewrites two pages' comma-separated package lists so that the given package leaves the source
 * page and ends up exactly once, in last place, on the target page.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/**
 * Called within the transaction in [MoveNotePackage].
 */
class MoveNotePackageTransaction(
    private val page: HomePage,
    private val targetPage: HomePage,
    private val movePkg: String,
    private val vm: LockinViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val fromPkgs = page.packages.split(',')
            .filter { it.isNotBlank() && it != movePkg }
            .joinToString(",")
        // Filtering movePkg out before appending avoids duplicates: target "b,a" moving "b" yields
        // "a,b".
        val toPkgs = (targetPage.packages.split(',')
            .filter { it.isNotBlank() && it != movePkg } + movePkg)
            .joinToString(",")
        vm.dao.save(page.copy(packages = fromPkgs))
        vm.dao.save(targetPage.copy(packages = toPkgs))
    }
}
