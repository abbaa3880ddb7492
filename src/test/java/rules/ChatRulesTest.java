/*
 * Checks chat presenters, group chat bodies and the handling of message deletion events, using a
 * Rig. The Rig holds the data manager, the requests it received, the recorded view calls and the
 * reply to give. Its body and status apply to every following request until changed. Some tests
 * drive requests through loadConversations, checkConversation or switchReplyStatus and inspect
 * rig.requests and rig.calls. Others call the body builders of GroupChatPresenter directly, and
 * the last test feeds socket events to a MessageAdapter through MessageDeleteHandler.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.chat2.ChatConversationView;
import app.chat2.ChatListPresenter;
import app.constants.AppConstants;
import chat.group.GroupChatMvpView;
import chat.group.GroupChatPresenter;
import co.edvin.yaakj.R;
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse;
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;
import co.valmera.app.data.network.retrofit.RetrofitException;
import io.reactivex.disposables.CompositeDisposable;

/** Chat: the conversation list's search and paging, a failed conversation check and its retry, group updates, and deleted messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRulesTest {

  private Rig rig;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
  }

  @After
  public void tearDown() {
    rig.close();
  }

  private ChatListPresenter<ChatConversationView> list() {
    ChatListPresenter<ChatConversationView> presenter = new ChatListPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(ChatConversationView.class));
    return presenter;
  }

  private GroupChatPresenter<GroupChatMvpView> group() {
    GroupChatPresenter<GroupChatMvpView> presenter = new GroupChatPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(GroupChatMvpView.class));
    return presenter;
  }

  @Test
  public void offlineTheConversationListSendsNothing() {
    // Robolectric's shadow of the connectivity manager reports no active network. Then loading
    // sends no request and makes no view call at all.
    ConnectivityManager manager = (ConnectivityManager) rig.app.getSystemService(Context.CONNECTIVITY_SERVICE);
    Shadows.shadowOf(manager).setActiveNetworkInfo(null);
    list().loadConversations(true, "");
    assertTrue(rig.requests.isEmpty());
    assertTrue(rig.calls.isEmpty());
  }

  @Test
  public void aBlankSearchGoesAsNoSearchAFullPageMovesByFiftyAndEmptyEntriesAreDropped() {
    ChatListPresenter<ChatConversationView> presenter = list();
    // A page of exactly 50 entries, one null and 49 empty objects, counts as a full page.
    StringBuilder page = new StringBuilder("{\"conversationResponse\":{\"title\":\"Chats\",\"headerText\":\"All\",\"conversationList\":[null");
    for (int i = 0; i < 49; i++) page.append(",{}");
    rig.body = page.append("]}}").toString();

    // A search of spaces is sent as no search, and the first page starts at offset 0.
    presenter.loadConversations(true, "   ");
    assertTrue(presenter.isHasMoreSearch());
    assertFalse(rig.requests.get(0), rig.requests.get(0).contains("search"));
    assertTrue(rig.requests.get(0), rig.requests.get(0).contains("offset=0"));
    // The first argument recorded for the first shown response is true.
    assertTrue(rig.calls("showConversationResponse").get(0).contains("true, "));

    rig.body = "{\"conversationResponse\":{\"conversationList\":[{}]}}";
    // The next page moves by 50 and carries the search text. Its single entry is a short page,
    // which ends paging and clears loading.
    presenter.loadConversations(false, "asha");
    assertTrue(rig.requests.get(1), rig.requests.get(1).contains("offset=50"));
    assertTrue(rig.requests.get(1), rig.requests.get(1).contains("=asha"));
    assertFalse(presenter.isHasMoreSearch());
    assertFalse(presenter.isLoading());

    ArrayList<co.valmera.app.data.model.chatV2.Conversation> withNull = new ArrayList<>();
    withNull.add(null);
    withNull.add(new co.valmera.app.data.model.chatV2.Conversation());
    // Null entries are removed, so a list of one null and one conversation keeps 1.
    assertEquals(1, presenter.removeNullConversations(withNull).size());
  }

  @Test
  public void aFailedConversationCheckIsRetriedForTheSameParticipant() {
    List<Object[]> errors = new ArrayList<>();
    // This override keeps the bundle and tag passed to handleError instead of showing anything, so
    // the test can hand them to onRetry.
    ChatListPresenter<ChatConversationView> presenter = new ChatListPresenter<ChatConversationView>(rig.dataManager, Rig.NOW, new CompositeDisposable()) {
      @Override
      public void handleError(RetrofitException e, Bundle bundle, String tag) {
        errors.add(new Object[] {bundle, tag});
      }
    };
    presenter.attachView(rig.view(ChatConversationView.class));
    // The view is given isViewReady before the conversation check runs.
    rig.yes.add("isViewReady");
    // A 500 status makes the check fail, which routes it to the overridden handleError once.
    rig.status = 500;
    presenter.checkConversation("stu-42");
    assertEquals(1, errors.size());

    rig.status = 200;
    rig.body = "{\"conversationResponse\":{\"conversationList\":[{}]}}";
    // Retrying with the saved bundle and tag repeats the check for the same participant, and this
    // time it succeeds.
    presenter.onRetry((Bundle) errors.get(0)[0], (String) errors.get(0)[1]);

    assertTrue(rig.requests.toString(), rig.requests.get(1).contains("_conversationId=stu-42"));
    assertEquals(1, rig.calls("showConversation").size());
  }

  @Test
  public void aGroupUpdateSendsOnlyTheFirstSetChangeAndTheParticipantAsAList() {
    GroupChatPresenter<GroupChatMvpView> presenter = group();
    // With a name given, only the rename goes, and the participant 42 is wrapped in a one-element
    // list.
    JsonObject rename = presenter.buildGroupUpdateBody("c1", 42, "Physics doubts", 1, 2);
    assertEquals("Physics doubts", rename.get("conversationName").getAsString());
    assertFalse(rename.has("action") || rename.has("canReply"));
    assertEquals("[42]", rename.get("participantIdList").toString());

    // With no participant (-1) and no name, only action is sent, here 2, and no participant list.
    JsonObject action = presenter.buildGroupUpdateBody("c1", -1, "", 1, 2);
    assertEquals(2, action.get("action").getAsInt());
    assertFalse(action.has("canReply") || action.has("participantIdList"));

    // The reply-status body sends canReply 0 and the participant as a single number rather than a
    // list.
    JsonObject reply = presenter.buildReplyStatusBody("c1", 42, "", 0, -1);
    assertEquals(0, reply.get("canReply").getAsInt());
    assertEquals(42, reply.get("participantId").getAsInt());
  }

  @Test
  public void onlyAStudentsNewGroupNamesItsSource() {
    GroupChatPresenter<GroupChatMvpView> presenter = group();
    ArrayList<Integer> ids = new ArrayList<>(List.of(3, 4));
    // For a tutor the body has no conversationSource, and the ids go as the array [3,4].
    rig.dataManager.setUserType(AppConstants.UserRole.TUTOR.getValue());
    JsonObject byTutor = presenter.buildCreateGroupBody(2, "Batch A", ids);
    assertFalse(byTutor.has("conversationSource"));
    assertEquals("[3,4]", byTutor.get("participantList").toString());

    rig.dataManager.setUserType(AppConstants.UserRole.STUDENT.getValue());
    // Switching the stored user type to student is all that adds conversationSource.
    assertTrue(presenter.buildCreateGroupBody(2, "Batch A", ids).has("conversationSource"));
  }

  @Test
  public void turningRepliesOffSaysSoAndRefreshesTheGroup() {
    group().switchReplyStatus("c1", -1, 0);
    // The exact list fixes the order: the turned-off toast, then the group refresh, then the
    // loading is hidden.
    assertEquals(List.of("showToast(" + R.string.replies_are_turned_off + ")", "onGroupUpdated()", "hideLoading()"), rig.calls);
    assertTrue(rig.requests.get(0), rig.requests.get(0).contains("\"canReply\":0"));
  }

  @Test
  public void onlyADeleteEventWithIdsMarksTheChatWindowsMessagesDeleted() {
    // The lambda ignores the message and returns Unit.
    app.chat.adapter.MessageAdapter adapter = new app.chat.adapter.MessageAdapter(1, message -> kotlin.Unit.INSTANCE);
    List<ConversationMessagesResponse.Message> messages = new ArrayList<>();
    for (String id : new String[]{"m1", "m2"}) {
      ConversationMessagesResponse.Message m = new ConversationMessagesResponse.Message();
      m.setMessageId(id);
      messages.add(m);
    }
    adapter.addMessages(messages);
    MessageSocketEvent added = new MessageSocketEvent();
    added.setType("add");
    added.setMessageIdList(List.of("m1"));
    MessageSocketEvent noIds = new MessageSocketEvent();
    noIds.setType("delete");
    noIds.setMessageIdList(List.of());
    // An add event and a delete event with an empty id list both report false and mark nothing.
    assertFalse(chatevents.MessageDeleteHandler.handle(added, adapter));
    assertFalse(chatevents.MessageDeleteHandler.handle(noIds, adapter));
    assertFalse(messages.get(0).isDeleted());

    MessageSocketEvent deleted = new MessageSocketEvent();
    // The type is written Delete with a capital D and is still taken as a delete.
    deleted.setType("Delete");
    deleted.setMessageIdList(List.of("m1"));
    assertTrue(chatevents.MessageDeleteHandler.handle(deleted, adapter));
    assertTrue(messages.get(0).isDeleted());
    // Only the listed message is marked. The other one in the adapter is untouched.
    assertFalse(messages.get(1).isDeleted());
  }
}
