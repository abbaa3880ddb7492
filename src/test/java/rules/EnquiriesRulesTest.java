/*
 * Drives three enquiry presenters from different packages against a Rig that answers with rig.body
 * and rig.status and logs each request and view call. Each test gets a new Rig, and teardown also
 * clears the organization details, which outlive a single Rig. The tests check the filter query
 * strings and paging, the date check, adding an enquiry, and the body that turns an enquiry into a
 * student.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.di.enquiry.EnquiryView;
import co.edvin.yaakj.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import enquiry2.EnquiryMvpView;
import enquiry2.EnquiryPresenter;
import io.reactivex.disposables.CompositeDisposable;

/** Enquiries: the list's filters and paging, its date check, a new enquiry and an enquiry turned into a student. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnquiriesRulesTest {

  private Rig rig;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
  }

  @After
  public void tearDown() {
    // The student test sets organization details, and they stay visible to later tests in the same
    // JVM unless cleared here.
    rig.base().handleOrganizationDetails(null);
    rig.close();
  }

  private EnquiryPresenter<EnquiryMvpView> list() {
    EnquiryPresenter<EnquiryMvpView> presenter = new EnquiryPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(EnquiryMvpView.class));
    return presenter;
  }

  @Test
  public void onlySelectedFiltersAreSentAndAFullPageOfThirtyMovesTheOffset() {
    EnquiryPresenter<EnquiryMvpView> presenter = list();
    // After resetFilters the first request still carries the selected statuses and tutors, so the
    // filter query is built from the isSelected entries.
    presenter.setStatuses(new Gson().fromJson("[{\"value\":\"A\",\"isSelected\":true},{\"value\":\"B\"},{\"value\":\"C\",\"isSelected\":true}]",
        new TypeToken<ArrayList<EnquiryStatus>>() { }.getType()));
    presenter.setTutors(new Gson().fromJson("[{\"id\":5,\"name\":\"Ravi\",\"isSelected\":true},{\"id\":9,\"name\":\"Meena\",\"isSelected\":true}]",
        new TypeToken<ArrayList<NameId>>() { }.getType()));
    presenter.setFollowups(new ArrayList<>());
    presenter.resetFilters();
    StringBuilder page = new StringBuilder("{\"enquiryModel\":{\"enquiries\":[");
    // Thirty empty enquiries fill a page, the size the request asks for with limit=30, so more
    // pages are expected.
    for (int i = 0; i < 30; i++) page.append(i == 0 ? "" : ",").append("{}");
    rig.body = page.append("]}}").toString();

    presenter.fetchEnquiries(-1);
    assertTrue(presenter.hasMorePages());
    rig.body = "{\"enquiryModel\":{\"enquiries\":[{}]}}";
    // Fetching with tutor id 4 asks for offset 30 after the full page, and its one-enquiry answer
    // ends paging.
    presenter.fetchEnquiries(4);

    String first = rig.requests.get(0);
    // Selected values are joined with commas, URL-encoded as %2C; an empty follow-up list and a
    // tutor id of -1 leave their parameters out.
    assertTrue(first, first.contains("status=A%2CC"));
    assertTrue(first, first.contains("assignedLead=5%2C9"));
    assertFalse(first, first.contains("followUpType") || first.contains("tutorId"));
    assertTrue(first, first.contains("limit=30&offset=0"));
    assertTrue(rig.requests.get(1), rig.requests.get(1).contains("offset=30") && rig.requests.get(1).contains("tutorId=4"));
    assertFalse(presenter.hasMorePages());
  }

  @Test
  public void onlyAPastDateMakesAValidRange() {
    EnquiryPresenter<EnquiryMvpView> presenter = list();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    Calendar day = Calendar.getInstance();
    String today = format.format(day.getTime());
    day.add(Calendar.DAY_OF_MONTH, -1);
    String yesterday = format.format(day.getTime());
    // Only a date before today makes a valid range; today itself fails, with both dates taken from
    // the device clock through Calendar.
    assertTrue(presenter.isValidDateRange(yesterday, "yyyy-MM-dd"));
    assertFalse(presenter.isValidDateRange(today, "yyyy-MM-dd"));
  }

  @Test
  public void aNewEnquiryWithoutCaretakerIsSentUnscopedAndAFailureShowsTheServersMessage() {
    app.di.enquiry.EnquiryPresenter<EnquiryView> presenter = new app.di.enquiry.EnquiryPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(EnquiryView.class));
    Enquiry enquiry = new Gson().fromJson("{\"name\":\"Kiran\",\"mobile\":\"9876543210\",\"followUpType\":\"call\"}", Enquiry.class);

    // A tutor id of -1 posts to /enquiries with no query, and success shows progress, hides it,
    // switches tab with the added message and closes the dialog, in that order.
    presenter.addEnquiry(enquiry, -1);
    assertTrue(rig.requests.get(0), rig.requests.get(0).startsWith("POST /enquiries {"));
    assertTrue(rig.requests.get(0), rig.requests.get(0).contains("\"name\":\"Kiran\"") && rig.requests.get(0).contains("\"followUpType\":\"call\""));
    assertEquals(List.of("showProgress()", "hideProgress()", "setTab(" + R.string.enquiry_added + ")", "closeDialog()"), rig.calls);

    rig.calls.clear();
    rig.status = 409;
    rig.body = "{\"message\":\"Mobile already enquired\"}";
    // With a 409 answer and tutor id 12, the query carries tutorId=12, onError shows the server's
    // message and the dialog stays open.
    presenter.addEnquiry(enquiry, 12);
    assertTrue(rig.requests.get(1), rig.requests.get(1).startsWith("POST /enquiries?tutorId=12 "));
    assertEquals(List.of("onError(Mobile already enquired)"), rig.calls("onError"));
    assertTrue(rig.calls("closeDialog").isEmpty());
  }

  @Test
  public void aStudentFromAnEnquiryGetsTheOrgsCountryCodeBeforeTheCleanedNumber() {
    enquiry.EnquiryPresenter<enquiry.EnquiryView> presenter = new enquiry.EnquiryPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    ArrayList<BatchBaseModel> batches = new Gson().fromJson("[{\"batchCode\":\"PHY-11\"}]", new TypeToken<ArrayList<BatchBaseModel>>() { }.getType());

    rig.base().handleOrganizationDetails(null); // a signed-in start earlier in this JVM keeps its org
    // Without organization details the body has neither mobile nor countryExt.
    JsonObject withoutOrg = presenter.buildStudentRequest("Kiran", "98765 432-10", batches, 3);
    assertFalse(withoutOrg.has("mobile") || withoutOrg.has("countryExt"));

    rig.base().handleOrganizationDetails(new Gson().fromJson("{\"countryISO\":\"+91\"}", OrganizationDetails.class));
    // The number loses its space and hyphen, 98765 432-10 becoming 9876543210, and +91 goes in
    // front; batch codes are sent as an array and the enquiry id as a number.
    JsonObject body = presenter.buildStudentRequest("Kiran", "98765 432-10", batches, 3);
    assertEquals("+919876543210", body.get("mobile").getAsString());
    assertEquals("+91", body.get("countryExt").getAsString());
    assertEquals("[\"PHY-11\"]", body.get("batchCodeColl").toString());
    assertEquals(3, body.get("enquiryId").getAsInt());
  }
}
