/*
 * Wraps the fragment_new_common_message_dialog layout, a CardView holding a message, a detail line
 * and two option labels, in one object with a final field per view. inflate creates the tree,
 * attaches it on request and passes it to bind. bind finds the four children by id and builds the
 * binding only if each one exists, so a returned binding holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding implementation for layout `R.layout.fragment_new_common_message_dialog`.
 */
public final class CommonMessageDialogBinding implements ViewBinding {
    public final CardView root;

    /**
     * The options are plain TextViews, not Button instances. Callers set text and click listeners
     * on them directly.
     */
    public final TextView bOptionLeft;

    public final TextView bOptionRight;

    public final TextView tvDetail;

    public final TextView tvMessage;

    public CommonMessageDialogBinding(CardView root, TextView bOptionLeft,
                                       TextView bOptionRight, TextView tvDetail,
                                       TextView tvMessage) {
        this.root = root;
        this.bOptionLeft = bOptionLeft;
        this.bOptionRight = bOptionRight;
        this.tvDetail = tvDetail;
        this.tvMessage = tvMessage;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * This overload needs both a parent and the attach flag. With attachToParent true, the dialog
     * content is added to parent after inflation, so parent must then be non-null.
     */
    public static CommonMessageDialogBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_common_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonMessageDialogBinding bind(View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            // These ids are camelCase and match the field names exactly, unlike the snake_case ids
            // used elsewhere, so renaming one in the layout changes the R.id constant that is
            // referenced here.
            id = R.id.bOptionLeft;
            TextView bOptionLeft = ViewBindings.findChildViewById(rootView, id);
            if (bOptionLeft == null) {
                break missingId;
            }

            id = R.id.bOptionRight;
            TextView bOptionRight = ViewBindings.findChildViewById(rootView, id);
            if (bOptionRight == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root must be a CardView, or the cast throws ClassCastException after all four
            // lookups have passed.
            return new CommonMessageDialogBinding((CardView) rootView, bOptionLeft, bOptionRight,
                    tvDetail, tvMessage);
        }
        // When several views are absent, the message cites the earliest in the order bOptionLeft,
        // bOptionRight, tvDetail, tvMessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
