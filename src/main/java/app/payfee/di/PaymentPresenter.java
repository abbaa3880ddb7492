/*
 * Totals the chosen instalments and asks the payment endpoint to pay them, showing a loader for
 * the length of the request. The total used by the screen and the amount sent both come from
 * getTotalAmount, so they always agree. The view hears onFeesPaid only on success. On failure it
 * hears about it through handleError, but only for Retrofit errors.
 */
package app.payfee.di;

import java.util.ArrayList;

import javax.inject.Inject;

import app.constants.DateUtils2;
import app.data.DelegatingApiService;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/**
 * Presenter of the pay fee screen, built by PayFeePresenterFactory: sends the chosen instalments
 * to the payment endpoint, whose gateway answers whether they were paid.
 */
public class PaymentPresenter<V extends PaymentView> extends BasePresenter<V> implements PaymentContract<V> {

  @Inject
  public PaymentPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public double getTotalAmount(ArrayList<FeeTransaction> transactions) {
    double total = 0;
    // Each instalment adds its discounted amount with its own tax. An empty list gives 0.
    for (FeeTransaction transaction : transactions)
      total += DateUtils2.calculateTotalAmount(transaction.getDiscountedAmount(), transaction.getTaxType(), transaction.getTaxValue());
    return total;
  }

  @Override
  public void payFees(ArrayList<FeeTransaction> transactions) {
    JsonObject body = new JsonObject();
    JsonArray ids = new JsonArray();
    for (FeeTransaction transaction : transactions)
      ids.add(transaction.getId());
    // Only ids are sent; the amount is computed again from the same list.
    body.add("instalmentIds", ids);
    body.addProperty("amount", getTotalAmount(transactions));
    // A parent pays for the selected ward, whose id the fee calls send as studentId; -1 is none.
    int studentId = getDataManager().getCaretakerTutorId();
    // The loader is shown before subscribing, and both result paths hide it.
    getMvpView().showLoading();
    getCompositeDisposable().add(getDataManager().payStudentFee(getDataManager().getAccessToken(), studentId == -1 ? null : studentId, body)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          // If the view has detached, the result is dropped and the loader is left alone.
          if (!isViewAttached())
            return;
          getMvpView().hideLoading();
          getMvpView().onFeesPaid();
        }, throwable -> {
          if (!isViewAttached())
            return;
          getMvpView().hideLoading();
          // Other errors only hide the loader, so the user sees no message.
          if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, null, null);
        }));
  }
}
