/*
 * Empty modifier node that ScrollBehavior.createNode returns by default.
 */
package app.render

import modifier.Modifier

class DefaultScrollBehaviorNode : Modifier.Node()
