package app.peldevan

import app.database.BaseDao

import app.model2.Peldevan

/**
 * PeldevanDaoImpl overrides insert, delete and update, which this interface gets from BaseDao, and
 * supplies an insert of a whole list and two blocking reads of every row (same query).
 */
interface PeldevanDao : BaseDao<Peldevan> {

    suspend fun insertAll(vishays: List<Peldevan>)

    fun getAllPeldevan(): List<Peldevan>

    fun getPeldevanList(): List<Peldevan>
}
