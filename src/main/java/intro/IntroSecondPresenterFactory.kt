package intro

import app.screen.IntroSecondScreen

class IntroSecondPresenterFactory(
    val assistedIntroSecondPresenter: AssistedFactory
) : ia.a_2.a_3 {

    interface AssistedFactory {
        fun create(navigator: ga.e_2): IntroSecondPresenter
    }

    /**
     * Returns a presenter only for IntroSecondScreen and null for any other screen.
     */
    override fun a(screen: ja.b_2, navigator: ga.e_2, context: ga.a_2): ia.a_2<IntroSecondState>? {
        if (screen is IntroSecondScreen) {
            return assistedIntroSecondPresenter.create(navigator)
        }
        return null
    }
}
