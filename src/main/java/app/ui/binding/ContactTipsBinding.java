/*
 * Binds an already-inflated contact-tips layout, whose root is a ConstraintLayout, to typed fields
 * for a WhatsApp row, a heading, an organisation name and four tip lines. The class has no inflate
 * method, so callers inflate the layout elsewhere and pass its root to bind. bind looks up each
 * required child by id and throws on the first one missing; otherwise it hands every found view to
 * the constructor. getRoot then returns that same root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the view tree
 * it was bound from.
 */
public final class ContactTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final TextView tvHeadingWithTips;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvWhatsapp;

  public ContactTipsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llWhatsapp,
      @NonNull TextView tvHeadingWithTips, @NonNull TextView tvOrgName, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull TextView tvTip4,
      @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.llWhatsapp = llWhatsapp;
    this.tvHeadingWithTips = tvHeadingWithTips;
    this.tvOrgName = tvOrgName;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order below, so the error names the first absent id in that order: if both
   * tv_tip1 and tv_whatsapp are missing, only tv_tip1 is reported.
   */
  @NonNull
  public static ContactTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.ll_whatsapp;
      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of reaching the missing-view error.
      LinearLayout llWhatsapp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_heading_with_tips;
      TextView tvHeadingWithTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingWithTips == null) {
        break missingId;
      }

      id = R.id.tv_orgName;
      TextView tvOrgName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      TextView tvTip4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // The root cast requires the passed view to be a ConstraintLayout; any other root type
      // throws ClassCastException even after all children were found.
      return new ContactTipsBinding((ConstraintLayout) rootView, llWhatsapp, tvHeadingWithTips,
          tvOrgName, tvTip1, tvTip2, tvTip3, tvTip4, tvWhatsapp);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // gives the package:id/entry form, so the message ends in something like id/tv_orgName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
