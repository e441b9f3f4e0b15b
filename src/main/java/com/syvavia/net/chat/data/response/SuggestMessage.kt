/*
 * Holds two string lists read from the JSON keys "one" and "two", each defaulting to an empty
 * list.
 */
package com.syvavia.net.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class SuggestMessage(
    @SerializedName("one")
    val one: ArrayList<String> = ArrayList(),

    @SerializedName("two")
    val two: ArrayList<String> = ArrayList(),
) : Serializable
