/*
 * A chat's summary at conversations/<key>, holding its latest message and its time.
 */
package com.welrelix.livesportsbettingtips.data.db.models

data class ConversationModel(
    var key: String = "",
    var name: String = "",
    var message: String = "",
    var time: Long = 0
)
