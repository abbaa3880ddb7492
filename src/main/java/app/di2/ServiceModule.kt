package app.di2

import android.app.Service
import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import dagger.Module
import dagger.Provides
import schedulers.SchedulerProvider
import schedulers.SchedulerProviderImpl
import app.attachment.upload.UploadCallback
import app.attachment.upload.AttachmentUploadPresenter
import app.event.FcmContract
import app.event.FcmPresenter
import socket.SocketContract
import socket.SocketService
import imageupdate.UpdateImageContract
import imageupdate.UpdateImageService
import app.subscriber.SubscriberUpdateContract
import app.subscriber.SubscriberUpdatePresenter
import app.injection.utm.UtmRepository as UtmContract
import app.injection.utm.UtmPresenter
import app.youtube2.YoutubeSubscribeView as YoutubeSubscriberContract
import app.youtube2.YoutubeSubscriberPresenter

/**
 * Dagger module for providing dependencies related to [Service].
 * This module is responsible for providing services, presenters, and other dependencies
 * required by the [Service] class.
 *
 * @property service The [Service] object for which dependencies are provided.
 */
@Module
class ServiceModule(private val service: Service) {
    /**
     * Provides a new [CompositeDisposable] instance.
     *
     * @return A [CompositeDisposable] instance.
     */
    @Provides
    fun provideDisposables(): CompositeDisposable {
        // Unscoped, so each injection point gets its own new CompositeDisposable instance.
        return CompositeDisposable()
    }

    /**
     * Provides the [Context] associated with the [Service].
     *
     * @return The [Context] associated with the [Service].
     */
    @Provides
    fun provideContext(): Context {
        // The Service itself serves as the Context, so its lifetime bounds anything that holds
        // this reference.
        return service
    }

    /**
     * Provides a [SchedulerProvider].
     *
     * @return A [SchedulerProvider] instance.
     */
    @Provides
    fun provideSchedulerProvider(): SchedulerProvider {
        // Unscoped here, unlike the singleton in AppModule. Each request in this graph builds a
        // new SchedulerProviderImpl.
        return SchedulerProviderImpl()
    }

    /**
     * Provides the [Service] instance.
     *
     * @return The [Service] instance.
     */
    @Provides
    fun provideService(): Service {
        // Returns the instance passed to the constructor, never a new one.
        return service
    }


    @Provides
    fun provideAttachmentUploadPresenter(presenter: AttachmentUploadPresenter): UploadCallback {
        // Consumers of UploadCallback receive AttachmentUploadPresenter. No scope is applied, so
        // Dagger supplies the presenter as its own bindings dictate.
        return presenter
    }

    @Provides
    fun provideFcmPresenter(presenter: FcmPresenter): FcmContract {
        return presenter
    }

    @Provides
    fun provideSocketPresenter(presenter: SocketService): SocketContract {
        // The SocketContract implementation is SocketService itself, provided through Dagger
        // rather than a separate presenter class.
        return presenter
    }

    @Provides
    fun provideUpdateImagePresenter(presenter: UpdateImageService): UpdateImageContract {
        // The UpdateImageContract implementation is UpdateImageService itself.
        return presenter
    }


    @Provides
    fun provideSubscriberUpdatePresenter(presenter: SubscriberUpdatePresenter): SubscriberUpdateContract {
        return presenter
    }

    /**
     * Provides a [UtmPresenter] as a [UtmContract].
     *
     * @param presenter The [UtmPresenter] to provide.
     * @return The [UtmPresenter] as a [UtmContract].
     */
    @Provides
    fun provideUtmPresenter(presenter: UtmPresenter): UtmContract {
        return presenter
    }

    /**
     * Provides a [YoutubeSubscriberPresenter] as a [YoutubeSubscriberContract].
     *
     * @param youtubeAnalyticsServicePresenterImpl The [YoutubeSubscriberPresenter] to provide.
     * @return The [YoutubeSubscriberPresenter] as a [YoutubeSubscriberContract].
     */
    @Provides
    fun provideYoutubeAnalyticsPresenter(youtubeAnalyticsServicePresenterImpl: YoutubeSubscriberPresenter): YoutubeSubscriberContract {
        // Exposes YoutubeSubscriberPresenter under its contract. The method name differs from both
        // types, so search by type when tracing the binding.
        return youtubeAnalyticsServicePresenterImpl
    }
}
