package app.prefs

/**
 * Subclass fixes TypeToken's type argument to HashMap<Long, String>.
 */
class LongStringMapTypeToken : com.google.gson.reflect.TypeToken<HashMap<Long, String>>()
