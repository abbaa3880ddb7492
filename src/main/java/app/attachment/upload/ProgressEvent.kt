/*
 * Event carrying an upload progress value, or null when none is given.
 */
package app.attachment.upload

class ProgressEvent(val value: Long? = null) : AttachmentEvent()
