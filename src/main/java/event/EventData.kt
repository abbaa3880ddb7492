package event

/**
 * A value posted once to a LiveData; isPending stays true until an observer has handled it.
 */
class EventData<T>(var isPending: Boolean, val data: T?)
