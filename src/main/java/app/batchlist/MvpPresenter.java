package app.batchlist;

/**
 * The presenter of the students list that BatchListFragment shows: students of the picked batches
 * (all batches when none is picked), a page at a time, narrowed by a name search.
 */
public interface MvpPresenter<V extends BatchListView> extends app.mvp.MvpPresenter<V> {
    /** The user type the deeplink router opens a student's profile for. */
    int getUserType();

    boolean canLoadMore();

    boolean isLoading();

    /** A null query lists every student. */
    void setSearchQuery(String query);

    /** The batches offered by the batch filter. */
    void loadTotalBatches();

    /** The next load starts again from the first page. */
    void resetPage();

    /** batchIds is null (all batches) or a list such as "[1,2]". */
    void loadStudents(String batchIds);
}
