package app.prefs

/**
 * Subclass fixes ps.a_2's type argument to HashSet<String>.
 */
class StringSetTypeToken : ps.a_2<HashSet<String>>()
