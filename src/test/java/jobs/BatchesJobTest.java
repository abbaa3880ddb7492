package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.batch.info.BatchInfoFragment;
import app.batches.BatchesFragment;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;

/** Batches: the tutor creates a batch on the create screen, and the batch list shows it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchesJobTest {

  @Test
  public void tutorCreatesABatchAndSeesItListed() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    // As the batch list's create button starts it.
    CreateBatchActivity create = Jobs.open(CreateBatchActivity.class,
        new Intent(home, CreateBatchActivity.class).putExtra("TOTAL_BATCH_COUNT", 2));
    BatchInfoFragment form = (BatchInfoFragment) create.getSupportFragmentManager().getFragments().get(0);
    form.binding.etBatchName.setText("Physics - Class 10 B");
    form.binding.etBatchCode.setText("phy10b");
    assertTrue("the code is checked and free", Jobs.await(() -> form.isCodeAvailable));
    form.saveBatch();

    assertTrue(Jobs.await(() -> Jobs.stored("batches", "batchCode", "phy10b") != null));
    JsonObject batch = Jobs.stored("batches", "batchCode", "phy10b");
    assertEquals("Physics - Class 10 B", batch.get("name").getAsString());
    assertEquals(101, batch.get("tutorId").getAsInt());

    BatchesFragment list = Jobs.show((FragmentActivity) home, BatchesFragment.Companion.newInstanceWithApiWork(null, null, true));
    assertTrue(Jobs.await(() -> Jobs.texts(list.requireView()).contains("Physics - Class 10 B")));
    assertTrue(Jobs.texts(list.requireView()).contains("Maths - Class 10 A"));
  }
}
