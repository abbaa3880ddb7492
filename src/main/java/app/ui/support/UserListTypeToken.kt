/*
 * Gives Gson the generic type ArrayList of UserBaseModel, which a plain class literal cannot
 * express.
 */
package app.ui.support

import co.valmera.app.data.model.base.UserBaseModel
import com.google.gson.reflect.TypeToken

class UserListTypeToken : TypeToken<ArrayList<UserBaseModel>>()
