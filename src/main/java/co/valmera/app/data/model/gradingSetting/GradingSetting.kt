/*
 * Declares no fields, so Gson fills nothing into an instance.
 */
package co.valmera.app.data.model.gradingSetting

import com.google.gson.annotations.SerializedName

class GradingSetting {

}
