package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;

/**
 * Wallet: the tutor sees the institute's wallet balance, an empty amount to add refused with the
 * screen's message, and opens the wallet's transactions, which list the data file's recharge and
 * SMS purchase; and buys SMS credits, whose online payment is not received, so none are added;
 * and sees their credits (coins), what they buy, and redeems coins for SMS.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletJobTest {

  @Test
  public void tutorSeesTheWalletsTransactions() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Wallet");
    Activity wallet = Jobs.started(home);
    View root = wallet.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains("1,750")));

    Jobs.click(root, "btn_add");
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains(wallet.getString(R.string.select_non_zero_value))));

    Jobs.click(root, "ll_transaction_history");
    Activity history = Jobs.started(wallet);
    View historyRoot = history.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(historyRoot).contains("Wallet recharge")));
    assertTrue(Jobs.texts(historyRoot).contains("SMS credits"));
  }

  @Test
  public void tutorFiltersTheTransactionsAfterTurningTheScreen() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Wallet");
    Activity wallet = Jobs.started(home);
    assertTrue(Jobs.await(() -> Jobs.texts(wallet.getWindow().getDecorView()).contains("1,750")));
    Jobs.click(wallet.getWindow().getDecorView(), "ll_transaction_history");
    Activity history = Jobs.started(wallet);
    assertTrue(Jobs.await(() -> Jobs.texts(history.getWindow().getDecorView()).contains("Wallet recharge")));

    // The filter sheet is open when the screen turns; the sheet made again still filters.
    Jobs.menu(history, history.getString(R.string.filter));
    assertTrue(Jobs.texts(Jobs.dialog()).contains(history.getString(R.string.today)));
    Activity turned = Jobs.turned(history);
    View root = turned.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains("Wallet recharge")));
    Jobs.clickText(Jobs.dialog(), turned.getString(R.string.today));
    assertTrue(Jobs.await(() -> !Jobs.texts(root).contains("Wallet recharge")
        && Jobs.view(root, "ll_no_transactions") != null));
  }

  @Test
  public void tutorBuysSmsCreditsThatStayUnpaid() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "SMS recharge");
    Activity sms = Jobs.started(home);
    View root = sms.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "+500") != null));
    Jobs.click(root, "btn_pay");
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains(sms.getString(R.string.select_non_zero_value))));

    // 500 SMS at 0.25 with 18% tax: 147 paid online, which the gateway stand-in never takes.
    Jobs.clickText(root, "+500");
    Jobs.click(root, "btn_pay");
    Activity pay = Jobs.started(sms);
    assertEquals(14700L, pay.getIntent().getLongExtra("PARAM_AMOUNT", 0));
    Jobs.returned(sms, pay);
    assertEquals("500", ((android.widget.TextView) Jobs.view(root, "tv_sms_units")).getText().toString());
    assertEquals(500, Jobs.stored("users", "tutorId", 101).get("smsTotal").getAsInt());
  }

  @Test
  public void tutorRedeemsCoinsForSms() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Credits");
    Activity credits = Jobs.started(home);
    View root = credits.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains("Referred a tutor")));
    assertEquals("200", ((android.widget.TextView) Jobs.view(root, "txt_num_credits")).getText().toString());

    Jobs.click(root, "txt_credits");
    Activity info = Jobs.started(credits);
    assertTrue(Jobs.await(() -> Jobs.texts(info.getWindow().getDecorView()).contains("1 live class hour")));

    Jobs.clickText(root, "100 coins = 10 SMS");
    assertTrue(Jobs.await(() -> Jobs.stored("creditsHistory", "type", "debit") != null));
    assertEquals(100, Jobs.stored("creditsHistory", "type", "debit").get("amount").getAsInt());
  }
}
