/*
 * Implements Circuit's Navigator over a SaveableBackStack, showing an interstitial from
 * InterstitialAds before most navigation. goTo shows one unless the target is in adFreeScreens,
 * pop only when a screen below the top remains, and resetRoot always. Popping the last screen
 * calls onRootPop instead and leaves the stack intact.
 */
package app.ads.navigation

import ads.InterstitialAds
import android.app.Activity
import androidx.compose.runtime.snapshots.Snapshot
import app.screen.IntroFirstScreen
import app.screen.IntroSecondScreen
import com.slack.circuit.backstack.SaveableBackStack
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf

class InterstitialAdNavigator(
  private val activity: Activity,
  private val backstack: SaveableBackStack,
  private val onRootPop: () -> Unit
) : Navigator {
  fun interface NavigatorFactory {
    fun create(activity: Activity, backstack: SaveableBackStack, onRootPop: () -> Unit): InterstitialAdNavigator
  }

  init {
    // Each method relies on at least one record; pop, for example, compares the size with 1 to
    // detect the root.
    check(backstack.size != 0) { "Backstack size must not be empty." }
  }

  override fun peekBackStack(): ImmutableList<Screen> =
    persistentListOf<Screen>().mutate { screens ->
      for (record in backstack) {
        screens.add(record.screen)
      }
    }

  /**
   * The first record in iteration order is treated as the top, so peekBackStack lists screens top
   * first.
   */
  override fun peek(): Screen? = backstack.firstOrNull()?.screen

  override fun pop(result: PopResult?): Screen? {
    if (backstack.size == 1) {
      onRootPop()
      return null
    } else {
      // The ad is requested before popping, so it is shown even if backstack.pop returns null.
      InterstitialAds.show(activity)
      return backstack.pop(result)?.screen
    }
  }

  override fun goTo(screen: Screen) {
    if (screen !in adFreeScreens) {
      InterstitialAds.show(activity)
    }
    backstack.push(screen, null)
  }

  override fun resetRoot(newRoot: Screen, saveState: Boolean, restoreState: Boolean): ImmutableList<Screen> {
    InterstitialAds.show(activity)
    // Saving, clearing and pushing happen in one mutable snapshot, so observers see only the
    // finished stack, never the empty one in between.
    return Snapshot.withMutableSnapshot {
      if (saveState) {
        backstack.saveState()
      }
      // Pops every record, then returns the screens they held
      val removed = persistentListOf<SaveableBackStack.Record>().mutate { records ->
        while (backstack.topRecord != null) {
          val record = backstack.pop() ?: break
          records.add(record)
        }
      }
      val oldScreens = persistentListOf<Screen>().mutate { screens ->
        for (record in removed) {
          screens.add(record.screen)
        }
      }
      // Restoring is tried only when requested; if it fails for newRoot, a fresh record is pushed
      // instead.
      if (!restoreState || !backstack.restoreState(newRoot)) {
        backstack.push(newRoot, null)
      }
      oldScreens
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    other as InterstitialAdNavigator
    // Equality ignores activity, so navigators over the same stack and callback are equal even
    // with different activities; hashCode matches this.
    if (backstack != other.backstack) return false
    if (onRootPop != other.onRootPop) return false
    return true
  }

  override fun hashCode(): Int {
    var result = backstack.hashCode()
    result = 31 * result + onRootPop.hashCode()
    return result
  }

  override fun toString(): String =
    "NavigatorWithInterstitialAd(backstack=" + backstack + ", onRootPop=" + onRootPop + ")"

  companion object {
    // Screens opened without showing an interstitial first
    val adFreeScreens: ImmutableList<Screen> = persistentListOf(
      IntroFirstScreen,
      IntroSecondScreen
    )
  }
}
