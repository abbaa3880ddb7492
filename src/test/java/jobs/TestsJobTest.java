package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.constants.AppConstants;
import app.testdetails.TestPerformancePresenter;
import app.tests.assign.TestAssignViewModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;

/** Tests: the tutor assigns an offline test to a batch, then enters a student's marks. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TestsJobTest {

  @Test
  public void tutorCreatesATestAndEntersMarks() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    BatchList batch = new Gson().fromJson("{\"batchId\":301,\"batchCode\":\"MATH10A\",\"name\":\"Maths - Class 10 A\"}", BatchList.class);
    // As the batch's tests tab starts it.
    CreateTestActivity create = Jobs.open(CreateTestActivity.class,
        new Intent(home, CreateTestActivity.class).putExtra("param_batch_details", batch));
    TestBaseModel test = new TestBaseModel();
    test.setTestType(AppConstants.TestMode.Offline.getValue());
    test.setTestName("Unit test 1");
    test.setStartTime("2030-08-05 10:00:00");
    test.setBatchId(301);
    test.setBatchCode("MATH10A");
    new ViewModelProvider(create, create.viewModelFactory).get(TestAssignViewModel.class).assignTest(test, null, -1);

    assertTrue(Jobs.await(() -> Jobs.stored("tests", "testName", "Unit test 1") != null));
    int batchTestId = Jobs.stored("tests", "testName", "Unit test 1").get("batchTestId").getAsInt();
    test.setBatchTestId(batchTestId);

    // As the tests tab opens a test's results.
    TestPerformanceActivity results = Jobs.open(TestPerformanceActivity.class, new Intent(home, TestPerformanceActivity.class)
        .putExtra("param_test", test).putExtra("param_batch_details", batch));
    StudentMarks rohan = new StudentMarks();
    rohan.setStudentId(201);
    rohan.setMarks(42f);
    ArrayList<StudentMarks> marks = new ArrayList<>();
    marks.add(rohan);
    ((TestPerformancePresenter<?>) results.presenter).uploadStats(batchTestId, marks, 50, false);

    assertTrue(Jobs.await(() -> Jobs.stored("tests", "batchTestId", batchTestId).getAsJsonArray("studentMarks").size() == 1));
    JsonObject mark = Jobs.stored("tests", "batchTestId", batchTestId).getAsJsonArray("studentMarks").get(0).getAsJsonObject();
    assertEquals(201, mark.get("studentId").getAsInt());
    assertEquals(42.0, mark.get("scoredMarks").getAsDouble(), 0.0);
  }
}
