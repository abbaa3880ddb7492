/*
 * Assigns the tax details presenter to a tax details activity. injectMembers takes one presenter
 * from the held provider and passes it to the static injectPresenter, which writes it straight
 * into the activity's presenter field.
 */
package app.tax.details;

import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxDetailsActivityInjector implements MembersInjector<TaxDetailsActivity> {
  private final Provider<TaxDetailsView<TaxDetailsMvpView>> presenterProvider;

  private TaxDetailsActivityInjector(
      Provider<TaxDetailsView<TaxDetailsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TaxDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TaxDetailsActivity instance,
      TaxDetailsView<TaxDetailsMvpView> presenter) {
    // The field is written directly, so it must stay visible to this package.
    instance.presenter = presenter;
  }
}
