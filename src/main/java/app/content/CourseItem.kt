package app.content

/**
 * CourseItemDao and CourseItemQueries name the ContentItem row CourseItem.
 */
typealias CourseItem = ContentItem
