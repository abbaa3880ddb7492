/*
 * Declares the four loads a student profile tab screen asks its presenter for, each keyed by user
 * and tab category, the assignment load also filtered by id sets and a time range.
 */
package app.assignment.filter

import app.mvp.MvpPresenter

interface StudentProfileTabsPresenter<V : StudentProfileTabsView> : MvpPresenter<V> {

    fun fetchFilteredAssignments(
        userId: Int?,
        studentTabId: Int?,
        batchesId: HashSet<Int>,
        coursesId: HashSet<Int>,
        startTime: String?,
        endTime: String?,
        testType: HashSet<Int>
    )

    fun fetchCourses(userId: Int?, tabCategoryId: Int?)

    fun fetchAssignmentTabs(userId: Int?, tabCategoryId: Int?)

    fun fetchBatches(userId: Int?, tabCategoryId: Int?)

}
