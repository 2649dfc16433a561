/*
 * Hosts the app's Compose UI and steps it through a small screen state machine: LOADING, then
 * ONBOARDING or MAIN, with PRIVACY reachable from settings. On start it reads the stored profile
 * once and opens onboarding if there is none, otherwise the main screen. Onboarding persists the
 * entered profile before moving to MAIN. MAIN shows a bottom-nav scaffold whose home tab builds a
 * fortune from the profile and asks for an interstitial ad once per session.
 */
package com.pelrador.fortune

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Composable
private fun LoadingScreen() {
    NightSkyBackground {}
}

@Composable
private fun FortuneApp(activity: MainActivity) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These use remember, not rememberSaveable, so after activity recreation they restart at
    // LOADING and null and the profile is read again; only the interstitial flag survives.
    var screen by remember { mutableStateOf(Screen.LOADING) }
    var profile by remember { mutableStateOf<UserProfile?>(null) }
    var hasShownInterstitialThisSession by rememberSaveable { mutableStateOf(false) }

    // 진입 직후: 저장된 프로필 로드
    LaunchedEffect(Unit) {
        // first() takes just the current stored value and stops collecting, so later writes are
        // not observed and profile must be set by hand after saving.
        val loaded = UserProfileRepository.profileFlow(context).first()
        profile = loaded
        screen = if (loaded == null) Screen.ONBOARDING else Screen.MAIN
    }

    when (screen) {
        Screen.LOADING -> LoadingScreen()
        Screen.ONBOARDING -> OnboardingScreen(initialProfile = profile) { p ->
            scope.launch {
                // If save throws, the lines after it do not run and the screen stays on
                // onboarding.
                UserProfileRepository.save(context, p)
                profile = p
                screen = Screen.MAIN
            }
        }
        Screen.MAIN -> {
            // Copy to a local so the delegated property can be smart-cast after the null check.
            val p = profile
            if (p != null) {
                // Remembered only inside this branch, so leaving MAIN for privacy or onboarding
                // drops it and returning starts at HOME.
                var tab by remember { mutableStateOf(MainTab.HOME) }
                Scaffold(
                    bottomBar = {
                        BottomNavBar(tab) { tab = it }
                    },
                ) { innerPadding ->
                    Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                        when (tab) {
                            MainTab.HOME -> {
                                // Keyed on p, so the fortune is rebuilt only when the profile
                                // changes.
                                val fortune = remember(p) { FortuneEngine.generate(p) }
                                // 세션 첫 진입 시 1회 한정 전면 광고
                                LaunchedEffect(Unit) {
                                    // This effect reruns every time the home tab re-enters
                                    // composition; the saveable flag, set before the call, limits
                                    // the ad to one request per session.
                                    if (!hasShownInterstitialThisSession) {
                                        hasShownInterstitialThisSession = true
                                        AdsManager.maybeShowInterstitial(activity) {}
                                    }
                                }
                                HomeScreen(profile = p, fortune = fortune, onOpenSettings = { tab = MainTab.MY })
                            }
                            MainTab.FORTUNE -> FortuneListScreen(profile = p) { tab = MainTab.HOME }
                            MainTab.CONSULT -> PlaceholderScreen(stringResource(R.string.nav_consult), Icons.Filled.ChatBubble)
                            MainTab.COMPATIBILITY -> CompatibilityListScreen(profile = p)
                            MainTab.MY -> SettingsScreen(
                                profile = p,
                                onBack = { tab = MainTab.HOME },
                                onChangeProfile = { screen = Screen.ONBOARDING },
                                onPrivacy = { screen = Screen.PRIVACY },
                            )
                        }
                    }
                }
            }
        }
        Screen.PRIVACY -> PrivacyPolicyScreen { screen = Screen.MAIN }
    }
}

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads are initialized before composition, ahead of the home tab's interstitial request.
        AdsManager.initialize(this)
        setContent { FortuneApp(this) }
    }
}
