/*
 * Binds the activity_home layout, whose root is a DrawerLayout, into typed fields, including
 * nested bindings for four included layouts. inflate creates the tree and hands its root to bind;
 * bind looks up each child in turn, breaks out at the first absent one and throws a
 * NullPointerException naming it, and otherwise passes everything to the constructor. Some fields
 * share one object: rootView and drawerLayout are both the root, and llRetryLayoutNew and
 * retryLayout are the same RetryLayoutBinding, so a change made through one is seen through the
 * other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import co.valmera.app.ui.custom.NonSwipableViewPager;
import co.edvin.yaakj.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNav;

    /**
     * Bound from the include with id cl_fixed_card; it is a different view and binding type from
     * fixedCard, which comes from app_update_fixed_card.
     */
    @NonNull
    public final FixedCardBinding clFixedCard;

    /**
     * Not looked up by id: bind casts the root itself, so this is the same object as rootView.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout dynamicIcon;

    @NonNull
    public final FloatingActionButton fabHome;

    @NonNull
    public final ImageView ivNotificationPanel;

    @NonNull
    public final ImageView ivSearchHome;

    @NonNull
    public final CommonDrawerBinding llCommonDrawer;

    @NonNull
    public final LinearLayout llNew;

    @NonNull
    public final RetryLayoutBinding llRetryLayoutNew;

    /** The same include as llRetryLayoutNew, under the name HomeActivity2 reads. */
    @NonNull
    public final RetryLayoutBinding retryLayout;

    @NonNull
    public final RelativeLayout rlBottomView;

    @NonNull
    public final SearchView searchViewHome;

    @NonNull
    public final TabLayout tabLayoutHome;

    @NonNull
    public final Toolbar toolbarHome;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvSearchHome;

    @NonNull
    public final NonSwipableViewPager viewPagerHome;

    /**
     * Binding for the include app_update_fixed_card; it is the last lookup in bind, so its absence
     * is reported only when every earlier view is present.
     */
    @NonNull
    public final AppUpdateCardBinding fixedCard;

    /**
     * Parameters are positional, with fixedCard last, matching the call in bind, which passes the
     * root for both rootView and drawerLayout.
     */
    public HomeBinding(@NonNull DrawerLayout rootView, @NonNull BottomNavigationView bottomNav,
            @NonNull FixedCardBinding clFixedCard, @NonNull DrawerLayout drawerLayout,
            @NonNull LinearLayout dynamicIcon, @NonNull FloatingActionButton fabHome,
            @NonNull ImageView ivNotificationPanel, @NonNull ImageView ivSearchHome,
            @NonNull CommonDrawerBinding llCommonDrawer, @NonNull LinearLayout llNew,
            @NonNull RetryLayoutBinding llRetryLayoutNew, @NonNull RelativeLayout rlBottomView,
            @NonNull SearchView searchViewHome, @NonNull TabLayout tabLayoutHome,
            @NonNull Toolbar toolbarHome, @NonNull TextView tvNew, @NonNull TextView tvSearchHome,
            @NonNull NonSwipableViewPager viewPagerHome, @NonNull AppUpdateCardBinding fixedCard) {
        // Writing fixedCard first changes nothing, since each final field is set exactly once and
        // nothing reads them before the constructor returns.
        this.fixedCard = fixedCard;
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.clFixedCard = clFixedCard;
        this.drawerLayout = drawerLayout;
        this.dynamicIcon = dynamicIcon;
        this.fabHome = fabHome;
        this.ivNotificationPanel = ivNotificationPanel;
        this.ivSearchHome = ivSearchHome;
        this.llCommonDrawer = llCommonDrawer;
        this.llNew = llNew;
        this.llRetryLayoutNew = llRetryLayoutNew;
        // retryLayout has no argument of its own and is filled from llRetryLayoutNew, so the
        // parameter list stays the same while both names refer to one object.
        this.retryLayout = llRetryLayoutNew;
        this.rlBottomView = rlBottomView;
        this.searchViewHome = searchViewHome;
        this.tabLayoutHome = tabLayoutHome;
        this.toolbarHome = toolbarHome;
        this.tvNew = tvNew;
        this.tvSearchHome = tvSearchHome;
        this.viewPagerHome = viewPagerHome;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for the
        // DrawerLayout root while still returning that root, which bind needs; when attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can report which one is missing.
        int id;
        missingId: {
            // The order of these lookups decides which id the exception names when several views
            // are missing.
            id = R.id.bottom_view;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.cl_fixed_card;
            View clFixedCard = ViewBindings.findChildViewById(rootView, id);
            if (clFixedCard == null) {
                break missingId;
            }
            // The nested bind runs as soon as its include is found, before the lookups that
            // follow.
            FixedCardBinding binding_clFixedCard = FixedCardBinding.bind(clFixedCard);

            // The root cannot be found by id, because findChildViewById searches only descendants,
            // so it is cast directly; a root that is not a DrawerLayout fails here with
            // ClassCastException once the first two lookups succeed, not with the missing-view
            // message.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.dynamicIcon;
            LinearLayout dynamicIcon = ViewBindings.findChildViewById(rootView, id);
            if (dynamicIcon == null) {
                break missingId;
            }

            id = R.id.fab_home;
            FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, id);
            if (fabHome == null) {
                break missingId;
            }

            id = R.id.iv_notification_panel;
            ImageView ivNotificationPanel = ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationPanel == null) {
                break missingId;
            }

            id = R.id.iv_search_home;
            ImageView ivSearchHome = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchHome == null) {
                break missingId;
            }

            id = R.id.ll_common_drawer;
            View llCommonDrawer = ViewBindings.findChildViewById(rootView, id);
            if (llCommonDrawer == null) {
                break missingId;
            }
            CommonDrawerBinding binding_llCommonDrawer = CommonDrawerBinding.bind(llCommonDrawer);

            id = R.id.ll_new;
            LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
            if (llNew == null) {
                break missingId;
            }

            id = R.id.ll_retry_layout_new;
            View llRetryLayoutNew = ViewBindings.findChildViewById(rootView, id);
            if (llRetryLayoutNew == null) {
                break missingId;
            }
            // Only one RetryLayoutBinding is created; the constructor stores it in two fields.
            RetryLayoutBinding binding_llRetryLayoutNew = RetryLayoutBinding.bind(llRetryLayoutNew);

            id = R.id.rl_bottom_view;
            RelativeLayout rlBottomView = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomView == null) {
                break missingId;
            }

            id = R.id.search_view_home;
            SearchView searchViewHome = ViewBindings.findChildViewById(rootView, id);
            if (searchViewHome == null) {
                break missingId;
            }

            id = R.id.tab_layout_home;
            TabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutHome == null) {
                break missingId;
            }

            id = R.id.toolbar_home;
            Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHome == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tv_search_home;
            TextView tvSearchHome = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchHome == null) {
                break missingId;
            }

            id = R.id.view_pager_home;
            NonSwipableViewPager viewPagerHome = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerHome == null) {
                break missingId;
            }

            id = R.id.app_update_fixed_card;
            // Looked up as a plain View and wrapped in AppUpdateCardBinding next, like the other
            // includes.
            View fixedCardView = ViewBindings.findChildViewById(rootView, id);
            if (fixedCardView == null) {
                break missingId;
            }
            AppUpdateCardBinding fixedCard = AppUpdateCardBinding.bind(fixedCardView);

            // This cast repeats the one made for drawerLayout, so both arguments are the same
            // object.
            return new HomeBinding((DrawerLayout) rootView, bottomNav, binding_clFixedCard,
                    drawerLayout, dynamicIcon, fabHome, ivNotificationPanel, ivSearchHome,
                    binding_llCommonDrawer, llNew, binding_llRetryLayoutNew, rlBottomView,
                    searchViewHome, tabLayoutHome, toolbarHome, tvNew, tvSearchHome, viewPagerHome, fixedCard);
        }
        // id holds the lookup that broke out, for example R.id.fab_home if only that view is
        // absent, and getResourceName expands it to package:id/fab_home for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
