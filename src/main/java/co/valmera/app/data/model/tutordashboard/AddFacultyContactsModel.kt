/*
 * Declares a type with no members, so it holds no data.
 */
package co.valmera.app.data.model.tutordashboard

import com.google.gson.annotations.SerializedName

class AddFacultyContactsModel {

}
