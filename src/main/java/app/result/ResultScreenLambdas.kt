/*
 * Two shared composable lambda instances, created once and reused by ResultContent and
 * ResultTopBar.
 */
package app.result

object ResultScreenLambdas {
    @JvmField
    val ResultFlowLambda = s0.d_2(1146223670, ComposeLambdaSwitch(0), false)

    @JvmField
    val ResultTitleLambda = s0.d_2(1800011402, ComposeLambdaMapper(0), false)
}
