/*
 * Holds the fixed pieces of the admin details screen as parameterless composable lambdas, each
 * created once when the object is first used and then shared by every caller. The lambdas with a
 * LazyItemScope receiver are section headers and empty-state rows meant to be passed as lazy list
 * item content. The plain lambdas are white action icons and the muted labels and zero
 * placeholders of a match form. None of them takes arguments, so anything that must vary with data
 * has to be built elsewhere. A style change here reaches every place that uses the shared value.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.R
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

/**
 * Composable lambdas of the admin details screen.
 */
internal object ComposableSingletonsAdminDetails {
    /**
     * The content description comes from R.string.back, so accessibility services read a localized
     * label for the icon.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.arrow_back),
            contentDescription = stringResource(R.string.back),
            tint = Color.White,
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed straight as a lazy list item's content. It
     * has only a 16.dp start padding and no fillMaxWidth, so the title sits at its natural width
     * on the left, unlike the centred empty-state rows.
     */
    val upcomingHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.upcoming),
            modifier = Modifier.padding(start = 16.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Empty-state row shown under the upcoming header. It has the same look as noTodayTipsRow, so a
     * change to one should usually be mirrored in the other. fillMaxWidth is needed for
     * TextAlign.Center to centre the text across the row.
     */
    val noUpcomingTipsRow: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.no_tips_available),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 30.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Header for the today section. Its style matches upcomingHeader and historyHeader so the three section
     * titles line up.
     */
    val todayHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.today),
            modifier = Modifier.padding(start = 16.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Uses the same no_tips_available string as the upcoming row, so the two empty sections read
     * the same; only noHistoryTipsRow has its own text.
     */
    val noTodayTipsRow: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.no_tips_available),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 30.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Shows the history string and holds no empty-state logic of its own, so whether
     * noHistoryTipsRow follows it is decided by the code that places these items.
     */
    val historyHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.history),
            modifier = Modifier.padding(start = 16.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Empty-state row for history. It differs from noUpcomingTipsRow and noTodayTipsRow only in the string
     * resource it shows.
     */
    val noHistoryTipsRow: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.no_tips_history_available),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 30.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Same white tint and resource-backed description as backIcon, here with the delete drawable
     * and R.string.delete.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.delete),
            contentDescription = stringResource(R.string.delete),
            tint = Color.White,
        )
    }

    /**
     * Uses the same cancel drawable as ComposableSingletonsAdmin.cancelIcon but sets its
     * description from R.string.cancel, so the two are not interchangeable where accessibility
     * matters.
     */
    val cancelIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.cancel),
            contentDescription = stringResource(R.string.cancel),
            tint = Color.White,
        )
    }

    /**
     * This is the only label here aligned to the start rather than centred, and it sets no
     * fontWeight, so it renders at the default weight. textDeep at 0.6 alpha gives the muted tone
     * that all the form labels share.
     */
    val leagueLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.league),
            modifier = Modifier.fillMaxWidth(),
            color = textDeep.copy(alpha = 0.6f),
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
        )
    }

    /**
     * Home-team label. FontWeight.Medium here matches awayLabel so the two team labels look alike.
     */
    val homeLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.home),
            modifier = Modifier.fillMaxWidth(),
            color = textDeep.copy(alpha = 0.6f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Placeholder score text "0". At 18.sp it is larger than the 16.sp "0" in awayScorePlaceholder, so the
     * two are not interchangeable.
     */
    val homeScorePlaceholder: @Composable () -> Unit = {
        Text(
            text = "0",
            modifier = Modifier.fillMaxWidth(),
            color = textDeep.copy(alpha = 0.6f),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Same 16.sp bold size as halfScorePlaceholder, so the two match each other but not the home
     * score.
     */
    val awayScorePlaceholder: @Composable () -> Unit = {
        Text(
            text = "0",
            modifier = Modifier.fillMaxWidth(),
            color = textDeep.copy(alpha = 0.6f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * The placeholder text is a literal, not a string resource, so it is the same in every locale.
     */
    val halfScorePlaceholder: @Composable () -> Unit = {
        Text(
            text = "(0 - 0)",
            modifier = Modifier.fillMaxWidth(),
            color = textDeep.copy(alpha = 0.6f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Unlike homeLabel, which reads R.string.home, this text is the literal "Away" and is not
     * taken from resources. Its size, weight and alignment match homeLabel.
     */
    val awayLabel: @Composable () -> Unit = {
        Text(
            text = "Away",
            modifier = Modifier.fillMaxWidth(),
            color = textDeep.copy(alpha = 0.6f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Centred and at the default weight. predictionLabel and oddLabel differ only in their string
     * resource, so a style change to one usually belongs in both.
     */
    val predictionLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.prediction),
            modifier = Modifier.fillMaxWidth(),
            color = textDeep.copy(alpha = 0.6f),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Styled exactly like predictionLabel, with R.string.odd as its text.
     */
    val oddLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.odd),
            modifier = Modifier.fillMaxWidth(),
            color = textDeep.copy(alpha = 0.6f),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }

}
