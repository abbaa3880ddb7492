/*
 * Loads users for deletion in pages of 20 and deletes selected users in one request. loadUsers
 * turns the filter into a role code and asks for the page at offset with the stored search query;
 * onUsersLoaded advances offset and sets hasMore and loading, which callers read through
 * canLoadMore and isLoading. Failures go to handleError with a tag and bundle that onRetry matches
 * to repeat the same request.
 */
package app.di.deleteuser;

import android.os.Bundle;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.user.DeleteUserApiModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.edvin.yaakj.R;

import java.util.ArrayList;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public class DeleteUserPresenter<V extends DeleteUserMvpView>
    extends BasePresenter<V>
    implements DeleteUserMvpPresenter<V>{


    /**
     * offset is the start of the next page; it grows by 20 only after a full page and returns to 0
     * through resetPage.
     */
    public int offset = 0;
    public boolean hasMore = true;
    public boolean loading = false;
    /**
     * Sent unchanged with every load, null until setSearchQuery is called.
     */
    public String searchQuery;
    /**
     * Kept so onRetry has a filter even if it runs before any loadUsers call.
     */
    private String lastFilter = "All";


    @Inject
    public DeleteUserPresenter(DelegatingApiService delegatingApiService,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(delegatingApiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        // Retrying a failed load uses the same filter that the failed call used.
        if (tag.equals("API_GET_USERS")) {
            loadUsers(lastFilter);
        }
        else if(tag.equals("API_DELETE_USERS")){
            // The ids come from the bundle onDeleteUsersError stored under this same key.
            ArrayList<Integer> userIds = bundle.getIntegerArrayList("PARAM_USER_IDS");
            deleteUsers(userIds);
        }
    }

    @Override
    public boolean canLoadMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void resetPage() {
        // Only offset is reset; hasMore and loading keep their values until the next response.
        offset = 0;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    public void loadUsers(String filter) {
        lastFilter = filter;
        getMvpView().showProgressDialog();
        setLoading(true);
        // Role codes sent to the API: 1 = students, 2 = parents; any other filter asks for both
        String role = "1,2";
        // Matching is case-insensitive against string resources, so the filter must use the same
        // localized text.
        if (filter.equalsIgnoreCase(ValmeraApplication.context.getString(R.string.view_pager_batch_details_students))) {
            role = "1";
        } else if (filter.equalsIgnoreCase(ValmeraApplication.context.getString(R.string.parents_caps))) {
            role = "2";
        } else if (filter.equalsIgnoreCase(ValmeraApplication.context.getString(R.string.all_users))) {
            role = "1,2";
        }
        // Runs on the io scheduler and delivers on the ui scheduler; the subscription is kept in
        // the composite disposable.
        getCompositeDisposable().add(getDataManager()
                .getDeletedUsers(getDataManager().getUserName(),
                        20,
                        offset,
                        role,
                        searchQuery,
                        null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onUsersLoaded(response),
                        throwable -> onUsersError(throwable)));
    }

    private void onUsersLoaded(DeleteUserApiModel response) throws Exception {
        // After the view detaches, results are dropped and loading stays true.
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        // Example: 7 users sets hasMore false and keeps offset; 20 users sets hasMore true and
        // moves offset from 0 to 20.
        if (response.getDeleteUsersData().getUsers().size() < 20) {
            setHasMore(false);
        } else {
            setHasMore(true);
            offset += 20;
        }
        setLoading(false);
        getMvpView().showUsers(response.getDeleteUsersData());
    }

    private void onUsersError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        setLoading(false);
        Bundle bundle = new Bundle();
        // Only RetrofitException errors reach handleError; other throwables just clear loading and
        // the dialog.
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_GET_USERS");
        }
    }

    private void onDeleteUsersSuccess(BaseResponseModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        getMvpView().onUsersDeleted();
    }

    private void onDeleteUsersError(ArrayList<Integer> userIds, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().dismissProgressDialog();
        Bundle bundle = new Bundle();
        // Storing the ids lets onRetry resend the same deletion.
        bundle.putIntegerArrayList("PARAM_USER_IDS", userIds);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_DELETE_USERS");
        }
    }

    /**
     * Joins with commas and no trailing separator: [4, 9, 12] becomes "4,9,12".
     */
    public final String joinIds(ArrayList<Integer> userIds) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < userIds.size(); i++) {
            if (i == userIds.size() - 1) {
                sb.append(userIds.get(i));
            } else {
                sb.append(userIds.get(i));
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void deleteUsers(ArrayList<Integer> userIds) {
        // Does not change loading or the paging state.
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager()
                .deleteUsers(getDataManager().getUserName(), joinIds(userIds))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onDeleteUsersSuccess(response),
                        throwable -> onDeleteUsersError(userIds, throwable)));
    }
}
