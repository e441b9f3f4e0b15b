/*
 * Wraps the text_row_one layout: a LinearLayout root with a single TextView whose ID is tv_text.
 * Callers either inflate through one of the two inflate overloads or pass an existing root to
 * bind. All paths end in bind, which finds tv_text under the root and builds the holder, so tvText
 * is never null.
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

public final class TextRowOneBinding implements ViewBinding {


    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvText;

    private TextRowOneBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.tvText = textView;
    }

    @NonNull
    public static TextRowOneBinding bind(@NonNull View rootView) {
        // Only views below the root are searched; a missing tv_text ends in a NullPointerException
        // naming the ID, and a root that is not a LinearLayout fails the cast with
        // ClassCastException.
        View view = ViewBindings.findChildViewById(rootView, R.id.tv_text);
        if (view != null) {
            return new TextRowOneBinding((LinearLayout) rootView, (TextView) view);
        } else {
            String resourceName = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static TextRowOneBinding inflate(@NonNull LayoutInflater inflater) {
        return TextRowOneBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so that the parent only provides layout
        // parameters; when attachToParent is true the view is added by hand, so the parent must be
        // non-null.
        View view = inflater.inflate(R.layout.text_row_one, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TextRowOneBinding.bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
