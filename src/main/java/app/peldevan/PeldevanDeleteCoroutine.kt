package app.peldevan

import app.model2.Peldevan

/**
 * Must be called from a coroutine. It passes the peldevan straight to the DAO's delete.
 */
internal suspend fun PeldevanViewModel.deletePeldevan(peldevanNote: Peldevan){
    repository.dao.delete(peldevanNote)
}
