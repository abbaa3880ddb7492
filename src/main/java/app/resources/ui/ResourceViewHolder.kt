/*
 * Binds one resource row and builds its options menu. bind sets thumbnail, title, tags, creator,
 * live or duration badge, inactive badge and option controls in a fixed order, and applies
 * selection mode last. showOptionsMenu builds a PopupMenu whose items call back into
 * ResourceItemListener. Rename passes the holder's absoluteAdapterPosition, which
 * ResourceAdapter.renameResource turns into a resource index by subtracting the folder count.
 */
package app.resources.ui

import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoItemBinding
import co.valmera.app.data.model.resources.ResourceItem
import co.edvin.yaakj.R
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ErrorLogger
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.payment.di.visibilityOf
import app.payment.di.isNotBlank
import app.constants.DateUtils2

class ResourceViewHolder(val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    fun bind(resourceItem: ResourceItem, listener: ResourceAdapter.ResourceItemListener, hideStatus: Boolean, shouldShowMoveOption: Boolean) {
        // Loads the thumbnail URL and passes a solid black ColorDrawable along with it.
        ViewUtils.loadImageSkipCache(
            binding.ivVideoThumbnail,
            resourceItem.thumbnailUrl,
            ColorDrawable(ContextCompat.getColor(binding.getRoot().context, com.otpless.R.color.black))
        )
        binding.tvVideoTitle.setText(
            resourceItem.title
        )
        binding.tvTags.setText(DateUtils2.joinTags(resourceItem.tags))
        if (resourceItem.createdByName.isNotBlank()) {
            binding.tvVideoBy.setVisibility(View.VISIBLE)
            // The creator line is the by string joined straight to the name, with no separator
            // added here.
            binding.tvVideoBy.setText(
                binding.getRoot().context.getString(R.string.by) + resourceItem.createdByName
            )
        } else {
            binding.tvVideoBy.setVisibility(View.GONE)
        }
        // Live rows show the live badge and never a duration.
        if (resourceItem.isLive == AppConstants.TriState.YES.value) {
            binding.tvVideoLive.setVisibility(View.VISIBLE)
            binding.tvVideoDuration.setVisibility(View.GONE)
        } else {
            val duration = resourceItem.duration
            // A null or empty duration hides the field; any other value goes through
            // listener.formatDuration first.
            if (duration == null || duration.isEmpty()) {
                binding.tvVideoDuration.setVisibility(View.GONE)
            } else {
                binding.tvVideoDuration.setText(listener.formatDuration(duration))
                binding.tvVideoDuration.setVisibility(View.VISIBLE)
            }
            binding.tvVideoLive.setVisibility(View.GONE)
        }
        // hideStatus comes from the adapter constructor, so it is the same for every row. When it
        // is true, tvInactive is neither shown nor hidden here.
        if (!hideStatus) {
            if (resourceItem.isHidden == AppConstants.TriState.YES.value) {
                binding.tvInactive.setVisibility(View.VISIBLE)
            } else {
                binding.tvInactive.setVisibility(View.GONE)
            }
        }
        // Both the listener and the adapter flag must allow it, and if either is false the options
        // row is hidden.
        if (listener.canShowMoveOption() && shouldShowMoveOption) {
            binding.llVideoOptions.setVisibility(View.VISIBLE)
        } else {
            binding.llVideoOptions.setVisibility(View.GONE)
        }
        // The overflow icon needs edit rights and a type other than EXO_HOSTED. Rows of that type
        // get no options menu.
        if (listener.canEditResources() && resourceItem.type != AppUtils.VideoPlayerType.EXO_HOSTED.type) {
            binding.ivVideoOptions.setVisibility(View.VISIBLE)
            binding.ivVideoOptions.setOnClickListener { showOptionsMenu(resourceItem, binding.ivVideoOptions, listener, hideStatus) }
        } else {
            binding.ivVideoOptions.setVisibility(View.GONE)
        }
        binding.cardView.setOnClickListener {
            listener.onResourceClick(resourceItem)
        }
        // Selection mode runs last and overrides the option visibilities set above; when it is
        // off, ivShare is hidden.
        if (listener.isSelectionMode()) {
            binding.llVideoOptions.setVisibility(View.VISIBLE)
            binding.ivVideoOptions.setVisibility(View.GONE)
            binding.ivShare.setVisibility(View.VISIBLE)
            // In selection mode the share icon calls onMoreClick.
            binding.ivShare.setOnClickListener {
                listener.onMoreClick(resourceItem)
            }
        } else {
            binding.ivShare.setVisibility(View.GONE)
        }
        binding.llVideoTags.setVisibility(listener.shouldShowEmpty().visibilityOf())
    }

    fun showOptionsMenu(
        item: ResourceItem,
        anchor: View,
        listener: ResourceAdapter.ResourceItemListener,
        hideStatus: Boolean
    ) {
        // Menu order: the toggle (only when hideStatus is false), copy link, rename, then delete
        // from menu_single_option.
        val popupMenu = PopupMenu(binding.getRoot().context, anchor)
        if (!hideStatus) {
            // Only isHidden equal to NO offers make inactive; any other value offers make active.
            if (item.isHidden == AppConstants.TriState.NO.value) {
                popupMenu.getMenu()
                    .add(0, ID_HIDE, 0, binding.getRoot().context.getString(R.string.make_inactive))
            } else {
                popupMenu.getMenu()
                    .add(0, ID_HIDE, 0, binding.getRoot().context.getString(R.string.make_active))
            }
        }
        popupMenu.getMenu().add(
            0,
            ID_COPY,
            0,
            binding.getRoot().context.getString(R.string.copy_link)
        )
        popupMenu.getMenu().add(
            0,
            ID_RENAME,
            0,
            binding.getRoot().context.getString(R.string.rename)
        )
        popupMenu.getMenuInflater().inflate(R.menu.menu_single_option, popupMenu.getMenu())
        popupMenu.getMenu().findItem(R.id.option_1).setTitle(R.string.delete)
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.getItemId()) {
                ID_HIDE -> listener.onToggleVisibility(item)
                R.id.option_1 -> listener.onDeleteResource(item)
                ID_COPY -> ErrorLogger.copyToClipboard(binding.getRoot().context, item.url)
                // absoluteAdapterPosition counts folder rows as well. With 2 folders, a resource
                // at position 4 becomes resourcesList[2] once the adapter subtracts 2.
                ID_RENAME -> listener.onRenameResource(
                    item,
                    absoluteAdapterPosition
                )
            }
            true
        }
        popupMenu.show()
    }

    private companion object {
        /**
         * Custom menu item ids, used only inside showOptionsMenu.
         */
        private const val ID_HIDE = 141
        private const val ID_COPY = 151
        private const val ID_RENAME = 152
    }
}
