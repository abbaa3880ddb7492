/*
 * Gson type token for ArrayList<String>, keeping the element type at runtime.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>() {

}
