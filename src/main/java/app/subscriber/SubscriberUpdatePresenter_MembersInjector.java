/*
 * Sets the Context field of a SubscriberUpdatePresenter: injectMembers takes one Context from the
 * provider and assigns it through the static injectContext, which the presenter factory also calls
 * right after construction.
 */
package app.subscriber;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriberUpdatePresenter_MembersInjector
    implements MembersInjector<SubscriberUpdatePresenter> {
  private final Provider<Context> contextProvider;

  public SubscriberUpdatePresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(SubscriberUpdatePresenter instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(SubscriberUpdatePresenter instance, Context context) {
    instance.context = context;
  }
}
