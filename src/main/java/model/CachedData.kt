package model

/**
 * A value kept in the in-memory cache.
 */
class CachedData(val data: Any?)
