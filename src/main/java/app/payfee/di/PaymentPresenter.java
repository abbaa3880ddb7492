package app.payfee.di;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/**
 * Presenter of the pay fee screen, built by PayFeePresenterFactory.
 */
public class PaymentPresenter<V extends PaymentView> extends BasePresenter<V> implements PaymentContract<V> {

  @Inject
  public PaymentPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }
}
