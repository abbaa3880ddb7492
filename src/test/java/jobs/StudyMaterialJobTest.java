package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

/**
 * Study material of a batch: the tutor creates a folder (an empty name is refused) and uploads two
 * documents into it; a student opens a folder of the batch and one of its files.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudyMaterialJobTest {

  private static final String BATCH = "{\"batchId\":303,\"batchCode\":\"ENG10A\",\"name\":\"English - Class 10 A\",\"ownerId\":101}";

  @Test
  public void tutorCreatesAFolderWithTwoFiles() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Activity material = Jobs.open(MultilevelFolderDetailsActivity.class, new Intent(home, MultilevelFolderDetailsActivity.class)
        .putExtra("PARAM_SOURCE", "StudyMaterialFragment").putExtra("PARAM_ID", 0)
        .putExtra("PARAM_BATCH_DETAILS", new Gson().fromJson(BATCH, BatchList.class)));
    View list = material.getWindow().getDecorView();
    assertTrue(Jobs.texts(list), Jobs.await(() -> Jobs.texts(list).contains("Grammar notes")));
    Jobs.click(list, "btn_add_folder");
    Jobs.clickText(Jobs.dialog(), material.getString(R.string.label_study_material_add_new_folder));
    Activity newFolder = Jobs.started(material);
    View form = newFolder.getWindow().getDecorView();
    Jobs.clickText(form, newFolder.getString(R.string.save));
    assertTrue(Jobs.texts(form).contains(newFolder.getString(R.string.enter_valid_name)));
    Jobs.type(form, "et_folder_name", "Poems");
    Jobs.clickText(form, newFolder.getString(R.string.save));
    assertTrue(Jobs.await(newFolder::isFinishing));
    JsonObject folder = Jobs.stored("folders", "name", "Poems");
    assertEquals(303, folder.get("batchId").getAsInt());
    Jobs.back(material, newFolder);
    assertTrue(Jobs.await(() -> Jobs.texts(list).contains("Poems")));

    Jobs.clickText(list, "Poems");
    Activity inFolder = Jobs.started(material);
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
    assertTrue(Jobs.await(() -> Jobs.texts(files).contains("the-road-not-taken.pdf") && Jobs.texts(files).contains("daffodils.pdf")));
    JsonObject uploaded = Jobs.stored("materials", "fileName", "daffodils.pdf");
    assertEquals(folder.get("id").getAsInt(), uploaded.get("folderId").getAsInt());
    assertTrue(uploaded.get("url").getAsString().contains("/files/"));
    assertEquals(folder.get("id").getAsInt(), Jobs.stored("materials", "fileName", "the-road-not-taken.pdf").get("folderId").getAsInt());
  }

  @Test
  public void studentOpensAFolderAndAFile() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Activity material = Jobs.open(MultilevelFolderDetailsActivity.class, new Intent(home, MultilevelFolderDetailsActivity.class)
        .putExtra("PARAM_SOURCE", "StudyMaterialFragment").putExtra("PARAM_ID", 0)
        .putExtra("PARAM_BATCH_DETAILS", new Gson().fromJson(BATCH, BatchList.class)));
    View list = material.getWindow().getDecorView();
    assertTrue(Jobs.texts(list), Jobs.await(() -> Jobs.texts(list).contains("Grammar notes")));
    Jobs.clickText(list, "Grammar notes");
    Activity folder = Jobs.started(material);
    View files = folder.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(files).contains("tenses.pdf")));
    assertTrue(Jobs.texts(files).contains("grammar-rules.pdf"));
    Jobs.clickText(files, "tenses.pdf");
    Intent viewer = Shadows.shadowOf(folder).getNextStartedActivity();
    assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
    assertTrue(viewer.getStringExtra("PARAM_DOC_URL").endsWith("/files/tenses.pdf"));
  }
}
