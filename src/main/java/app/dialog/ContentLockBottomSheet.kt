/*
 * Explains why content is locked by showing the lock's start time and, when there is one, its end
 * time. The secondary constructor puts each non-null time into the arguments, and the getters read
 * them back, giving null for a missing key. onCreateView inflates the binding and fills it through
 * bindContent, and onDestroyView drops the binding.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.edvin.yaakj.R
import app.constants.DateUtils3
import app.mvp.BaseDialogFragment
import app.ui.binding.ContentLockBottomSheetBinding

/**
 * Responsible for providing a bottom sheet dialog for explaining the reason behind the content's
 * locked status. The times are kept in the arguments, so the system can make the sheet again (a
 * turned screen, a restored process).
 */
class ContentLockBottomSheet() : BaseDialogFragment() {

    constructor(startTime: Long?, endTime: Long?) : this() {
        arguments = Bundle().apply {
            startTime?.let { putLong("startTime", it) }
            endTime?.let { putLong("endTime", it) }
        }
    }

    /**
     * containsKey is checked first because getLong returns 0 for a missing key, which would read
     * as a real time instead of null.
     */
    val startTime: Long? get() = requireArguments().takeIf { it.containsKey("startTime") }?.getLong("startTime")
    val endTime: Long? get() = requireArguments().takeIf { it.containsKey("endTime") }?.getLong("endTime")

    private var binding: ContentLockBottomSheetBinding? = null

    /**
     * Throws when read before onCreateView or after onDestroyView, while binding is null.
     */
    private val _binding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContentLockBottomSheetBinding.inflate(inflater, container, false)
        bindContent()
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun bindContent() {
        _binding.tvGoBack.setOnClickListener {
            dismiss()
        }
        // Without a start time, the text keeps its layout value. With both times, the two-time
        // string is used. With no end, endTime?.let yields null, so the run branch shows the
        // start-only string.
        startTime?.let { start ->
            endTime?.let { end ->
                _binding.tvContentLockTime.text = getString(
                    R.string.content_lock_time,
                    DateUtils3.formatDateTime(start), DateUtils3.formatDateTime(end)
                )
            } ?: run {
                _binding.tvContentLockTime.text = getString(
                    R.string.content_lock_only_start_time,
                    DateUtils3.formatDateTime(start)
                )
            }
        }
    }
}
