/*
 * Callbacks the create-message presenter drives on the UI scheduler: the SMS count, attachment
 * lists, batch data and send confirmations, plus hideSendProgress for broadcasts, alongside the
 * progress and error methods it inherits.
 */
package app.createmessage;

import android.net.Uri;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.model.sms.SmsCountDetailModel;

import java.util.ArrayList;

import app.mvp.MvpView;

public interface CreateMessageView extends MvpView {
    /**
     * Shows the sms count details for the message.
     *
     * @param smsCountDetail sms count details
     */
    void showSmsCount(SmsCountDetailModel smsCountDetail);

    /**
     * acceptedUris and rejectedUris never share an entry, and files whose path could not be
     * resolved or found appear in neither list.
     */
    void showAttachments(ArrayList<Uri> acceptedUris, ArrayList<Uri> rejectedUris, String message);

    void showBatches(GetBatchesModel batchList);
    void showBatchList(ArrayList<BatchList> batchDetailsList);

    void showBroadcastSent();

    void hideSendProgress();

    void showMessageSent();
}
