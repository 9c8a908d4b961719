/*
 * Deletes a student through the view model's repository dao, suspending.
 */
package app.student

import app.model2.Student

internal suspend fun deleteStudentCoroutine(viewModel: StudentViewModel, student: Student){
    viewModel.repository.dao.delete(student)
}
