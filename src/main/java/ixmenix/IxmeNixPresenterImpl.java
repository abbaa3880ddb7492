/*
 * Loads three tutor lists for an IxmeNixView, each from its own data-service call keyed by the
 * stored user name, and delivers results on the UI scheduler. fetchTutors, fetchActiveTutors and
 * fetchInactiveTutors each load one list, pairing a success and an error handler that choose that
 * list's view and its own empty view. fetchAllTutors loads all three in sequence through one
 * handler that routes each response by pageIndex. Every subscription is added to the shared
 * CompositeDisposable, so disposing it cancels pending loads.
 */
package ixmenix;

import co.valmera.app.data.model.enquiry.GetTutorResponse;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import io.reactivex.Observable;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class IxmeNixPresenterImpl <V extends IxmeNixView> extends BasePresenter<V> implements IxmeNixPresenter<V>{
    // Which of the three concatenated responses arrives next in fetchAllTutors.
    public int pageIndex = 0;


    @Inject
    public IxmeNixPresenterImpl(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {

        super(apiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchTutors() {
        ((IxmeNixView)getView()).showLoading();
        // Both handlers run on the UI scheduler because the final observeOn decides where results
        // are delivered.
        getCompositeDisposable().add(getDataManager().getEnquirySources(getDataManager().getUserName())
                .observeOn(getSchedulerProvider().io())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    handleFetchSuccess(response);
                },error -> {
                    handleFetchError(error);
                }));
    }


    /**
     * Results can arrive after the view detaches, so each handler returns early then; only a null
     * data body selects the empty view here.
     */
    private void handleFetchSuccess(GetTutorResponse response) throws Exception {
        if(!isViewAttached()){
            return;
        }
        ((IxmeNixView)getView()).hideLoading();
        if(response.getData() != null){
            ((IxmeNixView)getView()).showFirstTutorList(response.getData().getList());
        }else {
            ((IxmeNixView)getView()).showFallbackEmpty();
        }
    }

    private void handleFetchError(Throwable error) throws Exception {
        if(!isViewAttached()){
            return;
        }
        ((IxmeNixView)getView()).hideLoading();
        ((IxmeNixView)getView()).showFallbackEmpty();
    }

    /**
     * These build the requests shared by the single-list fetches and fetchAllTutors; the user name
     * is read each time one is called.
     */
    public final Observable<GetTutorResponse> tutorsObservable() {
        return getDataManager().getEnquirySources(getDataManager().getUserName());
    }

    public final Observable<GetTutorResponse> activeObservable() {
        return getDataManager().getEnquirySubjects(getDataManager().getUserName());
    }

    public final Observable<GetTutorResponse> inactiveObservable() {
        return getDataManager().getTutorById(getDataManager().getUserName());
    }
    @Override
    public void fetchActiveTutors(){
        // A failed request and a null data body both end in showEmptyState, so the view sees no
        // difference between them.
        getCompositeDisposable().add(activeObservable()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    handleActiveSuccess(response);
                }, error -> {
                    handleActiveError(error);
                }));
    }

    @Override
    public void fetchInactiveTutors(){
        getCompositeDisposable().add(inactiveObservable()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    handleInactiveSuccess(response);
                }, error -> {
                    handleInactiveError(error);
                }));
    }

    private void handleInactiveSuccess(GetTutorResponse response) throws Exception {
        if(!isViewAttached()){
            return;
        }
        ((IxmeNixView)getView()).hideLoading();
        if(response.getData() != null){
            ((IxmeNixView)getView()).showThirdTutorList(response.getData().getList());
        }else {
            ((IxmeNixView)getView()).showEmptyRecords();
        }
    }

    private void handleInactiveError(Throwable error) throws Exception {
        if(!isViewAttached()){
            return;
        }
        ((IxmeNixView)getView()).hideLoading();
        ((IxmeNixView)getView()).showEmptyRecords();
    }


    private void handleActiveSuccess(GetTutorResponse response) throws Exception {
        if(!isViewAttached()){
              return;
        }
        ((IxmeNixView)getView()).hideLoading();
        if(response.getData() != null){
            ((IxmeNixView)getView()).showSecondTutorList(response.getData().getList());
        }else {
            ((IxmeNixView)getView()).showEmptyState();
        }
    }

    private void handleActiveError(Throwable error) throws Exception {
        if(!isViewAttached()){
            return;
        }
        ((IxmeNixView)getView()).hideLoading();
        ((IxmeNixView)getView()).showEmptyState();
    }

    @Override
    public void fetchAllTutors() {
        // Reset before subscribing, since an earlier run that errored or was cut short may have
        // left it at 1 or 2.
        pageIndex = 0;
        ((IxmeNixView)getView()).showLoading();
        // concat subscribes to each request only after the previous one completes, so responses
        // arrive in first, second, third order; an error from any of them ends the chain, skips
        // the rest and goes to handleAllError.
        getCompositeDisposable().add(Observable.concat(
                tutorsObservable().subscribeOn(getSchedulerProvider().io()),
                activeObservable().subscribeOn(getSchedulerProvider().io()),
                inactiveObservable().subscribeOn(getSchedulerProvider().io()))
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(response -> {
                    handleAllSuccess(response);
                }, error -> {
                    handleAllError(error);
                })
        );
    }

    // concat delivers the three responses in order, so pageIndex picks the target list.
    private void handleAllSuccess(GetTutorResponse response) throws Exception{
        // hideLoading runs for each response, so the loading state ends as soon as the first of
        // the three arrives.
        if(!isViewAttached()){
            return;
        }

        ((IxmeNixView)getView()).hideLoading();
        // A missing body or list shows the error message and still advances pageIndex, so the next
        // response is routed to its own list.
        if(response.getData() != null && response.getData().getList() != null){
            // fetchAllTutors resets pageIndex, so each call starts again at the first list.
            if(pageIndex== 0) {
                // Trace: responses A, B, C with lists move 0 to 1 (first list), 1 to 2 (second
                // list), then show the third list at 2; if A lacked a list, the error shows, 0
                // becomes 1, and B still goes to the second list.
                pageIndex += 1;
                ((IxmeNixView)getView()).showFirstTutorList(response.getData().getList());
            }else if(pageIndex== 1) {
                pageIndex += 1;
                ((IxmeNixView)getView()).showSecondTutorList(response.getData().getList());
            }else if(pageIndex== 2) {
                ((IxmeNixView)getView()).showThirdTutorList(response.getData().getList());
            }
        }else {
            // The counter stops at 2, so any response after the third, such as a source emitting
            // twice, also goes to the third list or the error message.
            if(pageIndex < 2) {
                pageIndex += 1;
            }
            ((IxmeNixView)getView()).showErrorMessage();
        }

    }

    /**
     * Called at most once per run, since an error terminates the concatenated stream.
     */
    private void handleAllError(Throwable error) throws Exception{
        if(!isViewAttached()){
            return;
        }

        ((IxmeNixView)getView()).hideLoading();
        ((IxmeNixView)getView()).showErrorMessage();
    }
}
