/*
 * Translates text over HTTP through a chain of fallbacks, and separately starts a consent
 * information update for ads. The three-string constructor asks the Google endpoint with extra dt
 * fields. If the result is empty or the request fails, it drops to translateViaGoogle, then
 * translateViaDictionary, then the static translateViaMyMemory, and each stage but the last calls
 * the next on its own failure. Every stage writes its outcome into the shared
 * TranslationState.translatedText, and the instance stages also keep the first body line in
 * response. initializeAds instead reads response as a ConsentInfo, so that field must hold one
 * before it is called.
 */
package app.translate.ui

import android.app.Activity
import com.google.android.gms.internal.measurement.H1_2
import com.google.firebase.perf.network.FirebasePerfHttpClient
import common.ConsentRequestTask
import common.TimeoutSetting
import consent.ConsentInfo
import consentparams.RequestParameters
import handlers.UpdateFailureListener
import org.apache.http.util.EntityUtils
import org.apache.http.params.HttpProtocolParams
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.HttpResponse
import lang.LanguageCodes
import listeners.UpdateSuccessListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.apache.http.client.methods.HttpGet
import common.TranslationState
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URI
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.Executor

class TranslationClient {

    // Holds either the last raw server response or the consent state object
    @JvmField
    var response: Any? = null

    /**
     * Does no network work; the instance can call the fallback stages directly, or initializeAds
     * once response holds a ConsentInfo.
     */
    constructor()

    // Translates right away through the extended endpoint, falling back to translateViaGoogle
    constructor(
        str: String?,
        str2: String?,
        str3: String?
    ) {
        // The request runs synchronously in the constructor. Callers wait up to 10 s to connect
        // plus up to 10 s per stalled read. The shared text is cleared first, so a reply that
        // matches no shape falls back instead of keeping an earlier translation.
        TranslationState.translatedText = ""
        // Any exception in this block lands in the catch below and falls back to
        // translateViaGoogle: a connection error, a timeout, a body that is not JSON, or a failed
        // cast such as element 0 not being an array.
        try {
            val client = DefaultHttpClient()
            val params = client.params
            params.setParameter("http.connection.timeout", 10000)
            params.setParameter("http.socket.timeout", 10000)
            params.setParameter("http.protocol.content-charset", "UTF-8")
            HttpProtocolParams.setUserAgent(params, "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            // str2 goes into the query as sl, str3 as tl and str as q; httpGet swaps the host when
            // translator.server is set.
            val execute =
                FirebasePerfHttpClient.execute(
                    client,
                    httpGet(
                        "https://translate.googleapis.com/translate_a/single?client=gtx&dt=t&dt=bd&dj=1&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=at&sl=$str2&tl=$str3&q=$str"
                    )
                )
            // Only the first line of the body is read, and later lines are ignored, so a reply
            // spread over several lines fails to parse. The 8 sets the reader's buffer size, not a
            // length limit.
            val readLine =
                BufferedReader(
                    InputStreamReader(
                        (execute as HttpResponse).entity.content,
                        StandardCharsets.UTF_8
                    ),
                    8
                ).readLine()
            this.response = readLine
            // A null line (no content) or a body of four characters or fewer, such as "[]", skips
            // parsing and goes straight to translateViaGoogle.
            if (readLine != null &&
                (this.response as String).length > 4
            ) {
                // The five-bracket test has to come before the three-bracket one. Any text
                // containing [[[[[" also contains [[[", so with the order swapped the deeper shape
                // would always take the three-bracket branch.
                if ((this.response as String).contains(
                        "[[[[[\""
                    )
                ) {
                    // Joins element 0 of each entry of the first top-level array, the same way as
                    // the three-bracket branch below, then adds a trailing newline.
                    val allTranslationsSb = StringBuilder()
                    val jSONArray = JSONArray(this.response as String).get(0) as JSONArray
                    for (i2 in 0 until jSONArray.length()) {
                        allTranslationsSb.append((jSONArray.get(i2) as JSONArray).get(0).toString())
                    }
                    // trimIndent drops the blank first and last lines of the literal. For one-line
                    // text this leaves the joined text plus one "\n", so "Szia" becomes "Szia\n".
                    TranslationState.translatedText =
                        """
                        $allTranslationsSb
                        
                        """.trimIndent()
                } else if ((this.response as String).contains(
                        "[[[\""
                    )
                ) {
                    val allTranslationsSb2 = StringBuilder()
                    // For [[["Szia","Hi"],[" világ"," world"]],null,"en"] the entries are
                    // ["Szia","Hi"] and [" világ"," world"], and their first items join to "Szia
                    // világ".
                    val jSONArray2 =
                        JSONArray(this.response as String).get(0) as JSONArray
                    for (i3 in 0 until jSONArray2.length()) {
                        allTranslationsSb2.append((jSONArray2.get(i3) as JSONArray).get(0).toString())
                    }
                    TranslationState.translatedText = allTranslationsSb2.toString()
                } else if ((this.response as String).contains(
                        "\"trans\""
                    )
                ) {
                    // org.json's getJSONArray throws JSONException when "sentences", "dict" or
                    // "terms" is missing or is not an array. That exception reaches the catch
                    // fallback.
                    val jSONObject = JSONObject((this.response as String?).toString())
                    TranslationState.translatedText = ""
                    if (jSONObject.getJSONArray("sentences") != null) {
                        val trans = StringBuilder(TranslationState.translatedText)
                        val length = jSONObject.getJSONArray("sentences")
                            .length()
                        // Entries that have a "trans" key are joined in order with no separator;
                        // entries without one add nothing. For example, [{"trans":"Szia
                        // "},{"trans":"világ"}] gives "Szia világ".
                        for (i4 in 0 until length) {
                            if (jSONObject.getJSONArray("sentences")
                                    .getJSONObject(i4)
                                    .has("trans")
                            ) {
                                trans.append(
                                    jSONObject.getJSONArray("sentences")
                                        .getJSONObject(i4)
                                        .getString("trans")
                                )
                            }
                        }
                        TranslationState.translatedText =
                            trans.toString()
                    }
                    if (jSONObject.has("dict")) {
                        // For one-line text "Hi" the literal trims to "Hi\n\n", so the dictionary
                        // terms start after one blank line.
                        TranslationState.translatedText =
                            """
                        ${TranslationState.translatedText}
                        
                        
                        """.trimIndent()
                        val length2 =
                            jSONObject.getJSONArray("dict")
                                .length()
                        for (i5 in 0 until length2) {
                            if (jSONObject.getJSONArray("dict")
                                    .getJSONObject(i5)
                                    .getJSONArray("terms") != null
                            ) {
                                // Each dict entry starts from the text as updated by the previous
                                // entry, so terms accumulate across entries.
                                val trans2 = StringBuilder(
                                    TranslationState.translatedText
                                )
                                val length3 = jSONObject.getJSONArray("dict")
                                    .getJSONObject(i5)
                                    .getJSONArray("terms").length()
                                for (i6 in 0 until length3) {
                                    val string =
                                        jSONObject.getJSONArray("dict")
                                            .getJSONObject(i5)
                                            .getJSONArray("terms").getString(i6)
                                    // A term is added, followed by "\n", only when its lowercase
                                    // form is not already a substring of the lowercase text so
                                    // far. With text "Hello\n\n" and terms "hello", "he" and "hi",
                                    // the first two are skipped and only "hi\n" is added.
                                    // Lowercasing uses the device's default locale.
                                    if (!trans2.toString()
                                            .lowercase(
                                                Locale.getDefault()
                                            )
                                            .contains(
                                                string.lowercase(
                                                    Locale.getDefault()
                                                )
                                            )
                                    ) {
                                        trans2.append(string)
                                        trans2.append("\n")
                                    }
                                }
                                TranslationState.translatedText =
                                    trans2.toString()
                            }
                        }
                    }
                }
                // An empty outcome, for example a sentences array whose entries all lack "trans",
                // hands the request to translateViaGoogle.
                if (TranslationState.translatedText.length == 0) {
                    TranslationState.translatedText =
                        translateViaGoogle(
                            str,
                            str2,
                            str3
                        )
                }
            } else {
                TranslationState.translatedText =
                    translateViaGoogle(
                        str,
                        str2,
                        str3
                    )
            }
        } catch (e2: Exception) {
            // The fallback's result, even an empty one, becomes the final text; the stack trace is
            // printed after the fallback returns.
            TranslationState.translatedText = translateViaGoogle(
                str,
                str2,
                str3
            )
            e2.printStackTrace()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: TranslationClient? = null

        /**
         * GET request for url. The system property translator.server (a base URL such as
         * http://127.0.0.1:8080), when set, replaces the scheme, host and port of every server the
         * chain asks; unset, the URLs stay as written.
         */
        private fun httpGet(url: String): HttpGet {
            val server = System.getProperty("translator.server") ?: return HttpGet(url)
            return HttpGet(url.replaceFirst(Regex("^https?://[^/]+"), server))
        }

        /**
         * Last stage, with no further fallback. A non-200 status, a missing responseData or
         * translatedText field, or any exception yields "". The result is stored in
         * TranslationState.translatedText and also returned. Being static, it never touches
         * response.
         */
        @JvmStatic
        fun translateViaMyMemory(
            str: String?,
            str2: String?,
            str3: String?
        ): String {
            try {
                // Only the language pair is URL-encoded, so the "|" between the two codes goes out
                // as %7C.
                val sb =
                    "https://mymemory.translated.net/api/get?q=" + str + "&langpair=" + URLEncoder.encode(
                        LanguageCodes.normalize(str2) + "|" + LanguageCodes.normalize(
                            str3
                        ), "UTF-8"
                    )
                val client = DefaultHttpClient()
                val request = HttpGet()
                request.uri = URI.create(sb)
                // The URI built by httpGet replaces the one set on the line above, so the
                // translator.server rewrite applies to this request too. A string that URI.create
                // or HttpGet cannot parse throws into the catch and yields "".
                request.uri = httpGet(sb).uri
                val execute = FirebasePerfHttpClient.execute(client, request)
                // The body is read whole with EntityUtils, unlike the first-line reads in the
                // other stages.
                if ((execute as HttpResponse).statusLine.statusCode == 200) {
                    TranslationState.translatedText = JSONObject(
                        EntityUtils.toString(
                            execute.entity
                        )
                    ).getJSONObject("responseData").getString("translatedText")
                } else {
                    TranslationState.translatedText = ""
                }
            } catch (e2: Exception) {
                TranslationState.translatedText = ""
                e2.printStackTrace()
            }
            return TranslationState.translatedText
        }
    }


    /**
     * Starts a consent information update for the ConsentInfo held in response. The given listener
     * goes to both the success and the failure listener, and it hears the outcome only through
     * them, since this method returns nothing.
     */
    fun initializeAds(
        activity: Activity,
        listener: OnConsentGatheringCompleteListener?
    ) {
        val h2 =
            H1_2(activity, 5)
        (h2.x as ArrayList<Any?>).add("TEST-DEVICE-HASHED-ID")
        val debugSettings = h2.n()
        val setting = TimeoutSetting(15)
        setting.debugSettings = debugSettings
        val parameters = RequestParameters(setting)
        // Throws if response does not hold a ConsentInfo, for example after a translation stage
        // has stored a String there.
        val consentInfo = this.response as ConsentInfo
        val onSuccess =
            UpdateSuccessListener(activity, 7, listener)
        val onFailure =
            UpdateFailureListener(listener, 11)
        // The pending flag is set under the ConsentInfo's lock before the task is queued, so it is
        // already true when the task starts.
        synchronized(consentInfo.lock) {
            consentInfo.requestPending =
                true
        }
        // The stored parameters are the same object passed to the task below.
        consentInfo.requestParameters = parameters
        val consentClient = consentInfo.client
        val runnable: Runnable = ConsentRequestTask(
            consentClient,
            activity,
            parameters,
            onSuccess,
            onFailure,
            1,
            false
        )
        // The task is handed to the client's executor rather than run on the calling thread here.
        val executor: Executor = (consentClient.executor as Executor)
        executor.execute(
            runnable
        )
    }

    /**
     * Second stage. It uses the same client settings as the constructor, but the URL drops the dt
     * and dj fields. Reply handling is the same, and an empty or failed result goes to
     * translateViaDictionary. The shared text and response are cleared first, so a failed request
     * carries nothing over from the previous stage.
     */
    fun translateViaGoogle(
        str: String?,
        str2: String?,
        str3: String?
    ): String {
        TranslationState.translatedText = ""
        this.response = ""
        try {
            val client = DefaultHttpClient()
            val params = client.params
            params.setParameter("http.connection.timeout", 10000)
            params.setParameter("http.socket.timeout", 10000)
            params.setParameter("http.protocol.content-charset", "UTF-8")
            HttpProtocolParams.setUserAgent(params, "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            val sb = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=$str2&tl=$str3&q=$str"
            val execute =
                FirebasePerfHttpClient.execute(
                    client,
                    httpGet(
                        sb
                    )
                )
            val readLine =
                BufferedReader(
                    InputStreamReader(
                        (execute as HttpResponse).entity.content,
                        StandardCharsets.UTF_8
                    ),
                    8
                ).readLine()
            this.response = readLine
            // Same gate as the constructor: a null line or a body of four characters or fewer goes
            // to the next stage without parsing.
            if (readLine != null &&
                (this.response as String).length > 4
            ) {
                // The five-bracket shape is checked before the three-bracket one for the same
                // reason as in the constructor.
                if ((this.response as String).contains(
                        "[[[[[\""
                    )
                ) {
                    val allTranslationsSb = StringBuilder()
                    val jSONArray = JSONArray(this.response as String).get(0) as JSONArray
                    for (i2 in 0 until jSONArray.length()) {
                        allTranslationsSb.append((jSONArray.get(i2) as JSONArray).get(0).toString())
                    }
                    TranslationState.translatedText =
                        """
                        $allTranslationsSb
                        
                        """.trimIndent()
                } else if ((this.response as String).contains(
                        "[[[\""
                    )
                ) {
                    val allTranslationsSb2 = StringBuilder()
                    val jSONArray2 =
                        JSONArray(this.response as String).get(0) as JSONArray
                    for (i3 in 0 until jSONArray2.length()) {
                        allTranslationsSb2.append((jSONArray2.get(i3) as JSONArray).get(0).toString())
                    }
                    TranslationState.translatedText = allTranslationsSb2.toString()
                } else if ((this.response as String).contains(
                        "\"trans\""
                    )
                ) {
                    // Object form: getJSONArray throws on a missing or non-array "sentences",
                    // "dict" or "terms", which reaches the catch and translateViaDictionary.
                    val jSONObject = JSONObject((this.response as String?).toString())
                    TranslationState.translatedText = ""
                    if (jSONObject.getJSONArray("sentences") != null) {
                        val trans = StringBuilder(TranslationState.translatedText)
                        val length = jSONObject.getJSONArray("sentences")
                            .length()
                        for (i4 in 0 until length) {
                            if (jSONObject.getJSONArray("sentences")
                                    .getJSONObject(i4)
                                    .has("trans")
                            ) {
                                trans.append(
                                    jSONObject.getJSONArray("sentences")
                                        .getJSONObject(i4)
                                        .getString("trans")
                                )
                            }
                        }
                        TranslationState.translatedText =
                            trans.toString()
                    }
                    if (jSONObject.has("dict")) {
                        TranslationState.translatedText =
                            """
                        ${TranslationState.translatedText}
                        
                        
                        """.trimIndent()
                        val length2 =
                            jSONObject.getJSONArray("dict")
                                .length()
                        for (i5 in 0 until length2) {
                            // Terms are deduplicated by case-insensitive substring against the
                            // text built so far, as in the constructor.
                            if (jSONObject.getJSONArray("dict")
                                    .getJSONObject(i5)
                                    .getJSONArray("terms") != null
                            ) {
                                val trans2 = StringBuilder(
                                    TranslationState.translatedText
                                )
                                val length3 = jSONObject.getJSONArray("dict")
                                    .getJSONObject(i5)
                                    .getJSONArray("terms").length()
                                for (i6 in 0 until length3) {
                                    val string =
                                        jSONObject.getJSONArray("dict")
                                            .getJSONObject(i5)
                                            .getJSONArray("terms").getString(i6)
                                    if (!trans2.toString()
                                            .lowercase(
                                                Locale.getDefault()
                                            )
                                            .contains(
                                                string.lowercase(
                                                    Locale.getDefault()
                                                )
                                            )
                                    ) {
                                        trans2.append(string)
                                        trans2.append("\n")
                                    }
                                }
                                TranslationState.translatedText =
                                    trans2.toString()
                            }
                        }
                    }
                }
                // An empty result from every branch, including a reply that matched no shape,
                // moves on to translateViaDictionary.
                if (TranslationState.translatedText.length == 0) {
                    TranslationState.translatedText =
                        translateViaDictionary(
                            str,
                            str2,
                            str3
                        )
                }
            } else {
                TranslationState.translatedText =
                    translateViaDictionary(
                        str,
                        str2,
                        str3
                    )
            }
        } catch (e2: Exception) {
            // The next stage's result replaces whatever partial text this stage had built before
            // the exception.
            TranslationState.translatedText = translateViaDictionary(
                str,
                str2,
                str3
            )
            e2.printStackTrace()
        }
        return TranslationState.translatedText
    }

    /**
     * Third stage. It asks the clients5 endpoint with ie and oe set to UTF-8 and parses the reply
     * only as a JSON object, with no bracket checks. An empty outcome or an exception goes to
     * translateViaMyMemory, except that the catch first retries a non-empty line as a JSON array.
     */
    fun translateViaDictionary(
        str: String?,
        str2: String?,
        str3: String?
    ): String {
        TranslationState.translatedText = ""
        this.response = ""
        try {
            val client = DefaultHttpClient()
            val params = client.params
            params.setParameter("http.connection.timeout", 10000)
            params.setParameter("http.socket.timeout", 10000)
            params.setParameter("http.protocol.content-charset", "UTF-8")
            HttpProtocolParams.setUserAgent(params, "AndroidTranslate/2.5.3 2.5.3 (gzip)")
            val sb =
                "https://clients5.google.com/translate_a/t?client=dict-chrome-ex&sl=$str2&tl=$str3&ie=UTF-8&oe=UTF-8&q=$str"
            val execute =
                FirebasePerfHttpClient.execute(
                    client,
                    httpGet(
                        sb
                    )
                )
            val readLine =
                BufferedReader(
                    InputStreamReader(
                        (execute as HttpResponse).entity.content,
                        StandardCharsets.UTF_8
                    ),
                    8
                ).readLine()
            this.response = readLine
            // Here only a null or zero-length line skips parsing. A short body such as "[]" is
            // parsed, throws because it is not an object, and ends in the catch.
            if (readLine == null ||
                (this.response as String).length == 0
            ) {
                TranslationState.translatedText =
                    translateViaMyMemory(
                        str,
                        str2,
                        str3
                    )
            } else {
                // JSONObject throws JSONException when the line is not a JSON object, which sends
                // control to the array retry in the catch.
                val jSONObject = JSONObject((this.response as String?).toString())
                TranslationState.translatedText = ""
                if (jSONObject.getJSONArray("sentences") != null) {
                    val trans = StringBuilder(TranslationState.translatedText)
                    val length = jSONObject.getJSONArray("sentences")
                        .length()
                    for (i2 in 0 until length) {
                        if (jSONObject.getJSONArray("sentences")
                                .getJSONObject(i2).has("trans")
                        ) {
                            trans.append(
                                jSONObject.getJSONArray("sentences")
                                    .getJSONObject(i2).getString("trans")
                            )
                        }
                    }
                    TranslationState.translatedText =
                        trans.toString()
                }
                // Same dict handling as the other stages: two trailing newlines, then terms not
                // yet present, each followed by "\n".
                if (jSONObject.has("dict")) {
                    TranslationState.translatedText =
                        """
                        ${TranslationState.translatedText}
                        
                        
                        """.trimIndent()
                    val length2 =
                        jSONObject.getJSONArray("dict").length()
                    for (i3 in 0 until length2) {
                        if (jSONObject.getJSONArray("dict")
                                .getJSONObject(i3)
                                .getJSONArray("terms") != null
                        ) {
                            val trans2 = StringBuilder(
                                TranslationState.translatedText
                            )
                            val length3 = jSONObject.getJSONArray("dict")
                                .getJSONObject(i3)
                                .getJSONArray("terms").length()
                            for (i4 in 0 until length3) {
                                val string =
                                    jSONObject.getJSONArray("dict")
                                        .getJSONObject(i3)
                                        .getJSONArray("terms").getString(i4)
                                if (!trans2.toString()
                                        .lowercase(
                                            Locale.getDefault()
                                        )
                                        .contains(
                                            string.lowercase(
                                                Locale.getDefault()
                                            )
                                        )
                                ) {
                                    trans2.append(string)
                                    trans2.append("\n")
                                }
                            }
                            TranslationState.translatedText =
                                trans2.toString()
                        }
                    }
                }
                // An object with no usable "trans" or dict terms counts as empty and goes to
                // translateViaMyMemory.
                if (TranslationState.translatedText.length == 0) {
                    TranslationState.translatedText =
                        translateViaMyMemory(
                            str,
                            str2,
                            str3
                        )
                }
            }
        } catch (e2: Exception) {
            // response is still "" when the failure came before a line was read, and is the read
            // line when parsing failed. Only a non-empty line is retried as an array. For
            // ["Szia","en"] the result is "Szia"; an object such as {"x":1} makes JSONArray throw
            // and goes to translateViaMyMemory.
            if (this.response != null &&
                (this.response as String).length != 0
            ) {
                try {
                    val jSONArray = JSONArray(this.response as String)
                    TranslationState.translatedText =
                        jSONArray.getString(0)
                    // An empty element 0 also falls through to translateViaMyMemory.
                    if (TranslationState.translatedText.length == 0) {
                        TranslationState.translatedText =
                            translateViaMyMemory(
                                str,
                                str2,
                                str3
                            )
                    }
                } catch (e3: JSONException) {
                    TranslationState.translatedText = translateViaMyMemory(
                        str,
                        str2,
                        str3
                    )
                    e3.printStackTrace()
                }
            } else {
                // e2's stack trace is printed only on this path, not when the array retry runs.
                TranslationState.translatedText = translateViaMyMemory(
                    str,
                    str2,
                    str3
                )
                e2.printStackTrace()
            }
        }
        // Returns the same value this stage stored in the shared text; the calling stage stores it
        // there again.
        return TranslationState.translatedText
    }
}
