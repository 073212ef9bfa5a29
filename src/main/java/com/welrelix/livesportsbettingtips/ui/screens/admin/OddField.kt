package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

@Composable
internal fun ColumnScope.OddField(odd: MutableState<TextFieldValue>) {
    // Narrow, centred input for the odd, capped at 80dp so it sits beside wider fields. All
    // indicator and container colours are transparent, which removes the underline and background
    // in every state, including error. Text and cursor use textDeep. The placeholder shows while
    // the field is empty. Input is not filtered here, so non-numeric text is accepted.
    TextField(
        value = getOdd(odd),
        onValueChange = { setOdd(odd, it) },
        modifier = Modifier.widthIn(max = 80.dp),
        textStyle = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center),
        placeholder = { Text("Odd") },
        colors = TextFieldDefaults.textFieldColors(
            textColor = textDeep,
            containerColor = Color.Transparent,
            cursorColor = textDeep,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
        ),
    )
}
