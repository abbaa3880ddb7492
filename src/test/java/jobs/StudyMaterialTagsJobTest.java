/*
 * Drives a tutor from the home's Batches tab into one batch's details, onto its study material
 * tab, through the tags screen and back, then checks that the folder list was narrowed. The test
 * method does the navigation and the checks. The private page helper takes the study material
 * fragment's view out of the details activity, so later lookups search only that page and not the
 * whole window, where another tab's page can show the same texts.
 */
package jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.freeresources.StudyMaterialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** Study material: the tutor filters a batch's folders by a tag picked on the tags screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudyMaterialTagsJobTest {

  @Test
  public void tutorFiltersABatchsStudyMaterialByATag() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), "Science - Class 10 A")));
    Jobs.clickInRow(Jobs.page(home), "Science - Class 10 A", "layout_student_list");
    Activity details = Jobs.started(home);
    View list = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(list, "STUDY MATERIAL") != null));
    Jobs.clickText(list, "STUDY MATERIAL");
    assertTrue(Jobs.await(() -> Jobs.withText(list, "Lab manuals") != null && Jobs.withText(list, "Past papers") != null));

    // The tab's own filter: the videos page beside it has the same section.
    View material = page(details);
    Jobs.click(material, "ll_filter");
    Activity tags = Jobs.started(details);
    View picker = tags.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(picker, "Notes") != null));
    Jobs.clickText(picker, "Revision");
    Jobs.click(picker, "btn_done");
    Jobs.returned(details, tags);
    // The wait ends only once Lab manuals is gone while Past papers stays, so a list that has not
    // reloaded yet keeps it waiting. The assertNull after it repeats the check once the waiting is
    // over.
    assertTrue(Jobs.await(() -> Jobs.withText(material, "Past papers") != null && Jobs.withText(material, "Lab manuals") == null));
    assertNull(Jobs.withText(material, "Lab manuals"));
  }

  private static View page(Activity details) {
    // Only fragments that are attached and already have a created view are accepted; the first
    // StudyMaterialFragment found wins.
    for (Fragment f : ((FragmentActivity) details).getSupportFragmentManager().getFragments()) {
      if (f instanceof StudyMaterialFragment && f.getView() != null) return f.getView();
    }
    // Reached when no StudyMaterialFragment has a view yet, so the test fails with a named reason
    // instead of passing a null view on to the clicks.
    throw new AssertionError("no study material page");
  }
}
