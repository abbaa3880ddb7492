package app.course

/**
 * The API names the student's address list AddressListResponse; it is AddressListModel.
 */
typealias AddressListResponse = AddressListModel
