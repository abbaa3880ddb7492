/*
 * Binds the activity_student_profile layout, with a CoordinatorLayout root and fourteen required
 * children. The children include app-bar, tab, pager and floating-button widgets from the material
 * and androidx libraries. inflate builds the tree and passes its root to bind. bind fetches each
 * child in a set order and either builds a binding or throws naming the first missing id. After
 * that, callers work with the views through the public final fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class StudentProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from the view with id ediProfilePicture; the field name and the id differ.
   */
  @NonNull
  public final ImageView profileImageEdit;

  @NonNull
  public final FloatingActionButton fabUserProfile;

  @NonNull
  public final LinearLayout infoHolder;

  /**
   * Filled from the view with id iv_chat, so a missing-view message names iv_chat, not chatIcon.
   */
  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final LinearLayoutCompat nameHolder;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final RelativeLayout profilePictureHolder;

  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userStatus;

  @NonNull
  public final ViewPager viewPagerProfileTabs;

  /**
   * Saves the fifteen views as given. Argument order must match the parameter list, because
   * several neighbouring parameters share a type (ImageView, AppCompatTextView) and a swap would
   * still compile.
   */
  public StudentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView profileImageEdit, @NonNull FloatingActionButton fabUserProfile,
      @NonNull LinearLayout infoHolder, @NonNull ImageView chatIcon,
      @NonNull LinearLayoutCompat nameHolder, @NonNull ImageView profilePicture,
      @NonNull RelativeLayout profilePictureHolder, @NonNull TabLayout profileTabs,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView userName,
      @NonNull AppCompatTextView userStatus, @NonNull ViewPager viewPagerProfileTabs) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.profileImageEdit = profileImageEdit;
    this.fabUserProfile = fabUserProfile;
    this.infoHolder = infoHolder;
    this.chatIcon = chatIcon;
    this.nameHolder = nameHolder;
    this.profilePicture = profilePicture;
    this.profilePictureHolder = profilePictureHolder;
    this.profileTabs = profileTabs;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userStatus = userStatus;
    this.viewPagerProfileTabs = viewPagerProfileTabs;
  }

  /**
   * Returns the root typed as CoordinatorLayout, so callers get the narrower type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller is left to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout parameters for
    // the root, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_student_profile, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the view that was not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.app_bar_layout;
      // The assignment casts the lookup to the declared type. A view with this id but of another
      // class throws ClassCastException instead of being reported as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Searches by the id ediProfilePicture for the field profileImageEdit. Renaming either one
      // does not change the other.
      id = R.id.ediProfilePicture;
      ImageView profileImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileImageEdit == null) {
        break missingId;
      }

      id = R.id.fabUserProfile;
      FloatingActionButton fabUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (fabUserProfile == null) {
        break missingId;
      }

      id = R.id.infoHolder;
      LinearLayout infoHolder = ViewBindings.findChildViewById(rootView, id);
      if (infoHolder == null) {
        break missingId;
      }

      // Searches by iv_chat for the field chatIcon. If this view is missing, the error names
      // iv_chat.
      id = R.id.iv_chat;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.nameHolder;
      LinearLayoutCompat nameHolder = ViewBindings.findChildViewById(rootView, id);
      if (nameHolder == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profilePictureHolder;
      RelativeLayout profilePictureHolder = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureHolder == null) {
        break missingId;
      }

      id = R.id.profileTabs;
      TabLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userStatus;
      AppCompatTextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      // This is the last of the fourteen checks. It runs only if all thirteen earlier views were
      // found.
      id = R.id.viewPagerProfileTabs;
      ViewPager viewPagerProfileTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProfileTabs == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout, or it throws ClassCastException
      // after every child has been found.
      return new StudentProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, profileImageEdit, fabUserProfile, infoHolder, chatIcon, nameHolder,
          profilePicture, profilePictureHolder, profileTabs, toolbar, userName, userStatus,
          viewPagerProfileTabs);
    }
    // Turns id into its full resource name. For example, if profilePicture and userName are both
    // missing, the check order stops at profilePicture, and the message ends in
    // ":id/profilePicture".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that catch a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
