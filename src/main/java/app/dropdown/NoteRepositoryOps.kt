package app.dropdown

import app.model2.Notes

/*
 * NoteRepository's writes. Each suspends until NoteDao has run it on Room's write executor.
 */

suspend fun NoteRepository.insert(note: Notes) = noteDao.insert(note)

suspend fun NoteRepository.update(note: Notes) = noteDao.update(note)

suspend fun NoteRepository.delete(note: Notes) = noteDao.delete(note)
