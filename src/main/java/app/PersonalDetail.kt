/*
 * Holds a person's name, birth date and nationality, each nullable, with a validity flag.
 */
package app

import org.joda.time.LocalDate

data class PersonalDetail(
    val firstName: String?,
    val lastName: String?,
    val dateOfBirth: LocalDate?,
    val nationality: String?,
    val valid: Boolean
)
