/*
 * Binds a batch list screen rooted at a RelativeLayout. Twenty child views are found by id and
 * held in final fields, and two of them are kept only as nested HelpVideosBinding objects. bind
 * walks the ids in a fixed order and stops with an exception at the first one absent from the
 * tree. Otherwise it feeds every view into the constructor, and getRoot returns the
 * RelativeLayout. The class offers bind only, so a caller inflates the layout itself and passes
 * the root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatchListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bViewStudyMaterial;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final Button btSignup;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  /**
   * Holds the nested binding built from the view with id ll_help_videos. llHelpVideosCenter below
   * is a second, separate binding of the same type, built from ll_help_videos_center.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final HelpVideosBinding llHelpVideosCenter;

  @NonNull
  public final LinearLayout llNoBatches;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final RelativeLayout rlOrView;

  @NonNull
  public final RecyclerView rvBatches;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvBatchCount;

  @NonNull
  public final TextView tvFreeStudyMaterial;

  @NonNull
  public final TextView tvNoBatchText;

  @NonNull
  public final TextView tvNoBatchTextSubTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSeperator;

  @NonNull
  public final TextView tvSignUpLabel;

  @NonNull
  public final TextView tvSortType;

  /**
   * Arguments are positional and several share a type: eight are TextViews and five are
   * LinearLayouts. Swapping two of the same type still compiles but points fields at the wrong
   * views, so the order must match bind's call.
   */
  public BatchListBinding(@NonNull RelativeLayout rootView, @NonNull Button bViewStudyMaterial,
      @NonNull LinearLayout banner, @NonNull Button btSignup, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchContainer, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull HelpVideosBinding llHelpVideosCenter, @NonNull LinearLayout llNoBatches,
      @NonNull LinearLayout llSortType, @NonNull RelativeLayout rlOrView,
      @NonNull RecyclerView rvBatches, @NonNull SearchView searchView,
      @NonNull TextView tvBatchCount, @NonNull TextView tvFreeStudyMaterial,
      @NonNull TextView tvNoBatchText, @NonNull TextView tvNoBatchTextSubTitle,
      @NonNull TextView tvSearch, @NonNull TextView tvSeperator, @NonNull TextView tvSignUpLabel,
      @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.bViewStudyMaterial = bViewStudyMaterial;
    this.banner = banner;
    this.btSignup = btSignup;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llHelpVideos = llHelpVideos;
    this.llHelpVideosCenter = llHelpVideosCenter;
    this.llNoBatches = llNoBatches;
    this.llSortType = llSortType;
    this.rlOrView = rlOrView;
    this.rvBatches = rvBatches;
    this.searchView = searchView;
    this.tvBatchCount = tvBatchCount;
    this.tvFreeStudyMaterial = tvFreeStudyMaterial;
    this.tvNoBatchText = tvNoBatchText;
    this.tvNoBatchTextSubTitle = tvNoBatchTextSubTitle;
    this.tvSearch = tvSearch;
    this.tvSeperator = tvSeperator;
    this.tvSignUpLabel = tvSignUpLabel;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its id.
    int id;
    // Lookups run in this order, so when several views are absent the exception names only the
    // first. For example, if both banner and rv_batches are missing, id is R.id.banner at the
    // break.
    missingId: {
      id = R.id.b_view_study_material;
      Button bViewStudyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (bViewStudyMaterial == null) {
        break missingId;
      }

      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bt_signup;
      Button btSignup = ViewBindings.findChildViewById(rootView, id);
      if (btSignup == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // The include is fetched as a plain View because only its nested binding is kept. The null
      // check comes before HelpVideosBinding.bind so a missing include is reported here under
      // ll_help_videos.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Any exception thrown while binding the included layout leaves this method at once, before
      // the remaining lookups run.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_help_videos_center;
      View llHelpVideosCenter = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideosCenter == null) {
        break missingId;
      }
      // Built the same way as binding_llHelpVideos but from ll_help_videos_center, which gives a
      // second nested binding for the second include.
      HelpVideosBinding binding_llHelpVideosCenter = HelpVideosBinding.bind(llHelpVideosCenter);

      id = R.id.ll_no_batches;
      LinearLayout llNoBatches = ViewBindings.findChildViewById(rootView, id);
      if (llNoBatches == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.rl_or_view;
      RelativeLayout rlOrView = ViewBindings.findChildViewById(rootView, id);
      if (rlOrView == null) {
        break missingId;
      }

      id = R.id.rv_batches;
      RecyclerView rvBatches = ViewBindings.findChildViewById(rootView, id);
      if (rvBatches == null) {
        break missingId;
      }

      id = R.id.search_view;
      // This is the AppCompat SearchView imported above. findChildViewById returns a generic type
      // that is cast on assignment, so a view of another class under this id throws
      // ClassCastException here.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_batch_count;
      TextView tvBatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCount == null) {
        break missingId;
      }

      id = R.id.tv_free_study_material;
      TextView tvFreeStudyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeStudyMaterial == null) {
        break missingId;
      }

      id = R.id.tv_no_batch_text;
      TextView tvNoBatchText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBatchText == null) {
        break missingId;
      }

      id = R.id.tv_no_batch_text_subTitle;
      TextView tvNoBatchTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBatchTextSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_seperator;
      TextView tvSeperator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeperator == null) {
        break missingId;
      }

      // The field and the id differ: tvSignUpLabel comes from tv_signUp_label1, so search the
      // layout by that id, not by the field name.
      id = R.id.tv_signUp_label1;
      TextView tvSignUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpLabel == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast requires the layout root to be a
      // RelativeLayout, or ClassCastException is thrown instead of the missing-view error.
      return new BatchListBinding((RelativeLayout) rootView, bViewStudyMaterial, banner, btSignup,
          layoutSearch, layoutSearchContainer, binding_llHelpVideos, binding_llHelpVideosCenter,
          llNoBatches, llSortType, rlOrView, rvBatches, searchView, tvBatchCount,
          tvFreeStudyMaterial, tvNoBatchText, tvNoBatchTextSubTitle, tvSearch, tvSeperator,
          tvSignUpLabel, tvSortType);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
