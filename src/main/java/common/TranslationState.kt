package common

import app.translate.ui.HistoryEntry

/**
 * State shared by every screen. Each screen swaps the three language pairs (display names,
 * translate codes, speech/TTS locales) together; the history fields hold the entry opened from
 * the history list.
 */
object TranslationState {
    // User actions counted towards the interstitial thresholds of remote config
    @JvmField
    var adCounter: Int = 0

    // Display names of the direction
    @JvmField
    var sourceLanguage: String = "Hungarian"

    @JvmField
    var targetLanguage: String = "Tatar"

    // Codes sent as sl/tl to the translation servers
    @JvmField
    var sourceCode: String = "hu"

    @JvmField
    var targetCode: String = "tt"

    // Locales as bare language codes: speech recognition of the source, TTS of the target
    @JvmField
    var speechLanguage: String = "hu"

    @JvmField
    var ttsLanguage: String = "tt"

    // Result of the last translation; "" when no server gave a usable reply
    @JvmField
    var translatedText: String = ""

    // The history entry being shown
    @JvmField
    var sourceText: String = ""

    @JvmField
    var targetText: String = ""

    @JvmField
    var sourceLanguageName: String = ""

    @JvmField
    var targetLanguageName: String = ""

    @JvmField
    var sourceLanguageCode: String = ""

    @JvmField
    var targetLanguageCode: String = ""

    // Rows of the history list, in list order
    @JvmField
    var historyEntries: ArrayList<HistoryEntry>? = null
}
