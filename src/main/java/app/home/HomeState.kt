/*
 * Home screen snapshot; latestRevisions stays null until revisions first arrive, and eventSink
 * returns user events to the presenter.
 */
package app.home

import app.convert.RevisionEntity
import com.slack.circuit.runtime.CircuitUiState

data class HomeState(
    val latestRevisions: List<RevisionEntity>?,
    val showGuide: Boolean,
    val isPermissionGranted: Boolean,
    val eventSink: (HomeEvent) -> Unit
) : CircuitUiState
