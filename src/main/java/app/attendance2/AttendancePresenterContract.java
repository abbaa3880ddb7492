/*
 * Declares what the attendance screen needs from its presenter: saving one remark by student and
 * attendance id, building the full remark payload, and building the changed-attendance payload.
 */
package app.attendance2;

import co.valmera.app.data.model.attendance.AttendanceItem;

import java.util.ArrayList;

import com.google.gson.JsonArray;

import app.mvp.MvpPresenter;

public interface AttendancePresenterContract<V extends MessageView> extends MvpPresenter<V> {
    void saveRemark(int studentId, int attendanceId, String remark, int batchId, int classId);

    JsonArray getRemarkPayload(ArrayList<AttendanceItem> attendanceItems);

    JsonArray getChangedPayload(ArrayList<AttendanceItem> filteredItems, ArrayList<AttendanceItem> items);
}
