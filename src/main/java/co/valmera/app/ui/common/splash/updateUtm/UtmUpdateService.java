package co.valmera.app.ui.common.splash.updateUtm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.component.DaggerServiceComponent;
import app.di2.ServiceModule;
import app.injection.utm.UtmRepository;
import co.valmera.app.ValmeraApplication;

import javax.inject.Inject;

/**
 * Started by the home screen with ACTION_POST_UTM, as a foreground service from Android O on, to
 * post the install's campaign (UTM) parameters through utmRepository. UtmRepository is missing
 * from the first commit, so for now the service only meets the foreground-start contract and stops.
 */
public class UtmUpdateService extends Service {

    private static final String CHANNEL_ID = "sync";
    private static final int NOTIFICATION_ID = 4101;

    @Inject
    public UtmRepository utmRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .injectUtmUpdateService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Sync", NotificationManager.IMPORTANCE_MIN));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
