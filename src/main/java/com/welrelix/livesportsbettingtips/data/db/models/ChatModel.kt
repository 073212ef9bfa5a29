/*
 * A message stored at chats/<parent>/<key>; imageUrl stays empty for text-only messages.
 */
package com.welrelix.livesportsbettingtips.data.db.models

data class ChatModel(
    var key: String = "",
    var parent: String = "",
    var name: String = "",
    var message: String = "",
    var imageUrl: String = "",
    var admin: Boolean = false,
    var time: Long = 0
)
