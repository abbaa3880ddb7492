package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import app.batches.BatchesFragment;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;

/**
 * Batches: the tutor fills the create form and saves it; an empty name and a taken code are
 * refused with the form's messages, a free code creates the batch, and the batch list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchesJobTest {

  @Test
  public void tutorCreatesABatchAndSeesItListed() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    BatchesFragment list = Jobs.show((FragmentActivity) home, BatchesFragment.Companion.newInstanceWithApiWork(null, null, true));
    assertTrue(Jobs.await(() -> Jobs.withText(list.requireView(), "Maths - Class 10 A") != null));
    CreateBatchActivity create = Jobs.open(CreateBatchActivity.class, new Intent(home, CreateBatchActivity.class));
    View root = create.getWindow().getDecorView();

    Jobs.click(root, "b_done");
    assertEquals("Enter batch name", ShadowToast.getTextOfLatestToast());

    Jobs.type(root, "et_batch_name", "Physics - Class 10 B");
    Jobs.type(root, "et_batch_code", "MATH10A");
    android.widget.EditText code = (android.widget.EditText) Jobs.view(root, "et_batch_code");
    assertTrue("the taken code is refused by the check", Jobs.await(() -> code.getError() != null));
    assertEquals("Batch code not avaialble", code.getError().toString());
    Jobs.click(root, "b_done");
    assertNull(Jobs.stored("batches", "name", "Physics - Class 10 B"));

    Jobs.type(root, "et_batch_code", "phy10b");
    assertTrue("the free code is checked", Jobs.await(() -> Jobs.view(root, "iv_batch_code_available") != null));
    Jobs.click(root, "b_done");

    assertTrue(Jobs.await(() -> Jobs.stored("batches", "batchCode", "phy10b") != null));
    JsonObject batch = Jobs.stored("batches", "batchCode", "phy10b");
    assertEquals("Physics - Class 10 B", batch.get("name").getAsString());
    assertEquals(101, batch.get("tutorId").getAsInt());
    assertTrue(create.isFinishing());
    assertTrue(Jobs.await(() -> Jobs.withText(list.requireView(), "Physics - Class 10 B") != null));
  }
}
