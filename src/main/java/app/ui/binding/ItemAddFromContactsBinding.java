/*
 * Holds direct references to the views of the item_add_from_contacts layout, including a nested
 * binding for an included footer. inflate builds the tree, attaching it if asked, and passes its
 * root to bind. bind checks eight child ids in a fixed order, wraps the footer view in
 * CommonLayoutFooterWhiteBinding, and only then constructs the instance. The first id not found
 * stops the search and is named in a NullPointerException; getRoot returns the root cast to
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ItemAddFromContactsBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final CheckBox cbContactSelect;

  /**
   * Holds the binding built from the view found under common_layout_footer_white, not that view
   * itself.
   */
  public final CommonLayoutFooterWhiteBinding commonLayoutFooter;

  public final View dummyView;

  public final ImageView ivContactImage;

  public final LinearLayout layoutAddFromContacts;

  public final TextView tvContactName;

  public final TextView tvContactNumber;

  public final TextView tvEmail;

  public ItemAddFromContactsBinding(LinearLayout rootLayout,
      CheckBox cbContactSelect, CommonLayoutFooterWhiteBinding commonLayoutFooter,
      View dummyView, ImageView ivContactImage,
      LinearLayout layoutAddFromContacts, TextView tvContactName,
      TextView tvContactNumber, TextView tvEmail) {
    this.rootLayout = rootLayout;
    this.cbContactSelect = cbContactSelect;
    this.commonLayoutFooter = commonLayoutFooter;
    this.dummyView = dummyView;
    this.ivContactImage = ivContactImage;
    this.layoutAddFromContacts = layoutAddFromContacts;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
    this.tvEmail = tvEmail;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ItemAddFromContactsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root. A non-null parent only
    // supplies layout params, and addView attaches the root when asked. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_add_from_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAddFromContactsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_contact_select;
      CheckBox cbContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbContactSelect == null) {
        break missingId;
      }

      id = R.id.common_layout_footer_white;
      View commonLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (commonLayoutFooter == null) {
        break missingId;
      }
      // The nested binding is built as soon as the footer view is found, before the later lookups.
      // Anything it throws therefore surfaces ahead of a missing dummy_view or any id after it.
      CommonLayoutFooterWhiteBinding binding_commonLayoutFooter =
          CommonLayoutFooterWhiteBinding.bind(commonLayoutFooter);

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.iv_contact_image;
      ImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = R.id.layout_add_from_contacts;
      LinearLayout layoutAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFromContacts == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all lookups and the nested bind have succeeded, and
      // throws ClassCastException on any other root type.
      return new ItemAddFromContactsBinding((LinearLayout) rootView, cbContactSelect,
          binding_commonLayoutFooter, dummyView, ivContactImage, layoutAddFromContacts,
          tvContactName, tvContactNumber, tvEmail);
    }
    // Reached only by break, with id still holding the failed lookup. getResourceName turns that
    // id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
