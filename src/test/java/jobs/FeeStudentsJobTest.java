/*
 * Opens the fee hub's Students tab, narrows its list by name search and then by a batch filter,
 * and opens a student's profile. The students helper finds the tab's view through the hub's
 * fragment manager, and every check scrolls that one view. So the order matters: the search is
 * cleared and the full list waited for before the filter is applied. The profile is checked to
 * open on its payments tab with the batch's fee listed.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.ui.batchlist.BatchListFragment;
import co.edvin.yaakj.R;
import co.valmera.app.ui.common.userprofile.UserProfileActivity;

/**
 * The fee hub's students: the tutor lists the institute's students on the hub's Students tab,
 * searches them by name, and a student's row opens that student's profile on its payments tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeeStudentsJobTest {

  @Test
  public void tutorSearchesAStudentAndOpensTheirPayments() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Fees and payments");
    FragmentActivity hub = Jobs.started(home);
    View hubRoot = hub.getWindow().getDecorView();
    Jobs.clickText(hubRoot, hub.getString(R.string.text_students));
    View list = students(hub);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Priya Nair")));

    // The search narrows the list to the Mehtas.
    SearchView search = (SearchView) Jobs.view(list, "search_view");
    // The search is expanded before its query is set. Passing false sets the text without
    // submitting it.
    search.setIconified(false);
    search.setQuery("Mehta", false);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Meera Mehta") && !Jobs.scrollTo(list, "Priya Nair")));
    assertTrue(Jobs.scrollTo(list, "Rohan Mehta"));

    // The batch filter narrows the list to the Maths batch's students.
    search.setQuery("", false);
    // Clearing the query must bring back the whole list before the filter dialog is opened.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Priya Nair")));
    Jobs.click(list, "layout_filter");
    // clickInRow ticks the batch's selector in the filter dialog, and apply closes it.
    Jobs.clickInRow(Jobs.dialog(), "Maths - Class 10 A", "rl_selected");
    Jobs.click(Jobs.dialog(), "tv_apply");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Rohan Mehta") && !Jobs.scrollTo(list, "Priya Nair")));
    // The second surname match is gone too, so the filter replaced the search's narrowing rather
    // than adding to it.
    assertTrue(!Jobs.scrollTo(list, "Meera Mehta"));

    Jobs.clickText(list, "Rohan Mehta");
    Activity profile = Jobs.started(hub);
    assertTrue(profile instanceof UserProfileActivity);
    View root = profile.getWindow().getDecorView();
    ViewPager tabs = (ViewPager) root.findViewById(R.id.viewPagerProfileTabs);
    assertTrue(Jobs.await(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 0));
    // The tab shown is read from the adapter's title at the pager's current item, and must be
    // payments.
    assertEquals("payments", String.valueOf(tabs.getAdapter().getPageTitle(tabs.getCurrentItem())));
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root.findViewById(R.id.rv_payements), "Maths - Class 10 A fee")));
  }

  /**
   * Returns the root view of the first BatchListFragment the hub holds. If there is none, the test
   * fails; requireView throws if that fragment has no view yet.
   */
  private static View students(FragmentActivity hub) {
    for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
      if (f instanceof BatchListFragment) return f.requireView();
    }
    throw new AssertionError("no students tab");
  }
}
