package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.batch.StudentBatchInfoFragment;
import co.edvin.yaakj.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.common.userprofile.UserProfileActivity;

/**
 * Students: on a student's profile, the tutor picks a batch in the batch picker, and the student
 * is added to it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudentsJobTest {

  @Test
  public void tutorAddsAStudentToABatch() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    UserProfileActivity profile = Jobs.open(UserProfileActivity.class,
        new Intent(home, UserProfileActivity.class).putExtra("EXTRA_USER_ID", "2"));
    // The batches tab, as the profile screen builds it from the student's profile.
    Fragment screen = profile.getSupportFragmentManager().findFragmentById(R.id.user_profile_container);
    assertTrue(Jobs.await(() -> screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof StudentBatchInfoFragment)));
    StudentBatchInfoFragment batches = (StudentBatchInfoFragment) screen.getChildFragmentManager().getFragments().stream()
        .filter(f -> f instanceof StudentBatchInfoFragment).findFirst().get();
    assertFalse(Jobs.stored("batches", "batchCode", "SCI10A").getAsJsonArray("studentIds").contains(new JsonPrimitive(201)));

    // What the batch picker hands back when Science - Class 10 A is picked.
    BatchBaseModel science = new BatchBaseModel();
    science.setBatchCode("SCI10A");
    ArrayList<BatchBaseModel> picked = new ArrayList<>();
    picked.add(science);
    batches.onActivityResult(1234, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("param_selected_items", picked));

    assertTrue(Jobs.await(() -> Jobs.stored("batches", "batchCode", "SCI10A").getAsJsonArray("studentIds").contains(new JsonPrimitive(201))));
  }
}
