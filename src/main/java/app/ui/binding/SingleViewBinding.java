/*
 * Wraps one already existing view as a ViewBinding, doing no inflation or id lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View view0;

  public SingleViewBinding(@NonNull View rootView, @NonNull View view0) {
    this.rootView = rootView;
    this.view0 = view0;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleViewBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing rootView twice makes view0 and getRoot() return the same object.
    return new SingleViewBinding(rootView, rootView);
  }
}
