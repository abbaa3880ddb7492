package app.startup;

import android.content.Context;

import java.util.List;

/**
 * Initializes one component, after the initializers it lists as dependencies.
 */
public interface ComponentInitializer<T extends Object>
{
  /**
   * From what other components does this initializer depend in order to initialize?
   *
   * @return List of initializers that this component depends on.
   */
  List<Class<? extends ComponentInitializer<?>>> dependencies();

  /**
   * The implementation of how this component will be initialized.
   */
  T create(Context context);
}
