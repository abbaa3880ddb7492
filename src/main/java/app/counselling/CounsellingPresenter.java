/*
 * Contract for a paged counselling video presenter: load a page, report paging and loading state,
 * and restart paging from the start.
 */
package app.counselling;

import app.mvp.MvpPresenter;

public interface CounsellingPresenter<V extends CounsellingListener> extends MvpPresenter<V> {
    void loadCounsellingVideos();

    boolean canLoadMore();

    boolean isLoading();

    void resetOffset();
}
