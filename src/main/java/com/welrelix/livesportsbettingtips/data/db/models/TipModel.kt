/*
 * One tip stored under tips/<trigger>; id holds its database key, and prediction_status starts as
 * pending.
 */
package com.welrelix.livesportsbettingtips.data.db.models

data class TipModel(
    var id: String? = null,
    var league: String = "",
    var date: Long = 0,
    var hometeam: String = "",
    var awayteam: String = "",
    var half_score: String = "",
    var full_home_score: String = "",
    var full_away_score: String = "",
    var prediction: String = "",
    var winning_odd: String = "",
    var prediction_status: String = "pending"
)
