/*
 * Runs the main menu screen: on create it fills the pager with the menu adapter, wires the bottom
 * bar and sets up the particle background. Resume and pause work as a pair. Resume registers a
 * network callback and a pack-registry listener, and pause removes both and pauses the shared
 * player. One refresh runnable serves as that listener and as the billing result handler.
 */
package com.calnebex.beatloop.activities

import android.os.Bundle
import android.widget.Toast
import animation.PageTransformer
import app.premium.ParticleBackground
import app.premium.SettingsStore
import app.premium.SharedPlayer
import app.saveaudio.CallbackDispatcher
import app.saveaudio.MenuActivityRunnable
import app.saveaudio.MenuViewInitializer
import app.saveaudio.NetworkStateCallback
import app.saveaudio.ShopTutorialHighlight
import app.ui.base.BaseActivity
import billing.BillingProduct
import billing.ResultCallback
import com.calnebex.beatloop.BeatLoop
import com.calnebex.beatloop.R
import com.calnebex.beatloop.components.BottomNavigation
import com.calnebex.beatloop.components.TutorialFrameLayout
import com.calnebex.beatloop.components.ViewPager
import app.dialog.RatingDialog
import app.ui.MenuScreen
import app.ui2.TutorialStep

class MenuActivity : BaseActivity(true), ResultCallback {

    /**
     * Created on the first resume and kept for later ones, so pause unregisters the very object
     * that resume registered.
     */
    private var networkCallback: NetworkStateCallback? = null

    /**
     * Each view below is made by a MenuViewInitializer on first read and then kept for the
     * activity's life.
     */
    val menuViewPager: ViewPager by lazy(
        MenuViewInitializer(this, 2) as () -> ViewPager
    )
    val pagerAdapter: MenuScreen by lazy(
        MenuViewInitializer(this, 1) as () -> MenuScreen
    )
    val bottomMenu: BottomNavigation by lazy(
        MenuViewInitializer(this, 0) as () -> BottomNavigation
    )
    private val tutorialFrameLayout: TutorialFrameLayout by lazy(
        MenuViewInitializer(this, 3) as () -> TutorialFrameLayout
    )
    /**
     * Runs on billing results and, while resumed, as this activity's pack-registry listener.
     */
    private val refreshRunnable =
        MenuActivityRunnable(this, 0)

    override fun onResult(billingProduct: BillingProduct) {
        refreshRunnable.run()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_menu)

        if (menuViewPager.adapter == null)
            menuViewPager.setAdapter(pagerAdapter) // the setter shows the first page
        if (menuViewPager.pageAnimation == null)
            menuViewPager.pageAnimation = PageTransformer(3)

        bottomMenu.setSelectAction(
            CallbackDispatcher(
                0,
                this
            )
        )

        // Bubbles are reshuffled first; with background animation off only one still frame is
        // drawn, otherwise startIfNeed is called.
        ParticleBackground.randomizeBubbles()
        if (!SettingsStore.animateBackground) {
            ParticleBackground.drawFrame(window)
        } else {
            ParticleBackground.startIfNeed(window)
        }

        // Premium users skip the menu tutorial; the flag is saved so it stays off on later starts.
        if (BeatLoop.premiumProducts!!.isPremium) {
            SettingsStore.tutorialMenu = false
            SettingsStore.saveSettings(this)
        }

    }

    override fun onPause() {
        super.onPause()
        SharedPlayer.instance.pause()
        BeatLoop.packRegistry!!.listeners.remove(MenuActivity::class.java.name)

        networkCallback?.let {
            val connectivityManager = it.getConnectivityManager()
            connectivityManager.unregisterNetworkCallback(it)
        }
    }

    override fun onResume() {
        super.onResume()

        val callback = networkCallback ?: run {
            val newCallback = NetworkStateCallback(this)
            networkCallback = newCallback
            newCallback
        }
        val connectivityManager = callback.getConnectivityManager()
        val request = callback.getNetworkRequest()
        connectivityManager.registerNetworkCallback(request, callback)

        if (!NetworkStateCallback.isConnected(this)) {
            Toast.makeText(
                this,
                getText(R.string.error_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Because of short-circuit evaluation, the counter only advances when the user is not
        // premium and an exit was requested. The dialog shows when the counter's old value is a
        // multiple of five: 0 shows, 1 to 4 skip, 5 shows. Until it shows, exitRequested stays
        // set, so each later resume also counts.
        if (!BeatLoop.premiumProducts!!.isPremium && MainActivity.exitRequested &&
            MainActivity.currentMode++ % 5 == 0
        ) {
            MainActivity.exitRequested = false
            RatingDialog.show(this, false)
        }

        if (menuViewPager.adapter is MenuScreen) {
            (menuViewPager.adapter as MenuScreen).refreshProjects()
            (menuViewPager.adapter as MenuScreen).refreshAdapters()
        }

        // Keyed by class name, so a second resume replaces the entry rather than adding one, and
        // pause removes it by the same key.
        BeatLoop.packRegistry!!.listeners[MenuActivity::class.java.name] = refreshRunnable
        BeatLoop.onActivityResumed(this)

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The shop tutorial starts only when the menu tutorial flag is on, more than one pack is
        // registered and opened, and the pager is not on page 1.
        if (hasFocus && SettingsStore.tutorialMenu
            && BeatLoop.packRegistry!!.packs.size > 1 && menuViewPager.currentItem != 1
            && SettingsStore.openedPacks.size > 1
        ) {
            tutorialFrameLayout.setSteps(mutableListOf<TutorialStep>().apply {
                add(ShopTutorialHighlight(this@MenuActivity, tutorialFrameLayout))
            })
        }
    }

}
