/*
 * Binds the common drawer layout and exposes seventeen of its descendants as fields named by
 * single letters. Callers inflate the layout or hand an existing root to bind. bind looks each
 * child up by id in the order b, c, d, e, g, h, j, k, l, m, n, o, p, q, t, u, w, and constructs
 * the binding only if none is missing. A missing child stops the search and raises a
 * NullPointerException naming that id; the root must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.layout_common_drawer, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class CommonDrawerBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final View c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView g;

  @NonNull
  public final View h;

  @NonNull
  public final View j;

  @NonNull
  public final View k;

  @NonNull
  public final View l;

  @NonNull
  public final View m;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  @NonNull
  public final RecyclerView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView w;

  /**
   * Parameter order matches the field order and the order of lookups in bind. The single call site
   * passes them positionally, so swapping two views of the same type would not be caught by the
   * compiler.
   */
  private CommonDrawerBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull View c, @NonNull ImageView d, @NonNull ImageView e, @NonNull ImageView g, @NonNull View h, @NonNull View j, @NonNull View k, @NonNull View l, @NonNull View m, @NonNull View n, @NonNull View o, @NonNull RecyclerView p, @NonNull TextView q, @NonNull TextView t, @NonNull TextView u, @NonNull TextView w) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.h = h;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.t = t;
    this.u = u;
    this.w = w;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which would return the parent instead of the
    // layout root; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_common_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDrawerBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw after the block can report which id failed.
    int id;
    // Seventeen checks, each breaking to the throw below on null. Leaving the block is only
    // possible through a break, because its last statement returns.
    missingId: {
      id = R.id.drawer_b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.drawer_c;
      // Declared as View, so this lookup accepts a view of any class with this id; the same holds
      // for h and for j through o.
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.drawer_d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.drawer_e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.drawer_g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.drawer_h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.drawer_j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.drawer_k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.drawer_l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.drawer_m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.drawer_n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.drawer_o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.drawer_p;
      // The only RecyclerView in the binding. The generic lookup returns whatever view has the id,
      // and a view of another class would fail at this assignment with ClassCastException.
      RecyclerView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.drawer_q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.drawer_t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.drawer_u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.drawer_w;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the view given to bind is not a
      // LinearLayout.
      return new CommonDrawerBinding((LinearLayout) rootView, b, c, d, e, g, h, j, k, l, m, n, o, p, q, t, u, w);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
