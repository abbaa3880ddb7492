/*
 * Holds references to the twenty views of the activity_create_group layout under a RelativeLayout
 * root, so callers can reach them without repeated lookups. The inflate overloads build the view
 * tree from that layout and pass it to bind. bind finds each child by id and, on the first id it
 * cannot find, throws a NullPointerException that names it. Otherwise bind hands every view to the
 * constructor. The references are final and set once, and getRoot returns the same root whose
 * children they point at.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class CreateGroupBinding implements ViewBinding {
    /**
     * The root is cast from the View given to bind. A root of another type passes every lookup and
     * then fails with a ClassCastException at the constructor call.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnDone;

    /**
     * Filled from the view with id et_grp_name. The field name and the id differ, so searching the
     * layout for this field's name finds nothing.
     */
    @NonNull
    public final EditText etGroupName;

    @NonNull
    public final ImageView ivOptions;

    @NonNull
    public final ImageView ivUserImage;

    @NonNull
    public final RelativeLayout layoutImage;

    @NonNull
    public final LinearLayout llAddParticipants;

    @NonNull
    public final LinearLayout llBtnDone;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final LinearLayout llParticipantsGroup;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rvParticipants;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAddParticipantsGroup;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvParticipantsGroup;

    @NonNull
    public final TextView tvTitleName;

    public CreateGroupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
            @NonNull EditText etGroupName, @NonNull ImageView ivOptions,
            @NonNull ImageView ivUserImage, @NonNull RelativeLayout layoutImage,
            @NonNull LinearLayout llAddParticipants, @NonNull LinearLayout llBtnDone,
            @NonNull LinearLayout llData, @NonNull LinearLayout llHeader,
            @NonNull LinearLayout llName, @NonNull LinearLayout llNoData,
            @NonNull LinearLayout llParticipantsGroup, @NonNull LinearLayout llSearch,
            @NonNull RecyclerView rvParticipants, @NonNull Toolbar toolbar,
            @NonNull TextView tvAddParticipantsGroup, @NonNull TextView tvDescription,
            @NonNull TextView tvEdit, @NonNull TextView tvParticipantsGroup,
            @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.etGroupName = etGroupName;
        this.ivOptions = ivOptions;
        this.ivUserImage = ivUserImage;
        this.layoutImage = layoutImage;
        this.llAddParticipants = llAddParticipants;
        this.llBtnDone = llBtnDone;
        this.llData = llData;
        this.llHeader = llHeader;
        this.llName = llName;
        this.llNoData = llNoData;
        this.llParticipantsGroup = llParticipantsGroup;
        this.llSearch = llSearch;
        this.rvParticipants = rvParticipants;
        this.toolbar = toolbar;
        this.tvAddParticipantsGroup = tvAddParticipantsGroup;
        this.tvDescription = tvDescription;
        this.tvEdit = tvEdit;
        this.tvParticipantsGroup = tvParticipantsGroup;
        this.tvTitleName = tvTitleName;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
     * methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent to produce layout
     * parameters until the root is added to a container.
     */
    @NonNull
    public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true. parent, if given,
        // only supplies layout parameters here, and attaching is done below. This way root is the
        // inflated layout itself; when the inflater attaches, it returns the parent instead.
        View root = inflater.inflate(R.layout.activity_create_group, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view still throws even though root may
        // already sit inside parent.
        return bind(root);
    }

    /**
     * Accepts any view tree that has these ids below rootView, not only one built by inflate, for
     * example a view already set as content.
     */
    @NonNull
    public static CreateGroupBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return, with id still
        // holding the id that failed. The code after the block runs only through such a break.
        missingId: {
            // The order of these lookups decides which id is reported when several are missing.
            // With both btn_done and tv_edit absent, only btn_done is named.
            id = R.id.btn_done;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.et_grp_name;
            EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
            if (etGroupName == null) {
                break missingId;
            }

            id = R.id.iv_options;
            ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivOptions == null) {
                break missingId;
            }

            id = R.id.iv_user_image;
            ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.llAddParticipants;
            LinearLayout llAddParticipants = ViewBindings.findChildViewById(rootView, id);
            if (llAddParticipants == null) {
                break missingId;
            }

            id = R.id.ll_btn_done;
            LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
            if (llBtnDone == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_no_data;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.ll_participants_group;
            LinearLayout llParticipantsGroup = ViewBindings.findChildViewById(rootView, id);
            if (llParticipantsGroup == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rv_participants;
            RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
            if (rvParticipants == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add_participants_group;
            TextView tvAddParticipantsGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvAddParticipantsGroup == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_participants_group;
            TextView tvParticipantsGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvParticipantsGroup == null) {
                break missingId;
            }

            id = R.id.tv_title_name;
            TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. rootView must be a RelativeLayout
            // for this cast to succeed.
            return new CreateGroupBinding((RelativeLayout) rootView, btnDone, etGroupName, ivOptions,
                    ivUserImage, layoutImage, llAddParticipants, llBtnDone, llData, llHeader, llName,
                    llNoData, llParticipantsGroup, llSearch, rvParticipants, toolbar,
                    tvAddParticipantsGroup, tvDescription, tvEdit, tvParticipantsGroup, tvTitleName);
        }
        // getResourceName turns the numeric id into its package:id/entry form. A missing
        // et_grp_name therefore yields a message ending in id/et_grp_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
