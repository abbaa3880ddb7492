/*
 * Names a toggle's state: On, Off or Indeterminate.
 */
package chat.state

enum class ToggleState { On, Off, Indeterminate }
