package app.reports

/**
 * Target of ActivityInjector.injectReports; nothing else in the app uses it yet.
 */
class ReportsHelper
