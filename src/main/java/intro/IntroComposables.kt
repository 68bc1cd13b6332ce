/*
 * Keeps four content lambdas as singletons, each wrapped in s0.d_2 with its own fixed integer key
 * and false, so every use shares the same instance.
 */
package intro

import common.secondLambda

object IntroComposables {

    val header = s0.d_2(1524432237, headerLambda(0), false)
    val extraContent = s0.d_2(202396898, secondLambda(1), false)
    val homeActionsRow = s0.d_2(171990630, HomeActionsFlowRowContent(), false)
    val introCard = s0.d_2(-1751144405, IntroCardContent(), false)
}
