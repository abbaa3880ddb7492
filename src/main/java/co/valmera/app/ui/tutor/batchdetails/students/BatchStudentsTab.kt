/*
 * Constant names for the batch details tabs, each kept as the exact capitalised label text that
 * tab labels are compared with.
 */
package co.valmera.app.ui.tutor.batchdetails.students

/**
 * Tabs of the batch details screen that a caller may ask it to open on (param_open_tab). The
 * batch's tabs (v2/batch/tabs) are matched by their label in capitals.
 */
object BatchStudentsTab {
    const val STUDENTS = "STUDENTS"
    const val OVERVIEW = "OVERVIEW"
    const val ATTENDANCE = "ATTENDANCE"
    const val TESTS = "TESTS"
    const val HOMEWORK = "HOMEWORK"
    const val NOTICES = "NOTICES"
    /**
     * The two-word tabs keep their space, so "STUDY MATERIAL" and "LIVE CLASSES" only match a
     * label spelled with the same spacing.
     */
    const val STUDY_MATERIAL = "STUDY MATERIAL"
    const val VIDEOS = "VIDEOS"
    const val LIVE_CLASSES = "LIVE CLASSES"
}
