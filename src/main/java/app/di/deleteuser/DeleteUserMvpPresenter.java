/*
 * Operations a delete-users screen calls on its presenter: paged, filtered, searchable user
 * loading and bulk deletion by id.
 */
package app.di.deleteuser;

import java.util.ArrayList;

import app.mvp.MvpPresenter;

public interface DeleteUserMvpPresenter<V extends DeleteUserMvpView>
    extends MvpPresenter<V> {

   void loadUsers(String str);

   boolean canLoadMore();

   boolean isLoading();

   void resetPage();

   void setSearchQuery(String str);

   void deleteUsers(ArrayList<Integer> users);
}
