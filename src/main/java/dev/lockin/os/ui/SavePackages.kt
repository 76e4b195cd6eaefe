/*
 * Stores the given packages string on a copy of the page, leaving its other fields unchanged.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

internal suspend fun savePackages(vm: LockinViewModel, page: HomePage, packages: String) {
    vm.dao.save(page.copy(packages = packages))
}
