/*
 * Declares the presenter operations for editing one homework: set its id and batch code, load its
 * details, and send updates.
 */
package app.homework.edit;

import com.google.gson.JsonObject;

import app.mvp.MvpPresenter;

public interface EditHomeworkMvpPresenter<V extends AssignmentView> extends MvpPresenter<V> {
  void updateHomework(JsonObject requestParams);

  String getBatchCode();

  void setHomeworkId(int homeworkId);

  void setBatchCode(String batchCode);

  void loadHomeworkDetails();

}
