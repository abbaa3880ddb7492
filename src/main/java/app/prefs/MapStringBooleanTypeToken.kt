package app.prefs

/**
 * Subclass fixes the type argument of TypeToken to Map<String, Boolean>.
 */
class MapStringBooleanTypeToken : com.google.gson.reflect.TypeToken<Map<String, Boolean>>() {

}
