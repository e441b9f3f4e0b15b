/*
 * Describes a chat role as Gson decodes it from JSON: each property is bound to the snake_case key
 * in its @SerializedName, and the nested types hold the role's prologue, default answer and
 * grouped question-answer sets. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor; Gson builds through it, and keys absent from the JSON keep those
 * defaults. The outer class and all nested classes implement Serializable, so a whole RoleItem can
 * be written with Java serialization, which fails on any reachable field whose type is not
 * Serializable.
 */
package com.syvavia.net.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Avatar and animation lists come as plain and vip_ variants side by side, and nothing here
 * chooses between them. likeCount is the only val among the top-level properties, so callers
 * cannot reassign it after construction, though Gson still fills it by reflection.
 */
data class RoleItem(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
    @SerializedName("role_type")
    var roleType: String = "",
    @SerializedName("role_system")
    var roleSystem: String = "",
    @SerializedName("questions")
    var questions: ArrayList<String> = ArrayList(),
    @SerializedName("qas")
    var qas: ArrayList<Qas> = ArrayList(),
    @SerializedName("prologue")
    var prologue: Prologue = Prologue(),
    @SerializedName("standby_animation")
    var standbyAnimation: String = "",
    @SerializedName("default_qa")
    var defaultQa: DefaultQa = DefaultQa(),
    @SerializedName("weight")
    var weight: Int = 0,
    @SerializedName("chat_button")
    var chatButton: String = "",
    @SerializedName("role_avatars")
    var roleAvatars: List<String> = ArrayList(),
    @SerializedName("vip_role_avatars")
    var vipRoleAvatars: List<String> = ArrayList(),
    @SerializedName("role_animations")
    var roleAnimations: List<String> = ArrayList(),
    @SerializedName("vip_role_animations")
    var vipRoleAnimations: List<String> = ArrayList(),
    @SerializedName("interests")
    var interests: List<String> = ArrayList(),
    @SerializedName("gender")
    var gender: Int = 0,
    @SerializedName("is_vip")
    var isVip: Boolean = false,
    @SerializedName("role_tags")
    var roleTags: List<String> = ArrayList(),
    @SerializedName("role_image")
    var roleImage: String ="",
    @SerializedName("role_icon")
    var roleIcon: String ="",
    @SerializedName("is_nsfw")
    var isNsfw: Boolean = false,
    @SerializedName("like_count")
    val likeCount: Int = 0,
    @SerializedName("is_custom_role")
    var isCustomRole: Boolean = false,
    @SerializedName("is_liked")
    var isLiked: Boolean = false,

    @SerializedName("role_description")
    var roleDescription: String = "",
    @SerializedName("role_intro")
    var roleIntro: String = "",
    @SerializedName("role_prev_video")
    var rolePreVideo: String = "",

    ): Serializable {
    // Opening content for a role; of its fields only text can be reassigned after decoding.
    data class Prologue(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("animation")
        val animation: String = "",
        @SerializedName("preview")
        val preview: String = "",
        @SerializedName("image")
        val image: String = ""
    ): Serializable

    // Property names differ from their JSON keys: answers reads "answer" and animations reads
    // "animation_animation". Renaming a property leaves parsing unchanged, while editing a key
    // string changes which field is read.
    data class DefaultQa(
        @SerializedName("question")
        val question: String = "",
        @SerializedName("answer")
        val answers: String = "",
        @SerializedName("animation_animation")
        val animations: String = "",
    ): Serializable

    // A group of question-answer pairs tagged with a qaType and tied to a role through roleId,
    // with qas holding the individual Qa entries.
    data class Qas(
        @SerializedName("qa_type")
        val qaType: String = "",
        @SerializedName("role_id")
        var roleId: String =  "",
        @SerializedName("qa_type_icon")
        val qaTypeIcon: String = "",

        @SerializedName("qa")
        var qas: ArrayList<Qa> = ArrayList(),
    ): Serializable

    // apiQuestion is stored apart from the displayed question. answers and animations are separate
    // lists, and nothing here makes their lengths match or pairs their entries by index.
    data class Qa(
        //问题
        @SerializedName("question")
        val question: String = "",
        @SerializedName("api_question")
        val apiQuestion: String = "",
        @SerializedName("answers_animations")
        val animations: ArrayList<String> = ArrayList(),
        @SerializedName("answers")
        val answers: ArrayList<String> = ArrayList(),
    ): Serializable
}
