/*
 * Fills the presenter field of a LeaderboardActivity. injectMembers takes one presenter from the
 * provider per call and hands it to injectPresenter, which writes it straight into the activity;
 * the static method also works alone when a presenter is already available.
 */
package app.injection.leaderboard;

import co.valmera.app.ui.common.leaderboard.LeaderboardActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardMembersInjector implements MembersInjector<LeaderboardActivity> {
  private final Provider<LeaderboardPresenter<LeaderboardView>> presenterProvider;

  public LeaderboardMembersInjector(Provider<LeaderboardPresenter<LeaderboardView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LeaderboardActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LeaderboardActivity instance,
      LeaderboardPresenter<LeaderboardView> presenter) {
    instance.presenter = presenter;
  }
}
