package co.valmera.app.data.model.chatV2

/**
 * The body of a chat report; built and sent by the report flow.
 */
class ReportAbusiveChat
