/*
 * Suspends while the view model's repository inserts the whole student list.
 */
package app.student

import app.model2.Student

suspend fun insertStudents(viewModel: StudentViewModel, studentList: List<Student>) {
    viewModel.repository.insert(studentList)
}
