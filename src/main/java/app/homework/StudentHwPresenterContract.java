/*
 * Declares what the homework view calls on its presenter: loading details, sending reminders and
 * updating status by homework and student id, plus helpers that work on file URLs and a holder for
 * saved text.
 */
package app.homework;

import app.mvp.MvpPresenter;

import com.google.gson.JsonObject;

public interface StudentHwPresenterContract<V extends StudentHwView> extends MvpPresenter<V> {
   void fetchDetails(int hwId, int studentId);

   void updateStatus(int hwId, int studentId, JsonObject status);

   int getCount();

   void setSavedText(String text);

   void sendReminder(int hwId, int studentId);

   String getSavedText();

   String getExtension(String url);

   String getFileName(String url);

   String getThumbnailUrl(String url);
}
