/*
 * Wraps one recipient list item and its views: a check icon, three text views and a delete icon.
 * inflate builds the item without attaching it, attaches on request, then calls bind. bind finds
 * each child by id in turn and builds the instance only when all five are present. Otherwise it
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for {@link R.layout#item_recipients_item}. */
public final class RecipientItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvContentDesc;

    @NonNull
    public final TextView tvContentPosition;

    @NonNull
    public final TextView tvRecipient;

    @NonNull
    public final ImageView ivDelete;

    public RecipientItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivCheck,
            @NonNull TextView tvContentDesc, @NonNull TextView tvContentPosition,
            @NonNull TextView tvRecipient, @NonNull ImageView ivDelete) {
        this.root = root;
        this.ivCheck = ivCheck;
        this.tvContentDesc = tvContentDesc;
        this.tvContentPosition = tvContentPosition;
        this.tvRecipient = tvRecipient;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecipientItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the returned view is the item's root even when a parent is given. The parent
        // is used only for layout parameters unless attachment is requested below.
        View root = inflater.inflate(R.layout.item_recipients_item, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecipientItemBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups here decides which id is reported when more than one is missing.
        // For example, with both tv_recipient and iv_delete absent, tv_recipient is named.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tv_content_desc;
            TextView tvContentDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvContentDesc == null) {
                break missingId;
            }

            id = R.id.tv_content_position;
            TextView tvContentPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvContentPosition == null) {
                break missingId;
            }

            id = R.id.tv_recipient;
            TextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipient == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed. The argument order matches
            // the constructor, where three parameters are TextViews and swapping them would still
            // compile.
            return new RecipientItemBinding((LinearLayout) rootView, ivCheck, tvContentDesc,
                    tvContentPosition, tvRecipient, ivDelete);
        }
        // id still holds the id of the lookup that broke out of the block, and its resource name
        // is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
