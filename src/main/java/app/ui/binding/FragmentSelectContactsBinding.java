/*
 * Wraps the contact-selection layout: a list, an add button, an empty view and two included
 * layouts, a progress bar and a search bar, each given its own binding. Inflate builds the tree
 * and passes its root to bind. Bind finds the five children by id in order and throws on the first
 * one missing, naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.fragment_select_contacts, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class FragmentSelectContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addButton;

  @NonNull
  public final RecyclerView contactsRecycler;

  @NonNull
  public final View emptyView;

  /**
   * Binding over the included progress layout, created from the child found under
   * R.id.progress_layout.
   */
  @NonNull
  public final ProgressBarBinding progressLayout;

  @NonNull
  public final SearchBarBinding searchBar;

  private FragmentSelectContactsBinding(@NonNull ConstraintLayout rootView, @NonNull View addButton, @NonNull RecyclerView contactsRecycler, @NonNull View emptyView, @NonNull ProgressBarBinding progressLayout, @NonNull SearchBarBinding searchBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.contactsRecycler = contactsRecycler;
    this.emptyView = emptyView;
    this.progressLayout = progressLayout;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added later, so bind always sees the layout root;
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out of the block leaves id on the missing
    // view for the message below.
    missingId: {
      id = R.id.add_button;
      View addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.contacts_recycler;
      RecyclerView contactsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecycler == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutView == null) {
        break missingId;
      }
      // The raw child is wrapped at once; only the binding, not the child view itself, is passed
      // on to the constructor.
      ProgressBarBinding progressLayout = ProgressBarBinding.bind(progressLayoutView);

      id = R.id.search_bar;
      View searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }
      // Same pattern as the progress layout: found by id, then wrapped in its own binding.
      SearchBarBinding searchBar = SearchBarBinding.bind(searchBarView);

      // The cast to ConstraintLayout runs last, so a root of another type fails only after all
      // lookups have succeeded.
      return new FragmentSelectContactsBinding((ConstraintLayout) rootView, addButton, contactsRecycler, emptyView, progressLayout, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
