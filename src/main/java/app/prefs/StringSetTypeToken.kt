package app.prefs

/**
 * Subclass fixes TypeToken's type argument to HashSet<String>.
 */
class StringSetTypeToken : com.google.gson.reflect.TypeToken<HashSet<String>>()
