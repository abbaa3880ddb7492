/*
 * Wraps a folder screen's view tree in typed, final references. inflate builds the tree from a
 * layout resource and hands its root to bind. bind finds every required child by id, wraps the two
 * included sub-layouts in their own binding types, and either returns a fully populated instance
 * or throws naming the first id it could not find. Callers reach the tree through getRoot and its
 * children through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * Instances do not change after construction; every field is set once and points into the same
 * view tree as rootView.
 */
public final class GlobalFolderStructureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveFolder;

  @NonNull
  public final ImageView ivBackGlobalFolder;

  /**
   * Holds the binding of an included layout rather than a raw view, so that layout's children are
   * reached through this nested object.
   */
  @NonNull
  public final SearchBarBinding2 layoutSearchContainer;

  @NonNull
  public final LinearLayout llGlobalFolderTitle;

  @NonNull
  public final LinearLayout llGlobalMain;

  /**
   * Also an included-layout binding; its root is the view found under the no-folder id.
   */
  @NonNull
  public final EmptyFolderBinding llNoFolderFound;

  @NonNull
  public final CardView llSaveFolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGlobalFolderInfo;

  @NonNull
  public final TextView tvGlobalFolderTitle;

  @NonNull
  public final View viewGlobal1;

  @NonNull
  public final View viewGlobal2;

  @NonNull
  public final View viewGlobal3;

  public GlobalFolderStructureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveFolder, @NonNull ImageView ivBackGlobalFolder,
      @NonNull SearchBarBinding2 layoutSearchContainer,
      @NonNull LinearLayout llGlobalFolderTitle, @NonNull LinearLayout llGlobalMain,
      @NonNull EmptyFolderBinding llNoFolderFound, @NonNull CardView llSaveFolder,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGlobalFolderInfo,
      @NonNull TextView tvGlobalFolderTitle, @NonNull View viewGlobal1, @NonNull View viewGlobal2,
      @NonNull View viewGlobal3) {
    this.rootView = rootView;
    this.btnSaveFolder = btnSaveFolder;
    this.ivBackGlobalFolder = ivBackGlobalFolder;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llGlobalFolderTitle = llGlobalFolderTitle;
    this.llGlobalMain = llGlobalMain;
    this.llNoFolderFound = llNoFolderFound;
    this.llSaveFolder = llSaveFolder;
    this.recyclerView = recyclerView;
    this.tvGlobalFolderInfo = tvGlobalFolderInfo;
    this.tvGlobalFolderTitle = tvGlobalFolderTitle;
    this.viewGlobal1 = viewGlobal1;
    this.viewGlobal2 = viewGlobal2;
    this.viewGlobal3 = viewGlobal3;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, which is the top of the inflated
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static GlobalFolderStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater use parent for layout params, and
    // the optional attach happens on the next line, so bind always receives the new root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_global_folder_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout whose descendants carry each required id; any absence ends in an
   * exception, never a partly filled binding.
   */
  @NonNull
  public static GlobalFolderStructureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every step assigns id before its lookup, so when a lookup returns null and the block is
    // left, id still names that view; for example, a missing back icon leaves id at
    // R.id.iv_back_global_folder even though the save button was found.
    missingId: {
      id = R.id.btn_save_folder;
      AppCompatButton btnSaveFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFolder == null) {
        break missingId;
      }

      id = R.id.iv_back_global_folder;
      ImageView ivBackGlobalFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGlobalFolder == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      // Looked up as a plain View because it is handed to SearchBarBinding2.bind next, not stored
      // directly.
      View layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included layout and can throw for its own
      // missing children before the remaining ids here are looked at.
      SearchBarBinding2 binding_layoutSearchContainer = SearchBarBinding2.bind(layoutSearchContainer);

      id = R.id.ll_global_folder_title;
      LinearLayout llGlobalFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalFolderTitle == null) {
        break missingId;
      }

      id = R.id.ll_global_main;
      LinearLayout llGlobalMain = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalMain == null) {
        break missingId;
      }

      id = R.id.ll_no_folder_found;
      View llNoFolderFound = ViewBindings.findChildViewById(rootView, id);
      if (llNoFolderFound == null) {
        break missingId;
      }
      EmptyFolderBinding binding_llNoFolderFound = EmptyFolderBinding.bind(llNoFolderFound);

      id = R.id.ll_save_folder;
      CardView llSaveFolder = ViewBindings.findChildViewById(rootView, id);
      if (llSaveFolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_global_folder_info;
      TextView tvGlobalFolderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFolderInfo == null) {
        break missingId;
      }

      id = R.id.tv_global_folder_title;
      TextView tvGlobalFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFolderTitle == null) {
        break missingId;
      }

      id = R.id.view_global_1;
      View viewGlobal1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal1 == null) {
        break missingId;
      }

      id = R.id.view_global_2;
      View viewGlobal2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal2 == null) {
        break missingId;
      }

      id = R.id.view_global_3;
      View viewGlobal3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new GlobalFolderStructureBinding((ConstraintLayout) rootView, btnSaveFolder,
          ivBackGlobalFolder, binding_layoutSearchContainer, llGlobalFolderTitle, llGlobalMain,
          binding_llNoFolderFound, llSaveFolder, recyclerView, tvGlobalFolderInfo,
          tvGlobalFolderTitle, viewGlobal1, viewGlobal2, viewGlobal3);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message,
    // ending in id/btn_save_folder when the save button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
