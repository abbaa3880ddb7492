/*
 * Gathers the views of the chat list layout into one object, with a final, non-null field for each
 * view, so callers reach them without repeated lookups. inflate inflates the layout and passes its
 * root to bind. bind also works on any view that already holds this layout. bind looks up 31
 * descendants by id in a fixed order and wraps one of them in a nested HelpVideosBinding before
 * calling the constructor. The first absent id stops the lookup with an exception that names it.
 * The constructor checks nothing, so it depends on callers passing views from one layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ChatsListBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind gets it by casting the view it receives, so that
   * view must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btSignup;

  @NonNull
  public final ConstraintLayout clViewAs;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivNochatCommon;

  @NonNull
  public final ImageView ivNochatGuest;

  @NonNull
  public final ImageView ivTutor;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout llChangeUser;

  @NonNull
  public final LinearLayout llDisappearingGroupsContainer;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Holds a nested binding, not a View: bind finds the ll_help_videos view, passes it to
   * HelpVideosBinding.bind and stores the result here.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llMessagesHeader;

  @NonNull
  public final LinearLayout llUnRepliedConversationContainer;

  @NonNull
  public final RecyclerView rvConversations;

  @NonNull
  public final RecyclerView rvDisappearingGroup;

  @NonNull
  public final RecyclerView rvUnRepliedConversations;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ScrollView svNoChat;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDisappearingGroupTitle;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStudentGroups;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvUnreadConversationTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvViewAs;

  /**
   * Stores each argument as given, with no null or consistency checks; bind is the path that makes
   * sure every view was found before this runs.
   */
  public ChatsListBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSignup,
      @NonNull ConstraintLayout clViewAs, @NonNull FloatingActionButton fabChat,
      @NonNull ImageView ivExpand, @NonNull ImageView ivNochatCommon,
      @NonNull ImageView ivNochatGuest, @NonNull ImageView ivTutor,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchContainer,
      @NonNull LinearLayout llChangeUser, @NonNull LinearLayout llDisappearingGroupsContainer,
      @NonNull LinearLayout llHeader, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull LinearLayout llMessagesHeader,
      @NonNull LinearLayout llUnRepliedConversationContainer,
      @NonNull RecyclerView rvConversations, @NonNull RecyclerView rvDisappearingGroup,
      @NonNull RecyclerView rvUnRepliedConversations, @NonNull SearchView searchView,
      @NonNull ScrollView svNoChat, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDisappearingGroupTitle, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvMessages, @NonNull TextView tvSearch,
      @NonNull TextView tvStudentGroups, @NonNull TextView tvSubTitle,
      @NonNull TextView tvUnreadConversationTitle, @NonNull TextView tvUser,
      @NonNull TextView tvViewAs) {
    this.rootView = rootView;
    this.btSignup = btSignup;
    this.clViewAs = clViewAs;
    this.fabChat = fabChat;
    this.ivExpand = ivExpand;
    this.ivNochatCommon = ivNochatCommon;
    this.ivNochatGuest = ivNochatGuest;
    this.ivTutor = ivTutor;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llChangeUser = llChangeUser;
    this.llDisappearingGroupsContainer = llDisappearingGroupsContainer;
    this.llHeader = llHeader;
    this.llHelpVideos = llHelpVideos;
    this.llMessagesHeader = llMessagesHeader;
    this.llUnRepliedConversationContainer = llUnRepliedConversationContainer;
    this.rvConversations = rvConversations;
    this.rvDisappearingGroup = rvDisappearingGroup;
    this.rvUnRepliedConversations = rvUnRepliedConversations;
    this.searchView = searchView;
    this.svNoChat = svNoChat;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDisappearingGroupTitle = tvDisappearingGroupTitle;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMessages = tvMessages;
    this.tvSearch = tvSearch;
    this.tvStudentGroups = tvStudentGroups;
    this.tvSubTitle = tvSubTitle;
    this.tvUnreadConversationTitle = tvUnreadConversationTitle;
    this.tvUser = tvUser;
    this.tvViewAs = tvViewAs;
  }

  /**
   * Returns the same CoordinatorLayout given to the constructor, typed as CoordinatorLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout whose descendants carry all 31 ids looked
   * up below.
   */
  @NonNull
  public static ChatsListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the code after the block turns into the error message.
    int id;
    // Each step sets id first, then searches rootView's descendants with
    // ViewBindings.findChildViewById, which returns null when no descendant has that id. A null
    // breaks straight out of this block and skips all later lookups and the return.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first one:
      // with bt_signup present and cl_view_as absent, the break happens at cl_view_as and id keeps
      // that id.
      id = R.id.bt_signup;
      Button btSignup = ViewBindings.findChildViewById(rootView, id);
      if (btSignup == null) {
        break missingId;
      }

      id = R.id.cl_view_as;
      ConstraintLayout clViewAs = ViewBindings.findChildViewById(rootView, id);
      if (clViewAs == null) {
        break missingId;
      }

      id = R.id.fabChat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_nochat_common;
      ImageView ivNochatCommon = ViewBindings.findChildViewById(rootView, id);
      if (ivNochatCommon == null) {
        break missingId;
      }

      id = R.id.iv_nochat_guest;
      ImageView ivNochatGuest = ViewBindings.findChildViewById(rootView, id);
      if (ivNochatGuest == null) {
        break missingId;
      }

      id = R.id.iv_tutor;
      ImageView ivTutor = ViewBindings.findChildViewById(rootView, id);
      if (ivTutor == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_change_user;
      LinearLayout llChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (llChangeUser == null) {
        break missingId;
      }

      id = R.id.llDisappearingGroupsContainer;
      LinearLayout llDisappearingGroupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDisappearingGroupsContainer == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Found as a plain View because it is only handed on and turned into a typed binding two
      // lines below.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. It runs
      // before the remaining lookups, so it happens even when a later id turns out to be missing.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.llMessagesHeader;
      LinearLayout llMessagesHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMessagesHeader == null) {
        break missingId;
      }

      id = R.id.llUnRepliedConversationContainer;
      LinearLayout llUnRepliedConversationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUnRepliedConversationContainer == null) {
        break missingId;
      }

      id = R.id.rv_Conversations;
      RecyclerView rvConversations = ViewBindings.findChildViewById(rootView, id);
      if (rvConversations == null) {
        break missingId;
      }

      id = R.id.rvDisappearingGroup;
      RecyclerView rvDisappearingGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvDisappearingGroup == null) {
        break missingId;
      }

      id = R.id.rvUnRepliedConversations;
      RecyclerView rvUnRepliedConversations = ViewBindings.findChildViewById(rootView, id);
      if (rvUnRepliedConversations == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sv_no_chat;
      ScrollView svNoChat = ViewBindings.findChildViewById(rootView, id);
      if (svNoChat == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDisappearingGroupTitle;
      TextView tvDisappearingGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisappearingGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvStudentGroups;
      TextView tvStudentGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentGroups == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvUnreadConversationTitle;
      TextView tvUnreadConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadConversationTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_view_as;
      TextView tvViewAs = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAs == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded; a root of another type then throws
      // ClassCastException here instead of the missing-id exception.
      return new ChatsListBinding((CoordinatorLayout) rootView, btSignup, clViewAs, fabChat,
          ivExpand, ivNochatCommon, ivNochatGuest, ivTutor, layoutSearch, layoutSearchContainer,
          llChangeUser, llDisappearingGroupsContainer, llHeader, binding_llHelpVideos,
          llMessagesHeader, llUnRepliedConversationContainer, rvConversations, rvDisappearingGroup,
          rvUnRepliedConversations, searchView, svNoChat, swipeRefreshLayout,
          tvDisappearingGroupTitle, tvEmptyTitle, tvHeaderTitle, tvMessages, tvSearch,
          tvStudentGroups, tvSubTitle, tvUnreadConversationTitle, tvUser, tvViewAs);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view missing from the layout shows up as a NullPointerException carrying that
    // name, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the chat list layout and binds it in one step; when attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the layout's root resolve its layout parameters
    // against parent while still returning that root. With true, LayoutInflater would return
    // parent itself, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_chats_list, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the view stays attached to parent.
      parent.addView(root);
    }
    // Binds the freshly inflated root, so every lookup searches only the views of this layout.
    return bind(root);
  }
}
