package co.valmera.app.ui.tutor.batchdetails.students

/**
 * Tabs of the batch details screen that a caller may ask it to open on (param_open_tab).
 */
object BatchStudentsTab {
    const val STUDENTS = "STUDENTS"
}
