/*
 * Gives typed access to the views of the fragment_content layout, whose root is a
 * SwipeRefreshLayout. inflate builds the tree and always finishes in bind, which is the only step
 * that checks the views. bind looks up seventeen children, takes the root as the refresh layout,
 * then looks up eight more, all in a fixed order, and stops at the first id it cannot find. Two
 * included layouts are not kept as plain views but are wrapped by SearchBarBinding and
 * NoConnectionBinding, so their own children are reached through those nested objects. Only a
 * complete set of views ever reaches the constructor through bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final SearchBarBinding layoutSearch;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llDurationRemaining;

  @NonNull
  public final LinearLayout llHeaderTags;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final NoConnectionBinding llNoInternetConnection;

  @NonNull
  public final LinearLayout llPlayBuy;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llTopVideoView;

  @NonNull
  public final LinearLayout llViewsRemaining;

  @NonNull
  public final ProgressBar pbViewProgress;

  @NonNull
  public final RelativeLayout rlThumbnail;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDurationRemaining;

  @NonNull
  public final TextView tvPlayBuy;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvThreshold;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewsRemaining;

  /**
   * Stores the references exactly as passed, with no checks of its own; the non-null guarantee
   * holds only for instances made by bind.
   */
  public FragmentContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnPurchase, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumbnail, @NonNull SearchBarBinding layoutSearch,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llDurationRemaining,
      @NonNull LinearLayout llHeaderTags, @NonNull LinearLayout llNoContent,
      @NonNull NoConnectionBinding llNoInternetConnection, @NonNull LinearLayout llPlayBuy,
      @NonNull LinearLayout llPurchase, @NonNull LinearLayout llTopVideoView,
      @NonNull LinearLayout llViewsRemaining, @NonNull ProgressBar pbViewProgress,
      @NonNull RelativeLayout rlThumbnail, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvDurationRemaining, @NonNull TextView tvPlayBuy, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvThreshold, @NonNull TextView tvTitle,
      @NonNull TextView tvViewsRemaining) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPurchase = btnPurchase;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.layoutSearch = layoutSearch;
    this.llDescription = llDescription;
    this.llDurationRemaining = llDurationRemaining;
    this.llHeaderTags = llHeaderTags;
    this.llNoContent = llNoContent;
    this.llNoInternetConnection = llNoInternetConnection;
    this.llPlayBuy = llPlayBuy;
    this.llPurchase = llPurchase;
    this.llTopVideoView = llTopVideoView;
    this.llViewsRemaining = llViewsRemaining;
    this.pbViewProgress = pbViewProgress;
    this.rlThumbnail = rlThumbnail;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDescription = tvDescription;
    this.tvDurationRemaining = tvDurationRemaining;
    this.tvPlayBuy = tvPlayBuy;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvThreshold = tvThreshold;
    this.tvTitle = tvTitle;
    this.tvViewsRemaining = tvViewsRemaining;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a given parent still decides the layout
    // params the root receives.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the freshly inflated root, so any view missing from fragment_content
    // surfaces here as an exception.
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control only passes the
    // closing brace when a view is missing.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches beneath the root, so the root's own id is never matched here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // Looked up as a plain View because only its id is known here; its contents are checked when
      // it is handed to SearchBarBinding.bind.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // The nested wrapper, not the raw view, is what the constructor receives for layoutSearch.
      SearchBarBinding binding_layoutSearch = SearchBarBinding.bind(layoutSearch);

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_duration_remaining;
      LinearLayout llDurationRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llDurationRemaining == null) {
        break missingId;
      }

      id = R.id.ll_header_tags;
      LinearLayout llHeaderTags = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderTags == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.ll_no_internet_connection;
      // Fetched as a plain View and passed to NoConnectionBinding.bind, so the field exposes that
      // wrapper instead of the view.
      View llNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternetConnection == null) {
        break missingId;
      }
      NoConnectionBinding binding_llNoInternetConnection = NoConnectionBinding.bind(llNoInternetConnection);

      id = R.id.ll_play_buy;
      LinearLayout llPlayBuy = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBuy == null) {
        break missingId;
      }

      id = R.id.ll_purchase;
      LinearLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.ll_top_video_view;
      LinearLayout llTopVideoView = ViewBindings.findChildViewById(rootView, id);
      if (llTopVideoView == null) {
        break missingId;
      }

      id = R.id.ll_views_remaining;
      LinearLayout llViewsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llViewsRemaining == null) {
        break missingId;
      }

      id = R.id.pb_view_progress;
      ProgressBar pbViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbViewProgress == null) {
        break missingId;
      }

      id = R.id.rl_thumbnail;
      RelativeLayout rlThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rlThumbnail == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast happens after seventeen lookups have succeeded, so a root of the wrong type
      // throws ClassCastException only once those views were all found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The text and tag views below are still required; a layout without any one of them fails
      // here even though the earlier views were found.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration_remaining;
      TextView tvDurationRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationRemaining == null) {
        break missingId;
      }

      id = R.id.tv_play_buy;
      TextView tvPlayBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBuy == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_threshold;
      TextView tvThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_views_remaining;
      TextView tvViewsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsRemaining == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and
      // swipeRefreshLayout end up holding the same object.
      return new FragmentContentBinding((SwipeRefreshLayout) rootView, appBarLayout, btnPurchase,
          ivPlay, ivThumbnail, binding_layoutSearch, llDescription, llDurationRemaining,
          llHeaderTags, llNoContent, binding_llNoInternetConnection, llPlayBuy, llPurchase,
          llTopVideoView, llViewsRemaining, pbViewProgress, rlThumbnail, rvContent,
          swipeRefreshLayout, tvDescription, tvDurationRemaining, tvPlayBuy, tvTag1, tvTag2,
          tvThreshold, tvTitle, tvViewsRemaining);
    }
    // id still holds the first failing lookup; if tv_tag2 were absent, for example, the message
    // would end in id/tv_tag2 and no later ids would be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
