/*
 * Holds the panel_text_alt layout's LinearLayout root and its tv_text TextView. A caller either
 * inflates through inflate or inflateWithParent, or passes an existing view to bind. In each case
 * bind finds the TextView, throws if it is absent, and builds the holder.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelTextAltBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView text;

    private PanelTextAltBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.root = rootView;
        this.text = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PanelTextAltBinding bind(@NonNull View rootView) {
        TextView view = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text)));
        }
        // A root of any type other than LinearLayout makes this cast throw.
        return new PanelTextAltBinding((LinearLayout) rootView, view);
    }

    @NonNull
    public static PanelTextAltBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithParent(inflater, null, false): the view gets no parent layout params
        // and is returned unattached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PanelTextAltBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.panel_text_alt, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
