/*
 * Builds a chat line from nullable inputs, turning a null name, text or connection id into an
 * empty string so views can bind them directly.
 */
package co.valmera.app.data.model.antmedia

/**
 * One line of the live session chat. messageType is a LiveEventType ordinal, or 93 for a raised
 * hand and 98 for a status line; isAllowed is false for a raised hand not yet accepted.
 */
class Messages(
    _name: String?,
    messageText: String?,
    timeStamp: String?,
    var messageType: Int,
    connectionID: String?,
    var isAllowed: Boolean,
    var imageUrl: String? = null,
    isMentor: Boolean = false
) {
    var name: String = _name ?: ""

    var message: String = messageText ?: ""

    var time: String? = timeStamp

    var connectionID: String = connectionID ?: ""

    var isSenderATutor: Boolean = isMentor

    /**
     * userId reads the raw constructor parameter, not the property, so a null connectionID leaves
     * userId null while the connectionID property becomes "".
     */
    var userId: String? = connectionID
}
