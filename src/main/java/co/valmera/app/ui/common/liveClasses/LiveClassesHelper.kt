package co.valmera.app.ui.common.liveClasses

/**
 * Target of ActivityInjector.injectLiveClassesHelper; nothing else in the app uses it yet.
 */
class LiveClassesHelper
