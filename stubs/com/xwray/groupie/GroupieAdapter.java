// Replacement for Groupie (com.xwray.groupie, not served): a RecyclerView adapter that shows its
// groups' items flattened, one view type per item layout, and follows their expanding and
// collapsing.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder<?>> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();

    public void add(@NonNull Group group) {
        groups.add(group);
        group.registerGroupDataObserver(this);
        // Redraws every row; Groupie's add notifies only the inserted range.
        notifyDataSetChanged();
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        for (Group group : newGroups) {
            groups.add(group);
            group.registerGroupDataObserver(this);
        }
        notifyDataSetChanged();
    }

    /** Shows these groups in place of the current ones. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        // Replaces the list and redraws every row; Groupie's update diffs old and new items with
        // DiffUtil and notifies only what changed.
        groups.clear();
        addAll(newGroups);
    }

    public void clear() {
        groups.clear();
        notifyDataSetChanged();
    }

    @NonNull
    public BindableItem<?> getItem(int position) {
        int index = position;
        for (Group group : groups) {
            if (index < group.getItemCount()) return group.getItem(index);
            index -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("No item at " + position + " of " + getItemCount());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    @NonNull
    @Override
    public GroupieViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (int i = 0; i < getItemCount(); i++) {
            BindableItem<?> item = getItem(i);
            if (item.getLayout() == viewType) return item.createViewHolder(view);
        }
        throw new IllegalStateException("No item has layout " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupieViewHolder<?> holder, int position) {
        getItem(position).bindViewHolder(holder, position);
    }

    @Override
    public void onChanged(@NonNull Group group) {
        if (groups.contains(group)) notifyDataSetChanged();
    }
}
