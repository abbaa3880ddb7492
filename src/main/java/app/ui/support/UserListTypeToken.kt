package app.ui.support

import co.valmera.app.data.model.base.UserBaseModel
import ps.a_2

/**
 * Subclassing keeps the generic ArrayList element type available at runtime for list
 * deserialization.
 */
class UserListTypeToken : a_2<ArrayList<UserBaseModel>>()
