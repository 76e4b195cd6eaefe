package dev.lockin.os.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.lockin.os.data.JeeFormula
import dev.lockin.os.data.JeeFormulaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The Formulas destination: JEE formulas by subject and chapter, and a search over them. */
@Composable
fun FormulaDrawer() {
    val context = LocalContext.current
    // The built-in list shows at once; once the asset's list (when there is one) is loaded, the
    // repository serves it, and the new catalogue recomputes what is shown.
    val catalogue by produceState(JeeFormulaRepository.getAllFormulas()) { value = withContext(Dispatchers.IO) { loadFormulaCatalogue(context) } }
    var subject by remember { mutableStateOf("All") }
    var query by remember { mutableStateOf("") }
    val selectedChapter = remember { mutableStateOf<String?>(null) }
    val chooseChapter = remember { mutableStateOf(false) }
    val chapters = remember(catalogue, subject) { JeeFormulaRepository.getChapters(subject) }
    val shown = remember(catalogue, subject, selectedChapter.value, query) {
        JeeFormulaRepository.getBySubject(subject).filter { f -> (selectedChapter.value == null || f.chapter == selectedChapter.value) && listOf(f.chapter, f.title, f.equation, f.description).any { it.contains(query.trim(), true) } }
    }
    Column(Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Eyebrow("LOCKIN OS / FORMULAS"); Text("Formula drawer", style = MaterialTheme.typography.headlineMedium)
        Chips(listOf("All", "Physics", "Chemistry", "Mathematics"), subject) { subject = it; selectedChapter.value = null }
        OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), label = { Text("Search formulas") }, singleLine = true)
        OutlinedButton({ chooseChapter.value = true }, Modifier.fillMaxWidth()) { FormulaDrawerChapterLabel(selectedChapter.value ?: "All chapters")(this) }
        if (shown.isEmpty()) EmptyState("No formulas match", "Try another chapter or search word.")
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(shown.size, contentType = FormulaDrawerFormulaContentType(FormulaDrawerFormulaNoContentType, shown)) { FormulaDrawerFormulaItem(shown)(this, it) }
        }
    }
    if (chooseChapter.value) AlertDialog({ chooseChapter.value = false }, confirmButton = { TextButton({ selectedChapter.value = null; chooseChapter.value = false }) { Text("All chapters") } }, title = { Text("Chapter") }, text = {
        LazyColumn { items(chapters.size, contentType = FormulaDrawerChapterContentType(FormulaDrawerChapterNoContentType, chapters)) { FormulaDrawerChapterItem(chapters, selectedChapter, chooseChapter)(this, it) } }
    })
}

@Composable
fun FormulaCard(formula: JeeFormula) {
    Panel {
        Eyebrow("${formula.subject} · ${formula.chapter}")
        Text(formula.title, style = MaterialTheme.typography.titleMedium)
        Text(formula.equation, fontFamily = FontFamily.Monospace)
        Text(formula.description, color = MaterialTheme.colorScheme.onSurfaceVariant)
        if (formula.tip.isNotBlank()) Text("Tip: ${formula.tip}", color = Amber, fontSize = 12.sp)
    }
}
