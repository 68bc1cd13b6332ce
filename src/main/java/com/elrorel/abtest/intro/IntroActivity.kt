/*
 * Runs a swipeable intro of three slides in a ViewPager2. It keeps the dot indicators and the
 * continue button in step with the page, and logs an analytics event for each screen view and each
 * forward move. Once the pager settles on a position past the last slide, it opens the paywall.
 * onCreate wires the views, the remote config flags and one page-change callback, which owns
 * currentPage, lastPosition and pageOffset and selects a page early when a drag crosses halfway.
 * PremiumHelper config decides whether swiping works, whether the window is fullscreen and whether
 * the adapter runs in swipe-to-paywall mode with preview prices.
 */
package com.elrorel.abtest.intro

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.ConsentRevenueListener
import app.onboarding.ClickHandler
import app.onboarding.IntroPage
import app.onboarding.IntroPagesAdapter
import app.onboarding2.OnboardingIndicatorState
import app.onboarding2.OnboardingIndicators
import com.lansavia.image.compressor.R
import com.zipoapps.premiumhelper.PremiumHelper
import core.ConfigKeys
import kotlinx.coroutines.launch
import screens.ScreenHost
import tracking.ScreenTracker

class IntroActivity : AppCompatActivity(), ScreenHost, ScreenTracker.Listener {

    companion object {
        val INTRO_SWIPE_ENABLED = ConfigKeys.Param("is_intro_swipe_enabled", true)
        val SWIPE_TO_PAYWALL_ENABLED = ConfigKeys.Param("is_swipe_to_paywall_enabled", true)

        /**
         * True only when the remote flag is on and the onboarding offering has been shown. It is
         * read once in onCreate to set up the adapter and again each time the paywall opens, to
         * decide whether to drop the transition animation.
         */
        fun isSwipeEnabledForIntro(): Boolean =
            PremiumHelper.getInstance().configuration.get(SWIPE_TO_PAYWALL_ENABLED) && OnboardingIndicators.isOnboardingOfferingShown()

        /**
         * Event names use a 1-based page number, so a swipe forward from the first slide logs
         * intro_screen_1_continue with continue_type swipe.
         */
        fun trackContinue(position: Int, type: String) {
            val pViewName = "intro_screen_${position}_continue"
            PremiumHelper.getInstance().analytics.logEvent(pViewName, mapOf("continue_type" to type))
        }
    }

    lateinit var vpIntro: ViewPager2
    lateinit var llDots: LinearLayout
    lateinit var btnContinue: TextView
    lateinit var bottomBar: View

    /**
     * Stops the paywall from opening twice while the pager keeps resting on that position. It is
     * never reset here.
     */
    var paywallOpened = false
    /**
     * Last position handled by onPageSelected, whether the pager made that call or onPageScrolled
     * did.
     */
    var currentPage = 0
    var pageOffset = 0f
    var lastPosition = 0
    /**
     * When true, the next selection skips continue tracking. It is cleared after every selection.
     */
    var skipTrackingOnce = false

    // Список страниц
    val slides = listOf(
        IntroPage(
            R.drawable.illustration_first_time_user,
            R.string.intro_title_1,
            R.string.intro_desc_1,
        ),
        IntroPage(
            R.drawable.intro_image_2,
            R.string.intro_title_2,
            R.string.intro_desc_2,
        ),
        IntroPage(
            R.drawable.intro_image_3,
            R.string.intro_title_3,
            R.string.intro_desc_3,
        ),
    )

    /**
     * Lazy because it needs llDots, which is assigned only in onCreate. The first access is the
     * forEach below, which runs after findViewById.
     */
    private val indicators by lazy {
        OnboardingIndicators.createIndicators(this, llDots)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        vpIntro = findViewById(R.id.viewPager)
        llDots = findViewById(R.id.indicatorContainer)
        btnContinue = findViewById(R.id.btnGetStarted)
        bottomBar = findViewById(R.id.bottomBar)

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        if (PremiumHelper.getInstance().configuration.get(ConfigKeys.PH_IS_PAYWALL_FULLSCREEN)) {
            // Hide the system bars in fullscreen mode
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
        }
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        val swipeForPaywallEnabled = isSwipeEnabledForIntro()
        val pagesAdapter = IntroPagesAdapter(slides, swipeForPaywallEnabled)
        vpIntro.adapter = pagesAdapter
        // Enable or disable user swipe input based on Premium Helper configuration
        vpIntro.isUserInputEnabled = PremiumHelper.getInstance().configuration.get(INTRO_SWIPE_ENABLED)

        vpIntro.registerOnPageChangeCallback(pageChangeListener)

        // ViewPager2 holds its pages in an inner RecyclerView as its first child, and turning off
        // overscroll there removes the edge glow.
        val child = vpIntro.getChildAt(0)
        if (child is RecyclerView) {
            child.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Инициализация через утилиту
        llDots.removeAllViews()
        indicators.forEach { view ->
            llDots.addView(view)
        }
        OnboardingIndicators.updateIndicators(vpIntro.currentItem, indicators)
        // Logs the starting screen with a 1-based number, so page 0 becomes intro_screen_1.
        PremiumHelper.getInstance().analytics.logEvent("intro_screen_${vpIntro.currentItem + 1}")

        btnContinue.setOnClickListener(ClickHandler(this, 0))
        // Tied to this activity's lifecycle. Back steps one page back until the pager reaches the
        // first page.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (vpIntro.currentItem > 0) {
                    vpIntro.currentItem = vpIntro.currentItem - 1
                } else {
                    // Если пользователь на первой странице и нажал назад,
                    // выключаем этот колбэк и вызываем родное поведение (выход из активити)
                    isEnabled = false
                    // The callback is disabled before dispatching again, so the next callback or
                    // the default activity behavior handles back. Without that step this callback
                    // would catch the press again.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })

        // Both branches install a ConsentRevenueListener on the root content view as its insets
        // listener and request an insets pass. Only the swipe branch hands over the adapter and
        // loads preview prices in lifecycleScope, which is cancelled when the activity is
        // destroyed.
        if (swipeForPaywallEnabled) {
            lifecycleScope.launch {
                pagesAdapter.loadPreviewPrices(this@IntroActivity)
            }

            // Apply window insets to the content view
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.let { view ->
                ConsentRevenueListener(pagesAdapter, this@IntroActivity, view).run {
                    ViewCompat.setOnApplyWindowInsetsListener(view, this)
                    ViewCompat.requestApplyInsets(view)
                }
            }
        } else {
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.let { view ->
                ConsentRevenueListener(null, this@IntroActivity, view).run {
                    ViewCompat.setOnApplyWindowInsetsListener(view, this)
                    ViewCompat.requestApplyInsets(view)
                }
            }
        }
    }

    // Слушатель свайпов
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Computed before currentPage is overwritten.
            val hasPageChanged = position != currentPage
            when {
                // Only forward moves are tracked. For example, an early call from onPageScrolled
                // with position 1 while currentPage is 0 logs intro_screen_1_continue. The pager's
                // own later onPageSelected(1) then finds position equal to currentPage and logs
                // nothing.
                !skipTrackingOnce && position > currentPage -> {
                    trackContinue(currentPage + 1, "swipe")
                }
            }
            skipTrackingOnce = false
            currentPage = position

            // A position at or past slides.size is treated as the paywall slot. The indicators get
            // a fixed state, the button shows the finish text, and no screen event is logged.
            if (position >= slides.size) {
                OnboardingIndicators.applyIndicatorStates(
                    indicators,
                    OnboardingIndicatorState(4, 3)
                )
                btnContinue.text = getString(R.string.finish_intro)
            } else {
                btnContinue.text = getString(R.string.next)
                OnboardingIndicators.updateIndicators(position, indicators)

                if (hasPageChanged) {
                    PremiumHelper.getInstance().analytics.logEvent("intro_screen_${position + 1}")
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // The paywall opens only after the pager has settled on that slot, not mid-drag.
                ViewPager2.SCROLL_STATE_IDLE -> if (vpIntro.currentItem >= slides.size && !paywallOpened) {
                    paywallOpened = true
                    val swipe = isSwipeEnabledForIntro()
                    PremiumHelper.getInstance().showPaywall(this@IntroActivity, 3)
                    // Убираем анимацию перехода
                    if (swipe) overridePendingTransition(0, 0)
                }

                else -> {}
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // A zero offset means the pager rests exactly on a page, so the button is enabled
            // again and the scroll baseline is reset.
            if (positionOffset == 0f) {
                btnContinue.isEnabled = true
                lastPosition = position
                pageOffset = positionOffset
                return
            }

            // The button stays disabled while a scroll is in progress.
            btnContinue.isEnabled = false
            // A new base position starts a new baseline, and its first offset is recorded without
            // being treated as a crossing.
            if (lastPosition != position) {
                lastPosition = position
                pageOffset = positionOffset
                return
            }

            when {
                // Crossing the halfway point selects a page early. For example, dragging from page
                // 0 with the offset going from 0.4 to 0.6 runs onPageSelected(1) before the pager
                // settles. Dragging back from 0.6 to 0.4 selects page 0 again.
                positionOffset >= 0.5 && pageOffset < 0.5 -> onPageSelected(position + 1)
                positionOffset <= 0.5 && pageOffset > 0.5 -> onPageSelected(position)
                else -> Unit
            }

            pageOffset = positionOffset
        }
    }

    override fun onDestroy() {
        // The callback is an inner object that reaches this activity's views, so it is
        // unregistered as the activity is destroyed.
        vpIntro.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // A swipe can bring hidden bars back for a moment, and another window can take focus.
        // Hiding them again when focus returns restores fullscreen.
        if (hasFocus) {
            if (PremiumHelper.getInstance().configuration.get(ConfigKeys.PH_IS_PAYWALL_FULLSCREEN)) {
                // Повторно применяем режим после возвращения фокуса
                val controller = WindowCompat.getInsetsController(window, window.decorView)
                controller.hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }
}
