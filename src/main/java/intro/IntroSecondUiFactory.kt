/*
 * Supplies the UI for IntroSecondScreen and returns null for any other screen. The UI casts the
 * state to IntroSecondState and hands it to IntroScaffold inside two composer groups.
 */
package intro

import app.screen.IntroSecondScreen

class IntroSecondUiFactory : ka.a_2.a_3 {

    class IntroSecondUi : ka.a_2<ga.c_2> {
        override fun a(state: ga.c_2, modifier: w0.i_2, composer: k0.k_2, i: Int) {
            composer.P(-710622849)
            // A state of any other type fails here with a ClassCastException.
            val introSecondState = state as IntroSecondState
            composer.P(146401908)
            // Only the bits masked by 0x7e are passed on, which covers the state and modifier
            // change bits.
            IntroSecondUiKt.IntroScaffold(introSecondState, modifier, composer, i and 0x7e)
            composer.J()
            composer.J()
        }
    }

    override fun a(screen: ja.b_2, context: ga.a_2): ka.a_2<*>? {
        if (screen is IntroSecondScreen) {
            return IntroSecondUi()
        }
        return null
    }
}
