/*
 * Binds one test row of the list from a TestBaseModel, filling name, tutor, mode labels and a time
 * line, then deciding whether an attempt button and a remaining-attempts line appear. The adapter
 * builds holders through create and calls bind per position, so bind must set each view it depends
 * on every time. Clicks go back through the TestActionListener passed with each bind.
 */
package app.testlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.constants.AppConstants
import app.payment.di.isInvalid
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf
import app.ui.binding.BatchTestBinding
import co.valmera.app.data.model.base.TestBaseModel
import co.edvin.yaakj.R
import java.util.Locale

/**
 * View holder for content rows, tied to the BatchTestBinding it receives; TestListAdapter creates
 * it for the Content view type.
 */
class TestContentViewHolder(private val binding: BatchTestBinding) : TestViewHolder(binding.root) {
    companion object {
        /**
         * Inflates without attaching to the parent, since RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): TestContentViewHolder {
            return TestContentViewHolder(
                BatchTestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun bind(uiModel: TestListUiModel, interactionListener: TestActionListener) {

        // Any other model type falls to the else branch at the end, which hides the row instead of
        // binding it.
        if (uiModel is TestListContentModel) {

            val itemView = this.itemView

            val model: TestBaseModel = uiModel.data

            // Content rows never show the header strip; header rows have their own holder.
            binding.llHeaderText.visibility = View.GONE

            binding.tvTestName.text = model.testName

            binding.tvAssigneeName.text = itemView.context.getString(R.string.by_person, model.tutorName)

            binding.tvTestDate.visibility = View.GONE

            // Puts the clock icon at the left of the time text; the zeros leave the other three
            // sides without a drawable.
            binding.tvTestTime.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_clock_time_colorsecondarytext,
                0,
                0,
                0
            )

            // Each mode label's visibility is derived from whether testType equals that mode's
            // value.
            binding.llOnlineLabel.visibility = (model.testType == AppConstants.TestMode.Online.value).visibilityOf

            binding.llOfflineLabel.visibility =
                (model.testType == AppConstants.TestMode.Offline.value).visibilityOf

            binding.llPracticeLabel.visibility =
                (model.testType == AppConstants.TestMode.Practice.value).visibilityOf

            // Offline tests show their start; other modes show the end or a start-to-end range
            // depending on the provider.
            if (model.testType != AppConstants.TestMode.Offline.value) {

                // Providers other than CLP_CMS and TB_CMS show only the end, prefixed by the
                // ends_at string.
                if (model.onlineTestType != AppConstants.TestProvider.CLP_CMS.value && model.onlineTestType != AppConstants.TestProvider.TB_CMS.value) {
                    // With no end time the time text is left empty.
                    binding.tvTestTime.text = ""
                    if (model.endTime.isNotEmpty()) {
                        binding.tvTestTime.text = String.format(
                            Locale.getDefault(),
                            "%s %s",
                            itemView.context.getString(R.string.ends_at),
                            formatFullDateTimeWithZone(model.endTime, itemView.context)
                        )
                    }
                } else if (model.endTime.isNotEmpty()) {

                    // CLP_CMS or TB_CMS with an end time shows both formatted times joined by " -
                    // ".
                    binding.tvTestTime.text = String.format(
                        Locale.getDefault(),
                        "%s - %s",
                        formatFullDateTimeWithZone(model.startTime, itemView.context),
                        formatFullDateTimeWithZone(model.endTime, itemView.context)
                    )
                } else {
                    // The same providers without an end time show the formatted start alone.
                    binding.tvTestTime.text = String.format(
                        Locale.getDefault(),
                        "%s",
                        formatFullDateTimeWithZone(model.startTime, itemView.context)
                    )
                }

                // The date line follows the end time when present; tvTestDate was set to GONE
                // above.
                if (model.endTime.isNotEmpty()) {
                    binding.tvTestDate.text = formatDateTimeIso(model.endTime, itemView.context)
                }
            } else {
                // Offline tests show starts_at followed by the formatted start, and take their
                // date from the start time as well.
                binding.tvTestTime.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    itemView.context.getString(R.string.starts_at),
                    formatFullDateTimeWithZone(model.startTime, itemView.context)
                )

                binding.tvTestDate.text = formatDateTimeIso(model.startTime, itemView.context)
            }

            // Both attempt views start hidden so a recycled holder never keeps a previous row's
            // button; the block below reveals them only when every condition holds.
            binding.btnAttemptTest.visibility = View.GONE
            binding.tvAttemptsLeft.visibility = View.GONE

            // attempt counts equal to Int.MIN_VALUE are skipped
            if (model.numberOfAttempts != -2_147_483_648L
                && interactionListener.isSelectionEnabled()
                && model.testDateType == TestBaseModel.TestDateType.OnGoing.ordinal
                && (model.testType == AppConstants.TestMode.Online.value || model.testType == AppConstants.TestMode.Practice.value)
            ) {
                // When isInvalid holds for the count, only the button shows, labelled attempt or
                // reattempt according to isAttempted.
                if (model.numberOfAttempts.isInvalid) {
                    binding.tvAttemptsLeft.visibility = View.GONE
                    binding.btnAttemptTest.visibility = View.VISIBLE
                    binding.btnAttemptTest.setText(R.string.label_attempt_test)

                    if (model.isAttempted == AppConstants.TriState.YES.value) {
                        binding.btnAttemptTest.setText(R.string.label_reattempt_test)
                    }
                } else if (model.numberOfAttempts == 0L) {
                    binding.btnAttemptTest.visibility = View.GONE
                    binding.tvAttemptsLeft.visibility = View.GONE
                } else {
                    // Practice tests keep the count hidden although its text is still set; online
                    // tests show it.
                    if (model.testType == AppConstants.TestMode.Practice.value) {
                        binding.tvAttemptsLeft.visibility = View.GONE
                    } else {
                        binding.tvAttemptsLeft.visibility = View.VISIBLE
                    }

                    // For example, a count of 3 gives "* 3 " followed by the attempts_left string.
                    binding.tvAttemptsLeft.text = String.format(
                        Locale.getDefault(),
                        "* %d " + itemView.context.getString(R.string.attempts_left),
                        model.numberOfAttempts
                    )

                    binding.btnAttemptTest.visibility = View.VISIBLE
                    binding.btnAttemptTest.setText(R.string.label_attempt_test)

                    if (model.isAttempted == AppConstants.TriState.YES.value) {
                        binding.btnAttemptTest.setText(R.string.label_reattempt_test)
                    }
                }
            }

            // The attempt button reports the model through onTestDeselected, separately from the
            // row click below.
            binding.btnAttemptTest.setOnClickListener {
                interactionListener.onTestDeselected(model)
            }

            // A tap elsewhere on the row reports the model through onTestSelected.
            itemView.setOnClickListener {
                interactionListener.onTestSelected(uiModel.data)
            }

        } else {
            this.itemView.visibility = View.GONE
        }
    }
}
