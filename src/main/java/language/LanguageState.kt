package language

/**
 * Holds only the sink, so state equality rests on eventSink's equals.
 */
data class LanguageState(
    val eventSink: (LanguageEvent) -> Unit,
) : ga.c_2
