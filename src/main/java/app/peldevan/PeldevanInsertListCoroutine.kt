/*
 * Hands the whole list to the DAO's insertAll; it must run inside a coroutine.
 */
package app.peldevan

import app.model2.Peldevan

internal suspend fun PeldevanViewModel.insertPeldevanList(peldevanNotes: List<Peldevan>){
    repository.dao.insertAll(peldevanNotes)
}
