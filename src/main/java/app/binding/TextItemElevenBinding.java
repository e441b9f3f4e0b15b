/*
 * Wraps the inflated text_item_eleven layout, a LinearLayout root with a single TextView under ID
 * tv_text. Callers either inflate through one of the two overloads, which both end in bind, or
 * call bind on a root they already hold; bind resolves the TextView once and stores both
 * references in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class TextItemElevenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    private TextItemElevenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemElevenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemElevenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_item_eleven, parent, false);
        // Attaching is done by hand after inflation, so parent must not be null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemElevenBinding bind(@NonNull View rootView) {

        String missingId;
        TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
        // Fails fast with the missing ID's resource name rather than leaving tvText null for later
        // callers.
        if (tvText == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TextItemElevenBinding((LinearLayout) rootView,
           tvText);
    }
}
