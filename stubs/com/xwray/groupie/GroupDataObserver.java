// Replacement for Groupie (com.xwray.groupie, not served): told when a group's items change.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface GroupDataObserver {
    void onChanged(@NonNull Group group);
}
