// Replacement for Groupie (com.xwray.groupie, not served): a run of items that an adapter shows
// flattened.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import com.xwray.groupie.viewbinding.BindableItem;

public interface Group {
    int getItemCount();

    @NonNull
    BindableItem<?> getItem(int position);

    /** The observer is told when the group's items change (a group expands or collapses). */
    void registerGroupDataObserver(@NonNull GroupDataObserver observer);
}
