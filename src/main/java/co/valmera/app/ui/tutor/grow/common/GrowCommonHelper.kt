package co.valmera.app.ui.tutor.grow.common

/**
 * Target of ActivityInjector.injectGrowCommonHelper; nothing else in the app uses it yet.
 */
class GrowCommonHelper
