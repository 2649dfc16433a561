package com.pelrador.fortune

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Runs the app as a person would: MainActivity in Korean, on a fresh store or a saved profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ko")
abstract class AppTest {
    @get:Rule val rule = createEmptyComposeRule()
    val context: Context get() = ApplicationProvider.getApplicationContext()
    val profile = UserProfile(1990, 5, 3, false, Gender.MALE, 7, "민수")
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    // The store is one per process, so each test starts it empty.
    @Before fun clearStore() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }

    @After fun closeApp() {
        scenarios.forEach { it.close() }
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    fun save(p: UserProfile = profile) = runBlocking { UserProfileRepository.save(context, p) }

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }

    /** Saves the profile and starts the app on home. */
    fun openHome(): ActivityScenario<MainActivity> = save().let { launch() }.also {
        waitFor(str(R.string.home_title_with_name, "민수"))
    }

    /** Opens a bottom tab from home and waits for its screen. */
    fun openTab(tabRes: Int, shows: String): ActivityScenario<MainActivity> = openHome().also {
        click(str(tabRes))
        waitFor(shows)
    }

    fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    fun str(id: Int, vararg args: Any): String = context.getString(id, *args)

    /** The first screen comes after the profile is read off the main thread. */
    fun waitFor(text: String, substring: Boolean = false) {
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Scrolls the node into view first where it sits in a scrolling screen. */
    fun click(text: String) {
        val node = rule.onNodeWithText(text)
        if (rule.onAllNodes(hasText(text) and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().isNotEmpty()) {
            node.performScrollTo()
        }
        node.performClick()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The back arrow: the first clickable node with neither text nor a description. */
    fun back() {
        val bare = SemanticsMatcher("no text") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }
        rule.onAllNodes(hasClickAction() and bare).onFirst().performClick()
    }
}
