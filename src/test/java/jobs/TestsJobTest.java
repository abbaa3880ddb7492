package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.common.leaderboard.LeaderboardActivity;
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;

/**
 * Tests: the tutor creates a class test of a batch on its form (an empty name is refused), enters
 * the four students' marks on the test's results and sees them ranked on the leaderboard; a
 * student sees their own result.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TestsJobTest {

  @Test
  public void tutorCreatesATestEntersMarksAndSeesTheLeaderboard() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    BatchList batch = new Gson().fromJson("{\"batchId\":303,\"batchCode\":\"ENG10A\",\"name\":\"English - Class 10 A\"}", BatchList.class);
    CreateTestActivity create = Jobs.open(CreateTestActivity.class,
        new Intent(home, CreateTestActivity.class).putExtra("param_batch_details", batch));
    View form = create.getWindow().getDecorView();
    Jobs.click(form, "classTest");
    Jobs.click(form, "b_done");
    assertTrue(Jobs.texts(form).contains(create.getString(R.string.enter_test_name_alert)));
    Jobs.type(form, "et_name", "Unit test 1");
    Jobs.click(form, "b_done");
    // The timings: today, now, with ranks shown.
    Jobs.click(form, "tv_date");
    Jobs.clickText(Jobs.dialog(), "OK");
    Jobs.click(form, "tv_time");
    Jobs.clickText(Jobs.dialog(), "OK");
    Jobs.click(form, "sw_test_result");
    Jobs.click(form, "btn_assign");
    assertTrue(Jobs.await(() -> Jobs.stored("tests", "testName", "Unit test 1") != null));
    JsonObject stored = Jobs.stored("tests", "testName", "Unit test 1");
    assertEquals(1, stored.get("isResultVisible").getAsInt());
    int batchTestId = stored.get("batchTestId").getAsInt();

    TestBaseModel test = new Gson().fromJson("{\"testName\":\"Unit test 1\",\"testType\":2,\"batchId\":303,\"batchCode\":\"ENG10A\",\"resultCheck\":1,\"batchTestId\":" + batchTestId + "}", TestBaseModel.class);
    TestPerformanceActivity results = Jobs.open(TestPerformanceActivity.class, new Intent(home, TestPerformanceActivity.class)
        .putExtra("param_test", test).putExtra("param_batch_details", batch));
    View screen = results.getWindow().getDecorView();
    // Nobody has marks: the marks form opens on the maximum marks.
    assertTrue(Jobs.await(() -> Jobs.view(screen, "et_total_marks") != null));
    Jobs.type(screen, "et_total_marks", "50");
    Jobs.click(screen, "b_upload_marks");
    assertTrue(Jobs.await(() -> Jobs.stored("tests", "batchTestId", batchTestId).has("maxMarks")));
    ViewGroup rows = (ViewGroup) Jobs.view(screen, "rv_students_marks");
    assertTrue(Jobs.await(() -> Jobs.view(screen, "rv_students_marks") != null
        && ((ViewGroup) Jobs.view(screen, "rv_students_marks")).getChildCount() == 4));
    String[] marks = {"42", "35", "47", "20"};
    ViewGroup list = (ViewGroup) Jobs.view(screen, "rv_students_marks");
    for (int i = 0; i < 4; i++) {
      View row = list.getChildAt(i);
      Jobs.click(row, "cb_present");
      Jobs.type(row, "et_marks", marks[i]);
    }
    Jobs.click(screen, "b_upload_marks");
    Jobs.click(Jobs.dialog(), "btn_bottom_sheet_save");
    assertTrue(Jobs.await(() -> Jobs.stored("tests", "batchTestId", batchTestId).getAsJsonArray("studentMarks").size() == 4));
    JsonObject first = Jobs.stored("tests", "batchTestId", batchTestId).getAsJsonArray("studentMarks").get(0).getAsJsonObject();
    assertEquals(42.0, first.get("scoredMarks").getAsDouble(), 0.0);

    // The results show the stats, and their leaderboard ranks the four.
    assertTrue(Jobs.await(() -> Jobs.view(screen, "b_show_leaderBoard") != null));
    Jobs.click(screen, "b_show_leaderBoard");
    LeaderboardActivity leaderboard = Jobs.started(results);
    View board = leaderboard.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(board).contains("47.00")));
    String ranks = Jobs.texts(board);
    assertTrue(ranks, ranks.indexOf("47.00") < ranks.indexOf("42.00") && ranks.indexOf("35.00") < ranks.indexOf("20.00"));
    assertTrue(ranks.contains("Rohan Mehta") && ranks.contains("Meera Iyer"));
  }

  @Test
  public void studentSeesTheirResult() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    TestBaseModel test = new Gson().fromJson("{\"testName\":\"Grammar quiz\",\"testType\":2,\"batchId\":303,\"batchCode\":\"ENG10A\",\"batchTestId\":305,\"testDateType\":2}", TestBaseModel.class);
    StudentTestPerformanceActivity result = Jobs.open(StudentTestPerformanceActivity.class,
        new Intent(home, StudentTestPerformanceActivity.class).putExtra("param_test", test));
    View screen = result.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(screen).contains("38.00")));
    assertNull(Jobs.view(screen, "cv_empty_done"));
  }
}
