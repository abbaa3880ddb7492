/*
 * Presenter side of an MVP screen: it hands out the data service and holds the view between attach
 * and detach.
 */
package app.mvp;

import app.data.DelegatingApiService;
import co.valmera.app.ui.base.BaseContract;

/**
 * attachView and detachView bracket the period during which the presenter holds a view.
 */
public interface MvpPresenter<V extends MvpView> extends BaseContract {

    DelegatingApiService getDataManager();

    void attachView(V view);

    void detachView();

    /** The tax added to each fee's amount; the fee lists' presenters give it, others have none. */
    default Double getTaxValue() {
        // Presenters that do not override this report no tax.
        return null;
    }
}
