package app.reminders

/**
 * Target of ActivityInjector.injectReminders; nothing else in the app uses it yet.
 */
class RemindersHelper
