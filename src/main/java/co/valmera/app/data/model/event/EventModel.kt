/*
 * Declares no fields, so Gson fills nothing into an instance.
 */
package co.valmera.app.data.model.event

import com.google.gson.annotations.SerializedName

class EventModel {

}
