/*
 * Robolectric tests that drive the student profile presenter and the user deletion presenter
 * against a Rig, whose status and body fields set the reply to the next request and whose recorded
 * requests and view calls the assertions read. Each test builds its presenter with the rig's data
 * manager, Rig.NOW and a fresh CompositeDisposable. It then attaches a view from the rig before
 * making any call, so view callbacks land in the rig's log. Only the image test sets the signed-in
 * user in SessionStore, and tearDown clears it after every test, before the rig is closed.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.di.deleteuser.DeleteUserMvpView;
import app.di.deleteuser.DeleteUserPresenter;
import app.prefs.SessionStore;
import app.profile.StudentProfilePresenterImpl;
import app.profile.StudentProfileView;
import co.edvin.yaakj.R;
import co.valmera.app.data.model.login_signup_otp.AllUserData;
import co.valmera.app.data.network.retrofit.RetrofitException;
import io.reactivex.disposables.CompositeDisposable;

/** Profile: a student's active flag and deletion, the profile image, and the user deletion list's roles and retry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileRulesTest {

  /**
   * A fresh rig per test, so replies, recorded requests and view calls never carry over from one
   * test to the next.
   */
  private Rig rig;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
  }

  @After
  public void tearDown() {
    // SessionStore.INSTANCE is a shared singleton; clearing its user data keeps the signed-in user
    // of the image test from leaking into later tests, whatever order they run in.
    SessionStore.INSTANCE.setUserData(null);
    rig.close();
  }

  /**
   * The view is attached here, before any call, so the presenter's view callbacks reach the rig's
   * log that the assertions read.
   */
  private StudentProfilePresenterImpl<StudentProfileView> profile() {
    StudentProfilePresenterImpl<StudentProfileView> presenter =
        new StudentProfilePresenterImpl<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(StudentProfileView.class));
    return presenter;
  }

  @Test
  public void theActiveFlagIsFlippedAndAnUnknownStudentSendsNothing() {
    StudentProfilePresenterImpl<StudentProfileView> presenter = profile();
    // The current flag 1 is passed for student 31: the request is expected to carry the flipped
    // value isActive=0, and the view to be told setActiveStatus(0).
    presenter.makeActiveInactive(31, 1);
    assertTrue(rig.requests.get(0), rig.requests.get(0).contains("studentId=31&isActive=0"));
    assertEquals(List.of("setActiveStatus(0)"), rig.calls("setActiveStatus"));

    // With id -1 no second request may reach the rig, and any progress dialog shown must also have
    // been dismissed, so the show and dismiss counts match.
    presenter.makeActiveInactive(-1, 0);
    assertEquals(1, rig.requests.size());
    assertEquals("no dialog left open", rig.calls("showProgressDialog").size(), rig.calls("dismissProgressDialog").size());
  }

  @Test
  public void onlyADeletionTheServerAcceptsCountsAndAnUnknownStudentSendsNothing() {
    StudentProfilePresenterImpl<StudentProfileView> presenter = profile();
    presenter.deleteStudent(-1);
    assertTrue(rig.requests.isEmpty());
    assertEquals("no dialog left open", rig.calls("showProgressDialog").size(), rig.calls("dismissProgressDialog").size());
    // A 406 whose body carries a message: the deletion must not count as done, and the server's
    // message reaches onError word for word.
    rig.status = 406;
    rig.body = "{\"message\":\"Student has dues\"}";
    presenter.deleteStudent(31);
    assertFalse(presenter.hasStudentBeenDeleted());
    assertEquals(List.of("onError(Student has dues)"), rig.calls("onError"));

    // The same student with a 200 reply: the request at index 1 (the -1 call sent none) must be a
    // DELETE to the v2 users endpoint with the id in userIds, and the view is told
    // onStudentDeleted once.
    rig.status = 200;
    rig.body = "{}";
    presenter.deleteStudent(31);
    assertTrue(rig.requests.get(1), rig.requests.get(1).startsWith("DELETE /v2/users?userIds=31 "));
    assertTrue(presenter.hasStudentBeenDeleted());
    assertEquals(1, rig.calls("onStudentDeleted").size());
  }

  @Test
  public void removingTheImageShowsTheDefaultAndOnlyTheSignedInUsersImageIsStored() {
    // The signed-in user is id 7, built from JSON through Gson into AllUserData.
    SessionStore.INSTANCE.setUserData(new Gson().fromJson("{\"user\":{\"id\":7}}", AllUserData.class));
    rig.dataManager.setSelectedBatchId("old.png");
    StudentProfilePresenterImpl<StudentProfileView> presenter = profile();

    // The image is for user 8, not the signed-in user 7: the view still shows it, but the stored
    // image must stay old.png.
    presenter.updateProfileImage("new.png", 8);
    assertEquals("old.png", rig.dataManager.getImageUrl());
    // An empty url for the signed-in user is stored as empty and makes the view show the default
    // image rather than call showProfileImage, which is why only one showProfileImage call is
    // expected.
    presenter.updateProfileImage("", 7);
    assertEquals("", rig.dataManager.getImageUrl());
    assertEquals(List.of("showProfileImage(new.png)"), rig.calls("showProfileImage"));
    assertEquals(1, rig.calls("showDefaultImage").size());
  }

  @Test
  public void theUserListAsksForTheChosenRoleAndPagesByTwenty() {
    DeleteUserPresenter<DeleteUserMvpView> presenter = new DeleteUserPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(DeleteUserMvpView.class));
    // A page of exactly 20 empty user objects, the page size the offsets below assume: each full
    // page lets the next load move the offset on by 20.
    StringBuilder page = new StringBuilder("{\"deleteUsersData\":{\"users\":[");
    for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{}");
    rig.body = page.append("]}}").toString();

    // The lower-cased parents label is expected to map to type 2, the students label to type 1,
    // and any other text to both types, sent URL-encoded as 1%2C2 (a comma).
    presenter.loadUsers(Rig.string(R.string.parents_caps).toLowerCase());
    presenter.loadUsers(Rig.string(R.string.view_pager_batch_details_students));
    // The third reply is an empty page, so after it nothing more may be loaded and loading must be
    // cleared.
    rig.body = "{\"deleteUsersData\":{\"users\":[]}}";
    presenter.loadUsers("Anything");

    // Offsets 0, 20 and 40 show that each full page moves the offset on, even though the role
    // changes between the calls.
    assertTrue(rig.requests.get(0), rig.requests.get(0).contains("offset=0&type=2"));
    assertTrue(rig.requests.get(1), rig.requests.get(1).contains("offset=20&type=1"));
    assertTrue(rig.requests.get(2), rig.requests.get(2).contains("offset=40&type=1%2C2"));
    assertFalse(presenter.canLoadMore());
    assertFalse(presenter.isLoading());
  }

  @Test
  public void aFailedUserDeletionIsRetriedWithTheSameIds() {
    // handleError is overridden to capture the bundle and tag it receives, so the test can hand
    // them straight back to onRetry.
    List<Object[]> failed = new ArrayList<>();
    DeleteUserPresenter<DeleteUserMvpView> presenter = new DeleteUserPresenter<DeleteUserMvpView>(rig.dataManager, Rig.NOW, new CompositeDisposable()) {
      @Override
      public void handleError(RetrofitException e, Bundle bundle, String tag) {
        failed.add(new Object[] {bundle, tag});
      }
    };
    presenter.attachView(rig.view(DeleteUserMvpView.class));
    // The first deletion fails with 500; replaying its bundle and tag through onRetry with a 200
    // reply must send ids 3, 7 and 9 again, comma-encoded, in the request at index 1, and call
    // onUsersDeleted once.
    rig.status = 500;
    presenter.deleteUsers(new ArrayList<>(List.of(3, 7, 9)));
    rig.status = 200;
    presenter.onRetry((Bundle) failed.get(0)[0], (String) failed.get(0)[1]);

    assertTrue(rig.requests.get(1), rig.requests.get(1).startsWith("DELETE /v2/users?userIds=3%2C7%2C9 "));
    assertEquals(1, rig.calls("onUsersDeleted").size());
  }
}
