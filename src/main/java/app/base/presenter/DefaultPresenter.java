/*
 * Presenter with no behaviour of its own beyond BasePresenter; its @Inject constructor lets
 * injection build it from a data service, a scheduler provider and a disposable container, passed
 * unchanged to the base class.
 */
package app.base.presenter;

import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import app.mvp.MvpView;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public class DefaultPresenter<V extends MvpView> extends BasePresenter<V>
    implements PresenterContract<V> {

  @Inject
  public DefaultPresenter(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }
}
