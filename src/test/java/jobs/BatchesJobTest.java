/*
 * Exercises the batch list from both sides: a tutor creates a batch through the drawer's form, the
 * second tutor opens join requests from a batch row, and a student filters their batches with the
 * search view and then refreshes. Stored data is read through Jobs.stored and visible rows through
 * Jobs.scrollTo and Jobs.texts. Jobs.await is used to poll wherever the app loads data after a
 * step.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


/**
 * Batches: from the batches tab and the drawer's create option, the tutor fills the create form and saves it; an empty name and a taken code are
 * refused with the form's messages, a free code creates the batch, and the batch list shows it.
 * A batch's row tells how many asked to join, and opens the batch on its join requests.
 * A student's search of their batches stays when they pull the list to refresh.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchesJobTest {

  @Test
  public void tutorCreatesABatchAndSeesItListed() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    // Waits for an existing batch so the list has loaded before the drawer opens the create form.
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), "Maths - Class 10 A") != null));
    Jobs.drawer(home, "Create batch");
    Activity create = Jobs.started(home);
    View root = create.getWindow().getDecorView();

    // Saving with an empty name is refused with a toast, checked right away without polling.
    Jobs.click(root, "b_done");
    assertEquals("Enter batch name", ShadowToast.getTextOfLatestToast());

    Jobs.type(root, "et_batch_name", "Physics - Class 10 B");
    // MATH10A is typed as the code, so the availability check flags it on the field's error. The
    // error text is compared word for word, its spelling included.
    Jobs.type(root, "et_batch_code", "MATH10A");
    android.widget.EditText code = (android.widget.EditText) Jobs.view(root, "et_batch_code");
    assertTrue("the taken code is refused by the check", Jobs.await(() -> code.getError() != null));
    assertEquals("Batch code not avaialble", code.getError().toString());
    Jobs.click(root, "b_done");
    // Clicking done while the code is refused stores nothing under the new name.
    assertNull(Jobs.stored("batches", "name", "Physics - Class 10 B"));

    // A lower-case free code. The test waits for the availability icon before saving, and the
    // record is later looked up with the same case.
    Jobs.type(root, "et_batch_code", "phy10b");
    assertTrue("the free code is checked", Jobs.await(() -> Jobs.view(root, "iv_batch_code_available") != null));
    Jobs.click(root, "b_done");

    assertTrue(Jobs.await(() -> Jobs.stored("batches", "batchCode", "phy10b") != null));
    JsonObject batch = Jobs.stored("batches", "batchCode", "phy10b");
    assertEquals("Physics - Class 10 B", batch.get("name").getAsString());
    // tutorId must read 101 for the batch the signed-in tutor created.
    assertEquals(101, batch.get("tutorId").getAsInt());
    assertTrue(Jobs.await(create::isFinishing));
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), "Physics - Class 10 B") != null));
  }

  @Test
  public void tutorOpensABatchsJoinRequestsFromTheList() throws Exception {
    Activity home = Jobs.signIn(BatchSettingsJobTest.SECOND_TUTOR);
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Art - Class 9")));
    int asked = Jobs.stored("batches", "batchCode", "ART9").getAsJsonArray("requests").size();
    // The label's number is compared with the size of ART9's stored requests array. asked must be
    // above zero for the check to mean anything.
    assertTrue(asked > 0 && Jobs.texts(Jobs.row(list, "Art - Class 9")).contains("X asked to join: " + asked));
    Jobs.clickInRow(list, "Art - Class 9", "tv_join_requests");
    // The row click starts one activity, and that activity starts the requests screen, hence the
    // two nested Jobs.started calls.
    Activity requests = Jobs.started(Jobs.started(home));
    View root = requests.getWindow().getDecorView();
    // The requests are only looked at: JoinRequestsJobTest answers them.
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Ishaan Verma") != null && Jobs.withText(root, "Dev Malhotra") != null));
  }

  @Test
  public void studentsBatchSearchStaysOnARefresh() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "English - Class 10 A")));
    // The search view is opened and given the query without submitting it; the list must then show
    // Maths rows and no English rows.
    SearchView search = (SearchView) Jobs.view(list, "search_view");
    search.setIconified(false);
    search.setQuery("Maths", false);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Maths - Class 10 A") && !Jobs.scrollTo(list, "English - Class 10 A")));

    // A pull: the layout shows its spinner and tells its listener.
    SwipeRefreshLayout pull = (SwipeRefreshLayout) list;
    // setRefreshing does not notify the listener, so the test reads the private mListener field
    // and calls onRefresh itself.
    pull.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) Jobs.field(pull, "mListener")).onRefresh();
    // Once the spinner stops, the filter must still hold: Maths is shown and English is not.
    assertTrue(Jobs.await(() -> !pull.isRefreshing()));
    assertTrue(Jobs.scrollTo(list, "Maths - Class 10 A"));
    assertTrue(!Jobs.scrollTo(list, "English - Class 10 A"));
  }
}
