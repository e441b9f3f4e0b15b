/*
 * Mutable record for one app entry in a list, sortable by display name.
 */
package app.config;

import android.graphics.drawable.Drawable;

/*
 * Container class for an app in a list
 */
public class AppInfo implements Comparable<AppInfo> {
    public String name;
    public String packageName;
    public Drawable icon;
    public boolean selected = true;
    public int index;

    @Override
    public int compareTo(AppInfo o) {
        return name.compareToIgnoreCase(o.name);
    }

    public void reset() {

    }
}
