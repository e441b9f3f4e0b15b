/*
 * Binds the text_item_four layout, made of a LinearLayout root and a TextView with ID tv_text.
 * Inflation through either overload flows into bind, which looks the TextView up beneath the root,
 * raises a NullPointerException naming the ID if it is absent, and otherwise returns a binding
 * holding both views.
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

public final class TextItemFourBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    private TextItemFourBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemFourBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no parent-derived LayoutParams until someone adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_item_four, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemFourBinding bind(@NonNull View rootView) {

        String missingId;
        TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
        if (tvText == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout; any other root type in the layout makes this cast
        // throw.
        return new TextItemFourBinding((LinearLayout) rootView,
           tvText);
    }
}
