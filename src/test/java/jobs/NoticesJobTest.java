/*
 * Covers batch notices from both sides: the tutor posts and edits one, the student reads it, and
 * the tutor opens an attachment, searches notices and pages to older ones. A new notice is stored
 * only after Jobs.service runs the notice service, and is then found in the store by its entityId.
 * noticesTab finds the notices page by scanning the batch activity's fragments for a
 * NoticeHistoryFragment, because the search view and the scroll view sit on that page. The later
 * tests rely on notices already present in the English and Science batches.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;
import notices.NoticeHistoryFragment;

/**
 * Notices: on a batch's notices tab the tutor writes a notice on the compose screen, which the
 * notice service sends, then corrects it from its preview; the batch's student reads it on the
 * batch's overview and their notices tab; a batch's notices are searched from the tab's search
 * bar, and its older ones come as the history is scrolled to its end; a notice's attachment opens
 * from its preview.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoticesJobTest {

  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  @Test
  public void tutorPostsANoticeAndTheStudentSeesIt() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    // Waiting for any Class 10 batch confirms the list has loaded, since the scrollTo after it is
    // not awaited.
    assertTrue(Jobs.await(() -> Jobs.texts(Jobs.page(home)).contains("Class 10")));
    assertTrue(Jobs.scrollTo(Jobs.page(home), "Maths - Class 10 A"));
    // The tutor's batch opens from the row's student list area.
    Jobs.clickInRow(Jobs.page(home), "Maths - Class 10 A", "layout_student_list");
    Activity batch = Jobs.started(home);
    assertTrue(Jobs.await(() -> Jobs.withText(root(batch), "NOTICES") != null));
    Jobs.clickText(root(batch), "NOTICES");
    // The add button shows only once the notices tab's page is in place.
    assertTrue(Jobs.await(() -> Jobs.view(root(batch), "button_add_notice") != null));

    Jobs.click(root(batch), "button_add_notice");
    Activity compose = Jobs.started(batch);
    Jobs.type(root(compose), "et_message", "No class on Friday.");
    Jobs.clickText(root(compose), "Send");
    // The compose screen hands the notice to the notice service, which Jobs.service runs, so the
    // store check must come after it.
    Jobs.service();
    // 301 is the batch the notice went to; the first stored notice with it is read.
    assertTrue(Jobs.await(() -> Jobs.stored("notices", "entityId", 301) != null));
    JsonObject notice = Jobs.stored("notices", "entityId", 301);
    assertEquals("No class on Friday.", notice.get("description").getAsString());
    assertEquals("Asha Rao", notice.get("tutorName").getAsString());
    // Hands the compose screen's result back to the batch screen, whose list then shows the
    // notice.
    Jobs.returned(batch, compose);
    assertTrue(Jobs.await(() -> Jobs.withText(root(batch), "No class on Friday.") != null));

    // The tutor corrects the notice from its preview.
    Jobs.clickText(root(batch), "No class on Friday.");
    Activity preview = Jobs.started(batch);
    Jobs.clickText(root(preview), "Edit");
    Activity edit = Jobs.started(preview);
    Jobs.type(root(edit), "et_message", "No class on Friday; the test moves to Monday.");
    Jobs.clickText(root(edit), "Send");
    // No Jobs.service call follows this Send; the stored text is awaited directly.
    Jobs.returned(preview, edit);
    // The notice object read earlier is read again and must hold the new text.
    assertTrue(Jobs.await(() -> "No class on Friday; the test moves to Monday.".equals(notice.get("description").getAsString())));
    assertTrue(Jobs.await(() -> Jobs.texts(root(preview)).contains("No class on Friday; the test moves to Monday.")));

    // The same app signs in again, now as the student.
    Activity studentHome = Jobs.signInAgain(Jobs.STUDENT);
    Jobs.tab(studentHome, "Batches");
    assertTrue(Jobs.await(() -> Jobs.texts(Jobs.page(studentHome)).contains("Class 10")));
    assertTrue(Jobs.scrollTo(Jobs.page(studentHome), "Maths - Class 10 A"));
    Jobs.clickText(Jobs.page(studentHome), "Maths - Class 10 A");
    Activity studentBatch = Jobs.started(studentHome);
    // The batch's overview shows the student the newest notice.
    assertTrue(Jobs.await(() -> Jobs.texts(Jobs.view(root(studentBatch), "layout_announcement")).contains("No class on Friday; the test moves to Monday.")));
    assertTrue(Jobs.await(() -> Jobs.withText(root(studentBatch), "NOTICES") != null));
    Jobs.clickText(root(studentBatch), "NOTICES");
    assertTrue(Jobs.await(() -> Jobs.withText(root(studentBatch), "No class on Friday; the test moves to Monday.") != null));
  }

  /** The notices tab of this batch of the tutor's, reached from the Batches tab. */
  private static View noticesTab(Activity home, String batchName) throws Exception {
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), batchName)));
    Jobs.clickInRow(Jobs.page(home), batchName, "layout_student_list");
    FragmentActivity batch = Jobs.started(home);
    assertTrue(Jobs.await(() -> Jobs.withText(root(batch), "NOTICES") != null));
    Jobs.clickText(root(batch), "NOTICES");
    // A one-element array lets the lambda hand back the found view, since captured locals must be
    // effectively final.
    View[] tab = new View[1];
    assertTrue(Jobs.await(() -> {
      for (Fragment f : batch.getSupportFragmentManager().getFragments()) {
        // Stays null until the fragment has created its view; if several match, the last one wins.
        if (f instanceof NoticeHistoryFragment && f.getView() != null) tab[0] = f.getView();
      }
      return tab[0] != null;
    }));
    return tab[0];
  }

  @Test
  public void tutorOpensANoticesAttachment() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), "English - Class 10 A")));
    Jobs.clickInRow(Jobs.page(home), "English - Class 10 A", "layout_student_list");
    Activity batch = Jobs.started(home);
    assertTrue(Jobs.await(() -> Jobs.withText(root(batch), "NOTICES") != null));
    Jobs.clickText(root(batch), "NOTICES");
    assertTrue(Jobs.await(() -> Jobs.withText(root(batch), "Bring your grammar workbook on Monday.") != null));
    Jobs.clickText(root(batch), "Bring your grammar workbook on Monday.");
    Activity preview = Jobs.started(batch);
    assertTrue(Jobs.await(() -> Jobs.texts(root(preview)).contains("grammar-rules.pdf")));
    // HomeworkJobTest.opened returns the opened file's content, which must start with the PDF
    // header.
    assertTrue(HomeworkJobTest.opened(preview, "grammar-rules.pdf").startsWith("%PDF-1.4"));
  }

  @Test
  public void tutorSearchesABatchsNotices() throws Exception {
    View notices = noticesTab(Jobs.signIn(Jobs.TUTOR), "English - Class 10 A");
    assertTrue(Jobs.await(() -> Jobs.withText(notices, "Bring your grammar workbook on Monday.") != null));
    assertTrue(Jobs.withText(notices, "The essay competition is on Saturday.") != null);

    SearchView search = (SearchView) Jobs.view(notices, "search_view");
    // The search view is expanded before the query; false filters as the text changes without
    // submitting.
    search.setIconified(false);
    search.setQuery("essay", false);
    // The grammar notice leaving the list shows the filter applied, while the essay notice still
    // matches.
    assertTrue(Jobs.await(() -> Jobs.withText(notices, "Bring your grammar workbook on Monday.") == null));
    assertTrue(Jobs.withText(notices, "The essay competition is on Saturday.") != null);
  }

  @Test
  public void tutorScrollsToABatchsOlderNotices() throws Exception {
    View notices = noticesTab(Jobs.signIn(Jobs.TUTOR), "Science - Class 10 A");
    // The newest ten show first; the oldest once the history is scrolled to its end.
    assertTrue(Jobs.await(() -> Jobs.withText(notices, "Lab week 11: bring your lab coat.") != null));
    // Weeks 11 down to 2 make the newest ten (11 - 2 + 1 = 10), so week 1 is not on the first
    // page.
    assertTrue(Jobs.withText(notices, "Lab week 2: bring your lab coat.") != null);
    assertTrue(Jobs.withText(notices, "Lab week 1: bring your lab coat.") == null);
    NestedScrollView scroll = notices.findViewById(R.id.nested_scroll_view);
    // Scrolling by the content's full height reaches the end, which brings the older notices.
    scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    assertTrue(Jobs.await(() -> Jobs.withText(notices, "Lab week 1: bring your lab coat.") != null));
  }
}
