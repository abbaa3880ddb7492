/*
 * Holds typed references to one section row built from R.layout.item_cms_section: two image views
 * and two text views under a LinearLayout root. inflate always builds a fresh tree and passes it
 * to bind, while bind also works on a tree that already exists. Any missing child ends bind with a
 * NullPointerException naming that child's resource entry, so a returned binding has every field
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ItemCmsSectionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivIndex;

  public final ImageView ivSelected;

  public final TextView tvNumQues;

  public final TextView tvSectionName;

  public ItemCmsSectionBinding(LinearLayout rootView, ImageView ivIndex,
      ImageView ivSelected, TextView tvNumQues,
      TextView tvSectionName) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.ivSelected = ivSelected;
    this.tvNumQues = tvNumQues;
    this.tvSectionName = tvSectionName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists. A non-null parent lets the inflater give the root
   * matching layout parameters, and attachToParent false leaves adding the row to the caller.
   */
  public static ItemCmsSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cms_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCmsSectionBinding bind(View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_num_ques;
      TextView tvNumQues = ViewBindings.findChildViewById(rootView, id);
      if (tvNumQues == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      return new ItemCmsSectionBinding((LinearLayout) rootView, ivIndex, ivSelected, tvNumQues,
          tvSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
