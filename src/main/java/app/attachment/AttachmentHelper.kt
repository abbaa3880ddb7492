package app.attachment

/**
 * Target of ActivityInjector.injectAttachment; nothing else in the app uses it yet.
 */
class AttachmentHelper
