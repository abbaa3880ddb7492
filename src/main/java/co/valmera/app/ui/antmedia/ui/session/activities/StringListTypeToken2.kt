/*
 * Gson type token that carries the generic type ArrayList<String> for deserialization.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import java.util.ArrayList

import com.google.gson.reflect.TypeToken

class StringListTypeToken2 : TypeToken<ArrayList<String>>() {
}
