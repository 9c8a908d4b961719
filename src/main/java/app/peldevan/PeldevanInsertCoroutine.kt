package app.peldevan

import app.model2.Peldevan

/**
 * Must be called from a coroutine. It passes the peldevan straight to the DAO's insert.
 */
internal suspend fun PeldevanViewModel.insertPeldevan(peldevanNote: Peldevan){
    repository.dao.insert(peldevanNote)
}
