/*
 * Takes the new-test form down its online path. The type is chosen first, then a chapter list and
 * a test list, each of which refuses Done with nothing selected. Date and time pickers come last,
 * before the test is assigned. The stored test is found by bank test id 8101. The form is returned
 * to the details activity before a student signs in and looks for the test on the batch's TESTS
 * tab.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import co.edvin.yaakj.R;

/**
 * An online test from the test bank: on the new test's form the tutor picks the online type, a
 * chapter (Done with none picked is refused), one of their own tests of it (likewise) and its
 * time; the batch test keeps the bank test's id, name and provider, and a student of the batch
 * sees it on the batch's TESTS tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BankTestJobTest {

  @Test
  public void tutorPicksAnOnlineTestFromTheTestBank() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Activity details = TestsJobTest.testsTab(home);
    Activity create = TestsJobTest.newTestForm(details);
    View form = create.getWindow().getDecorView();
    Jobs.click(form, "onlineTest");
    Jobs.click(form, "b_done");

    // The bank's chapters.
    assertTrue(Jobs.await(() -> Jobs.withText(form, "Tenses") != null));
    Jobs.click(form, "b_done");
    // With no chapter ticked, Done only shows the text_select_chapterr toast and leaves the
    // chapter list up.
    assertEquals(create.getString(R.string.text_select_chapterr), ShadowToast.getTextOfLatestToast());
    Jobs.clickText(form, "Tenses");
    Jobs.click(form, "b_done");

    // The chapter's tests: the tutor's own one, and the other.
    assertTrue(Jobs.await(() -> Jobs.withText(form, "Present and past tenses") != null));
    assertTrue(Jobs.texts(form), Jobs.texts(form).contains("All topics (1)"));
    Jobs.click(form, "b_done");
    // The test list's refusal is awaited among the view texts, not read as a toast.
    assertTrue(Jobs.texts(form), Jobs.await(() -> Jobs.texts(form).contains(create.getString(R.string.select_topic_snackbar_msg))));
    assertTrue(Jobs.withText(form, "Present and past tenses") != null);
    Jobs.clickText(form, "Present and past tenses");
    Jobs.click(form, "b_done");

    // Its time: tomorrow at 10:00.
    Jobs.click(form, "tv_date");
    // The date picker moves one day on, and the time picker is set to 10:00, before the test is
    // assigned.
    Jobs.pickDate(1);
    Jobs.click(form, "tv_time");
    Jobs.pickTime(10, 0);
    Jobs.click(form, "btn_assign");
    assertTrue(Jobs.await(create::isFinishing));
    JsonObject test = Jobs.stored("tests", "testId", 8101);
    assertEquals("ENG10A", test.get("batchCode").getAsString());
    assertEquals("online", test.get("testType").getAsString());
    assertEquals("Present and past tenses", test.get("testName").getAsString());
    assertEquals(1, test.get("onlineTestType").getAsInt());
    Jobs.returned(details, create);

    // Rohan sees it on his batch's tests.
    Activity studentHome = Jobs.signInAgain(Jobs.STUDENT);
    Jobs.tab(studentHome, "Batches");
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(studentHome), "English - Class 10 A") != null));
    Jobs.clickText(Jobs.page(studentHome), "English - Class 10 A");
    Activity his = Jobs.started(studentHome);
    View hisBatch = his.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(hisBatch, "TESTS") != null));
    Jobs.clickText(hisBatch, "TESTS");
    assertTrue(Jobs.await(() -> Jobs.withText(hisBatch, "Present and past tenses") != null));
  }
}
