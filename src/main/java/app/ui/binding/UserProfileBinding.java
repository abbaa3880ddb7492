/*
 * Binds the fragment_user_profile screen: a CoordinatorLayout root with a profile picture, its
 * holder and an edit icon, a user name, a floating action button, an info container, and tabs
 * paired with a view pager. bind resolves eight children in order and throws for the first one it
 * cannot find. The constructor then stores them and gives the edit icon two field names.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import co.edvin.yaakj.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class UserProfileBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Filled from the ediProfilePicture id, so searching the layout for this field's name finds
     * nothing.
     */
    @NonNull
    public final ImageView editProfilePicture;

    /** The same view as editProfilePicture, under the name of its id, as UserProfileFragment reads it. */
    @NonNull
    public final ImageView ediProfilePicture;

    @NonNull
    public final FloatingActionButton profileFab;

    @NonNull
    public final LinearLayout infoHolder;

    @NonNull
    public final ImageView profilePicture;

    @NonNull
    public final RelativeLayout profilePictureHolder;

    @NonNull
    public final TabLayout profileTabs;

    @NonNull
    public final AppCompatTextView userName;

    @NonNull
    public final ViewPager profileViewPager;

    /**
     * Takes nine arguments but fills ten fields, because the edit icon argument is stored twice.
     */
    public UserProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView editProfilePicture,
            @NonNull FloatingActionButton profileFab, @NonNull LinearLayout infoHolder, @NonNull ImageView profilePicture,
            @NonNull RelativeLayout profilePictureHolder, @NonNull TabLayout profileTabs,
            @NonNull AppCompatTextView userName, @NonNull ViewPager profileViewPager) {
        this.rootView = rootView;
        this.editProfilePicture = editProfilePicture;
        // Both fields refer to one ImageView, so changing its visibility or image through either
        // name changes the same view.
        this.ediProfilePicture = editProfilePicture;
        this.profileFab = profileFab;
        this.infoHolder = infoHolder;
        this.profilePicture = profilePicture;
        this.profilePictureHolder = profilePictureHolder;
        this.profileTabs = profileTabs;
        this.userName = userName;
        this.profileViewPager = profileViewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends layout params only. The addView below does the attaching, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first lookup uses the id spelled ediProfilePicture. If that view is missing, the
            // message names that id, not editProfilePicture.
            id = R.id.ediProfilePicture;
            ImageView editProfilePicture = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editProfilePicture == null) {
                break missingId;
            }

            // The view under fabUserProfile must be a FloatingActionButton or a subclass, or the
            // cast throws before the null check.
            id = R.id.fabUserProfile;
            FloatingActionButton profileFab = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileFab == null) {
                break missingId;
            }

            id = R.id.infoHolder;
            LinearLayout infoHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (infoHolder == null) {
                break missingId;
            }

            id = R.id.profilePicture;
            ImageView profilePicture = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profilePicture == null) {
                break missingId;
            }

            id = R.id.profilePictureHolder;
            RelativeLayout profilePictureHolder = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profilePictureHolder == null) {
                break missingId;
            }

            id = R.id.profileTabs;
            TabLayout profileTabs = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileTabs == null) {
                break missingId;
            }

            id = R.id.userName;
            // userName is cast to AppCompatTextView, so the view under this id must be that class
            // or a subclass at run time.
            AppCompatTextView userName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The pager id viewPagerProfileTabs fills the field profileViewPager. It is the last
            // of the eight lookups.
            id = R.id.viewPagerProfileTabs;
            ViewPager profileViewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileViewPager == null) {
                break missingId;
            }

            // Eight views go in here. The constructor copies editProfilePicture into the second
            // field itself, so this call passes it only once.
            return new UserProfileBinding((CoordinatorLayout) rootView, editProfilePicture, profileFab, infoHolder,
                    profilePicture, profilePictureHolder, profileTabs, userName, profileViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
