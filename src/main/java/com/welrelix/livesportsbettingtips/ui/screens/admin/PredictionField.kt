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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrelix.livesportsbettingtips.ui.theme.textDeep

@Composable
internal fun ColumnScope.PredictionField(prediction: MutableState<TextFieldValue>) {
    // Borderless text input for the prediction, capped at 120dp wide. Every indicator colour is
    // transparent, so no underline shows whether focused, unfocused, disabled or in error. The
    // container is transparent too, so the parent background shows through. Only the text and
    // cursor use textDeep. The placeholder appears while the value is empty.
    TextField(
        value = getPrediction(prediction),
        onValueChange = { setPrediction(prediction, it) },
        modifier = Modifier.widthIn(max = 120.dp),
        textStyle = TextStyle(fontSize = 16.sp),
        placeholder = { Text("Prediction") },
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
