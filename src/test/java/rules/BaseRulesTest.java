/*
 * Checks shared helpers that need no server: mobile number validation and formatting through
 * AppUtils2, the text of a duration in milliseconds, and version comparison through UpdateUtils.
 * Robolectric supplies the application that AppUtils2 is constructed with. Each result is a kotlin
 * Pair whose first value says whether the input passed and whose second value carries the number
 * as returned.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.constants.AppUtils2;
import app.payment.di.ExtensionsKt;
import app.update.UpdateUtils;
import kotlin.Pair;

/** The shared rules the screens rest on: phone numbers, durations, and versions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRulesTest {

  /**
   * Built from the Robolectric application once per test instance.
   */
  private final AppUtils2 phones = new AppUtils2(RuntimeEnvironment.getApplication());

  @Test
  public void aMobileIsValidOnlyForItsRegionAndCountryPrefix() {
    Pair<Boolean, String> valid = phones.validateMobile("9876543210", "IN", "+91");
    assertTrue(valid.getFirst());
    assertEquals("9876543210", valid.getSecond());

    // A valid number with the wrong country prefix for its region fails validation. The number is
    // still handed back unchanged.
    Pair<Boolean, String> otherPrefix = phones.validateMobile("9876543210", "IN", "+1");
    assertFalse(otherPrefix.getFirst());
    assertEquals("9876543210", otherPrefix.getSecond());

    // Five digits are too short for the region and fail.
    assertFalse(phones.validateMobile("12345", "IN", "+91").getFirst());
  }

  @Test
  public void aMobileWithoutRegionComesBackAsTypedAndAnUnreadableOneAsNull() {
    // With no region the number cannot be checked, so it fails and comes back exactly as typed,
    // spaces included.
    Pair<Boolean, String> noRegion = phones.validateMobile("+91 98765", null, "+91");
    assertFalse(noRegion.getFirst());
    assertEquals("+91 98765", noRegion.getSecond());

    Pair<Boolean, String> unreadable = phones.validateMobile("not a number", "IN", "+91");
    assertFalse(unreadable.getFirst());
    // Text that cannot be read as a number at all gives null as the second value.
    assertNull(unreadable.getSecond());

    Pair<Boolean, String> formatted = phones.formatNumber("9876543210", "+91", "IN");
    assertTrue(formatted.getFirst());
    // Formatting puts the prefix in front and groups the digits with spaces.
    assertEquals("+91 98765 43210", formatted.getSecond());
    // When formatting fails, the prefix and the raw input are simply joined with a space and the
    // flag is false.
    assertEquals(new Pair<>(false, "+91 abc"), phones.formatNumber("abc", "+91", "IN"));
  }

  @Test
  public void durationsShowHoursOnlyFromAnHourAndNegativeOnesAsZero() {
    assertEquals("0:05", ExtensionsKt.toDurationText(5_000L));
    // Below one hour the text is minutes:seconds with no hour field, so 3,599,000 ms is 59 minutes
    // 59 seconds.
    assertEquals("59:59", ExtensionsKt.toDurationText(3_599_000L));
    // 3,725,000 ms is 3,725 seconds, which is 1 hour, 2 minutes and 5 seconds. From one hour up,
    // minutes and seconds are padded to two digits.
    assertEquals("1:02:05", ExtensionsKt.toDurationText(3_725_000L));
    assertEquals("0:00", ExtensionsKt.toDurationText(-1L));
    assertEquals("0:00", ExtensionsKt.toDurationText(null));
  }

  @Test
  public void versionsCompareAsNewerOlderOrUnknown() {
    // The result 1 means the first version is newer and 2 means the second is. The result 0 covers
    // equal versions and also a null or empty version.
    assertEquals(1, UpdateUtils.INSTANCE.compareVersions("12", "11"));
    assertEquals(2, UpdateUtils.INSTANCE.compareVersions("11", "12"));
    assertEquals(0, UpdateUtils.INSTANCE.compareVersions("12", "12"));
    assertEquals(0, UpdateUtils.INSTANCE.compareVersions(null, "12"));
    assertEquals(0, UpdateUtils.INSTANCE.compareVersions("12", ""));
  }
}
