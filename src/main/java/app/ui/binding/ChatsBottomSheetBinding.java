/*
 * Wraps the chats bottom-sheet layout and holds typed references to its cancel text and seven
 * option texts. A caller either calls inflate, which builds the view tree and passes its root to
 * bind, or calls bind directly on a tree it already has. bind finds each required child by id and
 * stops at the first one it cannot find. An instance is therefore built only when all eight child
 * lookups have succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ChatsBottomSheetBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts the view it is given to LinearLayout, so
     * the layout's root must be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOption1;

    @NonNull
    public final TextView tvOption2;

    @NonNull
    public final TextView tvOption3;

    @NonNull
    public final TextView tvOption4;

    @NonNull
    public final TextView tvOption5;

    @NonNull
    public final TextView tvOption6;

    @NonNull
    public final TextView tvOption7;

    public ChatsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvOption1, @NonNull TextView tvOption2, @NonNull TextView tvOption3,
            @NonNull TextView tvOption4, @NonNull TextView tvOption5, @NonNull TextView tvOption6,
            @NonNull TextView tvOption7) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
        this.tvOption4 = tvOption4;
        this.tvOption5 = tvOption5;
        this.tvOption6 = tvOption6;
        this.tvOption7 = tvOption7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the returned root has no parent until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new layout root rather than the parent, and
        // the parent only supplies layout parameters; attaching is done by hand below so that bind
        // always receives the layout root.
        View root = inflater.inflate(R.layout.layout_bottomsheet_chats_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatsBottomSheetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // A null lookup breaks out of this labelled block, which skips the constructor and reaches
        // the throw below while id still holds the id that failed. Lookups run in alphabetical
        // order of id name, so if tv_option_3 is absent, tv_cancel and options 1 and 2 were found
        // and the message names tv_option_3.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_option_1;
            TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption1 == null) {
                break missingId;
            }

            id = R.id.tv_option_2;
            TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption2 == null) {
                break missingId;
            }

            id = R.id.tv_option_3;
            TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption3 == null) {
                break missingId;
            }

            id = R.id.tv_option_4;
            TextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption4 == null) {
                break missingId;
            }

            id = R.id.tv_option_5;
            TextView tvOption5 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption5 == null) {
                break missingId;
            }

            id = R.id.tv_option_6;
            TextView tvOption6 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption6 == null) {
                break missingId;
            }

            id = R.id.tv_option_7;
            TextView tvOption7 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption7 == null) {
                break missingId;
            }

            return new ChatsBottomSheetBinding((LinearLayout) rootView, tvCancel, tvOption1,
                    tvOption2, tvOption3, tvOption4, tvOption5, tvOption6, tvOption7);
        }
        // getResourceName turns the numeric id into its full resource name, so the message carries
        // a readable name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
