package co.valmera.app.data.model.tests.student

/**
 * A student's stats in one test; the screens that receive it read none of its fields.
 */
class StudentTestStatsv2
