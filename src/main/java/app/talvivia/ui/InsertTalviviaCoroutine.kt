/*
 * Inserts one record through the repository DAO, cast to EntryDaoImpl.
 */
package app.talvivia.ui

import app.model2.StudentRecord

suspend fun insertTalvivia(viewModel: TalviviaViewModel, talvivia: StudentRecord) {
    val dao = viewModel.repository.dao as EntryDaoImpl
    dao.insert(talvivia)
}
