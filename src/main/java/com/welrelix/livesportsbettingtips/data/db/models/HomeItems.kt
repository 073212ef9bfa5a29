/*
 * Fixed lists of home-screen entries, one each for free categories, VIP categories and contact
 * links, where each entry pairs an id with a drawable and a string resource.
 */
package com.welrelix.livesportsbettingtips.data.db.models

import com.welrelix.livesportsbettingtips.R

// A category's trigger (its collection name) is the English text of its title.
val freeItems = listOf(
    HomeItemModel(0, R.drawable.tips_and_updates, R.string.dialy_sure_tips),
    HomeItemModel(1, R.drawable.sports_football, R.string.football_tips),
    HomeItemModel(2, R.drawable.sports_basketball, R.string.basketball_tips),
    HomeItemModel(3, R.drawable.sports_tennis, R.string.tennis_tips),
    HomeItemModel(4, R.drawable.bar_chart, R.string.over_under),
    HomeItemModel(9, R.drawable.local_offer, R.string.free_200)
)

/**
 * VIP ids continue at 10 and 11, after the free ids 0 to 4 and 9 and the contact ids 5 to 8, so no
 * id repeats across the three lists.
 */
val vipItems = listOf(
    HomeItemModel(10, R.drawable.sports_score, R.string.previous_correct_score),
    HomeItemModel(11, R.drawable.outlined_flag, R.string.previous_draws_results)
)

// ids 5..8 are what admin/ContactClick.kt switches on
val contactItems = listOf(
    HomeItemModel(5, R.drawable.whatsapp, R.string.whatsapp),
    HomeItemModel(6, R.drawable.outline_email, R.string.email),
    HomeItemModel(7, R.drawable.telegram, R.string.telegram),
    HomeItemModel(8, R.drawable.chat, R.string.chat_with_us)
)
