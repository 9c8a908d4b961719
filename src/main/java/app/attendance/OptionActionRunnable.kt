/*
 * Runs one row-menu choice for an attendance record taken from the given PresentyOptionsListener:
 * DELETE removes it through the DAO on a background coroutine, and UPDATE opens the edit screen
 * with the class settings and the record.
 */
package app.attendance

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.subject.ui.loadClassSettings
import `in`.zalrario.cce._attendance.AddUpdateAttendanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OptionActionRunnable(
    private val action: Int,
    private val owner: PresentyOptionsListener
): Runnable{
    override fun run() {
        if(action == DELETE){
            // This relies on onBindViewHolder having already set adapter.viewModel, and the IO
            // dispatcher keeps the DAO call off the main thread.
            val viewModel = owner.adapter.viewModel!!
            val record = owner.record
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.repository.dao.delete(record)
            }
        }else if(action == UPDATE){
            val data = loadClassSettings(owner.adapter.context)
            val intent = Intent(owner.adapter.context, AddUpdateAttendanceActivity::class.java)
            intent.putExtra("year-sem-std-div-sub",data)
            intent.putExtra("presenty-update",owner.record)
            (owner.adapter.context as Activity).startActivityForResult(intent, 2)
        }
    }

    companion object {
        const val UPDATE = 0
        const val DELETE = 1
    }
}
