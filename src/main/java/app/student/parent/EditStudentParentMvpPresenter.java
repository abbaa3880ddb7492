/*
 * Declares the presenter operations for editing a student's parent: store the user, name, mobile
 * and batch code, update the profile, or remove a parent.
 */
package app.student.parent;

import co.valmera.app.data.model.base.UserBaseModel;

import app.mvp.MvpPresenter;

public interface EditStudentParentMvpPresenter<V extends EditStudentParentMvpView> extends MvpPresenter<V> {
    void deleteParent(int studentId,int parentId);

    void setUser(UserBaseModel selectedUser);

    void updateProfile();

    void setMobile(String editable);

    UserBaseModel getUser();

    void setBatchCode(String batchCode);

    void setName(String editable);
}
