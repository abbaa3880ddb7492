/*
 * Wraps one nullable copyUrl string that defaults to empty.
 */
package co.valmera.app.data.model.antmedia.createSessionRM

data class SocialLinksWebsite(
    val copyUrl: String? = ""
)
