/*
 * Binds the homework detail screen layout to a holder of typed references to its child views, one
 * of them wrapped as a nested binding for the header section. inflate creates the layout and
 * passes its root to bind. bind looks up twenty-nine required children in a fixed order and wraps
 * the header view as soon as it is found. It throws a NullPointerException naming the first absent
 * id, so a holder exists only when every lookup succeeded and every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class
 */

public final class HomeworkDetail implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to RelativeLayout only after all twenty-nine
   * lookups succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the id appBarLayout. Field names here often differ from their ids, so check bind
   * before renaming either side.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button editStatusButton;

  /**
   * Stored as a plain View with no cast, so any widget type under dot_view binds. The two
   * separators behave the same way.
   */
  @NonNull
  public final View dotView;

  /**
   * A nested binding rather than a view. bind finds item_homework_details_head and passes it to
   * HomeworkItemBinding.bind, so the header's children are reached through this object.
   */
  @NonNull
  public final HomeworkItemBinding detailsHeader;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout attachmentsLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Bound from ll_edit_status and cast to CardView. Changing that element's type in the layout
   * makes the cast in bind fail.
   */
  @NonNull
  public final CardView editStatusCard;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final RelativeLayout hideDetailsLayout;

  @NonNull
  public final RelativeLayout viewDetailsLayout;

  /**
   * Bound from rv_attachements. Renaming that id in the layout requires the matching change in
   * bind.
   */
  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView attachmentHeading;

  @NonNull
  public final TextView attachmentViewLess;

  @NonNull
  public final TextView attachmentViewMore;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView readLessText;

  @NonNull
  public final TextView readMoreText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView studentsHeading;

  /**
   * Bound from the id view, while separatorBottom is bound from view2. Both are plain Views with
   * no cast.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  /**
   * Assigns in parameter order with no checks. The list is long and positional, so adding a view
   * means changing this signature and the single call in bind together, with argument order kept
   * aligned.
   */
  public HomeworkDetail(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button editStatusButton, @NonNull View dotView,
      @NonNull HomeworkItemBinding detailsHeader, @NonNull ImageView filterIcon,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout attachmentsLayout,
      @NonNull LinearLayout detailsLayout, @NonNull CardView editStatusCard,
      @NonNull LinearLayout hintLayout, @NonNull LinearLayout noDataLayout,
      @NonNull LinearLayout notesLayout, @NonNull RelativeLayout hideDetailsLayout,
      @NonNull RelativeLayout viewDetailsLayout, @NonNull RecyclerView attachmentsList,
      @NonNull RecyclerView statusList, @NonNull SearchView searchView, @NonNull Toolbar toolbar,
      @NonNull TextView attachmentHeading, @NonNull TextView attachmentViewLess,
      @NonNull TextView attachmentViewMore, @NonNull TextView filterText,
      @NonNull TextView notesText, @NonNull TextView readLessText, @NonNull TextView readMoreText,
      @NonNull TextView searchText, @NonNull TextView studentsHeading, @NonNull View separatorTop,
      @NonNull View separatorBottom) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editStatusButton = editStatusButton;
    this.dotView = dotView;
    this.detailsHeader = detailsHeader;
    this.filterIcon = filterIcon;
    this.searchLayout = searchLayout;
    this.attachmentsLayout = attachmentsLayout;
    this.detailsLayout = detailsLayout;
    this.editStatusCard = editStatusCard;
    this.hintLayout = hintLayout;
    this.noDataLayout = noDataLayout;
    this.notesLayout = notesLayout;
    this.hideDetailsLayout = hideDetailsLayout;
    this.viewDetailsLayout = viewDetailsLayout;
    this.attachmentsList = attachmentsList;
    this.statusList = statusList;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.attachmentHeading = attachmentHeading;
    this.attachmentViewLess = attachmentViewLess;
    this.attachmentViewMore = attachmentViewMore;
    this.filterText = filterText;
    this.notesText = notesText;
    this.readLessText = readLessText;
    this.readMoreText = readMoreText;
    this.searchText = searchText;
    this.studentsHeading = studentsHeading;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkDetail inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkDetail inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching is done separately so that bind receives
    // the layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_homework_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkDetail bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup either succeeds or breaks out with id holding its value. The order below is the
    // reporting order: with both btn_edit_status and view2 absent, only btn_edit_status is named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_edit_status;
      Button editStatusButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editStatusButton == null) {
        break missingId;
      }

      id = R.id.dot_view;
      // No cast: the dot view is stored as a View, so only its absence can fail here.
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.item_homework_details_head;
      View detailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeader == null) {
        break missingId;
      }
      // Wrapped right after its lookup succeeds and before the remaining lookups run. The nested
      // binding is therefore built even if a later lookup fails and this holder is never created.
      HomeworkItemBinding binding_detailsHeader = HomeworkItemBinding.bind(detailsHeader);

      id = R.id.iv_filter;
      ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_attachments;
      LinearLayout attachmentsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLayout == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit_status;
      CardView editStatusCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (editStatusCard == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout hintLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout notesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.rlHideDetails;
      RelativeLayout hideDetailsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (hideDetailsLayout == null) {
        break missingId;
      }

      id = R.id.rlViewDetails;
      RelativeLayout viewDetailsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsLayout == null) {
        break missingId;
      }

      id = R.id.rv_attachements;
      RecyclerView attachmentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.rv_hw_status;
      RecyclerView statusList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The toolbar id is shared with other layouts, but lookups only search the tree under
      // rootView, so matches elsewhere never interfere.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_attachment_heading;
      TextView attachmentHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentHeading == null) {
        break missingId;
      }

      id = R.id.tv_attachment_view_less;
      TextView attachmentViewLess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewLess == null) {
        break missingId;
      }

      id = R.id.tv_attachment_view_more;
      TextView attachmentViewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewMore == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView filterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView notesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.tv_read_less;
      TextView readLessText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readLessText == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView readMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readMoreText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_students_heading;
      TextView studentsHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studentsHeading == null) {
        break missingId;
      }

      // The generic id view identifies the top separator, so a missing one is reported by a name
      // ending in id/view.
      id = R.id.view;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.view2;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a wrong root type surfaces as
      // ClassCastException instead of the missing-view message.
      return new HomeworkDetail((RelativeLayout) rootView, appBar, editStatusButton, dotView,
          binding_detailsHeader, filterIcon, searchLayout, attachmentsLayout, detailsLayout,
          editStatusCard, hintLayout, noDataLayout, notesLayout, hideDetailsLayout,
          viewDetailsLayout, attachmentsList, statusList, searchView, toolbar, attachmentHeading,
          attachmentViewLess, attachmentViewMore, filterText, notesText, readLessText, readMoreText,
          searchText, studentsHeading, separatorTop, separatorBottom);
    }
    // Converts the failed id into its package:id/entry resource name so the exception names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
