/*
 * Wraps the second test result layout, whose root is a CardView and whose children are not
 * referenced. inflate builds the layout and passes its root to bind, which checks it for null and
 * casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.layout_test_result_2, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class TestResultBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private TestResultBinding2(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, so callers get that type without casting.
    return rootView;
  }

  @NonNull
  public static TestResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The flag below performs the attachment, and parent
    // must not be null when the flag is true.
    View root = inflater.inflate(R.layout.layout_test_result_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestResultBinding2 bind(@NonNull View rootView) {
    // Guards the cast below, which also throws ClassCastException if the root is not a CardView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TestResultBinding2((CardView) rootView);
  }
}
