/*
 * Stateless NodeAction that resets whichever ResettableNode it is performed on.
 */
package app.render

import node.ResettableNode

object ResetNodeAction : NodeAction {
    override fun perform(scope: ResettableNode) {
        scope.reset()
    }
}
