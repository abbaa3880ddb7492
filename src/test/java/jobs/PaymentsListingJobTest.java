/*
 * Follows a payment recorded from the due-instalments listing back through every screen that shows
 * it. The profile's payments tab shows a due section trimmed to two rows with a View more link,
 * which opens PaymentsListingActivity; a row there opens a sheet whose record option starts the
 * payment form. The test checks the backend's payments and fees records, then that the listing
 * reloads without the paid row and the refreshed tab lists it as paid with no View more left.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity;

/**
 * A student profile's payments tab lists two instalments of a section and "View more" opens them
 * all: from that listing the second tutor records a cash payment of Yash's third due Sanskrit
 * instalment, which then leaves the listing; the tab, reloaded, shows it paid and two due.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentsListingJobTest {

  @Test
  public void tutorRecordsAPaymentFromTheDueListing() throws Exception {
    Activity home = Jobs.signIn(BatchSettingsJobTest.SECOND_TUTOR);
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Sanskrit - Class 9 A")));
    Jobs.clickInRow(list, "Sanskrit - Class 9 A", "layout_student_list");
    Activity details = Jobs.started(home);
    View students = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(students, "STUDENTS") != null));
    Jobs.clickText(students, "STUDENTS");
    assertTrue(Jobs.await(() -> Jobs.view(students, "rv_students") != null && Jobs.scrollTo(Jobs.view(students, "rv_students"), "Yash Kulkarni")));
    Jobs.clickText(Jobs.view(students, "rv_students"), "Yash Kulkarni");
    Jobs.click(Jobs.dialog(), "tv_option_3");
    Activity profile = Jobs.started(details);
    View root = profile.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "payments") != null));
    Jobs.clickText(root, "payments");

    // The due section shows two of the three instalments; "View more" lists them all.
    String due = profile.getString(R.string.due_instalments);
    // The wait needs both the due header and its View more link, because that link is what opens
    // the full listing.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root.findViewById(R.id.rv_payements), due)
        && Jobs.view(Jobs.row(root, due), "tvViewMore") != null));
    Jobs.clickInRow(root, due, "tvViewMore");
    Activity listing = Jobs.started(profile);
    assertTrue(listing instanceof PaymentsListingActivity);
    View rows = listing.getWindow().getDecorView();
    // The row title is formatted from the resource with the fee name and 3, so it follows any
    // change to that format.
    String third = listing.getString(R.string.installment_name_number, "Sanskrit - Class 9 A fee", 3);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(rows, third)));

    // Its sheet records a cash payment.
    Jobs.clickText(rows, third);
    Jobs.click(Jobs.dialog(), "tv_record_payment");
    Activity payment = Jobs.started(listing);
    View paymentRoot = payment.getWindow().getDecorView();
    AdapterView<?> mode = (AdapterView<?>) Jobs.view(paymentRoot, "spinner_payment_mode");
    // Selects by the item's text rather than its position, so the order of the modes does not
    // matter; with no match the spinner keeps its current choice.
    for (int i = 0; i < mode.getCount(); i++) {
      if (String.valueOf(mode.getItemAtPosition(i)).equalsIgnoreCase("cash")) mode.setSelection(i);
    }
    Jobs.type(paymentRoot, "et_notes", "Paid in person");
    Jobs.click(paymentRoot, "b_done");
    assertTrue(Jobs.await(() -> Jobs.stored("payments", "instalmentId", 363) != null));
    assertEquals("cash", Jobs.stored("payments", "instalmentId", 363).get("paymentMode").getAsString());
    // The fee's second instalment, index 1, is still unpaid, so the payment was applied only to
    // the chosen one.
    assertEquals(0, Jobs.stored("fees", "id", 360).getAsJsonArray("instalments").get(1).getAsJsonObject().get("isPaid").getAsInt());

    // The listing reloads without it; back on the tab, two due instalments need no "View more".
    Jobs.returned(listing, payment);
    String second = listing.getString(R.string.installment_name_number, "Sanskrit - Class 9 A fee", 2);
    assertTrue(Jobs.await(() -> Jobs.texts(rows).contains(second) && !Jobs.texts(rows).contains(third)));
    // The listing is closed and its return is handed to the profile before the tab is checked.
    Jobs.back(listing);
    Jobs.returned(profile, listing);
    RecyclerView sections = root.findViewById(R.id.rv_payements);
    String paid = profile.getString(R.string.paid_instalments);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(sections, paid) && Jobs.texts(Jobs.row(sections, paid)).contains("Sanskrit - Class 9 A fee")));
    // With two due rows left the section is not trimmed, so its View more link is gone.
    assertTrue(Jobs.scrollTo(sections, due) && Jobs.view(Jobs.row(sections, due), "tvViewMore") == null);
  }
}
