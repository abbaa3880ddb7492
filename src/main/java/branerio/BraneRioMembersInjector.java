package branerio;

import co.valmera.app.ui.tutor.couponManagement.braneRio.BraneRio;

import dagger.MembersInjector;

/**
 * Writes the presenter straight into the BraneRio field.
 */
public final class BraneRioMembersInjector implements MembersInjector<BraneRio> {
  /**
   * The field type is SharePresenter<Object>, so the view type is not checked here.
   */
  public static void injectPresenter(BraneRio instance,
      SharePresenter<Object> presenter) {
    instance.presenter = presenter;
  }
}
