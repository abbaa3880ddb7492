/*
 * Holds typed references to every required view of the edit-poster layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or hands an already-inflated root straight to bind. bind
 * finds each required child by ID, wraps the three included poster layouts in their own binding
 * types, and throws on the first absent child, so an instance returned by bind has every field
 * filled. The final fields are read-only shared state once constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditPosterBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPoster;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llShareWhatsapp;

  /**
   * Included poster layout kept as its own binding type rather than a raw View, so its inner views
   * are reachable as typed fields of that binding.
   */
  @NonNull
  public final OrgLogoHeadingBinding posterWithLogo;

  @NonNull
  public final ContactTipsBinding posterWithTips;

  @NonNull
  public final WhatsappWithoutLogoBinding posterWithoutLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvShareWhatsapp;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the references exactly as given; bind passes only views it has already checked against
   * null, so a direct call bypasses those checks.
   */
  public EditPosterBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPoster, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llShareWhatsapp, @NonNull OrgLogoHeadingBinding posterWithLogo,
      @NonNull ContactTipsBinding posterWithTips, @NonNull WhatsappWithoutLogoBinding posterWithoutLogo,
      @NonNull Toolbar toolbar, @NonNull TextView tvEdit, @NonNull TextView tvShareWhatsapp,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cvPoster = cvPoster;
    this.llEdit = llEdit;
    this.llShareWhatsapp = llShareWhatsapp;
    this.posterWithLogo = posterWithLogo;
    this.posterWithTips = posterWithTips;
    this.posterWithoutLogo = posterWithoutLogo;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvShareWhatsapp = tvShareWhatsapp;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPosterBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPosterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout parameters are built against it; attaching is
    // handled separately below so bind always sees the finished root.
    View root = inflater.inflate(R.layout.activity_edit_poster, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPosterBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported by ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed; the label and the later String local share a name without clashing
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.cv_poster;
      CardView cvPoster = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvPoster == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_share_whatsapp;
      LinearLayout llShareWhatsapp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.poster_with_logo;
      // Included layouts are fetched as plain View and handed to the nested binding's bind, so the
      // included root may be any view type; an exception from that call stops this method before
      // the later lookups run.
      View posterWithLogo = ViewBindings.findChildViewById(rootView, id);
      if (posterWithLogo == null) {
        break missingId;
      }
      OrgLogoHeadingBinding binding_posterWithLogo = OrgLogoHeadingBinding.bind(posterWithLogo);

      id = R.id.poster_with_tips;
      View posterWithTips = ViewBindings.findChildViewById(rootView, id);
      if (posterWithTips == null) {
        break missingId;
      }
      ContactTipsBinding binding_posterWithTips = ContactTipsBinding.bind(posterWithTips);

      id = R.id.poster_without_logo;
      View posterWithoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (posterWithoutLogo == null) {
        break missingId;
      }
      WhatsappWithoutLogoBinding binding_posterWithoutLogo = WhatsappWithoutLogoBinding.bind(posterWithoutLogo);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp;
      TextView tvShareWhatsapp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new EditPosterBinding2((ConstraintLayout) rootView, cvPoster, llEdit, llShareWhatsapp,
          binding_posterWithLogo, binding_posterWithTips, binding_posterWithoutLogo, toolbar,
          tvEdit, tvShareWhatsapp, viewDivider);
    }
    // Example: if tv_edit is absent, id still holds R.id.tv_edit, getResourceName turns it into a
    // name of the form package:id/tv_edit, and the exception message is the fixed prefix followed
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
