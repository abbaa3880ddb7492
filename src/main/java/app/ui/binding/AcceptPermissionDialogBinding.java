/*
 * Wraps the dialog_accept_permission layout, whose root is a CardView holding a checkbox, a custom
 * scroll view and three text views, in one object with a final field for each view. Callers can
 * inflate the layout through inflate, which passes the new tree to bind, or they can pass an
 * existing tree to bind directly. bind resolves every child by id and then builds the instance, so
 * a binding returned by inflate or bind holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.valmera.app.ui.custom.CustomScrollView;
import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding implementation for layout `R.layout.dialog_accept_permission`.
 */
public final class AcceptPermissionDialogBinding implements ViewBinding {
    public final CardView root;

    public final CheckBox cbAccept;

    public final CustomScrollView scrollViewMsg;

    public final TextView tvDone;

    public final TextView tvMessage;

    public final TextView tvTitle;

    /**
     * Stores the views as given, with no checks; bind is the path that first confirms each one
     * exists.
     */
    public AcceptPermissionDialogBinding(CardView root, CheckBox cbAccept, CustomScrollView scrollViewMsg, TextView tvDone, TextView tvMessage, TextView tvTitle) {
        this.root = root;
        this.cbAccept = cbAccept;
        this.scrollViewMsg = scrollViewMsg;
        this.tvDone = tvDone;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater cannot build layout params for the root from a container, and
     * the root stays detached.
     */
    public static AcceptPermissionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AcceptPermissionDialogBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // parent and still leaves the root detached. The root is attached below instead, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_accept_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcceptPermissionDialogBinding bind(View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            id = R.id.cb_accept;
            CheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
            if (cbAccept == null) {
                break missingId;
            }

            id = R.id.scroll_view_msg;
            CustomScrollView scrollViewMsg = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewMsg == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView; any other root fails here with
            // ClassCastException, after every child lookup has passed.
            return new AcceptPermissionDialogBinding((CardView) rootView, cbAccept, scrollViewMsg,
                    tvDone, tvMessage, tvTitle);
        }
        // Only the first missing id in lookup order is named. If tv_done and tv_title were both
        // absent, the message would cite tv_done. getResourceName gives the id in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
