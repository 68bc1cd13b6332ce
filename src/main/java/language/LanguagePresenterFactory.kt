package language

import app.screen.LanguageScreen

class LanguagePresenterFactory(
    private val assistedLanguagePresenter: AssistedLanguagePresenterFactory
) : ia.a_2.a_3 {

    /**
     * Returns null for any screen other than LanguageScreen. The navigator is passed through per
     * call.
     */
    override fun a(screen: ja.b_2, navigator: ga.e_2, context: ga.a_2): ia.a_2<LanguageState>? = when (screen) {
        is LanguageScreen -> assistedLanguagePresenter.create(navigator = navigator)
        else -> null
    }

    /**
     * A fun interface, so a lambda can supply LanguagePresenter instances.
     */
    fun interface AssistedLanguagePresenterFactory {
        fun create(navigator: ga.e_2): LanguagePresenter
    }

}
