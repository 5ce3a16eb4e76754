package contracts

import com.jalvavia.tvmanager.data.Profile

/** What the loading screen asks its view model to do. */
sealed class LoadingAction {
    object Refresh : LoadingAction()
    object Start : LoadingAction()
    data class LoadProfile(val profile: Profile) : LoadingAction()
}

/** One-shot effects of the start-up load on the loading screen. */
sealed class LoadingEffect {
    object NavigateToLogin : LoadingEffect()
    object NavigateToTv : LoadingEffect()
    data class ShowMessage(val message: String) : LoadingEffect()
    data class LogError(val error: String) : LoadingEffect()
    data class SetText(val text: String) : LoadingEffect()
}
