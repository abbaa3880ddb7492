package co.valmera.app.ui.tutor.batchdetails.students

/**
 * Target of ActivityInjector.injectStudents; nothing else in the app uses it yet.
 */
class StudentsHelper
