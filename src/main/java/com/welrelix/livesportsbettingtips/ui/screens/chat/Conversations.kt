/*
 * Shows the list of conversations as the start screen of the root navigation graph. It loads
 * conversations once through the view model and lists them with the highest key first. Each row
 * gets one action object that opens the chat and another that deletes the conversation and reloads
 * the list.
 */
package com.welrelix.livesportsbettingtips.ui.screens.chat

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel

@Destination
@RootNavGraph(start = true)
@Composable
fun Conversations(
    navigator: DestinationsNavigator
){

    val model: ChatViewModel = koinViewModel()
    val context = LocalContext.current
    // Keyed on Unit, the load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit){
        model.getConversations()
    }
    // Starts as an empty list until the LiveData emits, so the first frame shows no rows.
    val conversations by model.conversations.observeAsState(initial = listOf())
    LazyColumn {
        items(conversations.sortedByDescending { it.key }){ conversation ->
            ConversationItem(
                conversation = conversation,
                onClick = OpenChatAction(navigator, conversation),
                onDelete = DeleteConversationAction(model, conversation, context)
            )
        }
    }
}
