package co.valmera.app.ui.tutor.batchdetails.students

/**
 * Target of ActivityInjector.injectBatchStudents; nothing else in the app uses it yet.
 */
class BatchStudentsHelper
