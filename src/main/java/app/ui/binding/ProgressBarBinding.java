/*
 * Binds a layout whose root is the progress bar itself, so rootView and progressBar always refer
 * to the same object. Only bind exists; it casts the given view, and a root that is not a
 * ProgressBar throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressBarBinding implements ViewBinding {
  public final ProgressBar rootView;

  public final ProgressBar progressBar;

  public ProgressBarBinding(ProgressBar rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public ProgressBar getRoot() {
    return rootView;
  }

  public static ProgressBarBinding bind(View rootView) {
    // The explicit check matters because casting null succeeds in Java and would otherwise build a
    // binding holding two null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar progressBar = (ProgressBar) rootView;

    return new ProgressBarBinding((ProgressBar) rootView, progressBar);
  }
}
