/*
 * Applies a language and country through LocaleHelper on Robolectric's application, then checks
 * that both the resource configuration and the JVM default locale changed to them.
 */
package app.constants;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleHelperTest {

  @Test
  public void applyLocaleSwitchesTheResourcesAndTheDefault() {
    Context context = RuntimeEnvironment.getApplication();
    LocaleHelper.Companion.applyLocale(context, "hi", "IN");
    // Read from the configuration, so this first check fails if only the default locale changed.
    Locale now = LocaleHelper.Companion.getLocaleFromConfiguration(context.getResources().getConfiguration());
    assertEquals(new Locale("hi", "IN"), now);
    assertEquals(new Locale("hi", "IN"), Locale.getDefault());
  }
}
