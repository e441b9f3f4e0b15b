/*
 * Builds or wraps a view tree from R.layout.text_row2_199 and returns its root with the TextView
 * registered under R.id.tv_text. inflate creates the tree and delegates to bind. bind also accepts
 * a tree inflated elsewhere, and it constructs the binding only once the text view has been found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for a layout whose {@link LinearLayout} root holds a single text view.
 */
public final class TextRowBinding2 implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TextView text;

    private TextRowBinding2(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView text) {
        this.root = rootView;
        this.text = text;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static TextRowBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TextRowBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the tree, so parent only supplies layout
        // parameters. If attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.text_row2_199, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TextRowBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // The root's children are searched for tv_text. A missing view is reported with its
        // resource name, which is looked up only on this failure path.
        TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tv_text)));
        }
        // This cast fails with a ClassCastException unless the layout's root is a LinearLayout.
        return new TextRowBinding2((LinearLayout) rootView, text);
    }
}
