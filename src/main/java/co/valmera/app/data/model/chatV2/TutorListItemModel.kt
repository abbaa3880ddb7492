/*
 * Plain tutor entry with ids, name, mobile and image URL.
 */
package co.valmera.app.data.model.chatV2

data class TutorListItemModel(
    val id: Int,
    val imageUrl: String,
    val mobile: String,
    val name: String,
    val tutorId: Int
)
