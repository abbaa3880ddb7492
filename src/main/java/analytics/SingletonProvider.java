/*
 * Supplies FbEventLogHelper objects through a Provider whose own instance is shared: create
 * returns the one provider held in SingletonHolder, while get builds a new helper on every call.
 */
package analytics;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
  public static SingletonProvider create () {
    return SingletonHolder.getInstance();
  }

  public static FbEventLogHelper newInstance() {
    return new FbEventLogHelper();
  }

  @Override
  public FbEventLogHelper get() {
    return newInstance();
  }

  public static final class SingletonHolder {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    private SingletonHolder() {}

    public static SingletonProvider getInstance() {
      return INSTANCE;
    }
  }
}
