/*
 * Wraps the text_row_eleven layout: a LinearLayout root with one TextView whose ID is tv_text.
 * Callers inflate the layout through either inflate overload or hand an existing root to bind.
 * Every path ends in bind, which finds tv_text below the root and stores both references, so a
 * returned holder always has a non-null tvText.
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

public final class TextRowElevenBinding implements ViewBinding {
    @NonNull 
    private final LinearLayout rootView;
    @NonNull 
    public final TextView tvText;
    private TextRowElevenBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.tvText = textView;
    }

    @Override 
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextRowElevenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return TextRowElevenBinding.inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TextRowElevenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Attaching is kept out of the inflater so that the parent only lends layout parameters;
        // with attachToRoot true the view is then added by hand, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.text_row_eleven, parent, false);
        if (attachToRoot) {
            parent.addView(inflate);
        }
        return TextRowElevenBinding.bind(inflate);
    }

    @NonNull
    public static TextRowElevenBinding bind(@NonNull View view) {
        // A missing tv_text becomes a NullPointerException naming that ID's resource; a root of
        // another type than LinearLayout throws ClassCastException at the cast.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
        if (textView != null) {
            return new TextRowElevenBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_text)));
    }
}
