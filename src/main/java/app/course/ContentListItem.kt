/*
 * Common type for every row the content list adapter accepts.
 */
package app.course

interface ContentListItem
