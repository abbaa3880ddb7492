/*
 * Gives an OnlineExoPlayerActivity its presenter. injectMembers takes one from the provider and
 * passes it to injectPresenter.
 */
package app.player;

import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class OnlineExoPlayerActivityInjector implements MembersInjector<OnlineExoPlayerActivity> {
    private final Provider<OnlinePlayerPresenter<PlayerView2>> presenterProvider;

    public OnlineExoPlayerActivityInjector(Provider<OnlinePlayerPresenter<PlayerView2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OnlineExoPlayerActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

   public static void injectPresenter(OnlineExoPlayerActivity instance, OnlinePlayerPresenter<PlayerView2> presenter) {
      // This goes through setPresenter instead of writing a field, so any logic in that setter
      // runs during injection.
      instance.setPresenter(presenter);
   }
}
