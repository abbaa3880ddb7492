/*
 * Assigns a YoutubeSubscribeView to a YoutubeAnalyticsService's view field through a static
 * method, while calling injectMembers on an instance throws instead.
 */
package app.youtube2;

import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics.YoutubeAnalyticsService;

import dagger.MembersInjector;

public final class YoutubeAnalyticsServiceInjector implements MembersInjector<YoutubeAnalyticsService> {
  @Override
  public void injectMembers(YoutubeAnalyticsService instance) {
    // Members are only set through the static inject methods.
    throw new UnsupportedOperationException();
  }

  /**
   * Stores the given view as is, with no null check.
   */
  public static void injectView(YoutubeAnalyticsService instance, YoutubeSubscribeView view) {
    instance.view = view;
  }
}
