package app.player;

import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity;

import dagger.MembersInjector;

/**
 * Injects the presenter through the activity's setter rather than by writing to a field.
 */
public final class OnlineExoPlayerActivityInjector implements MembersInjector<OnlineExoPlayerActivity> {
   public static void injectPresenter(OnlineExoPlayerActivity instance, OnlinePlayerPresenter<PlayerView2> presenter) {
      instance.setPresenter(presenter);
   }
}
