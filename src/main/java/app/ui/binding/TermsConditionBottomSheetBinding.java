/*
 * Maps the terms-and-conditions bottom sheet layout, which has a LinearLayout root, to typed
 * fields: a button row and five text views. The container field is not looked up; it is the root
 * view itself. The class has only the three-argument inflate, which inflates detached, attaches on
 * request and calls bind. bind casts the root first, then resolves six ids in order and throws on
 * the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TermsConditionBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes its cast root into both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvUpdate;

  public TermsConditionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout llBtns, @NonNull TextView tvCancel,
      @NonNull TextView tvDesc, @NonNull TextView tvHeading, @NonNull TextView tvSubHeading,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.container = container;
    this.llBtns = llBtns;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsConditionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the sheet's root rather than parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_terms_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsConditionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing-view check can run. The same reference later becomes
      // container.
      LinearLayout root = (LinearLayout) rootView;

      // Each id is stored before its search, so a break names the first absent view. If ll_btns is
      // found but tv_cancel is not, the message names tv_cancel and the last four ids go
      // unchecked.
      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Root and container receive the same LinearLayout, so changes made through either field
      // affect one view.
      return new TermsConditionBottomSheetBinding((LinearLayout) rootView, root, llBtns, tvCancel,
          tvDesc, tvHeading, tvSubHeading, tvUpdate);
    }
    // Reached only by a break. The failing id is resolved to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
