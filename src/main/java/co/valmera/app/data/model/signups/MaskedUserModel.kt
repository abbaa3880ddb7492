/*
 * Holds a user's mobile and email as nullable, mutable string fields.
 */
package co.valmera.app.data.model.signups

data class MaskedUserModel (
        var mobile: String? = "",
        var email: String? = ""
)
