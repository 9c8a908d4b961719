package app.peldevan

import app.database.BaseDao

import app.model2.Peldevan
import app.model.SubAndCount

/**
 * PeldevanDaoImpl overrides insert, delete and update, which this interface gets from BaseDao, and
 * supplies an insert of a whole list and two blocking reads of every row (same query).
 */
interface PeldevanDao : BaseDao<Peldevan> {

    suspend fun insertAll(vishays: List<Peldevan>)

    fun getAllPeldevan(): List<Peldevan>

    fun getPeldevanList(): List<Peldevan>

    /** Every subject's name and code, in getAllPeldevan's order, each with a count of 0. */
    fun getSubjectData(): List<SubAndCount>
}
