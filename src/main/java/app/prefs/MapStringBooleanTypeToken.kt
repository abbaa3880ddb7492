package app.prefs

/**
 * Subclass fixes the type argument of ps.a_2 to Map<String, Boolean>.
 */
class MapStringBooleanTypeToken : com.google.gson.reflect.TypeToken<Map<String, Boolean>>() {

}
