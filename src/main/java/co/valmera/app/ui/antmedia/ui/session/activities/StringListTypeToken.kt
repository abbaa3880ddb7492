package co.valmera.app.ui.antmedia.ui.session.activities

import java.util.ArrayList
import com.google.gson.reflect.TypeToken as a_2

/**
 * Captures the ArrayList<String> generic type for runtime use.
 */
class StringListTypeToken : a_2<ArrayList<String>>() {

}
