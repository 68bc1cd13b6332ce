/*
 * Closed set of UI events that ResultEventHandler2 matches exhaustively. Six cases are data-free
 * singletons. They override equals, hashCode and toString by hand, so equality goes by type and
 * each prints a short name. The last three are data classes carrying a revision, a revision id or
 * a list index.
 */
package app.result

import com.slack.circuit.runtime.CircuitUiEvent
import app.convert.RevisionEntity

sealed interface ResultEvent : CircuitUiEvent {
    object ReplaceEvent : ResultEvent {
        /**
         * Equality is a type check, so any instance of this object equals the singleton. The fixed
         * hash keeps equal instances hashing alike.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ReplaceEvent
        override fun hashCode(): Int = 1047470882
        override fun toString(): String = "Replace"
    }
    object ShareAllEvent : ResultEvent {
        override fun equals(other: Any?): Boolean = this === other || other is ShareAllEvent
        override fun hashCode(): Int = 2093371028
        override fun toString(): String = "ShareAll"
    }
    object PopBackStackEvent : ResultEvent {
        override fun equals(other: Any?): Boolean = this === other || other is PopBackStackEvent
        override fun hashCode(): Int = -538320158
        override fun toString(): String = "PopBackStack"
    }
    object CompareEvent : ResultEvent {
        override fun equals(other: Any?): Boolean = this === other || other is CompareEvent
        override fun hashCode(): Int = 903458131
        override fun toString(): String = "Compare"
    }
    object ToHomeEvent : ResultEvent {
        override fun equals(other: Any?): Boolean = this === other || other is ToHomeEvent
        override fun hashCode(): Int = -1009284148
        override fun toString(): String = "ToHome"
    }
    object PremiumFeatureEvent : ResultEvent {
        override fun equals(other: Any?): Boolean = this === other || other is PremiumFeatureEvent
        override fun hashCode(): Int = 468294769
        override fun toString(): String = "PremiumFeature"
    }
    /**
     * Must be non-null when sent: the handler unwraps it with !!. A null here throws when the
     * event is handled.
     */
    data class ShareItemEvent(val revisionEntity: RevisionEntity?) : ResultEvent {
        override fun toString(): String = "ShareItem(revisionEntity=$revisionEntity)"
    }
    /**
     * Handed to CompareScreen as its id, for comparing a single item rather than the whole run.
     */
    data class CompareItemEvent(val id: Long) : ResultEvent {
        override fun toString(): String = "CompareItem(id=$id)"
    }
    /**
     * Position in the revision list, passed to ShowcaseScreen together with the presenter's uuid.
     */
    data class RevisionClickedEvent(val index: Int) : ResultEvent {
        override fun toString(): String = "RevisionClicked(index=$index)"
    }
}
