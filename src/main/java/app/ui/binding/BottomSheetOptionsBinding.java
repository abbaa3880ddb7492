/*
 * Binds the options bottom sheet layout: a header container, two option text views and a cancel
 * text view. inflate creates the layout and delegates to bind, which checks the four children in
 * the order header, option 1, option 2, cancel. A binding exists only when all four are found;
 * otherwise bind throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.bottom_sheet_options, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class BottomSheetOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private BottomSheetOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader, @NonNull TextView tvOption1, @NonNull TextView tvOption2, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so that the returned view is the
    // layout root; adding it to the parent follows as a separate step.
    View root = inflater.inflate(R.layout.bottom_sheet_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionsBinding bind(@NonNull View rootView) {
    int id;
    // If both option views were missing, only tv_option1 would be reported, because the block
    // exits at the first null.
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_option1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new BottomSheetOptionsBinding((LinearLayout) rootView, llHeader, tvOption1, tvOption2, tvCancel);
    }
    // id still holds the failed lookup's id here, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
