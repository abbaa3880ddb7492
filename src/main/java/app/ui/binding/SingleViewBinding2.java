/*
 * Wraps one existing view as a ViewBinding whose root and content view are the same object; there
 * is no inflate, only bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleViewBinding2 implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View contentView;

  public SingleViewBinding2(@NonNull View root, @NonNull View contentView) {
    this.root = root;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SingleViewBinding2 bind(@NonNull View rootView) {
    // Checked explicitly because the NonNull annotation enforces nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleViewBinding2(rootView, rootView);
  }
}
