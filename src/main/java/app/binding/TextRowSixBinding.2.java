/*
 * Wraps the text_row_six layout: a LinearLayout root holding one TextView with ID tv_text. Both
 * inflate overloads create the views and end in bind, which finds tv_text below the root and keeps
 * it together with the root. Because bind throws instead of returning a partial holder, a returned
 * instance always has a non-null tvText.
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

public final class TextRowSixBinding implements ViewBinding {


    @NonNull
    public final TextView tvText;

    @NonNull
    private final LinearLayout rootView;

    private TextRowSixBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.tvText = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextRowSixBinding inflate(@NonNull LayoutInflater inflater) {
        return TextRowSixBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the parent only supplies layout parameters; with
        // attachToParent true the view is added by hand, which needs a non-null parent.
        View view = inflater.inflate(R.layout.text_row_six, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TextRowSixBinding.bind(view);
    }

    @NonNull
    public static TextRowSixBinding bind(@NonNull View view) {
        // A missing tv_text leads to a NullPointerException carrying the ID's resource name; a
        // root that is not a LinearLayout throws ClassCastException at the cast.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
        if (textView != null) {
            return new TextRowSixBinding((LinearLayout) view, textView);
        } else {
            String resourceName = view.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
