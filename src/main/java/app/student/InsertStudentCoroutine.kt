/*
 * Inserts a student through the view model's repository dao, suspending.
 */
package app.student

import app.model2.Student

internal suspend fun insertStudentCoroutine(viewModel: StudentViewModel, student: Student){
    viewModel.repository.dao.insert(student)
}
