package app.dropdown

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.model2.Notes
import app.model2.Substitute
import app.substitute.SubstituteViewModel
import kotlin.jvm.internal.Ref

/**
 * The he/she swap of a note: its text goes once through every he/she pair toward its student's
 * gender (NoteUpdateObserver), and a changed text is saved. No row (student or subject missing):
 * nothing happens.
 */
fun likeSwapOrRecreate(context: Context, swapNote: SwapNote?, viewModel: NoteViewModel, note: Notes) {
    if (swapNote == null) return
    val noteRef = Ref.ObjectRef<String>()
    noteRef.element = swapNote.note
    val swap = NoteUpdateObserver<Any>(swapNote.gender, noteRef, note, viewModel)
    val substitutes = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application)
        .create(SubstituteViewModel::class.java).substitutes
    substitutes.observe(context as LifecycleOwner, object : Observer<List<Substitute>> {
        override fun onChanged(value: List<Substitute>) {
            substitutes.removeObserver(this)
            swap.onChanged(value)
        }
    })
}
