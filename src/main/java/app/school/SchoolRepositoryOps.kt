package app.school

import app.model2.School

/*
 * SchoolRepository's write. It suspends until SchoolDao has run the UPDATE on Room's write executor;
 * a school whose id has no row changes nothing.
 */

suspend fun SchoolRepository.updateSchool(school: School) = dao.update(school)
