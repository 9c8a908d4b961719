/*
 * Suspends while the view model's repository inserts the single given note.
 */
package app.dropdown

import app.model2.Notes

suspend fun insertNote(viewModel: NoteViewModel, note: Notes) {
    viewModel.repository.insert(note)
}
