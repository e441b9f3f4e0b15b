/*
 * Extension that appends another SuggestMessage's one and two entries onto this one.
 */
package app.chat.model

import com.syvavia.net.chat.data.response.SuggestMessage

fun SuggestMessage.merge(source: SuggestMessage) {
    one.addAll(source.one)
    two.addAll(source.two)
}
