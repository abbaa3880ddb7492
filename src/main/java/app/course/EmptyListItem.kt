/*
 * Row item that carries no data; the adapter shows it as a divider.
 */
package app.course

class EmptyListItem : ContentListItem
