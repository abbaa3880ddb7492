/*
 * Declares a Dagger component with one members-injection method per service class. Each method
 * fills that service's @Inject fields from ServiceModule bindings and from the provision methods
 * AppComponent exposes. Dagger generates the implementation, and the caller must supply an
 * AppComponent instance when building it, before any inject method is called.
 */
package app.component

import app.di2.PerService
import app.di2.ServiceModule
import co.valmera.app.cloudmessaging.handle.FcmMessagingService
import co.valmera.app.ui.common.attachment.AttachmentUploadService
import co.valmera.app.ui.common.chat.SendChatMessageService
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics.YoutubeAnalyticsService
import dagger.Component

/**
 * PerService-scoped component that depends on AppComponent, so services get only what AppComponent
 * exposes plus ServiceModule bindings.
 */
@PerService
@Component(
    dependencies = [AppComponent::class],
    modules = [ServiceModule::class]
)
interface ServiceComponent {

    /**
     * Members injection follows the parameter's declared type, so a subclass passed here gets only
     * the fields this type declares.
     */
    fun injectUtmUpdateService(service: UtmUpdateService)

    fun injectSendChatMessageService(service: SendChatMessageService)

    fun injectSendNewNoticeService(service: SendNewNoticeService)

    fun injectAttachmentUploadService(service: AttachmentUploadService)

    fun injectFcmMessagingService(service: FcmMessagingService)

    fun injectYoutubeAnalyticsService(service: YoutubeAnalyticsService)

    fun injectSubscriberUpdateService(service: SubscriberUpdateService)
}
