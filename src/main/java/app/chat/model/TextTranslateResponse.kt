/*
 * Gson model for a translation result: source and target language codes and the text.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class TextTranslateResponse(
    @SerializedName("from_lang")
    var fromLang: String = "",
    @SerializedName("to_lang")
    var toLang: String = "",
    @SerializedName("text")
    var text: String = "",
)
