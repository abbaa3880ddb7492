/*
 * Provider that builds a StudentListPresenterImpl from three injected providers. get pulls a
 * DelegatingApiService, a SchedulerProvider and a CompositeDisposable from the stored providers
 * and passes them to newInstance, so each get call constructs a new presenter. create is a static
 * shortcut for the constructor, and newInstance builds a presenter directly from plain values.
 */
package app.injection.assigntest;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class AssignTestFactory<V extends StudentListView> implements Provider {

    public final Provider<DelegatingApiService> firstProvider;

    public final Provider<SchedulerProvider> secondProvider;

    public final Provider<CompositeDisposable> thirdProvider;

    public AssignTestFactory(
            Provider<DelegatingApiService> firstProvider,
            Provider<SchedulerProvider> secondProvider,
            Provider<CompositeDisposable> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static <V extends StudentListView> AssignTestFactory<V> create(
            Provider<DelegatingApiService> firstProvider,
            Provider<SchedulerProvider> secondProvider,
            Provider<CompositeDisposable> thirdProvider) {
        return new AssignTestFactory<V>(firstProvider, secondProvider, thirdProvider);
    }

    public static <V extends StudentListView> StudentListPresenterImpl<V> newInstance(
            DelegatingApiService delegatingApiService,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        return new StudentListPresenterImpl<V>(
                delegatingApiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public StudentListPresenterImpl<V> get() {
        // Argument order must match the presenter constructor: api service, scheduler provider,
        // then composite disposable.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
