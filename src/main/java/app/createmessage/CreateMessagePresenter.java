/*
 * Contract for the message-composing presenter. It adds SMS counting, message, enquiry SMS and
 * broadcast sending, batch loading and attachment preparation to the MvpPresenter lifecycle, and
 * takes its file-name helpers from AttachmentPathResolver; CreateMessagePresenterImpl implements
 * it.
 */
package app.createmessage;

import android.net.Uri;

import co.valmera.app.data.model.chat.Message;
import co.valmera.app.ui.base.Selectable;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import app.mvp.AttachmentPathResolver;
import app.mvp.MvpPresenter;

public interface CreateMessagePresenter<V extends CreateMessageView> extends
        MvpPresenter<V>, AttachmentPathResolver {
  void sendSmsCountRequest(String message, String messageType, String batchName);

  void sendMessage(JsonObject requestParams);

  void loadBatches();

    void sendEnquirySms(String message, String mobile, int enquiryId, int caretakerId);

  void prepareAttachments(ArrayList<Uri> uris, String message);

  void sendBroadcast(ArrayList<Selectable> chosenRecipients, Message message);

  int getCount();

  String getThumbnailUrl(String url);
}
