/*
 * Callbacks the delete-users presenter makes on its screen after loading or deleting users.
 */
package app.di.deleteuser;

import co.valmera.app.data.model.user.DeleteUserApiModel;

import app.mvp.MvpView;

public interface DeleteUserMvpView extends MvpView {

    void showUsers(DeleteUserApiModel.DeleteUsersData data);

    void onUsersDeleted();
}
