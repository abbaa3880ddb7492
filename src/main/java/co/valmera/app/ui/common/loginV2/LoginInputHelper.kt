package co.valmera.app.ui.common.loginV2

/**
 * Target of ActivityInjector.injectLoginInput; nothing else in the app uses it yet.
 */
class LoginInputHelper
