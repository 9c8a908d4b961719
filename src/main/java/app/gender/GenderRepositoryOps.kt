package app.gender

import app.model2.Gender

/*
 * GenderRepository's writes. Each suspends until GenderDao has run it on Room's write executor.
 */

suspend fun GenderRepository.insert(gender: Gender) = genderDao.insert(gender)

suspend fun GenderRepository.insert(genders: List<Gender>) = genderDao.insertAll(genders)

suspend fun GenderRepository.update(gender: Gender) = genderDao.update(gender)

suspend fun GenderRepository.delete(gender: Gender) = genderDao.delete(gender)
