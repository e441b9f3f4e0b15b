// Replacement for Groupie (com.xwray.groupie, not served): the head item of an ExpandableGroup,
// which is handed the group it toggles.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface ExpandableItem {
    void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
