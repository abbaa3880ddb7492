/*
 * Binds the views of the activity_bottom_sheet_login layout, whose root is a ConstraintLayout. The
 * root holds a NonSwipableViewPager, an ImageView and a few plain views. Both inflate overloads
 * end in bind. bind looks up five children by id in order and throws on the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.ui.custom.NonSwipableViewPager;
import co.edvin.yaakj.R;

public final class BottomSheetLoginBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLvl;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NonSwipableViewPager loginViewPager;

  @NonNull
  public final View viewBackground;

  public BottomSheetLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLvl, @NonNull View emptyView, @NonNull ImageView ivBack,
      @NonNull NonSwipableViewPager loginViewPager, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.clLvl = clLvl;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.loginViewPager = loginViewPager;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the inflated root has no parent to take layout params
    // from, and parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bottom_sheet_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cl_lvl;
      ConstraintLayout clLvl = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clLvl == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // emptyView and viewBackground are kept as plain View with no cast. Any view type with these
      // ids is accepted.
      View emptyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_viewPager;
      // This is a cast to the app's own pager class. A view of another type under this id throws
      // ClassCastException here rather than giving the missing-view message.
      NonSwipableViewPager loginViewPager = (NonSwipableViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginViewPager == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new BottomSheetLoginBinding((ConstraintLayout) rootView, clLvl, emptyView, ivBack,
          loginViewPager, viewBackground);
    }
    // This line is reached only through a break, with id holding the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
