package co.valmera.app.data.model.resources

/**
 * The outcome of a rename, handed from the view model to the list: the new name, the server's
 * message and the row it applies to.
 */
data class ResourceRenameModel(
    val updatedName: String,
    val responseMessage: String?,
    val renamedItemPosition: Int
)
