/*
 * Binds the layout inflated by inflate to three TextView fields under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind, which looks up each child by id in a fixed
 * order. If any one is missing, bind throws an exception naming that id; otherwise it builds the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ClassOverlapLiveClassBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassTimings;

  @NonNull
  public final TextView tvClassTutorName;

  /**
   * Only assigns the three views and the root; no lookup or validation happens here.
   */
  public ClassOverlapLiveClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClassName, @NonNull TextView tvClassTimings,
      @NonNull TextView tvClassTutorName) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvClassTimings = tvClassTimings;
    this.tvClassTutorName = tvClassTutorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so that the returned view is the layout root and not the
   * parent. It then adds the root by hand if asked, which requires a non-null parent in that case.
   */
  @NonNull
  public static ClassOverlapLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_overlap_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tvClassName, then tvClassTimings, then tvClassTutorName. For example, with only
   * tvClassTutorName absent, the first two lookups succeed and the error names tvClassTutorName.
   */
  @NonNull
  public static ClassOverlapLiveClassBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvClassTimings;
      TextView tvClassTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTimings == null) {
        break missingId;
      }

      id = R.id.tvClassTutorName;
      TextView tvClassTutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTutorName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all three children exist.
      return new ClassOverlapLiveClassBinding((ConstraintLayout) rootView, tvClassName,
          tvClassTimings, tvClassTutorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
