/*
 * Holds typed references to the screen built from R.layout.fragment_study_material: a
 * RecyclerView, a SwipeRefreshLayout, a NestedScrollView, three LinearLayout blocks, a
 * RelativeLayout and five text views under a RelativeLayout root. Three fields are themselves
 * bindings: bind finds each included subtree by id and passes it to that binding's own bind, so
 * one call resolves the whole screen. inflate builds the tree and delegates to bind, which throws
 * a NullPointerException naming the first missing view in the outer layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class StudyMaterialBinding implements ViewBinding {
  public final ImageView ivOptions;

  /**
   * Holds a binding, not a view. The included subtree's root is reached through its getRoot, and
   * its children through that binding's own fields.
   */
  public final AddFolderBinding layoutHeader;

  public final HomeworkCategoryBinding layoutSection;

  public final SearchBarBinding llCommonSearchView;

  public final LinearLayout llFolder;

  public final LinearLayout llNoStudyMaterial;

  public final LinearLayout llStudyMaterial;

  public final NestedScrollView nestedScrollView;

  public final SwipeRefreshLayout refreshLayout;

  public final RelativeLayout rootView;

  public final RelativeLayout rvExternalLink;

  public final RecyclerView rvStudyMaterial;

  public final TextView tvEmptySubMsg;

  public final TextView tvExternalLink;

  public final TextView tvFolderName;

  public final TextView tvFolderOwner;

  public final TextView tvTitle;

  /**
   * Parameter order differs from field order: rootView comes first and refreshLayout follows
   * rvStudyMaterial. Fields are assigned by name, so this changes nothing at runtime. Direct
   * callers must follow the parameter list, because several neighbouring arguments share a type
   * and a swap would still compile.
   */
  public StudyMaterialBinding(RelativeLayout rootView, ImageView ivOptions,
      AddFolderBinding layoutHeader, HomeworkCategoryBinding layoutSection,
      SearchBarBinding llCommonSearchView, LinearLayout llFolder,
      LinearLayout llNoStudyMaterial, LinearLayout llStudyMaterial,
      NestedScrollView nestedScrollView, RelativeLayout rvExternalLink,
      RecyclerView rvStudyMaterial, SwipeRefreshLayout refreshLayout,
      TextView tvEmptySubMsg, TextView tvExternalLink,
      TextView tvFolderName, TextView tvFolderOwner, TextView tvTitle) {
    this.rootView = rootView;
    this.ivOptions = ivOptions;
    this.layoutHeader = layoutHeader;
    this.layoutSection = layoutSection;
    this.llCommonSearchView = llCommonSearchView;
    this.llFolder = llFolder;
    this.llNoStudyMaterial = llNoStudyMaterial;
    this.llStudyMaterial = llStudyMaterial;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.rvExternalLink = rvExternalLink;
    this.rvStudyMaterial = rvStudyMaterial;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvExternalLink = tvExternalLink;
    this.tvFolderName = tvFolderName;
    this.tvFolderOwner = tvFolderOwner;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is built without any container's layout parameters and is not
   * attached; the caller places it.
   */
  public static StudyMaterialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudyMaterialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudyMaterialBinding bind(View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Found as a plain View and only null-checked here; the subtree is then handed to
      // AddFolderBinding.bind.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, the exception leaves
      // this method before ll_folder or any later view is checked.
      AddFolderBinding binding_layoutHeader = AddFolderBinding.bind(layoutHeader);

      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      // Same order as for the header: this nested call completes, or throws out of this method,
      // before ll_common_search_view is searched.
      HomeworkCategoryBinding binding_layoutSection = HomeworkCategoryBinding.bind(layoutSection);

      id = R.id.ll_common_search_view;
      View llCommonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llCommonSearchView == null) {
        break missingId;
      }
      SearchBarBinding binding_llCommonSearchView = SearchBarBinding.bind(llCommonSearchView);

      id = R.id.ll_folder;
      LinearLayout llFolder = ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      id = R.id.ll_no_study_material;
      LinearLayout llNoStudyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llNoStudyMaterial == null) {
        break missingId;
      }

      id = R.id.ll_study_material;
      LinearLayout llStudyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llStudyMaterial == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_external_link;
      RelativeLayout rvExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (rvExternalLink == null) {
        break missingId;
      }

      id = R.id.rv_study_material;
      RecyclerView rvStudyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyMaterial == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_external_link;
      TextView tvExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalLink == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_owner;
      TextView tvFolderOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderOwner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs last, only after all sixteen lookups and the three
      // nested bind calls succeed.
      return new StudyMaterialBinding((RelativeLayout) rootView, ivOptions, binding_layoutHeader,
          binding_layoutSection, binding_llCommonSearchView, llFolder, llNoStudyMaterial,
          llStudyMaterial, nestedScrollView, rvExternalLink, rvStudyMaterial, refreshLayout,
          tvEmptySubMsg, tvExternalLink, tvFolderName, tvFolderOwner, tvTitle);
    }
    // Reached only through a break, so id always names a view of this outer layout. Exceptions
    // thrown by the nested bind calls pass straight out of the method and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
