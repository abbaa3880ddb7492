/*
 * Covers the notice history view model and the notification presenter through the Rig helper,
 * which records request lines and replies with the status and body a test sets. withDateHeaders is
 * called directly to check where day headers are inserted into a page of notices. The loading
 * tests chain several calls on one instance, since the offset, the hasMore and canLoadMore flags,
 * and retry all depend on the calls before. Views are recording proxies, so the error paths are
 * checked by the exact sequence of view calls.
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

import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.base.BaseActivity2;
import io.reactivex.disposables.CompositeDisposable;
import notices.NoticeHistoryViewModel;
import notification2.NotificationPresenter;
import notification2.NotificationView;

/** Notices and notifications: the history's day headers, paging and retry, and the notification list's errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticesRulesTest {

  private Rig rig;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
  }

  @After
  public void tearDown() {
    rig.close();
  }

  /**
   * Builds a notice that has only an ISO-8601 UTC time, which is all withDateHeaders looks at in
   * these tests.
   */
  private static NoticeHistoryItem notice(String time) {
    NoticeHistoryItem item = new NoticeHistoryItem();
    item.setTime(time);
    return item;
  }

  private NotificationPresenter<NotificationView> notifications() {
    NotificationPresenter<NotificationView> presenter = new NotificationPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(NotificationView.class));
    return presenter;
  }

  @Test
  public void eachNewDayOfNoticesGetsAHeaderAndUnacceptableOnesAreMarked() {
    NoticeHistoryViewModel history = new NoticeHistoryViewModel(rig.dataManager, new CompositeDisposable(), Rig.NOW, rig.base(), rig.app);
    NoticeHistoryItem first = notice("2024-07-10T09:00:00.000Z");
    NoticeHistoryItem sameDay = notice("2024-07-10T10:00:00.000Z");
    NoticeHistoryItem nextDay = notice("2024-07-12T10:00:00.000Z");

    // A first page, with no earlier notice, turns three notices into five rows: a header, the two
    // notices of the 10th, then a header before the notice of the 12th. The view model sets that
    // notice's status to -1.
    List<NoticeHistoryItem> shown = history.withDateHeaders(false, null, new ArrayList<>(List.of(first, sameDay, nextDay)));
    assertEquals(5, shown.size());
    assertTrue(shown.get(0).isOnlyHeader());
    assertEquals(first, shown.get(1));
    assertEquals(sameDay, shown.get(2));
    assertTrue(shown.get(3).isOnlyHeader());
    assertEquals(-1, nextDay.getStatus());

    // The next page continues the day of the last notice shown: no header, statuses kept.
    NoticeHistoryItem later = notice("2024-07-12T18:00:00.000Z");
    // Passes the last notice already shown, so the view model can tell the new page starts on the
    // same day. Here that gives no header, and later's status is set to 1.
    List<NoticeHistoryItem> page = history.withDateHeaders(true, nextDay, new ArrayList<>(List.of(later)));
    assertEquals(List.of(later), page);
    assertEquals(1, later.getStatus());
  }

  @Test
  public void aFullPageOfAnnouncementsMovesTheOffsetAndAFailedOneIsRetriedForTheSameBatch() {
    BaseActivity2 base = rig.base();
    NoticeHistoryViewModel history = new NoticeHistoryViewModel(rig.dataManager, new CompositeDisposable(), Rig.NOW, base, rig.app);
    // Ten empty announcements make a full page at this list's page size of 10, so hasMore stays
    // true and the next offset is 10.
    StringBuilder page = new StringBuilder("{\"data\":{\"announcementData\":[");
    for (int i = 0; i < 10; i++) page.append(i == 0 ? "" : ",").append("{}");
    rig.body = page.append("]}}").toString();

    history.loadAnnouncementHistory(301);
    assertTrue(history.getHasMore());
    rig.status = 500;
    // The second load fails with 500 after asking for offset 10, so the offset must not move on
    // without data.
    history.loadAnnouncementHistory(301);
    assertTrue(rig.requests.get(1), rig.requests.get(1).contains("offset=10"));

    rig.status = 200;
    rig.body = "{\"data\":{\"announcementData\":[{}]}}";
    // The base activity's retry resends the failed request for the same entity and offset. Its
    // one-item reply is short of 10, so hasMore turns false.
    base.retry();
    assertTrue(rig.requests.get(2), rig.requests.get(2).contains("entityId=301&limit=10&offset=10"));
    assertFalse(history.getHasMore());
  }

  @Test
  public void notificationsAreAskedForByLowerCaseTypeAndPagedByTwenty() {
    NotificationPresenter<NotificationView> presenter = notifications();
    StringBuilder page = new StringBuilder("{\"data\":{\"list\":[");
    for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{}");
    rig.body = page.append("]}}").toString();

    // The type is passed in capitals but sent in lower case. A full page of 20 lets the next call,
    // with reset false, ask for offset 20.
    presenter.loadNotifications(true, "RECEIVED");
    assertTrue(presenter.canLoadMore());
    presenter.loadNotifications(false, "RECEIVED");
    // Changing the type with reset true starts again at offset 0.
    presenter.loadNotifications(true, "SENT");

    assertTrue(rig.requests.get(0), rig.requests.get(0).contains("limit=20&offset=0&type=received"));
    assertTrue(rig.requests.get(1), rig.requests.get(1).contains("offset=20"));
    assertTrue(rig.requests.get(2), rig.requests.get(2).contains("offset=0&type=sent"));
  }

  @Test
  public void aRefusedNotificationListIsPassedOverSilentlyButOtherErrorsAreShown() {
    NotificationPresenter<NotificationView> presenter = notifications();
    rig.status = 406;
    rig.body = "{\"message\":\"No notifications for this role\"}";
    presenter.loadNotifications(true, "RECEIVED");
    // A 406 only shows and dismisses the progress dialog: no error call reaches the view.
    assertEquals(List.of("showProgressDialog()", "dismissProgressDialog()"), rig.calls);

    rig.calls.clear();
    rig.status = 403;
    rig.body = "{\"message\":\"Session expired\"}";
    presenter.loadNotifications(true, "RECEIVED");
    // Any other failure status, here 403, goes on to showError, hideLoading and onError with the
    // server's message, in that order.
    assertEquals(List.of("showProgressDialog()", "dismissProgressDialog()", "showError()", "hideLoading()", "onError(Session expired)"), rig.calls);
  }

  @Test
  public void markingAllReadReloadsTheReceivedListFromTheStart() {
    NotificationPresenter<NotificationView> presenter = notifications();
    rig.body = "{\"data\":{\"list\":[]}}";
    // Both requests get the same empty-list body: the mark-all call, then a reload of the received
    // list from offset 0. The list is shown once.
    presenter.markAllAsRead();
    assertEquals(2, rig.requests.size());
    assertTrue(rig.requests.get(1), rig.requests.get(1).contains("offset=0&type=received"));
    assertEquals(1, rig.calls("showNotifications").size());
  }
}
