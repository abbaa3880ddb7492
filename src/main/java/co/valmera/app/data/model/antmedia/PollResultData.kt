package co.valmera.app.data.model.antmedia

/**
 * One option of a poll's results; parsed as part of PollResults, its fields are not read.
 */
class PollResultData
