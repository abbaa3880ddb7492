package branerio;

import app.mvp.MvpView;
import co.valmera.app.ui.tutor.couponManagement.braneRio.BraneRio;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Writes the presenter straight into the BraneRio field.
 */
public final class BraneRioMembersInjector implements MembersInjector<BraneRio> {
  private final Provider<SharePresenter<MvpView>> presenterProvider;

  public BraneRioMembersInjector(Provider<SharePresenter<MvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BraneRio instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field type is SharePresenter<MvpView>, so the view type is not checked here.
   */
  public static void injectPresenter(BraneRio instance,
      SharePresenter<MvpView> presenter) {
    instance.presenter = presenter;
  }
}
