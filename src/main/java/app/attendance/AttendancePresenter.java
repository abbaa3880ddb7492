/*
 * Declares the attendance actions a presenter offers its view: loading a batch's attendance for a
 * date, marking or updating student attendance with an SMS flag, updating a topic, and checking a
 * user id.
 */
package app.attendance;

import com.google.gson.JsonArray;

import app.mvp.MvpPresenter;

public interface AttendancePresenter<V extends AttendanceView> extends MvpPresenter<V> {

    void loadAttendanceHistory(int batchId, String date, int subjectId, int batchType);

    void markAttendance(int batchId, String date, JsonArray students, boolean sendSms, int subjectId, String topic);

    void updateAttendance(int batchId, String date, JsonArray students, boolean sendSms, int subjectId);

    void updateTopic(int batchId, String date, String topic, int subjectId);

    boolean isCurrentUserId(int id);
}
