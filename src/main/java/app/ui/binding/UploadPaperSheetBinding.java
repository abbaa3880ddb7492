/*
 * Holds the views of an upload sheet with three text actions, a close icon, an info block with two
 * labels, a share label and three dividers. inflate builds the sheet, attaches it only on request,
 * then calls bind. bind checks eleven children in a fixed order and throws, naming the first id it
 * cannot find. The returned instance keeps every reference in a final field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for {@link R.layout#layout_bottomsheet_upload_que_paper}. */
public final class UploadPaperSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The three actions (add images, take pictures, upload PDFs) are all typed as TextView here,
     * since bind requests that type for their ids.
     */
    @NonNull
    public final TextView addImages;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView takePictures;

    @NonNull
    public final TextView tvAddImageInfo;

    @NonNull
    public final TextView tvFilesCountInfo;

    @NonNull
    public final TextView uploadPdfs;

    /**
     * The three dividers are kept as plain Views, so bind accepts any view class under those ids.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider2;

    public UploadPaperSheetBinding(@NonNull ConstraintLayout root, @NonNull TextView addImages,
            @NonNull ImageView closeButton, @NonNull LinearLayout infoLayout,
            @NonNull TextView shareText, @NonNull TextView takePictures,
            @NonNull TextView tvAddImageInfo, @NonNull TextView tvFilesCountInfo,
            @NonNull TextView uploadPdfs, @NonNull View viewDivider, @NonNull View viewDivider1,
            @NonNull View viewDivider2) {
        this.root = root;
        this.addImages = addImages;
        this.closeButton = closeButton;
        this.infoLayout = infoLayout;
        this.shareText = shareText;
        this.takePictures = takePictures;
        this.tvAddImageInfo = tvAddImageInfo;
        this.tvFilesCountInfo = tvFilesCountInfo;
        this.uploadPdfs = uploadPdfs;
        this.viewDivider = viewDivider;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UploadPaperSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the sheet's ConstraintLayout root, which
        // bind later casts.
        View root = inflater.inflate(R.layout.layout_bottomsheet_upload_que_paper, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadPaperSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so the error path below always reports the most
        // recent id tried.
        missingId: {
            id = R.id.add_images;
            TextView addImages = ViewBindings.findChildViewById(rootView, id);
            if (addImages == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            // The ids mix naming styles (shareText, tvAddImageInfo, tv_FilesCountInfo next to
            // snake_case ones). Each must be used exactly as written, since it has to match the id
            // in the layout.
            id = R.id.shareText;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.take_pictures;
            TextView takePictures = ViewBindings.findChildViewById(rootView, id);
            if (takePictures == null) {
                break missingId;
            }

            id = R.id.tvAddImageInfo;
            TextView tvAddImageInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAddImageInfo == null) {
                break missingId;
            }

            id = R.id.tv_FilesCountInfo;
            TextView tvFilesCountInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFilesCountInfo == null) {
                break missingId;
            }

            id = R.id.upload_pdfs;
            TextView uploadPdfs = ViewBindings.findChildViewById(rootView, id);
            if (uploadPdfs == null) {
                break missingId;
            }

            // The divider ids differ only by a trailing digit, and each is looked up separately
            // into its own field.
            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewDivider1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            id = R.id.viewDivider2;
            View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider2 == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Eleven children are passed in constructor
            // order, and many share the TextView or View type, so misordering still compiles.
            return new UploadPaperSheetBinding((ConstraintLayout) rootView, addImages, closeButton,
                    infoLayout, shareText, takePictures, tvAddImageInfo, tvFilesCountInfo,
                    uploadPdfs, viewDivider, viewDivider1, viewDivider2);
        }
        // Reached only after a break. For example, if viewDivider1 is missing while every earlier
        // view exists, the message ends with that id's resource name and viewDivider2 is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
