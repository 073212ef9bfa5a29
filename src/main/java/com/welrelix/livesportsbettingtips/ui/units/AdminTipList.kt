package com.welrelix.livesportsbettingtips.ui.units

import androidx.compose.runtime.Composable
import com.welrelix.livesportsbettingtips.data.db.models.TipModel
import com.welrelix.livesportsbettingtips.ui.screens.home.DetailItem

/**
 * Admin row of one tip: the user's tip card with its result shown, since the admin sets scores
 * and status.
 */
@Composable
fun AdminTipList(
    date: Long,
    league: String,
    homeTeam: String,
    awayTeam: String,
    homeScore: String,
    awayScore: String,
    odd: String,
    prediction: String,
    halfTimeScore: String,
    status: String,
    onClick: () -> Unit
) {
    // isHistory is always true, so the admin sees scores and status as users see them in history.
    // Any status other than won or lost shows the pending flag.
    DetailItem(
        model = TipModel(
            league = league,
            date = date,
            hometeam = homeTeam,
            awayteam = awayTeam,
            half_score = halfTimeScore,
            full_home_score = homeScore,
            full_away_score = awayScore,
            prediction = prediction,
            winning_odd = odd,
            prediction_status = status
        ),
        isHistory = true,
        onClick = onClick
    )
}
