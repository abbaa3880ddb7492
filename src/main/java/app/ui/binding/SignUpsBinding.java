/*
 * Holds typed references to the sign-ups screen layout, including two included layouts: a search
 * bar and a help video section. The inflate overloads create the tree and hand its root to bind.
 * Bind finds each required child by id, wraps the two includes in their own binding classes, and
 * passes everything to the constructor. If any id is absent, bind throws an exception naming that
 * id instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class SignUpsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddToBatch;

  /**
   * Binding of the included search bar, not a plain view; the views inside the include are reached
   * through it.
   */
  @NonNull
  public final SearchBarBinding commonSearchView;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Binding of the included help videos layout, found under the id ll_help_videos.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoSignUps;

  public SignUpsBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button btnAddToBatch, @NonNull final SearchBarBinding commonSearchView,
      @NonNull final ImageView ivDots, @NonNull final ImageView ivFilter,
      @NonNull final LinearLayout llBottomBtn, @NonNull final LinearLayout llCount,
      @NonNull final LinearLayout llHeader, @NonNull final HelpVideosBinding llHelpVideos,
      @NonNull final RelativeLayout rlFilter, @NonNull final RecyclerView rvData,
      @NonNull final Toolbar toolbar, @NonNull final TextView tvCount,
      @NonNull final TextView tvFilter, @NonNull final TextView tvNoSignUps) {
    this.rootView = rootView;
    this.btnAddToBatch = btnAddToBatch;
    this.commonSearchView = commonSearchView;
    this.ivDots = ivDots;
    this.ivFilter = ivFilter;
    this.llBottomBtn = llBottomBtn;
    this.llCount = llCount;
    this.llHeader = llHeader;
    this.llHelpVideos = llHelpVideos;
    this.rlFilter = rlFilter;
    this.rvData = rvData;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvFilter = tvFilter;
    this.tvNoSignUps = tvNoSignUps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no container; the root's layout parameters are resolved without a parent and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // False keeps the inflater from attaching, so the returned view is the layout's own root,
    // which bind expects; attaching follows only when asked for.
    final View root = inflater.inflate(R.layout.activity_sign_ups, parent, false);
    // Attaching needs a non-null parent; a null parent with a true flag throws on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpsBinding bind(@NonNull final View rootView) {
    int i;
    // i tracks the id being searched, and any null lookup leaves this block early. Because lookups
    // run top to bottom, a layout missing both iv_dots and tv_count reports iv_dots.
    missingId: {
      i = R.id.btn_add_to_batch;
      final Button btnAddToBatch = ViewBindings.findChildViewById(rootView, R.id.btn_add_to_batch);
      if (btnAddToBatch == null) {
        break missingId;
      }

      i = R.id.common_search_view;
      final View commonSearchViewView = ViewBindings.findChildViewById(rootView, R.id.common_search_view);
      if (commonSearchViewView == null) {
        break missingId;
      }
      // Only the include's root is checked here; the included layout's own bind then resolves the
      // views inside it.
      final SearchBarBinding commonSearchView = SearchBarBinding.bind(commonSearchViewView);

      i = R.id.iv_dots;
      final ImageView ivDots = ViewBindings.findChildViewById(rootView, R.id.iv_dots);
      if (ivDots == null) {
        break missingId;
      }

      i = R.id.iv_filter;
      final ImageView ivFilter = ViewBindings.findChildViewById(rootView, R.id.iv_filter);
      if (ivFilter == null) {
        break missingId;
      }

      i = R.id.ll_bottom_btn;
      final LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_btn);
      if (llBottomBtn == null) {
        break missingId;
      }

      i = R.id.ll_count;
      final LinearLayout llCount = ViewBindings.findChildViewById(rootView, R.id.ll_count);
      if (llCount == null) {
        break missingId;
      }

      i = R.id.llHeader;
      final LinearLayout llHeader = ViewBindings.findChildViewById(rootView, R.id.llHeader);
      if (llHeader == null) {
        break missingId;
      }

      i = R.id.ll_help_videos;
      final View llHelpVideosView = ViewBindings.findChildViewById(rootView, R.id.ll_help_videos);
      if (llHelpVideosView == null) {
        break missingId;
      }
      // Same pattern as the search bar: the include's root is found first, then bound by its own
      // class.
      final HelpVideosBinding llHelpVideos = HelpVideosBinding.bind(llHelpVideosView);

      i = R.id.rl_filter;
      final RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, R.id.rl_filter);
      if (rlFilter == null) {
        break missingId;
      }

      i = R.id.rv_data;
      final RecyclerView rvData = ViewBindings.findChildViewById(rootView, R.id.rv_data);
      if (rvData == null) {
        break missingId;
      }

      i = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      i = R.id.tv_count;
      final TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      i = R.id.tv_filter;
      final TextView tvFilter = ViewBindings.findChildViewById(rootView, R.id.tv_filter);
      if (tvFilter == null) {
        break missingId;
      }

      i = R.id.tv_no_sign_ups;
      final TextView tvNoSignUps = ViewBindings.findChildViewById(rootView, R.id.tv_no_sign_ups);
      if (tvNoSignUps == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different top element throws ClassCastException after
      // every lookup has succeeded.
      return new SignUpsBinding((LinearLayout) rootView, btnAddToBatch, commonSearchView, ivDots,
          ivFilter, llBottomBtn, llCount, llHeader, llHelpVideos, rlFilter, rvData, toolbar,
          tvCount, tvFilter, tvNoSignUps);
    }
    // The failing id is converted to its resource name, so the message names the missing view, for
    // example the id name of rv_data.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
