package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.dalmero.DalmeRoFragment;
import app.fees.presenter.UnpaidUpcomingFragment;
import co.edvin.yaakj.R;
import fee.ui.UnpaidFeesFragment;

/**
 * Fees: the tutor adds a fee record of two instalments for a student from the fee hub and records
 * a cash payment of the first from the unpaid list, which the paid list then shows under its
 * total while the second waits among the upcoming; a pull on the unpaid list after a date filter
 * lists each due instalment once, and a date picked in the filter but not applied does not filter
 * a later search; custom dates picked after a batch is unticked in the filter
 * leave that batch out; the student reaches the online payment of a
 * due instalment from his profile's payments tab, and with no payment received it stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeesJobTest {

  private static <F extends Fragment> View page(FragmentActivity hub, Class<F> type) {
    for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return f.requireView();
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  @Test
  public void tutorAddsAFeeRecordAndRecordsAPayment() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Fees and payments");
    FragmentActivity hub = Jobs.started(home);
    View hubRoot = hub.getWindow().getDecorView();

    // A new record from the hub's menu: its student, its name, then its instalments.
    Jobs.menu(hub, "Add payment record");
    Activity record = Jobs.started(hub);
    View recordRoot = record.getWindow().getDecorView();
    Jobs.click(recordRoot, "ll_select_student");
    Activity students = Jobs.started(record);
    View studentsRoot = students.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(studentsRoot, "Rohan Mehta") != null));
    Jobs.clickText(studentsRoot, "Rohan Mehta");
    Jobs.click(studentsRoot, "btn_students_done");
    Jobs.returned(record, students);
    Jobs.type(recordRoot, "et_transaction_name", "Term 2 fee");
    Jobs.click(recordRoot, "b_done");
    Activity instalments = Jobs.started(record);
    View instalmentsRoot = instalments.getWindow().getDecorView();

    // The first instalment fell due yesterday; an empty amount is refused with the screen's message.
    Jobs.click(instalmentsRoot, "tv_fee_record_add_instalment");
    Activity first = Jobs.started(instalments);
    View firstRoot = first.getWindow().getDecorView();
    Jobs.click(firstRoot, "b_done");
    assertTrue(Jobs.await(() -> Jobs.texts(firstRoot).contains(first.getString(R.string.select_non_zero_value))));
    Jobs.type(firstRoot, "et_fee_amount", "3000");
    Jobs.click(firstRoot, "tv_select_date");
    Jobs.pickDate(-1);
    Jobs.click(firstRoot, "b_done");
    Jobs.returned(instalments, first);
    // The second falls due in a month.
    Jobs.click(instalmentsRoot, "tv_fee_record_add_instalment");
    Activity second = Jobs.started(instalments);
    View secondRoot = second.getWindow().getDecorView();
    Jobs.type(secondRoot, "et_fee_amount", "3500");
    Jobs.click(secondRoot, "tv_select_date");
    Jobs.pickDate(30);
    Jobs.click(secondRoot, "b_done");
    Jobs.returned(instalments, second);
    Jobs.click(instalmentsRoot, "b_done");

    assertTrue(Jobs.await(() -> Jobs.stored("fees", "name", "Term 2 fee") != null));
    JsonObject fee = Jobs.stored("fees", "name", "Term 2 fee");
    assertEquals(201, fee.get("studentId").getAsInt());
    JsonArray parts = fee.getAsJsonArray("instalments");
    assertEquals(2, parts.size());
    assertEquals(3000, parts.get(0).getAsJsonObject().get("discountedAmount").getAsInt());
    assertEquals(3500, parts.get(1).getAsJsonObject().get("discountedAmount").getAsInt());
    Jobs.returned(record, instalments);
    Jobs.returned(hub, record);

    // The first instalment is due: from the unpaid list's row, its sheet records a cash payment.
    String firstRow = hub.getString(R.string.installment_name_number, "Term 2 fee", 1);
    assertTrue(Jobs.await(() -> Jobs.withText(page(hub, UnpaidFeesFragment.class), firstRow) != null));
    Jobs.clickText(page(hub, UnpaidFeesFragment.class), firstRow);
    Jobs.click(Jobs.dialog(), "tv_record_payment");
    Activity payment = Jobs.started(hub);
    View paymentRoot = payment.getWindow().getDecorView();
    AdapterView<?> mode = (AdapterView<?>) Jobs.view(paymentRoot, "spinner_payment_mode");
    for (int i = 0; i < mode.getCount(); i++) {
      if (String.valueOf(mode.getItemAtPosition(i)).equalsIgnoreCase("cash")) mode.setSelection(i);
    }
    Jobs.type(paymentRoot, "et_notes", "Paid at the front desk");
    Jobs.click(paymentRoot, "b_done");
    int firstId = parts.get(0).getAsJsonObject().get("id").getAsInt();
    assertTrue(Jobs.await(() -> Jobs.stored("payments", "instalmentId", firstId) != null));
    assertEquals("cash", Jobs.stored("payments", "instalmentId", firstId).get("paymentMode").getAsString());
    assertEquals(0, parts.get(1).getAsJsonObject().get("isPaid").getAsInt());
    Jobs.returned(hub, payment);
    assertTrue(Jobs.await(() -> !Jobs.texts(page(hub, UnpaidFeesFragment.class)).contains(firstRow)));

    // Shown as paid on the paid tab, under the total paid; the second still waits among the upcoming.
    Jobs.clickText(hubRoot, hub.getString(R.string.paid_caps));
    assertTrue(Jobs.await(() -> Jobs.texts(page(hub, DalmeRoFragment.class)).contains(firstRow)));
    assertTrue(Jobs.await(() -> Jobs.texts(page(hub, DalmeRoFragment.class).findViewById(R.id.tv_total_amount)).trim().equals("₹3,000")));
    assertTrue(Jobs.await(() -> Jobs.texts(page(hub, UnpaidUpcomingFragment.class))
        .contains(hub.getString(R.string.installment_name_number, "Term 2 fee", 2))));

    // The upcoming list filtered to the last 7 days leaves it out; a pull lists it again.
    Jobs.clickText(hubRoot, hub.getString(R.string.upcoming_caps));
    SwipeRefreshLayout upcoming = (SwipeRefreshLayout) page(hub, UnpaidUpcomingFragment.class);
    String secondRow = hub.getString(R.string.installment_name_number, "Term 2 fee", 2);
    Jobs.click(upcoming, "tv_filter");
    Jobs.clickText(Jobs.dialog(), hub.getString(R.string.last_7_days));
    Jobs.click(Jobs.dialog(), "btn_apply_payment_filter");
    assertTrue(Jobs.await(() -> !Jobs.texts(upcoming).contains(secondRow)));
    ((SwipeRefreshLayout.OnRefreshListener) Jobs.field(upcoming, "mListener")).onRefresh();
    assertTrue(Jobs.await(() -> Jobs.texts(upcoming).contains(secondRow)));
  }

  @Test
  public void tutorsPullAndBatchFiltersOnTheUnpaidList() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Fees and payments");
    FragmentActivity hub = Jobs.started(home);
    View unpaid = page(hub, UnpaidFeesFragment.class);
    String first = hub.getString(R.string.installment_name_number, "Maths - Class 10 A fee", 1);
    String second = hub.getString(R.string.installment_name_number, "Maths - Class 10 A fee", 2);
    assertTrue(Jobs.await(() -> Jobs.texts(unpaid).contains(second)));

    // Custom dates, July 2024, hold the first instalment alone.
    Jobs.click(unpaid, "tv_filter");
    Jobs.clickText(Jobs.dialog(), hub.getString(R.string.custom_date));
    Jobs.pickDate((int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2024, 7, 1)));
    Jobs.pickDate((int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2024, 7, 31)));
    assertTrue(Jobs.await(() -> Jobs.texts(unpaid).contains(first) && !Jobs.texts(unpaid).contains(second)));

    // A pull shows every due instalment again, each once.
    SwipeRefreshLayout pull = (SwipeRefreshLayout) unpaid;
    pull.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) Jobs.field(pull, "mListener")).onRefresh();
    assertTrue(Jobs.await(() -> Jobs.texts(unpaid).contains(second)));
    assertEquals(1, Arrays.stream(Jobs.texts(unpaid).split("\n")).filter(first::equals).count());

    // Last 7 days picked but closed without Apply: searches keep the list undated.
    Jobs.click(unpaid, "tv_filter");
    Jobs.clickText(Jobs.dialog(), hub.getString(R.string.last_7_days));
    Jobs.click(Jobs.dialog(), "iv_close");
    Jobs.click(unpaid, "search_icon");
    Jobs.type(unpaid, "search_src_text", "Physics");
    assertTrue(Jobs.await(() -> !Jobs.texts(unpaid).contains(first)));
    Jobs.type(unpaid, "search_src_text", "Maths");
    assertTrue(Jobs.await(() -> Jobs.texts(unpaid).contains(first)));

    // Filtered to the Maths batch, the list still shows it.
    Jobs.click(unpaid, "tv_filter");
    Jobs.clickText(Jobs.dialog(), "Maths - Class 10 A");
    Jobs.click(Jobs.dialog(), "btn_apply_payment_filter");
    assertTrue(Jobs.await(() -> Jobs.texts(unpaid).contains(first)));

    // Maths unticked for Science, which has no fees, custom dates in July 2024 list nothing.
    Jobs.click(unpaid, "tv_filter");
    Jobs.clickText(Jobs.dialog(), "Maths - Class 10 A");
    Jobs.clickText(Jobs.dialog(), "Science - Class 10 A");
    Jobs.clickText(Jobs.dialog(), hub.getString(R.string.custom_date));
    Jobs.pickDate((int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2024, 7, 1)));
    Jobs.pickDate((int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2024, 7, 31)));
    assertTrue(Jobs.await(() -> Jobs.view(unpaid, "tv_no_transactions") != null));
    assertTrue(!Jobs.texts(unpaid).contains(first));
  }

  @Test
  public void studentReachesThePaymentOfADueFee() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    View homeRoot = home.getWindow().getDecorView();
    // His profile's payments tab lists the data file's record among his due fees.
    Jobs.tab(home, "Profile");
    assertTrue(Jobs.await(() -> Jobs.withText(homeRoot, "payments") != null));
    Jobs.clickText(homeRoot, "payments");
    // Below the overview, the due section: scrolled to as a user does.
    androidx.recyclerview.widget.RecyclerView sections = homeRoot.findViewById(R.id.rv_payements);
    assertTrue(Jobs.await(() -> Jobs.texts(sections).contains("₹12,000")));
    sections.scrollToPosition(1);
    assertTrue(Jobs.await(() -> Jobs.withText(homeRoot, "Maths - Class 10 A fee") != null));
    Jobs.clickText(homeRoot, "Maths - Class 10 A fee");
    Jobs.click(Jobs.dialog(), "tv_pay_fees");
    Activity pay = Jobs.started(home);
    View payRoot = pay.getWindow().getDecorView();
    assertTrue(Jobs.texts(payRoot).contains("Maths - Class 10 A fee"));
    Jobs.click(payRoot, "btn_pay_fee");

    // No payment is received, so the instalment stays unpaid and the screen says so.
    boolean refused = Jobs.await(() -> Jobs.texts(payRoot).contains("Payment not received"));
    assertTrue(Jobs.texts(payRoot), refused);
    JsonObject instalment = Jobs.stored("fees", "id", 322).getAsJsonArray("instalments").get(0).getAsJsonObject();
    assertEquals(0, instalment.get("isPaid").getAsInt());
  }
}
