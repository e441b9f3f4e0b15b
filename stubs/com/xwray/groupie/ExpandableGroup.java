// Replacement for Groupie (com.xwray.groupie, not served): a head item and its children, which show
// only while the group is expanded.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import com.xwray.groupie.viewbinding.BindableItem;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup implements Group, GroupDataObserver {
    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();
    private boolean expanded;

    public ExpandableGroup(@NonNull Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
        parent = expandableItem;
        expanded = isExpanded;
        // A head that is not an ExpandableItem is accepted; Groupie's ExpandableGroup casts it and
        // throws ClassCastException.
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
    }

    public void add(@NonNull Group group) {
        children.add(group);
        group.registerGroupDataObserver(this);
        if (expanded) onChanged(this);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onToggleExpanded() {
        expanded = !expanded;
        // Reports a whole change, so the adapter redraws all rows; Groupie notifies just the range
        // inserted or removed.
        onChanged(this);
    }

    @Override
    public int getItemCount() {
        int count = parent.getItemCount();
        if (expanded) {
            for (Group child : children) count += child.getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public BindableItem<?> getItem(int position) {
        if (position < parent.getItemCount()) return parent.getItem(position);
        int index = position - parent.getItemCount();
        for (Group child : children) {
            if (index < child.getItemCount()) return child.getItem(index);
            index -= child.getItemCount();
        }
        throw new IndexOutOfBoundsException("No item at " + position + " of " + getItemCount());
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void onChanged(@NonNull Group group) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) observer.onChanged(this);
    }
}
