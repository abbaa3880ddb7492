/*
 * Inflates item_notice_history_header, or binds an existing copy, keeping references to its
 * LinearLayout root, an add button and the view bound from dummy_view. Both inflate and bind build
 * the object through bind, which throws naming whichever of button_add_notice or dummy_view is
 * found missing first. contentLayout is not a child lookup but the root itself, so it and rootView
 * point at the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** Binding for the notice history header item */
public final class NoticeHistoryHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button addNoticeButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View dummyView;

    /**
     * Parameters run rootView, button, dummyView, contentLayout, unlike the field order; bind
     * passes the root in both the first and last slots.
     */
    public NoticeHistoryHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button addNoticeButton,
            @NonNull View dummyView,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.addNoticeButton = addNoticeButton;
        this.contentLayout = contentLayout;
        this.dummyView = dummyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeHistoryHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and adding by hand means bind always gets the header's own root; with
        // attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_notice_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeHistoryHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.button_add_notice;
            Button addNoticeButton = ViewBindings.findChildViewById(rootView, id);
            if (addNoticeButton == null) {
                break missingId;
            }

            id = R.id.dummy_view;
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            // Cast after both lookups succeed, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view error.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new NoticeHistoryHeaderBinding(
                    contentLayout, addNoticeButton, dummyView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
