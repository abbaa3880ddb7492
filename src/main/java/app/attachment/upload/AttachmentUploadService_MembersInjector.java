/*
 * Injects an UploadCallback into an AttachmentUploadService by taking a value from its Provider
 * and assigning the service's presenter field directly.
 */
package app.attachment.upload;

import co.valmera.app.ui.common.attachment.AttachmentUploadService;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AttachmentUploadService_MembersInjector implements MembersInjector<AttachmentUploadService> {
    private final Provider<UploadCallback> presenterProvider;

    public AttachmentUploadService_MembersInjector(Provider<UploadCallback> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AttachmentUploadService instance) {
        injectPresenter(instance, presenterProvider.get());
    }



    /**
     * Does the plain field assignment, so a presenter can also be set without any provider.
     */
    public static void injectPresenter(AttachmentUploadService service,
                                UploadCallback presenter) {
        service.presenter = presenter;
    }
}
