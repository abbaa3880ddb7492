package app.demo

/**
 * Target of ActivityInjector.injectRequestDemo; nothing else in the app uses it yet.
 */
class RequestDemoHelper
