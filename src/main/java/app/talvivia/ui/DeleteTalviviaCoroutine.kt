/*
 * Deletes one record through the repository DAO, cast to EntryDaoImpl.
 */
package app.talvivia.ui

import app.model2.StudentRecord

suspend fun deleteTalvivia(viewModel: TalviviaViewModel, talvivia: StudentRecord) {

    val dao = viewModel.repository.dao as EntryDaoImpl
    dao.delete(arrayOf(talvivia))
}
