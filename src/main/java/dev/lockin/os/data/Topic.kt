/*
 * Plain topic record with no Room annotations, linked to a unit by unitId.
 */
package dev.lockin.os.data

data class Topic(
    val id: String,
    val unitId: String,
    val subject: String,
    val name: String,
    val detail: String,
    val order: Int,
    val reference: String,
)
