/*
 * Passes the given Standard to the DAO's update inside a coroutine.
 */
package app.std

import app.model2.Standard

class StdViewModelUpdate(private  val viewModel:StdViewModel, private val setting:Standard) {

    suspend operator fun invoke(){

        viewModel.repository.stdDao.update(setting)

    }


}
