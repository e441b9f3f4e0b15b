/*
 * Drives a RecyclerView list of drawer menu rows from a list of integer entry codes.
 * onCreateViewHolder inflates a row and captures the Context. onBindViewHolder stores the row's
 * code in the item view's tag, then calls bindItem to choose the title, icon, badge and subtitle,
 * then wires a click handler. A click reads the tag back and hands the code to the registered
 * ItemClickListener, so the tag is the only link between binding and clicking. Callers supply
 * codes through setItems and the listener through setListener.
 */
package com.syvavia.net.drawer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.net.R;
import com.syvavia.net.common.vip.VipManager;
import com.syvavia.net.drawer.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ItemHolder> {
    /**
     * Set from the first parent seen in onCreateViewHolder. bindItem reads strings through it,
     * which works because RecyclerView creates a holder before it binds one.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private List<Integer> items = new ArrayList<>();
    private ItemClickListener listener;

    // The menu entry type is kept in the item view's tag.
    private void bindItem(ItemHolder holder) {
        // Rows are recycled, so the subtitle and badge are cleared first. Without this, a row last
        // bound as code 9 would keep its badge and "v9.99" text when reused for another code.
        holder.subtitle.setText("");
        holder.badge.setVisibility(View.GONE);
        // Unboxes the code that onBindViewHolder put in the tag. A code with no case, such as 11,
        // changes nothing past the reset above, so the row keeps the title and icon of its
        // previous binding.
        switch ((int) (Integer) (holder.itemView.getTag())) {
            case 1: {
                holder.title.setText(context.getString(R.string.drawer_menu_item_1));
                holder.icon.setImageResource(R.mipmap.ic_drawer_item_1);
                break;
            }
            case 9: {
                holder.title.setText(context.getString(R.string.drawer_menu_item_9));
                holder.icon.setImageResource(R.mipmap.ic_drawer_item_6);
                // Code 9 is the only entry that shows the badge and a subtitle.
                holder.badge.setVisibility(View.VISIBLE);
                holder.subtitle.setText("v9.99");
                break;
            }
            case 10: {
                holder.title.setText(context.getString(R.string.drawer_menu_item_10));
                holder.icon.setImageResource(R.mipmap.ic_drawer_item_10);
                break;
            }
            case 2: {
                holder.title.setText(context.getString(R.string.drawer_menu_item_2));
                holder.icon.setImageResource(R.mipmap.ic_drawer_item_2);
                break;
            }
            case 3: {
                holder.title.setText(context.getString(R.string.drawer_menu_item_3));
                holder.icon.setImageResource(R.mipmap.ic_drawer_item_3);
                break;
            }
            case 4: {
                holder.title.setText(context.getString(R.string.drawer_menu_item_4));
                holder.icon.setImageResource(R.mipmap.ic_drawer_item_4);
                break;
            }
            case 6: {
                holder.title.setText(context.getString(R.string.drawer_menu_item_6));
                holder.icon.setImageResource(R.mipmap.ic_drawer_item_6);
                break;
            }
            case 5: {
                holder.title.setText(context.getString(R.string.drawer_menu_item_5));
                holder.icon.setImageResource(R.mipmap.ic_drawer_item_5);
                break;
            }
            case 7: {
                holder.title.setText(context.getString(R.string.drawer_menu_item_7));
                holder.icon.setImageResource(R.mipmap.ic_drawer_item_7);
                break;
            }
            case 8: {
                if (VipManager.INSTANCE.isVipFeatureEnabled()) {
                    holder.title.setText("");
                } else {
                    holder.title.setText("");
                }
                holder.icon.setImageResource(R.mipmap.ic_drawer_item_8);
                break;
            }
        }
    }

    private void dispatchClick(ItemHolder holder) {
        // Clicks that arrive before setListener has been called are dropped.
        if (listener != null) {
            listener.onItemClick((Integer) holder.itemView.getTag());
        }
    }

    private void onItemClicked(ItemHolder holder, View view) {
        dispatchClick(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The tag must be written before bindItem, because bindItem reads it to pick the entry.
        holder.itemView.setTag(items.get(position));
        bindItem(holder);
        // The lambda reads the tag at click time instead of capturing the position, so it reports
        // the code of the row's current binding even after recycling.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder, view));
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_item, viewGroup, false));
    }

    /**
     * Keeps the given list itself and sends no change notification, so the caller must notify the
     * adapter after replacing it.
     */
    public void setItems(List<Integer> items) {
        this.items = items;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's four child views once per inflated row, so rebinding does not repeat
     * findViewById.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView badge;
        TextView subtitle;
        TextView title;

        ItemHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_drawer_item);
            title = itemView.findViewById(R.id.tv_drawer_item);
            badge = itemView.findViewById(R.id.iv_right_arrow);
            subtitle = itemView.findViewById(R.id.tv_desc);
        }
    }
}
