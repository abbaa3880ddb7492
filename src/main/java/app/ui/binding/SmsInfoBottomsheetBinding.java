/*
 * Binds the layout sms_info_bottomsheet_new, a LinearLayout holding a RecyclerView, a title and an
 * apply text, into typed fields. inflate builds that layout and always hands the result to bind,
 * which looks up info_rv, title_tv and tv_apply in that order and throws naming the first one that
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * A view binding abstraction for layout {@code R.layout.sms_info_bottomsheet_new}, with
 * root view and binding methods.
 */
public final class SmsInfoBottomsheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView infoRv;

  /**
   * Declared as AppCompatTextView, a TextView subclass, so the view under title_tv must be of that
   * class or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView tvApply;

  public SmsInfoBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView infoRv, @NonNull AppCompatTextView titleTv,
      @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.infoRv = infoRv;
    this.titleTv = titleTv;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here; when attachToParent is true a non-null parent is
   * required, because the view is added by addView after being inflated unattached.
   */
  @NonNull
  public static SmsInfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sms_info_bottomsheet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsInfoBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id below.
    int id;
    missingId: {
      id = R.id.info_rv;
      RecyclerView infoRv = ViewBindings.findChildViewById(rootView, id);
      if (infoRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views, so no constructor argument is null;
      // the cast to LinearLayout is the last step that can fail.
      return new SmsInfoBottomsheetBinding((LinearLayout) rootView, infoRv, titleTv, tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
