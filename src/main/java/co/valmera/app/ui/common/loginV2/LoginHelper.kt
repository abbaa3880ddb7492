package co.valmera.app.ui.common.loginV2

/**
 * Target of ActivityInjector.injectLoginHelper; nothing else in the app uses it yet.
 */
class LoginHelper
