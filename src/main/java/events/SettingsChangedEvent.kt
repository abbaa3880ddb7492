package events

/**
 * A batch's settings changed: its code and the sort order its lists should use.
 */
class SettingsChangedEvent(val batchCode: String?, val sortBy: String?)
