package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;

/** Fees: the tutor records a cash payment of a student's due instalment. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeesJobTest {

  @Test
  public void tutorRecordsAFeePayment() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    // The first instalment of the data file's fee record, as the unpaid fees list hands it on.
    FeeTransaction due = new Gson().fromJson("{\"id\":320,\"userFeeId\":322,\"instalmentNumber\":1,"
        + "\"discountedAmount\":6000,\"dueDate\":\"2024-07-10\",\"isActive\":1,\"isPaid\":0}", FeeTransaction.class);
    RecordPaymentActivity screen = Jobs.open(RecordPaymentActivity.class,
        new Intent(home, RecordPaymentActivity.class).putExtra("param_fee_transaction", due));
    View root = screen.getWindow().getDecorView();
    AdapterView<?> mode = (AdapterView<?>) Jobs.view(root, "spinner_payment_mode");
    for (int i = 0; i < mode.getCount(); i++) {
      if (String.valueOf(mode.getItemAtPosition(i)).equalsIgnoreCase("cash")) mode.setSelection(i);
    }
    ((TextView) Jobs.view(root, "et_notes")).setText("Paid at the front desk");
    Jobs.view(root, "b_done").performClick();

    assertTrue(Jobs.await(() -> Jobs.stored("payments", "instalmentId", 320) != null));
    assertEquals("cash", Jobs.stored("payments", "instalmentId", 320).get("paymentMode").getAsString());
    JsonObject instalment = Jobs.stored("fees", "id", 322).getAsJsonArray("instalments").get(0).getAsJsonObject();
    assertEquals(1, instalment.get("isPaid").getAsInt());
    assertEquals("Paid at the front desk", instalment.get("remarks").getAsString());
  }
}
