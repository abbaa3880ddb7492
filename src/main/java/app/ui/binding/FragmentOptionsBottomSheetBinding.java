/*
 * Gives typed access to the views of the fragment_options_bottom_sheet layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes the root to bind, which looks up nine
 * children in a fixed order and stops at the first missing id. If all are found, the root is cast
 * and every reference is handed to the constructor; otherwise bind throws naming the failing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FragmentOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final CardView buttonCardview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the references as given; only bind checks that each one exists.
   */
  public FragmentOptionsBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull CardView buttonCardview, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHeader,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCategories,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.buttonCardview = buttonCardview;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.progressBar = progressBar;
    this.rvCategories = rvCategories;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, and attaching is done separately and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks out here, so the return below is reached only when all nine
    // views are present.
    missingId: {
      id = R.id.btn_apply_filter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.button_cardview;
      CardView buttonCardview = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardview == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Uses the library's R class rather than the app's, so renaming the title id in the layout
      // makes this lookup fail.
      id = com.google.android.material.R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentOptionsBottomSheetBinding((RelativeLayout) rootView, btnApplyFilter,
          buttonCardview, ivBack, llContent, llHeader, progressBar, rvCategories, tvSubTitle,
          tvTitle);
    }
    // id names the lookup that broke out; a missing rvCategories, for example, yields a message
    // ending in id/rvCategories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
