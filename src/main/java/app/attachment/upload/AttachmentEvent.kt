package app.attachment.upload

/**
 * An event of an attachment upload, sent through AttachmentEventBus: progress, or an attachment added.
 */
abstract class AttachmentEvent
