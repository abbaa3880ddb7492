package app.prefs

/**
 * Subclass fixes ps.a_2's type argument to HashMap<Long, String>.
 */
class LongStringMapTypeToken : ps.a_2<HashMap<Long, String>>()
