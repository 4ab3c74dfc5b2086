package model

import org.json.JSONObject

/**
 * Feedback given on a form, kept in the queue as JSON text until it is sent.
 */
data class FeedbackItem(val formId: String, val payload: String) {

    fun serialize(): String = JSONObject().put(FORM_ID, formId).put(PAYLOAD, payload).toString()

    companion object {
        private const val FORM_ID = "formId"
        private const val PAYLOAD = "payload"

        fun deserialize(text: String): FeedbackItem =
            JSONObject(text).let { FeedbackItem(it.getString(FORM_ID), it.getString(PAYLOAD)) }
    }
}
