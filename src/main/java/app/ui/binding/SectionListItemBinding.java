/*
 * Binds an already inflated list-item layout whose root is a ConstraintLayout holding four text
 * views. bind looks them up by id in order and builds the binding only when all four exist. The
 * first one not found ends the search with an exception naming its resource id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class SectionListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvSectionEditPermission;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSectionNo;

  /**
   * Assigns the four text views and the root without checking them. bind supplies non-null values.
   */
  public SectionListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNewLabel,
      @NonNull TextView tvSectionEditPermission, @NonNull TextView tvSectionName,
      @NonNull TextView tvSectionNo) {
    this.root = rootView;
    this.tvNewLabel = tvNewLabel;
    this.tvSectionEditPermission = tvSectionEditPermission;
    this.tvSectionName = tvSectionName;
    this.tvSectionNo = tvSectionNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }


  /**
   * rootView must be a ConstraintLayout. It is cast only in the return, after all four lookups
   * succeed, so a wrong root type fails with ClassCastException at that point.
   */
  @NonNull
  public static SectionListItemBinding bind(@NonNull View rootView) {
    // On the first view not found, id is left naming it for the error below.
    int id;
    missingId:
    {
      // id is set before each lookup. For example, if tv_new_label and tv_section_edit_permission
      // exist but tv_section_name does not, id still holds tv_section_name when the break runs,
      // and the message names it.
      id = R.id.tv_new_label;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel != null) {
        id = R.id.tv_section_edit_permission;
        TextView tvSectionEditPermission = ViewBindings.findChildViewById(rootView, id);
        if (tvSectionEditPermission != null) {
          id = R.id.tv_section_name;
          TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
          if (tvSectionName != null) {
            id = R.id.tv_section_no;
            TextView tvSectionNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionNo != null) {
              // Reached only when all four lookups returned non-null.
              return new SectionListItemBinding((ConstraintLayout) rootView, tvNewLabel,
                  tvSectionEditPermission, tvSectionName, tvSectionNo);
            }
          }
        }
      }
      // Reached only on a failed lookup, because success returns above.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing id by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
