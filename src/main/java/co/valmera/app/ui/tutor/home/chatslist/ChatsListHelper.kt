package co.valmera.app.ui.tutor.home.chatslist

/**
 * Target of ActivityInjector.injectChatsListHelper; nothing else in the app uses it yet.
 */
class ChatsListHelper
