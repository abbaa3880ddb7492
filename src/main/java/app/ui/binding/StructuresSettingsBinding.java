/*
 * Binds a settings screen layout under a RelativeLayout root: a toolbar, a RecyclerView, a
 * container found under ll_no_structures, two text views and an add button. inflate builds the
 * layout, optionally attaches it to a parent, and passes the root to bind. bind checks six child
 * IDs in order and either returns the binding or throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class StructuresSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddStructure;

  @NonNull
  public final LinearLayout llNoStructures;

  /**
   * Only the view is bound; no adapter or layout manager is set here, so a caller has to attach
   * both before items appear.
   */
  @NonNull
  public final RecyclerView rvStructures;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvFeeTemplates;

  public StructuresSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddStructure, @NonNull LinearLayout llNoStructures,
      @NonNull RecyclerView rvStructures, @NonNull Toolbar toolbar, @NonNull TextView tvEmptySubMsg,
      @NonNull TextView tvFeeTemplates) {
    this.rootView = rootView;
    this.btnAddStructure = btnAddStructure;
    this.llNoStructures = llNoStructures;
    this.rvStructures = rvStructures;
    this.toolbar = toolbar;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvFeeTemplates = tvFeeTemplates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StructuresSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StructuresSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent, if given, only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_structures_settings, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StructuresSettingsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress for the error path.
    int id;
    missingId: {
      id = R.id.btn_add_structure;
      Button btnAddStructure = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStructure == null) {
        break missingId;
      }

      id = R.id.ll_no_structures;
      LinearLayout llNoStructures = ViewBindings.findChildViewById(rootView, id);
      if (llNoStructures == null) {
        break missingId;
      }

      id = R.id.rv_structures;
      RecyclerView rvStructures = ViewBindings.findChildViewById(rootView, id);
      if (rvStructures == null) {
        break missingId;
      }

      // Other bindings in this package also use R.id.toolbar; the lookup is scoped to this
      // rootView, so only this layout's toolbar is found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_fee_templates;
      TextView tvFeeTemplates = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTemplates == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new StructuresSettingsBinding((RelativeLayout) rootView, btnAddStructure,
          llNoStructures, rvStructures, toolbar, tvEmptySubMsg, tvFeeTemplates);
    }
    // Reached only through a break; getResourceName gives the failing ID's full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
