/*
 * Stores a TestStatsPresenter in a StoreTestStatsActivity's presenter field; injectMembers is
 * empty, so only injectPresenter does this.
 */
package ui.teststats;

import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity;

import dagger.MembersInjector;

public final class StoreTestStatsActivityInjector implements MembersInjector<StoreTestStatsActivity> {

  @Override
  public void injectMembers(StoreTestStatsActivity instance) {
    // Injection goes through the static method below.
  }

  public static void injectPresenter(StoreTestStatsActivity instance,
      TestStatsPresenter<TestStatsView> presenter) {
    instance.presenter = presenter;
  }
}
