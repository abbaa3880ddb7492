package co.valmera.app.data.model.sms

/**
 * How many SMS a message takes; handed to the message screen as the server sends it.
 */
class SmsCountDetailModel
