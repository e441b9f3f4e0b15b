/*
 * Binds the text_item_two layout, whose root is a LinearLayout with one TextView, tv_text, beneath
 * it. The inflate overloads create the view tree and pass it to bind; bind is also usable on its
 * own, and in every case it looks up the TextView, throws if it is missing, and wraps both views.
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

public final class TextItemTwoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null for the binding's lifetime, since construction happens only after a successful
     * lookup.
     */
    @NonNull
    public final TextView tvText;

    private TextItemTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_item_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemTwoBinding bind(@NonNull View rootView) {

        String missingId;
        TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
        if (tvText == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root element of the layout has to be a LinearLayout, or this cast throws.
        return new TextItemTwoBinding((LinearLayout) rootView,
           tvText);
    }
}
