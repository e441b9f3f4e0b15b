/*
 * Drives FAQActivity through Robolectric. The test waits for the list to show, then checks that
 * there are eight items, that the second question's text is formatted with the app name, and that
 * only the first answer is open. Tapping the second item opens its answer and closes the first;
 * tapping it again closes it.
 */
package com.syvavia.net.common.more.faq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.net.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {

    /**
     * Moves the main looper forward one second, so delayed posts and layout have run before views
     * are read.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Assumes a view holder is bound at that position; for a position not laid out, the holder is
     * null and this throws.
     */
    private static View answer(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_faq_answer);
    }

    @Test
    public void firstAnswerOpensThenTappedItemsExpandAndCollapse() throws InterruptedException {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.recyler_fqa_list);
        // Up to 200 rounds of a 25 ms real sleep plus a simulated second, because the list becomes
        // visible only after work that takes real time.
        for (int i = 0; i < 200 && list.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            settle();
        }
        settle();
        assertEquals(8, list.getAdapter().getItemCount());
        TextView question = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_faq_question);
        assertEquals(faq.getString(R.string.question_id_2, faq.getString(R.string.app_name_str)), question.getText().toString());
        assertEquals(View.VISIBLE, answer(list, 0).getVisibility());
        assertEquals(View.GONE, answer(list, 1).getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals(View.VISIBLE, answer(list, 1).getVisibility());
        // Opening one answer closes the other, so only one is open at a time.
        assertEquals(View.GONE, answer(list, 0).getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        // Tapping an open item closes it.
        assertEquals(View.GONE, answer(list, 1).getVisibility());
    }
}
