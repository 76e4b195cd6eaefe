package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

suspend fun saveNotePage(vm:LockinViewModel,page:HomePage,title:String,note:String){
 // Blank or whitespace-only titles are stored as "Notes"; the note is saved unchanged.
 vm.dao.save(page.copy(title=title.ifBlank{"Notes"},note=note))
}
