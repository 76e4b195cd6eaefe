/*
 * Shows an editable notes panel for the home page record with id "home-quick-notes". Edits stay in
 * local state until Save writes a HomePage through vm.dao inside vm.work.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

@Composable
fun HomeNotes(vm: LockinViewModel) {
    val saved = vm.homePages.collectAsState().value.firstOrNull { it.id == "home-quick-notes" }
    // Keyed on the stored note, so whenever that value changes the draft is reset to it and
    // unsaved edits are dropped.
    var note by remember(saved?.note) { mutableStateOf(saved?.note.orEmpty()) }
    Panel {
        Eyebrow("HOME NOTES")
        // Input is cut to its first 10000 characters.
        OutlinedTextField(note, { note = it.take(10000) }, Modifier.fillMaxWidth(), label = { Text("Notes") })
        // Keeps the record's existing packages value, or an empty string when no record exists
        // yet.
        TextButton({ vm.work { vm.dao.save(HomePage("home-quick-notes","Quick notes",note,saved?.packages ?: "")) } }) { Text("Save notes") }
    }
}
