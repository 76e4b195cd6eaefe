package dev.lockin.os.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import dev.lockin.os.AndroidGateway
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/**
 * The pinned apps of a screen, kept in its page's packages. The home screen keeps them on its
 * quick-notes page, as HomeNotes does. Apps open through the gateway, which logs a blocked app and
 * shows the restriction screen instead.
 */
@Composable
fun PinnedApps(model: LockinViewModel, page: HomePage?, allPages: List<HomePage>) {
    val context = LocalContext.current; val gateway = remember { AndroidGateway(context) }
    val current = page ?: allPages.firstOrNull { it.id == "home-quick-notes" } ?: HomePage("home-quick-notes", "Quick notes")
    val pinned = current.packages.split(',').filter(String::isNotBlank)
    var picking by remember { mutableStateOf(false) }
    Panel {
        Eyebrow("PINNED APPS")
        if (pinned.isEmpty()) Text("Pin the apps you need for study.", fontSize = 12.sp)
        pinned.forEach { pkg -> key(pkg) {
            var moving by remember { mutableStateOf(false) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ gateway.launch(pkg) }, Modifier.weight(1f)) { Text(gateway.label(pkg)) }
                Box {
                    TextButton({ moving = true }, enabled = allPages.any { it.id != current.id }) { Text("Move") }
                    DropdownMenu(moving, { moving = false }) {
                        allPages.filter { it.id != current.id }.forEach { target -> DropdownMenuItem({ Text(target.title) }, { moving = false; model.work { MoveNotePackage(model, current, target, pkg)() } }) }
                    }
                }
                IconButton({ model.work { RemoveNotePackage(model, current, pkg)() } }) { Icon(Icons.Outlined.Close, "Unpin") }
            }
        } }
        TextButton({ picking = true }) { Text("Pin an app") }
    }
    if (picking) {
        val apps = remember { gateway.installedApps().filter { it.packageName !in pinned } }
        AlertDialog({ picking = false }, confirmButton = { TextButton({ picking = false }) { Text("Cancel") } }, title = { Text("Pin an app") }, text = {
            LazyColumn {
                items(apps) { app -> TextButton({ picking = false; model.work { savePackages(model, current, (pinned + app.packageName).joinToString(",")) } }) { Text(app.label) } }
            }
        })
    }
}
