/*
 * Carries a locale, a text and an is_translate flag, which Gson serializes under the annotated
 * keys.
 */
package chat.params

import com.google.gson.annotations.SerializedName

data class TextTranslateParams(

    @SerializedName("locale")
    var locale: String = "",

    @SerializedName("text")
    var text: String = "",

    @SerializedName("is_translate")
    var isTranslate: Boolean = false

)
