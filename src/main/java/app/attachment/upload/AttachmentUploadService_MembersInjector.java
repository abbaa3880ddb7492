package app.attachment.upload;

import co.valmera.app.ui.common.attachment.AttachmentUploadService;

import dagger.MembersInjector;

/**
 * Assigns the presenter field on an AttachmentUploadService instance.
 */
public final class AttachmentUploadService_MembersInjector implements MembersInjector<AttachmentUploadService> {


    /**
     * Writes the field directly, so the field must stay non-private.
     */
    public static void injectPresenter(AttachmentUploadService service,
                                UploadCallback presenter) {
        service.presenter = presenter;
    }
}
