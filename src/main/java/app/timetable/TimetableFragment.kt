package app.timetable

import app.dialog.callback.LifecycleCallback
import app.dialogs.ConfirmDialogFragment
import co.valmera.app.data.model.timetable.TimetableEvent

class TimetableFragment {
    /**
     * Reusable error handler that only prints the stack trace.
     */
    object StackTracePrinter : (Throwable) -> Unit {
        override fun invoke(obj: Throwable) {
            obj.printStackTrace()
        }
    }

    /**
     * Confirms a delete: starting dismisses the dialog and deletes the event, stopping only
     * dismisses it.
     */
    class DeleteConfirmListener(private val dialog: ConfirmDialogFragment, private val fragment: TimetableFragment, private val event: TimetableEvent) : LifecycleCallback {
        override fun onStart() {
            // The dialog is dismissed before the request so it does not linger over the progress
            // dialog.
            dialog.dismiss()
            fragment.presenter.deleteEvent(event.id)
        }

        override fun onStop() {
            dialog.dismiss()
        }
    }

}
