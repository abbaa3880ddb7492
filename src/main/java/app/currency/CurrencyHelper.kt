package app.currency

/**
 * Target of ActivityInjector.injectCurrency; nothing else in the app uses it yet.
 */
class CurrencyHelper
