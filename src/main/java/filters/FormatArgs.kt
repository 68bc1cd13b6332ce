package filters

/**
 * The arguments a [FormattedFilter] is made with. Nothing reads them, so it has no members.
 */
class FormatArgs
