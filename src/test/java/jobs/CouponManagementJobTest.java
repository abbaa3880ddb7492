/*
 * Exercises the tutor's coupon list and coupon details against the stored coupons records. The
 * list test expands a Help step, switches WELCOME500 off through its row switch and deletes it.
 * The details test changes FLAT200's usage limit through a dialog, then opens its history, its
 * courses and its share intent, and finally makes it inactive. Both tests start from the coupons
 * helper. field walks a dialog's view tree to find the input the limit is typed into.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tutor's coupons (the data file's WELCOME500 and FLAT200): the list switches a coupon off
 * and deletes it, and its Help explains coupons; a coupon's details change its limit, show its
 * history and courses, share it and switch it off.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CouponManagementJobTest {

  /**
   * Signs in as the tutor and opens Coupons from the drawer. Each test starts from this fresh
   * listing.
   */
  private static Activity coupons() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Coupons");
    return Jobs.started(home);
  }

  @Test
  public void tutorSwitchesOffAndDeletesACouponFromTheList() throws Exception {
    Activity listing = coupons();
    View list = listing.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(list).contains("WELCOME500")));

    Jobs.clickText(list, "Help");
    View help = Jobs.started(listing).getWindow().getDecorView();
    // The help step starts folded: its body text appears only after its title is tapped.
    assertFalse(Jobs.texts(help).contains("Tap the add button"));
    Jobs.clickText(help, "1. Make a coupon");
    assertTrue(Jobs.texts(help).contains("Tap the add button on the coupons list"));

    // The switch and the delete control are taken from inside the WELCOME500 row, since every row
    // carries its own copy of these ids.
    Jobs.inRow(list, "WELCOME500", "sw_coupon_active").performClick();
    assertTrue(Jobs.await(() -> !Jobs.stored("coupons", "code", "WELCOME500").get("isActive").getAsBoolean()));
    Jobs.inRow(list, "WELCOME500", "tv_coupon_delete").performClick();
    // Deletion is checked twice: first as the isDeleted flag on the stored coupon, then as the row
    // leaving the list.
    assertTrue(Jobs.await(() -> Jobs.stored("coupons", "code", "WELCOME500").get("isDeleted").getAsBoolean()));
    assertTrue(Jobs.await(() -> !Jobs.texts(list).contains("WELCOME500")));
  }

  @Test
  public void tutorChangesACouponsLimitAndSeesItsHistoryCoursesAndSharesIt() throws Exception {
    Activity listing = coupons();
    View list = listing.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(list).contains("FLAT200")));
    Jobs.clickText(list, "FLAT200");
    Activity details = Jobs.started(listing);
    View detailsView = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(detailsView).contains("Created by Asha Rao (Self)")));
    assertTrue(Jobs.texts(detailsView).contains("₹200 off"));

    Jobs.click(detailsView, "couponUsageLimit");
    // The usage-limit dialog is the latest one shown. Its input has no id here, so field finds the
    // first EditText under its window.
    Dialog dialog = ShadowDialog.getLatestDialog();
    field(dialog.getWindow().getDecorView()).setText("50");
    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // A JSON number 50 prints as 50 through toString, while a JSON string would print with quotes
    // and fail. So this also requires that totalLimit is stored as a number.
    assertTrue(Jobs.await(() -> "50".equals(Jobs.stored("coupons", "code", "FLAT200").get("totalLimit").toString())));
    assertTrue(Jobs.await(() -> "50".contentEquals(((android.widget.TextView) Jobs.view(detailsView, "number_couponUsageLimit")).getText())));

    Jobs.click(detailsView, "tv_viewHistory");
    View history = Jobs.started(details).getWindow().getDecorView();
    // The history shows the changed field's name, totalLimit, beside the coupon's Created entry.
    assertTrue(Jobs.await(() -> Jobs.texts(history).contains("totalLimit")));
    assertTrue(Jobs.texts(history).contains("Created"));

    Jobs.click(detailsView, "ll_assignedcourses");
    View courses = Jobs.started(details).getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(courses).contains("Class 10 Maths - Full Course")));

    Jobs.click(detailsView, "ll_shareCoupon");
    Activity share = Jobs.started(details);
    // Sharing starts a chooser. The actual send intent travels inside it as EXTRA_INTENT, and its
    // text must carry the coupon code.
    Intent chooser = Shadows.shadowOf(share).getNextStartedActivity();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("FLAT200"));

    // Making the coupon inactive must clear isActive in the store, change the action's label to
    // Make active and set the status text to Inactive.
    Jobs.click(detailsView, "ll_makeInactive");
    assertTrue(Jobs.await(() -> !Jobs.stored("coupons", "code", "FLAT200").get("isActive").getAsBoolean()));
    assertTrue(Jobs.await(() -> Jobs.texts(detailsView).contains("Make active")));
    assertEquals("Inactive", ((android.widget.TextView) Jobs.view(detailsView, "couponStatus")).getText().toString());
  }

  /** The first text field under the view. */
  private static EditText field(View v) {
    // The search goes depth-first in child order, and the first non-null result from a child ends
    // it. A leaf that is not an EditText gives null, as does a tree with no EditText at all.
    if (v instanceof EditText) return (EditText) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        EditText e = field(((ViewGroup) v).getChildAt(i));
        if (e != null) return e;
      }
    }
    return null;
  }
}
