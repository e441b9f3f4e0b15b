/*
 * Wraps the text_row_nine layout, a LinearLayout root holding one TextView with ID tv_text. Both
 * inflate overloads create the views and finish in bind, which searches below the root for tv_text
 * and stores it with the root. The single-argument inflate passes a null parent and no attaching,
 * leaving placement to the caller.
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

public final class TextRowNineBinding implements ViewBinding {


    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvText;

    private TextRowNineBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.tvText = textView;
    }

    @NonNull
    public static TextRowNineBinding bind(@NonNull View rootView) {
        // The search covers the root's descendants, not the root itself; if tv_text is absent the
        // method throws a NullPointerException naming the ID, and a root that is not a
        // LinearLayout throws ClassCastException.
        View view = ViewBindings.findChildViewById(rootView, R.id.tv_text);
        if (view != null) {
            return new TextRowNineBinding((LinearLayout) rootView, (TextView) view);
        } else {
            String resourceName = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static TextRowNineBinding inflate(@NonNull LayoutInflater inflater) {
        return TextRowNineBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowNineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the parent only lends layout parameters; with
        // attachToParent true the view is added by hand, which needs a non-null parent.
        View view = inflater.inflate(R.layout.text_row_nine, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TextRowNineBinding.bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
