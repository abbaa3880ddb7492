package co.valmera.app.ui.common.freeresources.freetest.addtests

/**
 * Target of ActivityInjector.injectAddTestsHelper; nothing else in the app uses it yet.
 */
class AddTestsHelper
