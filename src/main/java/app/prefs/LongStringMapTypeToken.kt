package app.prefs

/**
 * Subclass fixes ps.a_2's type argument to HashMap<Long, String>.
 */
class LongStringMapTypeToken : com.google.gson.reflect.TypeToken<HashMap<Long, String>>()
