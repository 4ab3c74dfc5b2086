package feedback.queue

import flow.FormFlow
import model.FeedbackItem

internal interface FeedbackQueue {
    fun insertFeedback(feedbackItem: FeedbackItem): FormFlow

    fun deleteFeedback(listFeedback: List<FeedbackItem>): FormFlow

    fun getAll(): FormFlow
}
