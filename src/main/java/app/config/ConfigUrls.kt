/*
 * Extension properties look up each named URL in an Env by finding the first config entry with
 * exactly that name and returning the option at its selected index. If the entry is missing or the
 * index is out of range, the getter throws IllegalStateException with the whole Env's text.
 * Callers therefore get either a String or an exception, never null.
 */
package app.config

/**
 * Example: options [a, b] with selected 1 yields b, while selected 2 or -1 makes getOrNull return
 * null and the getter throws.
 */
val Env.amsChatSocketUrl: String get() = configList.find { it.name == "AMS CHAT SOCKET URL" }?.run {
    options.getOrNull(selected)
} ?: throw IllegalStateException("Invalid Config:\n$this")

val Env.baseUrl: String get() = configList.find { it.name == "BASE URL" }?.run {
    options.getOrNull(selected)
} ?: throw IllegalStateException("Invalid Config:\n$this")

val Env.camsUrl: String get() = configList.find { it.name == "CAMS URL" }?.run {
    options.getOrNull(selected)
} ?: throw IllegalStateException("Invalid Config:\n$this")

val Env.chatSocketUrl: String get() = configList.find { it.name == "CHAT SOCKET URL" }?.run {
    options.getOrNull(selected)
} ?: throw IllegalStateException("Invalid Config:\n$this")

val Env.chatUrl: String get() = configList.find { it.name == "CHAT URL" }?.run {
    options.getOrNull(selected)
} ?: throw IllegalStateException("Invalid Config:\n$this")

val Env.cmsBaseUrl: String get() = configList.find { it.name == "CMS BASE URL" }?.run {
    options.getOrNull(selected)
} ?: throw IllegalStateException("Invalid Config:\n$this")

val Env.diyBaseUrl: String get() = configList.find { it.name == "DIY BASE URL" }?.run {
  options.getOrNull(selected)
} ?: throw IllegalStateException("Invalid Config:\n$this")

val Env.newTrackerUrl: String get() = configList.find { it.name == "NEW TRACKER URL" }?.run {
    options.getOrNull(selected)
} ?: throw IllegalStateException("Invalid Config:\n$this")

val Env.roadBlockUrl: String get() = configList.find { it.name == "ROAD BLOCK URL" }?.run {
  options.getOrNull(selected)
} ?: throw IllegalStateException("Invalid Config:\n$this")

/**
 * Indexes configList directly, so an out-of-range selected throws an index exception instead of
 * the IllegalStateException used above.
 */
val BaseConfig.currentConfig : Env get() = configList[selected]
