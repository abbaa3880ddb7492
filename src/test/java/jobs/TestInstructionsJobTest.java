/*
 * Reaches the formula-sheets course content through CourseContentJobTest's helper and taps a test
 * listed there. It checks that an InstructionsActivity starts and shows the instructions, the
 * test's name and its two sections.
 */
package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A native online test in a course: the student opens a test of their formula-sheets course's
 * content and reads its instructions, duration, number of questions and sections.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TestInstructionsJobTest {

  @Test
  public void studentReadsTheInstructionsOfATestInACourse() throws Exception {
    Activity content = CourseContentJobTest.formulaSheets();
    View contentView = content.getWindow().getDecorView();
    // scrollTo returns a boolean and is awaited, so the row must both exist and be brought into
    // view before the click that follows.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(contentView, "Formulas speed test")));

    Jobs.clickText(contentView, "Formulas speed test");
    Activity instructions = Jobs.started(content);
    assertTrue(instructions instanceof InstructionsActivity);
    View shown = instructions.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(shown, "Each question carries one mark. There is no negative marking.") != null));
    // The first argument, every text on the screen, becomes the failure message, so a failed run
    // shows what the screen held. The sections are scrolled to because they can sit below the
    // visible part.
    assertTrue(Jobs.texts(shown), Jobs.withText(shown, "Formulas speed test") != null
        && Jobs.scrollTo(shown, "Algebra") && Jobs.scrollTo(shown, "Trigonometry"));
  }
}
