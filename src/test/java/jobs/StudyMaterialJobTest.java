package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;
import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

/**
 * Study material: the tutor creates a folder of a batch (an empty name is refused) and uploads two
 * documents into it, and a student of the batch opens the folder and one of its files; a student
 * browses the institute's free study material from the drawer; the tutor adds a batch's external
 * link, which its students see (a turned screen closes the add sheet, which the turned screen opens again).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudyMaterialJobTest {

  @Test
  public void tutorCreatesAFolderWithTwoFilesThatAStudentOpens() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    // Opening a folder asks for the camera; the user allows it.
    Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Activity details = englishStudyMaterial(home, "4 students");
    View list = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.view(list, "btn_add_folder") != null));

    Jobs.click(list, "btn_add_folder");
    Activity newFolder = newFolder(details, "Poems");
    assertTrue(Jobs.await(newFolder::isFinishing));
    JsonObject folder = Jobs.stored("folders", "name", "Poems");
    assertEquals(303, folder.get("batchId").getAsInt());
    Jobs.returned(details, newFolder);
    assertTrue(Jobs.await(() -> Jobs.withText(list, "Poems") != null));

    Jobs.clickText(list, "Poems");
    Activity inFolder = Jobs.started(details);
    View files = inFolder.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.view(files, "btn_add_folder") != null));
    Jobs.click(files, "btn_add_folder");
    Jobs.clickText(Jobs.dialog(), inFolder.getString(R.string.label_study_material_upload_document));
    // The user picks two documents in the system's picker.
    File dir = Files.createTempDirectory("docs").toFile();
    File first = new File(dir, "daffodils.pdf");
    File second = new File(dir, "the-road-not-taken.pdf");
    Files.copy(new File("stubs/backend/media/grammar-rules.pdf").toPath(), first.toPath());
    Files.copy(new File("stubs/backend/media/tenses.pdf").toPath(), second.toPath());
    ClipData picked = ClipData.newRawUri("documents", Uri.fromFile(first));
    picked.addItem(new ClipData.Item(Uri.fromFile(second)));
    Intent chosen = new Intent();
    chosen.setClipData(picked);
    Jobs.answer(inFolder, Activity.RESULT_OK, chosen);
    assertTrue(Jobs.await(() -> Jobs.withText(files, "the-road-not-taken.pdf") != null && Jobs.withText(files, "daffodils.pdf") != null));
    JsonObject uploaded = Jobs.stored("materials", "fileName", "daffodils.pdf");
    assertEquals(folder.get("id").getAsInt(), uploaded.get("folderId").getAsInt());
    assertEquals(folder.get("id").getAsInt(), Jobs.stored("materials", "fileName", "the-road-not-taken.pdf").get("folderId").getAsInt());

    // Rohan opens the folder from his batch's study material, then a file of it.
    Activity studentHome = Jobs.signInAgain(Jobs.STUDENT);
    Shadows.shadowOf(studentHome.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Activity his = englishStudyMaterial(studentHome, "English - Class 10 A");
    View hisBatch = his.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(hisBatch, "Poems") != null));
    assertNull(Jobs.view(hisBatch, "btn_add_folder"));
    Jobs.clickText(hisBatch, "Poems");
    Activity opened = Jobs.started(his);
    View hisFiles = opened.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(hisFiles, "daffodils.pdf") != null));
    Jobs.clickText(hisFiles, "daffodils.pdf");
    Intent viewer = Shadows.shadowOf(opened).getNextStartedActivity();
    assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals(uploaded.get("url").getAsString(), viewer.getStringExtra("PARAM_DOC_URL"));
  }

  @Test
  public void tutorAddsAnExternalLinkThatTheBatchSees() throws Exception {
    String link = "https://example.org/grammar-notes";
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Activity opened = englishStudyMaterial(home, "4 students");
    assertTrue(Jobs.await(() -> Jobs.view(opened.getWindow().getDecorView(), "btn_add_folder") != null));
    // The screen turns with the add sheet open: the sheet made again closes, and the turned screen adds.
    Jobs.click(opened.getWindow().getDecorView(), "btn_add_folder");
    Activity details = Jobs.turned(opened);
    View batch = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(batch, "STUDY MATERIAL") != null));
    Jobs.clickText(batch, "STUDY MATERIAL"); // the turned screen opens on its overview
    assertTrue(Jobs.await(() -> Jobs.view(batch, "btn_add_folder") != null));
    Jobs.click(batch, "btn_add_folder");
    Jobs.clickText(Jobs.dialog(), details.getString(R.string.label_study_material_add_external_link));
    Jobs.typeIn(Jobs.dialog(), link);
    Jobs.clickText(Jobs.dialog(), details.getString(R.string.save));
    assertTrue(Jobs.await(() -> Jobs.texts(batch).contains(details.getString(R.string.external_link_added_successfully))));
    assertEquals(link, Jobs.stored("batches", "batchCode", "ENG10A").get("batchStudyMaterialUrl").getAsString());
    assertTrue(Jobs.await(() -> Jobs.withText(batch, link) != null));

    // Opened again, the batch's study material still shows the link, and so does Rohan's.
    Jobs.back(details);
    View again = englishStudyMaterial(home, "4 students").getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(again, link) != null));
    View his = englishStudyMaterial(Jobs.signInAgain(Jobs.STUDENT), "English - Class 10 A").getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(his, link) != null));
  }

  /**
   * The add sheet's New folder, on the screen that showed it: the form refuses an empty name with
   * its own message, then saves the name; the form.
   */
  static Activity newFolder(Activity details, String name) throws Exception {
    Jobs.clickText(Jobs.dialog(), details.getString(R.string.label_study_material_add_new_folder));
    Activity newFolder = Jobs.started(details);
    View form = newFolder.getWindow().getDecorView();
    Jobs.clickText(form, newFolder.getString(R.string.save));
    assertTrue(Jobs.texts(form).contains(newFolder.getString(R.string.enter_valid_name)));
    Jobs.type(form, "et_folder_name", name);
    Jobs.clickText(form, newFolder.getString(R.string.save));
    return newFolder;
  }

  /** English - Class 10 A's STUDY MATERIAL tab, from the Batches tab's row text ("4 students" for the tutor, the name for a student). */
  private static Activity englishStudyMaterial(Activity home, String row) throws Exception {
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), row) != null));
    Jobs.clickText(Jobs.page(home), row);
    Activity details = Jobs.started(home);
    View batch = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(batch, "STUDY MATERIAL") != null));
    Jobs.clickText(batch, "STUDY MATERIAL");
    return details;
  }

  @Test
  public void studentBrowsesTheFreeStudyMaterial() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Jobs.drawer(home, "Study material");
    Activity free = Jobs.started(home);
    View list = free.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(list, "Board exam papers") != null));
    assertNull(Jobs.view(list, "btn_add_folder"));
    Jobs.clickText(list, "Board exam papers");
    View files = Jobs.started(free).getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(files, "tenses.pdf") != null));
  }
}
