/*
 * Shows installed apps as a list of toggles and turns the toggles into a saved list of packages
 * that bypass the proxy. setApps fills one shared list, and onBindViewHolder binds each row and
 * attaches a click handler. A row click and selectAll both go through syncSelection, which
 * recounts ProxyConfig.proxiedAppCount and saves the unselected package names. After that the rows
 * are redrawn and the optional ProxyCountListener is told that the count changed.
 */
package com.syvavia.net.common.appproxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppInfo;

import com.syvavia.net.common.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class AppProxyAdapter extends RecyclerView.Adapter<AppProxyAdapter.AppViewHolder> {

    private Context context;
    /**
     * Holds proxied apps first, then bypassed ones. The object is also the lock in syncSelection,
     * so it is cleared and refilled in place rather than replaced.
     */
    private List<AppInfo> apps = new ArrayList<>();

    private ProxyCountListener listener;

    AppProxyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null for an empty list so onBindViewHolder can skip the row; a non-empty list with
     * an out-of-range index still throws IndexOutOfBoundsException.
     */
    private AppInfo getApp(int index) {
        if (this.apps == null || this.apps.size() == 0){
            return null;
        }
        return this.apps.get(index);
    }

    private void syncSelection(AppInfo currentApp) {
        synchronized (apps) {
            List<String> unselectedPackages = new ArrayList<>();

            for (AppInfo app : this.apps) {
                // Entries are matched by AppInfo.index, not by adapter position, so the toggled
                // state is copied onto whichever entry carries the same index.
                if (currentApp != null && currentApp.index == app.index) {
                    app.selected = currentApp.selected;
                }

                // Entries without a package name never count as unselected, so they stay out of
                // the saved bypass list.
                if (!app.selected && !TextUtils.isEmpty(app.packageName)) {
                    unselectedPackages.add(app.packageName);
                }
            }

            // For example, 40 installed apps with 3 unselected packages give a proxied count of
            // 37; the total comes from ProxyConfig.installedAppCount, not from the size of this
            // list.
            ProxyConfig.proxiedAppCount = ProxyConfig.installedAppCount - unselectedPackages.size();
            ProxyConfig.saveBypassedPackages(unselectedPackages);
        }
    }

    private void updateItemStyle(AppViewHolder holder, Boolean selected) {
        if (selected) {
            holder.itemView.setBackgroundResource(ResourceIds.DrawableRes.bg_proxy_app_item_selected);
            holder.dot.setBackgroundResource(ResourceIds.DrawableRes.bg_green_dot);
            holder.name.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.white));
        } else {
            holder.itemView.setBackgroundResource(ResourceIds.DrawableRes.bg_proxy_app_item_unselected);
            holder.dot.setBackgroundResource(ResourceIds.DrawableRes.bg_gray_dot);
            holder.name.setTextColor(context.getResources().getColor(ResourceIds.ColorRes.color_5C7AA6));
        }
    }

    /**
     * Proxied apps go first and bypassed apps last, so toggling an item does not move it until
     * setApps is called again.
     */
    public void setApps(List<AppInfo> bypassedApps, List<AppInfo> proxiedApps) {
        this.apps.clear();
        this.apps.addAll(proxiedApps);
        this.apps.addAll(bypassedApps);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        try {
            final AppInfo app = getApp(position);
            if (app == null) {
                return;
            }
            holder.icon.setImageDrawable(app.icon);
            holder.name.setText(app.name);
            updateItemStyle(holder, app.selected);
            // The handler flips the AppInfo captured at bind time, then syncs and redraws every
            // row. The listener is told last, so it reads the updated count.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    app.selected = !app.selected;
                    syncSelection(app);
                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onCountChanged();
                    }
                }
            });
            // The tag lets code that holds only the row view reach the bound AppInfo.
            holder.itemView.setTag(app);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.proxy_app_item, parent, false);
    return new AppViewHolder(view);
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
    private ImageView icon;
    private TextView name;
    private View dot;

        AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ResourceIds.IdRes.app_proxy_app_icon_iv);
            name = itemView.findViewById(ResourceIds.IdRes.app_proxy_app_name_tv);
            dot = itemView.findViewById(ResourceIds.IdRes.app_proxy_switch_dot);
        }
    }

    public void setListener(ProxyCountListener listener) {
        this.listener = listener;
    }

    /**
     * Sets every entry directly, then passes null so syncSelection copies no single entry and only
     * recounts and saves.
     */
    public void selectAll(boolean selectAll) {
        for(AppInfo app : this.apps) {
            app.selected = selectAll;
        }
        syncSelection(null);
        notifyDataSetChanged();

        if (listener != null) {
            listener.onCountChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.apps == null ? 0 : this.apps.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
