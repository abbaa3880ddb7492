package co.valmera.app.ui.tutor.batchTimings

/**
 * Target of ActivityInjector.injectBatchTimingsHelper; nothing else in the app uses it yet.
 */
class BatchTimingsHelper
