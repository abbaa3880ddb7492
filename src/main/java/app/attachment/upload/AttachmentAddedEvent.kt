/*
 * Event carrying one finished attachment, whether it succeeded or failed, or none.
 */
package app.attachment.upload

import co.valmera.app.data.model.notices.history.Attachment

class AttachmentAddedEvent(val attachment: Attachment? = null) : AttachmentEvent()
