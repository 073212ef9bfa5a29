/*
 * Generic one-line wrappers that read or write a Compose MutableState. Each setter assigns
 * state.value, and each getter and xValue() extension returns it. The field named in a function
 * adds no behavior, so any of them works on a state of any type, and a wrong name compiles just as
 * well.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

import androidx.compose.runtime.MutableState

// Accessors of the edit-form state holders, called by the admin pieces as setX(state, value),
// getX(state) or state.xValue().
internal fun <T> setKey(state: MutableState<T>, value: T) { state.value = value }
/**
 * Every setter performs the same assignment; writing value notifies the state's Compose readers,
 * and the name only records which field the call site means.
 */
internal fun <T> setLeague(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setPrediction(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setHome(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setAway(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setHomeScore(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setAwayScore(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setOdd(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setHalfScore(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setStatus(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setEditOpen(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setSelectedDateText(state: MutableState<T>, value: T) { state.value = value }
internal fun <T> setProcessing(state: MutableState<T>, value: T) { state.value = value }

/**
 * Getters return the current value; reading one inside a composable subscribes that composable to
 * later changes.
 */
internal fun <T> getOdd(state: MutableState<T>): T = state.value
internal fun <T> getPrediction(state: MutableState<T>): T = state.value
internal fun <T> getStatus(state: MutableState<T>): T = state.value
internal fun <T> getSelectedDate(state: MutableState<T>): T = state.value

/**
 * These extension readers behave like the getters above and differ only in how they are called.
 */
internal fun <T> MutableState<T>.keyValue(): T = value
internal fun <T> MutableState<T>.leagueValue(): T = value
internal fun <T> MutableState<T>.homeValue(): T = value
internal fun <T> MutableState<T>.awayValue(): T = value
internal fun <T> MutableState<T>.homeScoreValue(): T = value
internal fun <T> MutableState<T>.awayScoreValue(): T = value
internal fun <T> MutableState<T>.oddValue(): T = value
internal fun <T> MutableState<T>.statusValue(): T = value
internal fun <T> MutableState<T>.predictionValue(): T = value
internal fun <T> MutableState<T>.halfScoreValue(): T = value
internal fun <T> MutableState<T>.selectedDateValue(): T = value
internal fun <T> MutableState<T>.processingValue(): T = value

// Same JVM signature as the two-argument forms above, hence the JvmName.
@JvmName("setEditOpenOf") internal fun <T> MutableState<T>.setEditOpen(value: T) { this.value = value }
/**
 * This is the receiver form of setProcessing: state.setProcessing(v) resolves here, and
 * setProcessing(state, v) resolves to the two-argument form.
 */
@JvmName("setProcessingOf") internal fun <T> MutableState<T>.setProcessing(value: T) { this.value = value }
