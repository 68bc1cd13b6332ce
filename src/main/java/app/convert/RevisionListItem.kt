package app.convert

import kotlinx.datetime.LocalDateTime

sealed interface RevisionListItem {

    /**
     * Items key by a Long id and titles by a String, so the two kinds never share a key.
     */
    val id: Any get() = when (this) {
        is Item -> item.id // Item is unique by id
        is Title -> toString() // Title is keyed by its string form
    }

    data class Item(val item: RevisionEntity) : RevisionListItem
    data class Title(val time: LocalDateTime) : RevisionListItem
}
