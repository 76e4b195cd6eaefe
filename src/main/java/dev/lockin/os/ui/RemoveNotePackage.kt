/*
 * Drops every exact match of one package from a page's comma-separated list and saves the updated
 * copy.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/**
 * Remove single pkg from note-page and persist.
 */
class RemoveNotePackage(
    private val vm: LockinViewModel,
    private val page: HomePage,
    private val pkg: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Blank segments are kept here.
        val pkgs = page.packages.split(',').filter { it != pkg }.joinToString(",")
        vm.dao.save(page.copy(packages = pkgs))
    }
}
