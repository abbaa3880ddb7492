/*
 * Covers the fee settings screen reached from the fee hub's menu, in two tests. The first builds a
 * fee structure through the structure form and its instalments screen and checks the amounts in
 * the backend store. It then picks that structure on a new fee record and checks the record's
 * instalments copy it. The second sets a three-day reminder, the tax details and a caretaker. Each
 * is set on its own screen launched from the settings and checked in the store.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;

/**
 * Fee settings, from the fee hub's menu: the tutor makes a fee structure of two instalments (an
 * empty amount refused with the screen's message), changes one instalment, then applies the
 * structure to a new fee record of a student (the structure's EMI option lists the EMI schemes);
 * and sets the fee reminders and the tax details, and adds a caretaker.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeeSettingsJobTest {

  @Test
  public void tutorMakesAFeeStructureAndAppliesIt() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Fees and payments");
    Activity hub = Jobs.started(home);
    Jobs.menu(hub, hub.getString(R.string.settings));
    Activity settings = Jobs.started(hub);
    Jobs.click(settings.getWindow().getDecorView(), "layout_manage_structures");
    Activity structures = Jobs.started(settings);
    View structuresRoot = structures.getWindow().getDecorView();

    Jobs.click(structuresRoot, "btn_add_structure");
    Activity structure = Jobs.started(structures);
    View structureRoot = structure.getWindow().getDecorView();
    // The EMI schemes a fee can be paid in, from the structure's EMI option.
    Jobs.click(structureRoot, "tvEmiSchemes");
    // The schemes screen only needs to list the scheme. It is finished directly rather than
    // through its UI, which returns to the structure form.
    Activity schemes = Jobs.started(structure);
    assertTrue(Jobs.await(() -> Jobs.withText(schemes.getWindow().getDecorView(), "No-cost EMI, 6 months") != null));
    schemes.finish();
    Jobs.type(structureRoot, "et_template_name", "Lab fee");
    Jobs.click(structureRoot, "btn_create_installments");
    // Asking for instalments with no amount shows the screen's message and opens nothing, so the
    // same form is used below.
    assertTrue(Jobs.await(() -> Jobs.texts(structureRoot).contains(structure.getString(R.string.select_non_zero_value))));
    Jobs.type(structureRoot, "et_fee_amount", "4000");
    ((Spinner) Jobs.view(structureRoot, "spinner_installment_number")).setSelection(1);
    Jobs.click(structureRoot, "btn_create_installments");
    Activity instalments = Jobs.started(structure);
    View instalmentsRoot = instalments.getWindow().getDecorView();

    // The second instalment becomes 2500, a month after joining.
    boolean listed = Jobs.await(() -> Jobs.scrollTo(instalmentsRoot, instalments.getString(R.string.installment_number, 2)));
    // If the row never appears, the screen's texts become the failure message, showing what was
    // listed instead.
    assertTrue(Jobs.texts(instalmentsRoot), listed);
    // clickInRow taps the edit control inside the row whose text names instalment 2.
    Jobs.clickInRow(instalmentsRoot, instalments.getString(R.string.installment_number, 2), "tv_edit_installment");
    Activity edit = Jobs.started(instalments);
    Jobs.type(edit.getWindow().getDecorView(), "et_fee_amount", "2500");
    Jobs.menu(edit, edit.getString(R.string.done));
    Jobs.returned(instalments, edit);
    Jobs.menu(instalments, instalments.getString(R.string.done));
    assertTrue(Jobs.await(() -> Jobs.stored("feeStructures", "name", "Lab fee") != null));
    JsonArray parts = Jobs.stored("feeStructures", "name", "Lab fee").getAsJsonArray("instalments");
    assertEquals(2, parts.size());
    // 4000 split in two gives 2000 each. The first keeps 2000 and the edited second holds 2500, so
    // the stored parts add up to 4500, not the 4000 typed.
    assertEquals(2000, parts.get(0).getAsJsonObject().get("amount").getAsInt());
    assertEquals(2500, parts.get(1).getAsJsonObject().get("amount").getAsInt());
    // The instalments and structure screens are unwound in the order they were opened before the
    // structures list is checked.
    Jobs.returned(structure, instalments);
    Jobs.returned(structures, structure);
    assertTrue(Jobs.await(() -> Jobs.withText(structuresRoot, "Lab fee") != null));

    // Applied to Priya's new fee record: its instalments are the structure's.
    Jobs.menu(hub, hub.getString(R.string.add_payment_record));
    Activity record = Jobs.started(hub);
    View recordRoot = record.getWindow().getDecorView();
    Jobs.click(recordRoot, "ll_select_student");
    Activity students = Jobs.started(record);
    View studentsRoot = students.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(studentsRoot, "Priya Nair") != null));
    Jobs.clickText(studentsRoot, "Priya Nair");
    Jobs.click(studentsRoot, "btn_students_done");
    Jobs.returned(record, students);
    Jobs.click(recordRoot, "ll_select_fee_structure");
    Activity pick = Jobs.started(record);
    View pickRoot = pick.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(pickRoot, "Lab fee") != null));
    // Tapping the structure is enough to return to the record screen, which then shows the chosen
    // name.
    Jobs.clickText(pickRoot, "Lab fee");
    Jobs.returned(record, pick);
    assertTrue(Jobs.texts(recordRoot).contains("Lab fee"));
    Jobs.click(recordRoot, "b_done");
    // With a structure chosen, done on the record opens its instalments screen, and done there
    // saves the fee.
    Activity recordInstalments = Jobs.started(record);
    Jobs.click(recordInstalments.getWindow().getDecorView(), "b_done");
    assertTrue(Jobs.await(() -> Jobs.stored("fees", "name", "Lab fee") != null));
    JsonObject fee = Jobs.stored("fees", "name", "Lab fee");
    assertEquals(202, fee.get("studentId").getAsInt());
    JsonArray due = fee.getAsJsonArray("instalments");
    assertEquals(2, due.size());
    assertEquals(2000, due.get(0).getAsJsonObject().get("discountedAmount").getAsInt());
    // discountedAmount copies each structure instalment in order: 2000, then the edited 2500.
    assertEquals(2500, due.get(1).getAsJsonObject().get("discountedAmount").getAsInt());
  }

  @Test
  public void tutorSetsFeeRemindersTaxDetailsAndCaretakers() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Fees and payments");
    Activity hub = Jobs.started(home);
    Jobs.menu(hub, hub.getString(R.string.settings));
    Activity settings = Jobs.started(hub);
    View settingsRoot = settings.getWindow().getDecorView();

    // A reminder three days before a fee falls due.
    Jobs.click(settingsRoot, "layout_notification_settings");
    Activity reminders = Jobs.started(settings);
    CheckBox threeDays = (CheckBox) Jobs.view(reminders.getWindow().getDecorView(), "checkbox_three_day");
    // The checkbox is clicked only after the latest dialog has closed on the reminders screen.
    assertTrue(Jobs.await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing())); // the settings came
    threeDays.performClick();
    // The three-day reminder is kept under notifications with the key "3", and polled until it
    // reads 1.
    assertTrue(Jobs.await(() -> Jobs.stored("feeSettings", "tutorId", 101).getAsJsonObject("notifications").get("3").getAsInt() == 1));

    // The institute's GSTIN and address on its receipts.
    Jobs.click(settingsRoot, "layout_tax_details");
    Activity tax = Jobs.started(settings);
    View taxRoot = tax.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing())); // the settings came
    Jobs.type(taxRoot, "et_gstin", "29ABCDE1234F1Z5");
    Jobs.type(taxRoot, "et_address", "12 MG Road, Bengaluru");
    // The tax values are saved from the menu's done. gstNumber is polled until it arrives, then
    // address is read at once.
    Jobs.menu(tax, tax.getString(R.string.done));
    assertTrue(Jobs.await(() -> "29ABCDE1234F1Z5".equals(Jobs.stored("feeSettings", "tutorId", 101).get("gstNumber").getAsString())));
    assertEquals("12 MG Road, Bengaluru", Jobs.stored("feeSettings", "tutorId", 101).get("address").getAsString());

    // A caretaker who may manage the fees, added on the faculty form.
    Jobs.click(settingsRoot, "layout_caretaker");
    Activity caretakers = Jobs.started(settings);
    // The caretakers screen is launched from the settings and its add control opens the faculty
    // form.
    Jobs.click(caretakers.getWindow().getDecorView(), "tv_add_caretaker");
    Activity form = Jobs.started(caretakers);
    View formRoot = form.getWindow().getDecorView();
    Jobs.type(formRoot, "et_name", "Anil Kumar");
    Jobs.type(formRoot, "et_mobile", "9000000077");
    Jobs.click(formRoot, "btn_save");
    assertTrue(Jobs.await(() -> Jobs.stored("feeCaretakers", "name", "Anil Kumar") != null));
    // The caretaker's mobile is kept inside a nested contact object, not at the top level.
    assertEquals("9000000077", Jobs.stored("feeCaretakers", "name", "Anil Kumar").getAsJsonObject("contact").get("mobile").getAsString());
    // The form closes itself once the save is done.
    assertTrue(Jobs.await(form::isFinishing));
  }
}
