/*
 * Assigns the given DelegatingApiService to a PlayVideoActivity's dataManager field, replacing any
 * earlier value without checks.
 */
package app.injector.playvideo;

import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

import app.data.DelegatingApiService;

public final class PlayVideoActivityInjector {
    public static void injectDataManager(PlayVideoActivity playVideoActivity, DelegatingApiService delegatingApiService) {
        playVideoActivity.dataManager = delegatingApiService;
    }
}
