/*
 * Adapts a (Int, Boolean) callback to ParticipantsAdapter.reorderAndRefresh. The receiver must be
 * that adapter, or the cast throws ClassCastException.
 */
package app.chat

// Function reference to ParticipantsAdapter.notifyItemDataChanged
class ItemDataChangedReference(val receiver : Any? ): (Int, Boolean) -> Unit{
    override fun invoke(p1: Int, p2: Boolean) {
        notifyItemDataChanged(p1, p2)
    }
    fun notifyItemDataChanged(index : Int, status : Boolean){
        (receiver as ParticipantsAdapter).reorderAndRefresh(index, status)
    }
}
