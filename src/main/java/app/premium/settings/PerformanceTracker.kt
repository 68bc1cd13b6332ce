/*
 * Base class whose companion runs a block only when the PremiumHelper flag
 * PH_SEND_PERFORMANCE_EVENTS is true.
 */
package app.premium.settings

import app.config.ConfigKeys
import com.zipoapps.premiumhelper.PremiumHelper

open class PerformanceTracker {
	companion object {
		fun runIfPerformanceEnabled(block: () -> Unit) {
			if (PremiumHelper.getInstance().configuration.get(ConfigKeys.PH_SEND_PERFORMANCE_EVENTS)) {
				block.invoke()
			}
		}
	}
}
