/*
 * Holds a batch code and a time check for a screen, and exposes the shared data service.
 * BaseContract and AttachmentContract calls are forwarded to the injected base and attachments
 * objects, and base receives this view model at construction.
 */
package app.batch3

import androidx.lifecycle.ViewModel
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import app.data.DelegatingApiService
import app.mvp.AttachmentPresenter
import mvp.AttachmentContract
import java.util.Calendar
import javax.inject.Inject

class BatchViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val base: BaseActivity2,
    private val attachments: AttachmentPresenter,
) : ViewModel(), BaseContract by base, AttachmentContract by attachments {
    /**
     * Null until setBatchCode is called; getBatchCode returns it unchanged.
     */
    private var batchCode: String? = null

    init {
        // Passes this instance to the base delegate's attach as part of construction.
        this@BatchViewModel.base.attach(this)
    }

    fun getDataManager(): DelegatingApiService {
        return dataManager
    }

    fun getActiveCount() : Int {
        return dataManager.getOrgId2()
    }

    /**
     * Joins the calendar date of selectedDate with endHour:endMinute and compares the result with
     * the current time; e.g. today at 09:30, checked at 10:00, gives true.
     */
    fun isTimeBeforeNow(selectedDate: Calendar, endHour: Int, endMinute: Int): Boolean {
        // Create new instance for chosen end time
        val chosenTime = Calendar.getInstance().apply {
            set(Calendar.YEAR, selectedDate.get(Calendar.YEAR))
            set(Calendar.MONTH, selectedDate.get(Calendar.MONTH))
            set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, endHour)
            set(Calendar.MINUTE, endMinute)
        }

        val now = Calendar.getInstance() // now
        return chosenTime.time.before(now.time)
    }

    fun setBatchCode(batchCode: String) {
        this.batchCode = batchCode
    }

    /**
     * Overrides the supertype declaration so the value stored by setBatchCode is returned.
     */
    override fun getBatchCode(): String? {
        return batchCode
    }
}
