/*
 * Lists region names in a RecyclerView and narrows them by a search text. setData installs one
 * list as both the full list and the shown list. getFilter returns a Filter that matches names
 * case-insensitively and swaps in the result, after which the adapter redraws. Tapping a row hands
 * the region's name, not the Region itself, to the OnItemClickListener.
 */
package com.syvavia.net.server.newlocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.net.R;
import com.syvavia.net.common.net.BaseRequest;
import com.syvavia.net.server.newlocation.i18n.Region;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 搜索国家
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.RegionViewHolder> implements Filterable{

    private Context mContext;
    /**
     * The unfiltered regions; every search starts from this list.
     */
    private List<Region> mSourceRegions = new ArrayList<>();
    /**
     * The regions the rows show; it starts empty, so the list has no rows until setData is called.
     */
    private List<Region> mFilterRegions = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public LocationListAdapter(Context context, OnItemClickListener listener) {
        this.mContext = context;
        this.mOnItemClickListener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence keyword) {
                // An empty key returns the source list itself; a key of only spaces is not empty
                // but trims to "", which every name contains, so it yields a new list of all
                // regions.
                String key = keyword.toString();
                List<Region> result;
                if (key.isEmpty()) {
                    result = mSourceRegions;
                } else {
                    List<Region> filteredList = new ArrayList<>();
                    for (Region region : mSourceRegions) {
                        // Both sides are trimmed and lower-cased, so "jap" matches a name of "
                        // Japan".
                        if (region.getName().trim().toLowerCase().contains(key.trim().toLowerCase())) {
                            filteredList.add(region);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Android runs performFiltering off the main thread and publishResults on it, so
                // the shown list is replaced only here.
                mFilterRegions = (ArrayList<Region>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return mFilterRegions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RegionViewHolder holder, int position) {
        final Region region = this.mFilterRegions.get(position);
        // A null entry returns without binding, leaving the text and listener the recycled holder
        // already had.
        if (region == null) {
            return;
        }
        holder.nameView.setText(region.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(region.getName());
                }
            }
        });
    }

    @Override
    public @NonNull RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new RegionViewHolder(itemView);
    }

    /**
     * Both fields get the same list, and the adapter is not notified; the caller has to trigger a
     * redraw, for example by running the filter.
     */
    public void setData(List<Region> results) {
        this.mSourceRegions = results;
        this.mFilterRegions = results;
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;


        public RegionViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.name);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(String name);
    }

    private class WantRequest extends BaseRequest {
        @SerializedName("want")
        public String want;
    }
}
