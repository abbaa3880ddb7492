/*
 * Tests the free resources view model, built with the rig's data manager, Rig.NOW, the base
 * activity from rig.base() and rig.valmera. Query and tag tests call its builders directly. The
 * paging test sends requests through the rig, changing status and body between fetches, and
 * retries through the base activity.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.ui.FreeResourcesViewModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseActivity2;
import io.reactivex.disposables.CompositeDisposable;

/** Free resources and study material: the listing query, its tags, paging and retry, and the durations shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeResourcesRulesTest {

  private Rig rig;
  private BaseActivity2 base;
  private FreeResourcesViewModel resources;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
    base = rig.base();
    resources = new FreeResourcesViewModel(rig.dataManager, new CompositeDisposable(), Rig.NOW, base, rig.valmera);
  }

  @After
  public void tearDown() {
    rig.close();
  }

  private static ArrayList<NameId> tags(String json) {
    return new Gson().fromJson(json, new TypeToken<ArrayList<NameId>>() { }.getType());
  }

  @Test
  public void theQueryLeavesOutAnEmptySortSearchAndStudentAndSendsOnlySelectedTags() {
    // Blank or null text and a student id of -1 leave sortBy, search and studentId out; a real
    // student id such as 31 is sent.
    JsonObject query = resources.buildResourceQuery(null, 20, 0, "", null, -1);
    assertFalse(query.has("sortBy") || query.has("search") || query.has("studentId"));
    assertEquals(20, query.get("limit").getAsInt());
    assertEquals(31, resources.buildResourceQuery(null, 20, 0, "recent", "algebra", 31).get("studentId").getAsInt());

    // With no tags the tag ids are null rather than an empty string; with tags, only selected ids
    // are joined by commas.
    assertNull(resources.buildTagIds());
    resources.setTags(tags("[{\"id\":3,\"isSelected\":true},{\"id\":4},{\"id\":9,\"isSelected\":true}]"));
    assertEquals("3,9", resources.buildTagIds());
  }

  @Test
  public void fetchedTagsReplaceTheListButKeepTheSelection() {
    resources.setTags(tags("[{\"id\":3,\"isSelected\":true},{\"id\":4,\"isSelected\":true}]"));
    // Merging takes the fetched list, tags 3 and 7, and keeps selection only for ids still
    // present, so tag 4's selection goes and only 3 remains.
    resources.mergeTags$app(tags("[{\"id\":3,\"name\":\"Maths\"},{\"id\":7,\"name\":\"Physics\"}]"));
    assertEquals(2, resources.getTags().size());
    assertEquals("3", resources.buildTagIds());
  }

  @Test
  public void aFullPageMovesTheOffsetAndAFailedPageIsAskedForAgainOnRetry() {
    resources.setFreeResources(true);
    resources.setParentFolderId(14);
    StringBuilder page = new StringBuilder("{\"data\":{\"folders\":[");
    for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{}");
    rig.body = page.append("],\"videos\":[]}}").toString();

    // A full page of twenty folders moves the offset to 20; the 500 on the next page leaves it
    // there, so the retry asks for offset 20 again, three requests in all.
    resources.fetchFreeResources();
    rig.status = 500;
    resources.fetchFreeResources();
    rig.status = 200;
    rig.body = "{\"data\":{\"folders\":[],\"videos\":[{}]}}";
    base.retry();

    assertTrue(rig.requests.get(0), rig.requests.get(0).startsWith("POST /v2/videos/folder/14 ") && rig.requests.get(0).contains("\"offset\":0"));
    assertTrue(rig.requests.get(1), rig.requests.get(1).contains("\"offset\":20"));
    assertEquals(3, rig.requests.size());
    assertTrue(rig.requests.get(2), rig.requests.get(2).startsWith("POST /v2/videos/folder/14 ") && rig.requests.get(2).contains("\"offset\":20"));
  }

  @Test
  public void durationsAreShownAsClockTimeFromEitherFormAndUnreadableOnesAsNothing() {
    assertEquals("00:05:09", resources.formatDuration("00:05:09"));
    assertEquals("01:00:00", resources.formatDuration("01:00:00"));
    // Clock strings pass through unchanged, ISO 8601 durations become H:MM:SS or M:SS without
    // padding the first field, and anything else becomes an empty string.
    assertEquals("1:02:03", resources.formatDuration("PT1H2M3S"));
    assertEquals("4:05", resources.formatDuration("PT4M5S"));
    assertEquals("", resources.formatDuration("12-3"));
  }
}
