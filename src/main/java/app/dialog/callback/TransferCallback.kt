/*
 * Callbacks for a transfer's progress, failure or completion, each carrying an id and file name.
 */
package app.dialog.callback

interface TransferCallback {
    fun onTransferUpdate(id: Int, fileName: String, worked: Long, total: Long, percent: Int)
    fun onTransferFailed(id: Int, fileName: String, error: String)
    fun onTransferComplete(id: Int, fileName: String, url: String?, size: Int?)
}
