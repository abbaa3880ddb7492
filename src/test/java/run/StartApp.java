package run;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import co.edvin.yaakj.R;

/**
 * The host's part in starting the app under Robolectric (README: "Start"). Before the
 * Application is made (lazily, from the manifest), the backend stand-in starts on a free port of
 * 127.0.0.1 with the data file (-Dstart.data=FILE, else stubs/backend/sample-data.json),
 * valmera.backend.url points the app at it and files/network_config.txt holds the saved
 * configuration that the app loads. Then the manifest's launcher Activity is launched and followed through the Activities it starts; with
 * -Dstart.phone=NUMBER and -Dstart.otp=OTP the sign-in screens are filled in and their buttons
 * clicked, as a user would. The texts on screen are printed and the window is saved to start.png
 * (-Dstart.png=FILE). Not a test: surefire's default includes leave it out; run it with
 * -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

  /** The saved configuration: one local environment; the org comes from the app's resources. */
  static final String NETWORK_CONFIG = "{\"name\":\"local\",\"selected\":0,"
      + "\"config\":[{\"name\":\"local\",\"config\":[]}]}";

  /**
   * Null until the first prepare; every later prepare reuses it.
   */
  public static BackendServer backend;

  /**
   * Starts the backend stand-in (once a JVM), points the app at it and writes the saved
   * configuration into the app's files, before anything makes the Application.
   */
  public static void prepare() throws Exception {
    if (backend == null) {
      // Port 0 lets the server take a free port; getPort below reads the one it got.
      backend = new BackendServer(0, Paths.get(System.getProperty("start.data", "stubs/backend/sample-data.json"))).start();
      // Each earlier app of this JVM leaves its chat socket polling the stand-in; the socket
      // client's shared HTTP client allows 5 calls a host, so a later app's socket waited behind them.
      okhttp3.Dispatcher dispatcher = new okhttp3.Dispatcher();
      dispatcher.setMaxRequestsPerHost(1000);
      dispatcher.setMaxRequests(1000);
      io.socket.client.IO.setDefaultOkHttpCallFactory(new okhttp3.OkHttpClient.Builder().dispatcher(dispatcher).readTimeout(1, java.util.concurrent.TimeUnit.MINUTES).build());
    }
    // Set on every prepare, even when the backend is reused, before the Application reads it.
    System.setProperty("valmera.backend.url", "http://127.0.0.1:" + backend.getPort() + "/");
    // The data directory that Robolectric gives the package (made when the Application is).
    Path files = RuntimeEnvironment.getTempDirectory().createIfNotExists(R.class.getPackage().getName() + "-dataDir").resolve("files");
    Files.createDirectories(files);
    // Written again before each run, so every app starts from the same saved configuration.
    Files.write(files.resolve("network_config.txt"), NETWORK_CONFIG.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void start() throws Exception {
    Activity activity = run(System.getProperty("start.phone"), System.getProperty("start.otp"));
    View root = activity.getWindow().getDecorView();
    System.out.println("[start] on screen: " + activity.getClass().getName());
    printTexts(root);
    // createBitmap refuses a zero width or height, so an unmeasured window still gives a 1x1
    // image.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String file = System.getProperty("start.png", "start.png");
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("[start] window saved to " + file);
  }

  /**
   * Launches the manifest's launcher and follows the Activities it starts until the screens
   * settle. A phone number (may be empty) is typed on the sign-in screen and Continue clicked; an
   * OTP is typed on the OTP sheet once its session is open, and Verify clicked. Returns the
   * Activity in front.
   */
  public static Activity run(String phone, String otp) throws Exception {
    // This must come first: under LazyApplication, the getApplication call below is what makes the
    // Application, which then reads the URL property and the configuration file.
    prepare();
    Context app = RuntimeEnvironment.getApplication();
    // As the device does at a process start, the manifest's content providers are made (Firebase's
    // start-up is one); Robolectric makes them only when something asks for their authority.
    ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
    if (providers != null) {
      for (ProviderInfo provider : providers) {
        // create(provider) hands each provider its manifest info, authority included, as a real
        // process start would.
        Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
      }
    }
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (launch == null) throw new IllegalStateException("the manifest names no launcher Activity");
    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    boolean phoneEntered = false;
    boolean otpEntered = false;
    // i caps the run at 300 rounds. quiet counts rounds since anything happened and is reset by a
    // new Activity or a filled field. An idle screen therefore ends the run after 50 rounds, about
    // 5 s of sleep; the longest run sleeps about 30 s.
    for (int i = 0, quiet = 0; i < 300 && quiet < 50; i++, quiet++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(100);
      // getNextStartedActivity hands out each started Intent once. Building the next Activity from
      // that Intent passes its extras on.
      Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
      // An Intent without a component, such as an implicit one, is not followed.
      if (next != null && next.getComponent() != null) {
        System.out.println("[start] " + activity.getClass().getName() + " -> " + next.getComponent().getClassName());
        activity = Robolectric.buildActivity(
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        quiet = 0;
        continue;
      }
      View root = activity.getWindow().getDecorView();
      // The phone is typed only while et_mobile is shown, and is marked done only if Continue's
      // click ran a listener; otherwise it is typed again next round. An empty string is still
      // typed, so the empty-number case reaches the screen's own check.
      if (phone != null && !phoneEntered && type(root, "et_mobile", phone) && click(root, "btn_continue")) {
        System.out.println("[start] mobile number entered: '" + phone + "'");
        phoneEntered = true;
        quiet = 0;
      } else if (otp != null && !otpEntered && sessionOpen(activity) && type(root, "et_enter_otp", otp)
          && click(root, "ll_verify_otp")) {
        System.out.println("[start] OTP entered: '" + otp + "'");
        otpEntered = true;
        quiet = 0;
      }
    }
    // One last idle lets work posted in the final round finish before the caller looks at the
    // screen.
    ShadowLooper.idleMainLooper();
    return activity;
  }

  /** The OTP sheet has had its answer: the OTP request's session is known. */
  private static boolean sessionOpen(Activity activity) {
    // getDeclaredField looks only at the front Activity's own class. An Activity without sessionId
    // gives false, and 0 means no session yet.
    try {
      java.lang.reflect.Field f = activity.getClass().getDeclaredField("sessionId");
      f.setAccessible(true);
      return f.getLong(activity) != 0L;
    } catch (ReflectiveOperationException e) {
      return false;
    }
  }

  /**
   * getIdentifier returns 0 for an unknown name. A view that exists but is not shown counts as
   * missing, so hidden screens are never typed into or clicked.
   */
  static View find(View root, String idName) {
    int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
    View v = id == 0 ? null : root.findViewById(id);
    return v != null && v.isShown() ? v : null;
  }

  private static boolean type(View root, String idName, String text) {
    View v = find(root, idName);
    // Only a TextView or a subclass such as EditText takes the text; anything else reports false.
    if (!(v instanceof TextView)) return false;
    ((TextView) v).setText(text);
    return true;
  }

  private static boolean click(View root, String idName) {
    View v = find(root, idName);
    // performClick is true only when a click listener ran.
    return v != null && v.performClick();
  }

  static void printTexts(View v) {
    // A view that is not VISIBLE is skipped together with all its children.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.length() > 0) System.out.println("[start]   " + t);
      // A field's error text is printed after "!".
      CharSequence e = ((TextView) v).getError();
      if (e != null) System.out.println("[start]   ! " + e);
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
    }
  }
}
