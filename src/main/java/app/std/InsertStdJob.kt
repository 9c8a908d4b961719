/*
 * Inserts one Standard through the view model's DAO, cast to StdDaoImpl, from the suspending
 * insert call.
 */
package app.std

import app.model2.Standard

class InsertStdJob(
    private val viewModel: StdViewModel,
    private val std: Standard
) {
    suspend fun insert(){
        val dao=viewModel.repository.stdDao as StdDaoImpl
        dao.insert(std)
    }
}
