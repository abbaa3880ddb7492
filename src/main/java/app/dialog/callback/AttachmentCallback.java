/*
 * Callback that reports a chosen id, a chosen Attachment, or a failure.
 */
package app.dialog.callback;

import co.valmera.app.data.model.notices.history.Attachment;

public interface AttachmentCallback {
    void onIdSelected(Long id);

    void onAttachmentSelected(Attachment attachment);

    void onFailure(Exception ex);
}
