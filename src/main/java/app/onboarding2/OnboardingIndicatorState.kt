package app.onboarding2

/**
 * How many onboarding steps there are and which one (0-based) is showing.
 */
data class OnboardingIndicatorState(
    val total: Int,
    val active: Int,
)
