package layout

/**
 * A layout key. [filters.IndexedFilter] is made with a [Kind] of it; nothing reads one, so
 * neither has members.
 */
class LayoutKey {
    class Kind
}
