/*
 * Takes a tutor into the Maths batch's study material and edits existing items through each row's
 * options popup. First the Worksheets folder is renamed after an empty name is refused. Inside
 * that folder, one file is renamed and another deleted, and finally the Old notes folder is
 * deleted. Every change is checked on screen and in the stored folders or materials, found by ids
 * 342 to 345.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Study material's items: the tutor renames a folder of a batch, renames one of its files and
 * deletes the other, then deletes another folder.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudyMaterialEditJobTest {

  @Test
  public void tutorRenamesAndDeletesFoldersAndFiles() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    // The camera permission is granted up front, so no permission request is left pending on the
    // folder screens.
    Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), "Maths - Class 10 A")));
    Jobs.clickInRow(Jobs.page(home), "Maths - Class 10 A", "layout_student_list");
    Activity details = Jobs.started(home);
    View list = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(list, "STUDY MATERIAL") != null));
    Jobs.clickText(list, "STUDY MATERIAL");
    assertTrue(Jobs.await(() -> Jobs.withText(list, "Worksheets") != null));

    // The folder's Edit opens its form with its name; an empty name is refused.
    Jobs.clickInRow(list, "Worksheets", "iv_options");
    Jobs.popup("Edit");
    Activity edit = Jobs.started(details);
    View form = edit.getWindow().getDecorView();
    // Clearing the prefilled name and saving must keep the form open and show the invalid-name
    // message.
    Jobs.type(form, "et_folder_name", "");
    Jobs.clickText(form, edit.getString(co.edvin.yaakj.R.string.save));
    assertTrue(Jobs.texts(form).contains(edit.getString(co.edvin.yaakj.R.string.enter_valid_name)));
    Jobs.type(form, "et_folder_name", "Algebra worksheets");
    Jobs.clickText(form, edit.getString(co.edvin.yaakj.R.string.save));
    // The edit form's ending is returned to the batch details before the stored name and the list
    // are checked.
    Jobs.returned(details, edit);
    assertEquals("Algebra worksheets", Jobs.stored("folders", "id", 342).get("name").getAsString());
    assertTrue(Jobs.await(() -> Jobs.withText(list, "Algebra worksheets") != null));

    // In the folder: one file renamed (its extension kept), the other deleted.
    Jobs.clickText(list, "Algebra worksheets");
    Activity folder = Jobs.started(details);
    View files = folder.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(files, "worksheet-1.pdf") != null));
    Jobs.clickInRow(files, "worksheet-1.pdf", "iv_options");
    Jobs.popup("Rename");
    // Only the base name is typed, yet the shown and stored name must be "linear-equations.pdf",
    // so the original extension is kept.
    Jobs.typeIn(Jobs.dialog(), "linear-equations");
    Jobs.clickText(Jobs.dialog(), "Rename");
    assertTrue(Jobs.await(() -> Jobs.withText(files, "linear-equations.pdf") != null));
    assertEquals("linear-equations.pdf", Jobs.stored("materials", "id", 343).get("fileName").getAsString());
    Jobs.clickInRow(files, "worksheet-2.pdf", "iv_options");
    Jobs.popup("Delete");
    // The popup's Delete only asks for confirmation. The dialog's Delete confirms it, after which
    // the row and stored material 344 must both be gone.
    Jobs.clickText(Jobs.dialog(), "Delete");
    assertTrue(Jobs.await(() -> Jobs.withText(files, "worksheet-2.pdf") == null));
    assertNull(Jobs.stored("materials", "id", 344));

    // Back on the batch's list, the other folder is deleted.
    Jobs.clickInRow(list, "Old notes", "iv_options");
    Jobs.popup("Delete");
    Jobs.clickText(Jobs.dialog(), "Delete");
    assertTrue(Jobs.await(() -> Jobs.withText(list, "Old notes") == null));
    // The deleted folder must be gone from the list and from the stored folders.
    assertNull(Jobs.stored("folders", "id", 345));
  }
}
