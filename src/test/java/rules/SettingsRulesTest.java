/*
 * Runs the settings presenter, the user removal view model and the profile section presenter
 * against a Rig, checking the requests recorded and the view calls made. setUp builds a new Rig
 * for each test and tearDown closes it, so each case starts with no requests or calls and a status
 * of 200. Everything shares rig.dataManager and Rig.NOW, so each request is recorded before the
 * method under test returns.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.StatefulPurpose;
import app.config.UserRemovalViewModel;
import app.editprofile.di.SectionPresenter;
import app.editprofile.di.SectionView;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;
import co.valmera.app.data.model.studentprofile.info.InfoItemModel;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Settings: a switch is kept on the device only once the server accepts it, and reads back as it
 * was saved; signing out without a device token restarts at once, a refused device removal keeps
 * the session. A profile section sends only its editable fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsRulesTest {

  private Rig rig;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
  }

  @After
  public void tearDown() {
    rig.close();
  }

  @Test
  public void aSwitchIsKeptOnlyWhenTheServerAcceptsItAndReadsBackAsSaved() {
    SettingsPresenter<SettingsView> presenter = new SettingsPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(SettingsView.class));
    // The first recorded request is the email change, sent as a PATCH with the value true as 1.
    presenter.updateEmailSetting(true);
    presenter.updateGroupStudySetting(true);
    presenter.updateSmsSetting(true);
    assertTrue(presenter.isEmailEnabled() && presenter.isGroupStudyEnabled() && presenter.isSmsEnabled());
    assertTrue(rig.requests.get(0), rig.requests.get(0).startsWith("PATCH /users/settings {\"email\":1}"));

    // From here on, every request fails with 500.
    rig.status = 500;
    presenter.updateEmailSetting(false);
    presenter.updateGroupStudySetting(false);
    // Each failed switch reports its own failure exactly once.
    assertTrue("a refused change leaves the saved value", presenter.isEmailEnabled() && presenter.isGroupStudyEnabled());
    assertEquals(1, rig.calls("onEmailSettingFailed").size());
    assertEquals(1, rig.calls("onGroupStudySettingFailed").size());

    // Push is only read back here. No request is checked for it.
    presenter.setPushEnabled(true);
    assertTrue(presenter.isPushEnabled());
    presenter.setPushEnabled(false);
    assertFalse(presenter.isPushEnabled());
  }

  @Test
  public void signingOutWithoutADeviceTokenRestartsAtOnceAndARefusedRemovalKeepsTheSession() {
    UserRemovalViewModel removal = new UserRemovalViewModel(rig.base(), rig.dataManager, Rig.NOW, rig.app);
    List<StatefulPurpose> results = new ArrayList<>();
    // observeForever needs no lifecycle owner, and each posted value is appended to results.
    removal.getRemoveUserResult().observeForever(results::add);
    removal.removeUser("logout");
    assertTrue(rig.requests.isEmpty());
    // The list comparison uses StatefulPurpose's equals.
    assertEquals(List.of(new StatefulPurpose(true, "logout")), results);

    // Once a device token is stored, removal sends it in a DELETE. The 500 reply then refuses it,
    // so no second result is posted.
    rig.dataManager.setFcmToken("device-1");
    rig.status = 500;
    removal.removeUser("logout");
    assertTrue(rig.requests.get(0), rig.requests.get(0).startsWith("DELETE /users/devices {\"fcmToken\":\"device-1\""));
    assertEquals("no second restart", 1, results.size());
  }

  @Test
  public void aSectionSendsOnlyItsEditableFields() {
    SectionPresenter<SectionView> presenter = new SectionPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(SectionView.class));
    InfoItemModel name = new InfoItemModel();
    name.setKey("name");
    // Only name is editable (1), and email is not (0).
    name.setValue("Asha");
    name.setValueEditable(1);
    InfoItemModel email = new InfoItemModel();
    email.setKey("email");
    email.setValue("asha@example.org");
    email.setValueEditable(0);
    // The user id 7 goes into the query string. The email value must not appear anywhere in the
    // body.
    presenter.saveSubSections(7, new ArrayList<>(List.of(name, email)));
    assertTrue(rig.requests.get(0), rig.requests.get(0).startsWith("POST /v2/profiles/users/details/update?userId=7 "));
    assertTrue(rig.requests.get(0).contains("\"key\":\"name\"") && !rig.requests.get(0).contains("asha@example.org"));
    assertEquals(1, rig.calls("onSectionsSaved").size());
  }
}
