/*
 * Holds typed references to the views of the activity_cowner_details screen. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id and either returns
 * a binding or throws, naming the first id it could not find. The included entry-detail section is
 * reached through its own EnterDetailBinding rather than as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CownerDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final LinearLayout layoutAddFromContacts;
    /**
     * Wraps the included view found under R.id.layout_enter_detail, so callers reach that
     * section's children through this nested binding.
     */
    public final EnterDetailBinding layoutEnterDetail;
    public final Toolbar toolbar;

    public CownerDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutAddFromContacts, @NonNull EnterDetailBinding layoutEnterDetail,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.layoutAddFromContacts = layoutAddFromContacts;
        this.layoutEnterDetail = layoutEnterDetail;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CownerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CownerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout parameters here; the add happens in the next
        // step, and parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cowner_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CownerDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so breaking out of this block lets the code below
        // report exactly which view was absent. Lookups run in a fixed order, so if the toolbar is
        // missing, id is R.id.toolbar and only that name is reported.
        missingId: {
            id = R.id.layout_add_from_contacts;
            LinearLayout layoutAddFromContacts = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddFromContacts == null) {
                break missingId;
            }

            id = R.id.layout_enter_detail;
            View layoutEnterDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnterDetail == null) {
                break missingId;
            }
            EnterDetailBinding layoutEnterDetailBinding = EnterDetailBinding.bind(layoutEnterDetail);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The layout root must itself be a LinearLayout, or this cast throws
            // ClassCastException instead of the missing-view exception.
            return new CownerDetailsBinding((LinearLayout) rootView, layoutAddFromContacts,
                    layoutEnterDetailBinding, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
