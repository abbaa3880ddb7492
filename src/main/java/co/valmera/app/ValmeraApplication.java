/*
 * onCreate sets the static instance and context, builds the app component around this application,
 * injects the public fields, and then initialises the config. Screens reach shared objects through
 * the static getters or the instance's accessors. The media3 DownloadManager and the
 * OfflineManager are created lazily on first request and kept for the process. Download state
 * changes are passed to the injected reporter with a status code and timestamp.
 */
package co.valmera.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import android.app.Application;

import java.io.File;
import java.util.concurrent.Executors;

import analytics.FbEventLogHelper;
import app.component.AppComponent;
import app.component.DaggerAppComponent;
import app.config.EnvironmentManager;
import app.constants.DateUtils2;
import app.data.DelegatingApiService;
import app.di2.AppModule;
import app.event.EventBus;
import app.offlinedownload.OfflineDownloadReporter;
import app.socket.SocketManager;
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus;
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetResponse;
import co.valmera.app.ui.common.offline.manager.OfflineManager;
import schedulers.SchedulerProvider;

/**
 * The application: holds the app component, the app-wide event buses, the offline download
 * set-up and the process-wide flags the screens read. Fields below are filled by
 * app/injection/ValmeraApplicationMembersInjector.
 */
public class ValmeraApplication extends Application {

    /** The application context, set in onCreate. */
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static ValmeraApplication instance;

    /** Retries of the start-up API calls; reset to 0 once a call succeeds. */
    public static int apiRetryCount = 0;

    /** True while no device integrity check is running, so a new one may start. */
    public static boolean H = true;

    /** The organisation's reviewer mode (a TriState value), set from the splash response. */
    public static Integer reviewerMode;

    public static boolean updateCheckPending = true;

    public static boolean notificationPermissionAsked = false;

    public static String lastWEAnalyticsAction;

    public static boolean sessionTokenFetched = false;

    public static boolean isSessionRefreshed = false;

    public static boolean isFcmSyncPending = true;

    public static boolean fbEventsEnabled = true;

    public static boolean dataPrefetched = false;

    public EnvironmentManager appConfig;

    public FbEventLogHelper sessionManager;

    public DelegatingApiService dataManager;

    public OfflineDownloadReporter crashReporter;

    public SchedulerProvider schedulerProvider;

    public SocketManager eventTracker;

    public boolean isRoadblockVisible = false;

    public boolean shouldCheckUpdate = true;

    public boolean shouldShowUpdateDialog = true;

    public SafetyNetResponse safetyNetResponse;

    private AppComponent appComponent;

    private final EventBus eventBus = new EventBus();

    private final SocketEventRxBus socketEventRxBus = new SocketEventRxBus();

    private DownloadManager downloadManager;

    private OfflineManager offlineManager;

    private int securedDownloads = -1;

    private int downloadType = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set before the component is built, so anything the graph creates during
        // injection can already read them.
        instance = this;
        context = getApplicationContext();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Fills the public injected fields. appConfig is null until this runs, so init must come
        // after it.
        appComponent.inject(this);
        appConfig.init();
    }

    public static ValmeraApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    /** The device's Android id, sent as the device and fingerprint id. */
    @SuppressLint("HardwareIds")
    public static String getFingerprintId() {
        // Returns null when called before onCreate has set the context.
        if (context == null) return null;
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public DelegatingApiService getDataManager() {
        return dataManager;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public SocketEventRxBus getSocketEventRxBus() {
        return socketEventRxBus;
    }

    /** Extension renderers are preferred when asked, else used only as a fallback. */
    public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderer) {
        // EXTENSION_RENDERER_MODE_ON keeps the built-in renderers first. PREFER puts extension
        // renderers ahead of them.
        return new DefaultRenderersFactory(this).setExtensionRendererMode(preferExtensionRenderer
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    /**
     * Synchronized, so two threads asking at once share one manager and one cache. A second
     * SimpleCache on the same folder would throw.
     */
    public synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(this);
            // Uses the app's external files folder when it is available, and the internal files
            // folder otherwise, with a "downloads" subfolder in either.
            File downloadDirectory = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "downloads");
            SimpleCache cache = new SimpleCache(downloadDirectory, new NoOpCacheEvictor(), databaseProvider);
            // Up to six downloads run on a fixed pool of six threads. NoOpCacheEvictor means
            // finished media is never evicted to make room.
            downloadManager = new DownloadManager(this, databaseProvider, cache,
                    new DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(6));
            // Each download's progress is kept on its content's stored row (found by its url): 0
            // while it runs, 3 once it is on the device; the offline list shows the rows so marked.
            downloadManager.addListener(new DownloadManager.Listener() {
                @Override
                public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                    // Until injection has set the reporter, changes are dropped and not reported.
                    if (crashReporter == null) return;
                    // For example, STATE_FAILED gives -1. Queued, downloading, stopped and
                    // removing all give 0.
                    int status = download.state == Download.STATE_COMPLETED ? 3 : download.state == Download.STATE_FAILED ? -1 : 0;
                    // Reports the request id, the status, the current UTC time to the millisecond,
                    // and the bytes downloaded so far.
                    crashReporter.reportDownloadStatus(download.request.id, status,
                            DateUtils2.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), download.getBytesDownloaded());
                }
            });
            // No download service runs here to start them: the manager's downloads start at once.
            downloadManager.resumeDownloads();
        }
        return downloadManager;
    }

    /**
     * Synchronized lazy creation, so every caller shares one OfflineManager built on this
     * application.
     */
    public synchronized OfflineManager getOfflineManager() {
        if (offlineManager == null) {
            offlineManager = new OfflineManager(this);
        }
        return offlineManager;
    }

    public void setSecuredDownloads(int securedDownloads) {
        this.securedDownloads = securedDownloads;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }
}
