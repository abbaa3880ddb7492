/*
 * Wraps an already-inflated view tree whose root is a LinearLayout and keeps direct references to
 * five of its child views. bind looks up each child by id, casts the root, and passes everything
 * to the constructor. If any lookup returns null, bind throws with that id's resource name, so no
 * partial object is ever built. rootView and contentLayout end up as the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class AddResourceBinding2 implements ViewBinding {

    /**
     * Same object as contentLayout, because bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button addResourceButton;

    @NonNull
    public final View dummyView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout backgroundLayout;

    @NonNull
    public final TextView headerText;

    public AddResourceBinding2(
            @NonNull LinearLayout rootView,
            @NonNull Button addResourceButton,
            @NonNull View dummyView,
            @NonNull ImageView iconView,
            @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout backgroundLayout,
            @NonNull TextView headerText) {
        this.rootView = rootView;
        this.addResourceButton = addResourceButton;
        this.dummyView = dummyView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.backgroundLayout = backgroundLayout;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddResourceBinding2 bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found; only the first missing view in this fixed order is reported.
        int id;
        missingId:
        {
            id = R.id.button_add_resource;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when rootView is not a ViewGroup; the result type comes from the variable, so a view
            // of the wrong class throws ClassCastException here.
            Button addResourceButton = ViewBindings.findChildViewById(rootView, id);
            if (addResourceButton == null) {
                break missingId;
            }

            id = R.id.dummy_view;
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The root is cast only after three lookups succeed, so a root that is not a
            // LinearLayout fails here with ClassCastException rather than the missing-view error.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.rl_background;
            RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }

            id = R.id.tv_header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            return new AddResourceBinding2(contentLayout, addResourceButton, dummyView, iconView,
                    contentLayout, backgroundLayout, headerText);
        }
        // Reached only through a break; for example, a layout lacking iv_icon reports that id
        // after the button and dummy view were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
