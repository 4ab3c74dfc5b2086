package events

import java.io.Serializable

data class EventName(val name: String) : Serializable
