/*
 * Checks the fee record, fee structure and fees list presenters against a Rig that answers with
 * rig.body and rig.status and logs each request and view call. setUp builds a new Rig and a fee
 * record presenter with its view attached; the structure and fees presenters are built inside
 * their own tests. The record tests feed in a record parsed with Gson, then either read amounts
 * and request bodies built from it or send it and compare the ordered view calls.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.constants.AppConstants;
import app.fees.presenter.FeesPresenter;
import app.fees.presenter.FeesView;
import app.misc.FeeRecordInstalmentsPresenter;
import app.misc.MiscView;
import co.edvin.yaakj.R;
import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import feestructure.FeeStructurePresenter;
import io.reactivex.disposables.CompositeDisposable;

/** Fees: the amounts a fee record shows, the bodies its screens send, and the paging and errors of the lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeesRulesTest {

  private Rig rig;
  /**
   * Fee record presenter used by most tests, rebuilt with its view attached before each one.
   */
  private FeeRecordInstalmentsPresenter<MiscView> record;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
    record = new FeeRecordInstalmentsPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    record.attachView(rig.view(MiscView.class));
  }

  @After
  public void tearDown() {
    rig.close();
  }

  private static FeeRecord feeRecord(String json) {
    return new Gson().fromJson(json, FeeRecord.class);
  }

  @Test
  public void unpaidAmountCountsOnlyUnpaidInstalmentsAndPendingIsWhatIsLeft() {
    // Unpaid counts only instalments with isPaid 0, 1000 + 250 = 1250; pending is the record's
    // 1750 less the 500 paid, also 1250.
    record.setFeeRecord(feeRecord("{\"discountedAmount\":1750,\"discountedAmountPaid\":500,\"instalments\":["
        + "{\"discountedAmount\":1000,\"isPaid\":0},{\"discountedAmount\":500,\"isPaid\":1},{\"discountedAmount\":250,\"isPaid\":0}]}"));
    record.setInstalments(record.getFeeRecord().getInstalments());

    assertEquals(1250, record.getUnpaidInstalmentsAmount(), 0.001);
    assertEquals(1250, record.getPendingAmount(), 0.001);
  }

  @Test
  public void taxIsAddedToThePaidAmountOnlyWhenFeesExcludeTax() {
    // With 18 stored through setTextScale and fees excluding tax, 1000 paid gives 1000 + 18% =
    // 1180; with fees including tax the paid amount stays 1000.
    rig.dataManager.setTextScale(18f);
    record.setFeeRecord(feeRecord("{\"discountedAmountPaid\":1000,\"taxType\":" + AppConstants.TaxMode.FEES_EXCLUDING_TAX.getValue() + "}"));
    assertEquals(1180, record.getTotalPayableAmount(), 0.001);

    record.setFeeRecord(feeRecord("{\"discountedAmountPaid\":1000,\"taxType\":" + AppConstants.TaxMode.FEES_INCLUDING_TAX.getValue() + "}"));
    assertEquals(1000, record.getTotalPayableAmount(), 0.001);
  }

  @Test
  public void updateSendsIdAndIsPaidOnlyForSavedInstalmentsAndLeavesOutBlankRemarks() {
    record.setFeeRecord(feeRecord("{\"id\":9,\"instalments\":["
        + "{\"id\":4,\"discountedAmount\":600,\"isPaid\":1,\"remarks\":\"cash\"},{\"id\":0,\"discountedAmount\":400,\"remarks\":\"\"}]}"));

    // The saved instalment, id 4, keeps its id, isPaid and remarks; the new one, id 0, gets none
    // of them, blank remark included, and sends its 400 as instalmentAmount.
    JsonObject body = record.buildUpdateRequestBody();

    assertEquals(9, body.get("id").getAsInt());
    JsonObject saved = body.getAsJsonArray("instalments").get(0).getAsJsonObject();
    JsonObject added = body.getAsJsonArray("instalments").get(1).getAsJsonObject();
    assertEquals(4, saved.get("id").getAsInt());
    assertEquals(1, saved.get("isPaid").getAsInt());
    assertEquals("cash", saved.get("remarks").getAsString());
    assertFalse(added.has("id") || added.has("isPaid") || added.has("remarks"));
    assertEquals(400, added.get("instalmentAmount").getAsDouble(), 0.001);
  }

  @Test
  public void createSendsTheSelectionAndLeavesOutAnUnsetGstType() {
    record.setFeeRecord(feeRecord("{\"structureId\":3,\"localSelectedStudents\":[{\"studentId\":11}],"
        + "\"localDeselectedStudents\":[{\"studentId\":12}],\"localIsAllSelected\":1,\"localFilterString\":\"[5,6]\","
        + "\"instalments\":[]}"));
    // Selected and deselected students become id arrays, the filter string [5,6] is sent as a JSON
    // array, and gstinType appears only once a GST type is set.
    JsonObject body = record.buildCreateRequestBody();
    assertEquals("[11]", body.get("studentId").toString());
    assertEquals("[12]", body.get("unselectedIdArr").toString());
    assertEquals("[5,6]", body.get("filterBatchIds").toString());
    assertFalse(body.has("gstinType"));

    record.getFeeRecord().setGstType(2);
    assertEquals(2, record.buildCreateRequestBody().get("gstinType").getAsInt());
  }

  @Test
  public void createShowsTheServersPromptInsteadOfTheToast() {
    record.setFeeRecord(feeRecord("{\"structureId\":3,\"localSelectedStudents\":[],\"localDeselectedStudents\":[],"
        + "\"localFilterString\":\"[]\",\"instalments\":[]}"));
    rig.body = "{\"data\":{\"prompt\":{\"title\":\"Over the limit\"}}}";
    // When the answer holds a prompt, the view gets one onResult and no success toast; a tutor id
    // of -1 leaves tutorId out of the path.
    record.createFeeRecord(-1);
    assertEquals(1, rig.calls("onResult").size());
    assertTrue(rig.calls("showToast").isEmpty());
    assertTrue(rig.requests.get(0), rig.requests.get(0).startsWith("POST /fees/record {"));

    rig.calls.clear();
    rig.body = "{\"data\":{\"updated\":true}}";
    // A plain success shows progress, hides it, shows the created toast and calls onRetry, in that
    // order, and tutor id 7 goes into the query.
    record.createFeeRecord(7);
    assertEquals(List.of("showProgress()", "hideProgress()", "showToast(" + R.string.record_created_successfully + ")", "onRetry()"), rig.calls);
    assertTrue(rig.requests.get(1), rig.requests.get(1).startsWith("POST /fees/record?tutorId=7 "));
  }

  @Test
  public void aFailedFetchHidesTheLoadersAndShowsTheServersMessage() {
    record.setFeeRecord(feeRecord("{\"id\":9}"));
    rig.status = 406;
    rig.body = "{\"message\":\"Record is locked\"}";

    // A 406 on fetch hides progress and both loaders before onError shows the body's message.
    record.fetchFeeRecord(-1);

    assertEquals(List.of("showProgress()", "hideProgress()", "hideLoading()", "hideLoading()", "onError(Record is locked)"), rig.calls);
  }

  @Test
  public void structureBodySendsTheIdOnlyOnUpdateAndLeavesOutUnsetFields() {
    FeeStructurePresenter<?> presenter =
        new FeeStructurePresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    FeeStructure structure = new Gson().fromJson("{\"id\":5,\"amount\":900,\"name\":\"Term\","
        + "\"instalments\":[{\"amount\":300,\"trigger\":\"days\",\"triggerValue\":30}]}", FeeStructure.class);

    // On create the id, an unset paymentType and missing batch ids are left out, and each
    // instalment's trigger is sent as triggerDate.
    JsonObject created = presenter.buildStructureJson(structure, false);
    assertFalse(created.has("id") || created.has("paymentType") || created.has("batchIds"));
    assertEquals("days", created.getAsJsonArray("instalments").get(0).getAsJsonObject().get("triggerDate").getAsString());

    structure = new Gson().fromJson("{\"id\":5,\"paymentType\":1,\"instalments\":[],\"batchIds\":[{\"batchId\":8}]}", FeeStructure.class);
    // On update the id and paymentType are sent, and batch ids are flattened from batchId objects
    // to [8].
    JsonObject updated = presenter.buildStructureJson(structure, true);
    assertEquals(5, updated.get("id").getAsInt());
    assertEquals(1, updated.get("paymentType").getAsInt());
    assertEquals("[8]", updated.get("batchIds").toString());
  }

  @Test
  public void aFullPageOfUpcomingFeesAsksForTheNextOffsetAndAShortPageEndsPaging() {
    // Fees are fetched as a tutor; twenty transactions fill a page, so the next fetch asks for
    // offset 20, and the one-item answer ends paging, while a tutor id of -1 leaves tutorId out.
    rig.dataManager.setUserType(AppConstants.UserRole.TUTOR.getValue());
    FeesPresenter<FeesView> fees = new FeesPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    fees.attachView(rig.view(FeesView.class));
    StringBuilder page = new StringBuilder("{\"transactionList\":[");
    for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append('}');
    rig.body = page.append("]}").toString();

    fees.fetchTransactions("2024-07-01", "2024-07-31", -1, new HashSet<>());
    assertTrue(fees.isHasMore());
    rig.body = "{\"transactionList\":[{\"id\":20}]}";
    fees.fetchTransactions("2024-07-01", "2024-07-31", -1, new HashSet<>());

    assertFalse(fees.isHasMore());
    assertTrue(rig.requests.get(0), rig.requests.get(0).contains("offset=0&"));
    assertTrue(rig.requests.get(1), rig.requests.get(1).contains("offset=20&"));
    assertFalse(rig.requests.get(1), rig.requests.get(1).contains("tutorId"));
  }
}
