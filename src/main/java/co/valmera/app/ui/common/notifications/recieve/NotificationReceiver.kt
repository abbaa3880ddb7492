package co.valmera.app.ui.common.notifications.recieve

/**
 * Target of ActivityInjector.injectNotificationReceiver; nothing else in the app uses it yet.
 */
class NotificationReceiver
