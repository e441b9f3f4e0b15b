/*
 * Checks that HeaderFooterAdapter reports a changed item at its adapter row, shifted by the
 * header, when given a new list.
 */
package com.syvavia.net.common.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.net.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeaderFooterAdapterTest {
    @Test
    public void aChangedItemUnderTheHeaderIsNotifiedAtItsOwnRow() {
        // The trailing {} makes an anonymous subclass of the adapter, built on three items with
        // the last layout argument set to NO_LAYOUT_ID.
        HeaderFooterAdapter<String> adapter = new HeaderFooterAdapter<String>(Arrays.asList("a", "b", "c"),
                R.layout.text_row_one, R.layout.text_row_two, HeaderFooterAdapter.NO_LAYOUT_ID) {};
        List<String> notified = new ArrayList<>();
        // Only removals and insertions are recorded, so a changed item shows up as a removal
        // followed by an insertion.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notified.add("removed " + positionStart);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notified.add("inserted " + positionStart);
            }
        });
        // Only index 1 differs ("b" to "x"), so exactly one remove and one insert are expected,
        // both at the same position.
        adapter.setData(Arrays.asList("a", "x", "c"));
        // Row 0 is the header, so items[1] is row 2.
        assertEquals("[removed 2, inserted 2]", notified.toString());
    }
}
