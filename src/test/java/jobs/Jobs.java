package jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import run.StartApp;

/**
 * What the jobs' tests share: signing in through the start (StartApp, with the data file's
 * tutor and student), opening screens as the app does, letting the app's calls to the backend
 * stand-in finish, and reading what the backend stored.
 */
final class Jobs {

  static final String TUTOR = "9000000001";
  static final String STUDENT = "9000000002";

  private Jobs() {
  }

  /** Signs in through the sign-in screens with the data file's OTP; returns the home screen. */
  static Activity signIn(String phone) throws Exception {
    return StartApp.run(phone, "123456");
  }

  /** Starts an Activity from the intent, as startActivity would. */
  static <A extends Activity> A open(Class<A> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Shows a fragment in the host's content, as the host's own screen does. */
  static <F extends Fragment> F show(FragmentActivity host, F fragment) {
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    return fragment;
  }

  /** Runs the main looper until the condition holds (the app's calls run on other threads); false after 10 s. */
  static boolean await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      ShadowLooper.idleMainLooper();
      if (done.getAsBoolean()) return true;
      Thread.sleep(100);
    }
    return false;
  }

  /** The first record of the data file's array whose key has this value, or null. */
  static JsonObject stored(String array, String key, Object value) {
    for (JsonElement e : StartApp.backend.store.array(array)) {
      JsonElement v = e.getAsJsonObject().get(key);
      if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
    }
    return null;
  }

  /** The view with this id name if shown, else null. */
  static View view(View root, String idName) {
    int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
    View v = id == 0 ? null : root.findViewById(id);
    return v != null && v.isShown() ? v : null;
  }

  /** All texts shown under the view, one a line. */
  static String texts(View v) {
    StringBuilder out = new StringBuilder();
    if (v.getVisibility() != View.VISIBLE) return "";
    if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
    }
    return out.toString();
  }

  /** A field of a screen, such as its injected presenter. */
  static Object field(Object owner, String name) throws ReflectiveOperationException {
    for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
      try {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException(name);
  }
}
