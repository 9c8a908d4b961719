package app.peldevan

import app.model2.Peldevan

/**
 * Must be called from a coroutine. It passes the peldevan straight to the DAO's update.
 */
internal suspend fun PeldevanViewModel.updatePeldevan(peldevanNote: Peldevan){
    repository.dao.update(peldevanNote)
}
