/*
 * Holds typed references to the header, owner row, caretaker list, toolbar and two text views of
 * the activity_caretaker_settings layout. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind looks up the six required children by id in a fixed order
 * and builds an instance only if all are present. Otherwise it throws a NullPointerException
 * naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CaretakerSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final RelativeLayout rlOwner;

    @NonNull
    public final RecyclerView rvCaretakers;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAddCaretaker;

    @NonNull
    public final TextView tvCaretakers;

    public CaretakerSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutHeader, @NonNull RelativeLayout rlOwner,
            @NonNull RecyclerView rvCaretakers, @NonNull Toolbar toolbar,
            @NonNull TextView tvAddCaretaker, @NonNull TextView tvCaretakers) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.rlOwner = rlOwner;
        this.rvCaretakers = rvCaretakers;
        this.toolbar = toolbar;
        this.tvAddCaretaker = tvAddCaretaker;
        this.tvCaretakers = tvCaretakers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaretakerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent-supplied layout
        // params; suited to a screen whose root is set directly as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaretakerSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind
        // needs; attaching, when asked, is done by addView below.
        View root = inflater.inflate(R.layout.activity_caretaker_settings, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaretakerSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null from any lookup breaks to the throw after this block, leaving id set to the view
        // that was not found.
        missingId: {
            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.rl_owner;
            RelativeLayout rlOwner = ViewBindings.findChildViewById(rootView, id);
            if (rlOwner == null) {
                break missingId;
            }

            id = R.id.rv_caretakers;
            RecyclerView rvCaretakers = ViewBindings.findChildViewById(rootView, id);
            if (rvCaretakers == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add_caretaker;
            TextView tvAddCaretaker = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCaretaker == null) {
                break missingId;
            }

            id = R.id.tv_caretakers;
            TextView tvCaretakers = ViewBindings.findChildViewById(rootView, id);
            if (tvCaretakers == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a non-LinearLayout root
            // surfaces as ClassCastException, not as a missing-view error.
            return new CaretakerSettingsBinding((LinearLayout) rootView, layoutHeader, rlOwner,
                    rvCaretakers, toolbar, tvAddCaretaker, tvCaretakers);
        }
        // If rv_caretakers is absent, the lookups for layout_header and rl_owner have already
        // passed and the message ends with id/rv_caretakers; later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
