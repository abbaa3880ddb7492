package app.prefs

/**
 * Subclass fixes ps.a_2's type argument to HashSet<String>.
 */
class StringSetTypeToken : com.google.gson.reflect.TypeToken<HashSet<String>>()
