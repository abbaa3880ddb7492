/*
 * Shows a list of attachments in a RecyclerView, one row each, with the attachment's name, a type
 * icon, a failed-upload label and a download icon that is hidden once the file is on the device.
 * Tapping a row opens a local file directly. Otherwise the file is opened from its downloaded
 * location, or downloaded through AttachmentDownloader behind a progress bar and then opened. The
 * remove icon hands the row's attachment to the listener set with setListener. The helper supplies
 * file names, extensions and the batch code that place downloads. The attachments list is kept as
 * passed in, so replaceAttachment also changes the caller's list.
 */
package app.attachment.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeworkAttachmentsBinding;
import app.dialog.callback.ToastCallback;
import app.constants.AttachmentDownloader;
import app.constants.AttachmentUtils;
import mvp.AttachmentContract;
import app.mvp.BaseViewHolder;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.pdfview.PdfViewerActivity;
import co.edvin.yaakj.R;

import java.io.File;
import java.util.ArrayList;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    /**
     * Used to inflate rows, show toasts, start activities and build each holder's base class.
     */
    public Context context;
    public ArrayList<Attachment> attachments;
    /**
     * Read only when a holder is created; each bind then resets the download icon from whether the
     * file exists.
     */
    public boolean showDownloadButton;
    public boolean showDeleteButton;
    /**
     * Source of display names and extensions parsed from paths or URLs, and of the batch code that
     * locates downloaded files.
     */
    public AttachmentContract helper;

    /**
     * Called only from the remove icon; row taps open the file instead of calling this.
     */
    public interface AttachmentClickListener {
        void onAttachmentSelected(Attachment attachment);
    }

    public AttachmentClickListener listener;

    public AttachmentAdapter(Context context, ArrayList<Attachment> attachments, AttachmentContract helper, boolean showDownloadButton, boolean showDeleteButton) {
        this.context = context;
        this.attachments = attachments;
        this.helper = helper;
        this.showDownloadButton = showDownloadButton;
        this.showDeleteButton = showDeleteButton;
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        HomeworkAttachmentsBinding binding = HomeworkAttachmentsBinding.inflate(LayoutInflater.from(context), parent, false);
        AttachmentViewHolder viewHolder = new AttachmentViewHolder(binding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int i) {
        // The name is taken from the local path when one is set, then from getFileName, then from
        // the URL; e.g. no local path and an empty file name gives helper.getFileName(url).
        Attachment attachment = attachments.get(i);

        if (TextUtils.isEmpty(attachment.getLocalPath())) {
            if (TextUtils.isEmpty(attachment.getFileName()))
                holder.binding.tvAttachment.setText(helper.getFileName(attachment.getUrl()));
            else
                holder.binding.tvAttachment.setText(attachment.getFileName());
        } else {
            holder.binding.tvAttachment.setText(helper.getFileName(attachment.getLocalPath()));
        }

        // Recycled holders may still show a spinner from a download started for another row, so it
        // is cleared on every bind.
        holder.binding.pbDownloading.setVisibility(View.GONE);

        // upload status 2 marks a failed upload
        if (attachment.getIsUploaded() == 2) {
            holder.binding.tvAttachmentFailed.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvAttachmentFailed.setVisibility(View.GONE);
        }


        // The extension comes from the local path when present, otherwise from the URL; the stored
        // file name is never consulted here.
        String ext = TextUtils.isEmpty(attachment.getLocalPath()) ? helper.getFileExtension(attachment.getUrl()) : helper.getFileExtension(attachment.getLocalPath());
        holder.binding.ivAttachmentType.setImageResource(AttachmentUtils.getFileIconRes(ext));

        File file;
        // A remote attachment is looked for where batch downloads are stored; the download icon
        // shows when that lookup returns null or the file is missing.
        if (TextUtils.isEmpty(attachment.getLocalPath()))
            file = AttachmentDownloader.INSTANCE.getBatchFile(context, attachment, helper.getBatchCode());
        else
            file = new File(attachment.getLocalPath());
        if (file != null && file.exists())
            holder.binding.ivDownloadAttachment.setVisibility(View.GONE);
        else
            holder.binding.ivDownloadAttachment.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Inner, not static, so it reads the adapter's context, attachments, helper and listener.
     */
    public class AttachmentViewHolder extends BaseViewHolder {
        public HomeworkAttachmentsBinding binding;

        public AttachmentViewHolder(HomeworkAttachmentsBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
            // Progress starts hidden for every new holder; each bind hides it again.
            binding.pbDownloading.setVisibility(View.GONE);
            // Remove icon visibility is fixed when the holder is created and never changed by a
            // bind.
            if (showDeleteButton)
                binding.ivRemoveAttachment.setVisibility(View.VISIBLE);
            else
                binding.ivRemoveAttachment.setVisibility(View.GONE);
            if (showDownloadButton)
                binding.ivDownloadAttachment.setVisibility(View.VISIBLE);
            else
                binding.ivDownloadAttachment.setVisibility(View.GONE);

            binding.ivRemoveAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRemoveClick();
                }
            });

            // The icon, the options area and the download icon all lead to the same open action.
            binding.ivAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRowClick();
                }
            });


            binding.llOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRowClick();
                }
            });
            binding.ivDownloadAttachment.setOnClickListener(view -> {
                onRowClick();
            });

        }

        public void onRowClick() {
            // A holder being removed or laid out has no position, and attachments.get(-1) would
            // throw, so such taps do nothing.
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            openAttachment();
        }

        public void onRemoveClick() {
            // Clicks arriving without a position are ignored before the lookup.
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            String attchmentPath = attachments.get(getAbsoluteAdapterPosition()).getLocalPath();


            if (listener != null && getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                // The adapter does not remove the item itself; the listener decides what removing
                // means and must update the list and notify.
                listener.onAttachmentSelected(attachments.get(getAbsoluteAdapterPosition()));
            }
        }

        /**
         * Expects a valid adapter position, which onRowClick checks before calling.
         */
        public final void openAttachment() {

            if (binding.ivDownloadAttachment.getVisibility() == View.VISIBLE)
                binding.ivDownloadAttachment.setVisibility(View.GONE);

            // A second tap while this row is downloading only shows a toast, so one row never
            // starts two downloads; the download icon has already been hidden by this point.
            if (binding.pbDownloading.getVisibility() == View.VISIBLE) {
                Toast.makeText(context, R.string.downloading_please_wait, Toast.LENGTH_SHORT).show();
                return;
            }


            Attachment attachment = attachments.get(getAbsoluteAdapterPosition());
            // A null or empty local path both mean the attachment lives remotely.
            if (attachment.getLocalPath() == null || TextUtils.isEmpty(attachment.getLocalPath())) {
                AttachmentDownloader downloader = AttachmentDownloader.INSTANCE;
                if (!downloader.isBatchAttachmentDownloaded(context, attachment, helper.getBatchCode())) {
                    // The spinner stays visible until one of the two callbacks hides it.
                    binding.pbDownloading.setVisibility(View.VISIBLE);
                    downloader.downloadBatchAttachment(context, attachment, helper.getBatchCode(), new ToastCallback() {
                        @Override
                        public void showToast(String message) {
                            // The callback's message is ignored; a fixed failure toast is shown,
                            // then the URL is handed to the PDF viewer under "PARAM_DOC_URL" as a
                            // fallback.
                            Toast.makeText(context, R.string.downloading_failed_try_again, Toast.LENGTH_SHORT).show();
                            binding.pbDownloading.setVisibility(View.GONE);
                            Intent intent = new Intent(context, PdfViewerActivity.class);
                            intent.putExtra("PARAM_DOC_URL", attachment.getUrl());
                            context.startActivity(intent);
                        }

                        @Override
                        public void showDialog(String localPath) {
                            // Receives the downloaded file's path and opens it.
                            AttachmentUtils.openFile(context, new File(localPath));
                            binding.pbDownloading.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // Already downloaded, so the file is opened from the batch location without a
                    // network call.
                    AttachmentUtils.openFile(context, downloader.getBatchFile(context, attachment, helper.getBatchCode()));
                }
            } else {
                // Files picked on the device are opened straight from their path.
                AttachmentUtils.openFile(context, new File(attachment.getLocalPath()));
            }
        }
    }


    /**
     * A null listener makes remove taps do nothing.
     */
    public void setListener(AttachmentClickListener listener) {
        this.listener = listener;
    }


    public void replaceAttachment(int position, Attachment attachment) {
        // Positions at or beyond the size are ignored, e.g. with three items position 3 does
        // nothing while position 1 is replaced and rebound; a negative position reaches set and
        // throws.
        if (position < attachments.size()) {
            attachments.set(position, attachment);
            notifyItemChanged(position);
        }
    }


}
