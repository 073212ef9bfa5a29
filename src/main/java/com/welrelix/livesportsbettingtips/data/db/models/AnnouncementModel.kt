/*
 * Announcement title and text, all defaulted so a no-argument constructor exists.
 */
package com.welrelix.livesportsbettingtips.data.db.models

data class AnnouncementModel(var title: String = "", var announcement: String = "")
