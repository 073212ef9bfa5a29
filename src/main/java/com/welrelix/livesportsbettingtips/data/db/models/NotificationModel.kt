/*
 * A notification's title, body and time, with a default on every field.
 */
package com.welrelix.livesportsbettingtips.data.db.models

data class NotificationModel(var title: String = "", var body: String = "", var time: Long = 0)
