/*
 * Listener that receives a single student model.
 */
package app.studentlist;

import co.valmera.app.data.model.base.StudentBaseModel;

public interface StudentCallback {
    void onStudentReceived(StudentBaseModel student);
}
