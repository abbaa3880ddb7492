package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.batch.StudentBatchInfoFragment;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.studentprofile.MetaData;
import co.valmera.app.data.model.studentprofile.Tab;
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
    MetaData student = new MetaData();
    student.setUserId(2);
    student.setStudentId(201);
    student.setName("Rohan Mehta");
    student.setMobile("9000000002");
    Tab batchesTab = new Tab();
    batchesTab.setTabCategory(1);
    StudentBatchInfoFragment batches = Jobs.show((FragmentActivity) profile, StudentBatchInfoFragment.Companion.newInstance(student, batchesTab));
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
