/*
 * Binds the linear_text_six layout. Both inflate methods inflate it, optionally add the root to a
 * parent, and finish in bind, which finds the tv_text view and pairs it with the LinearLayout
 * root.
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

public final class LinearTextSixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private LinearTextSixBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextSixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LinearTextSixBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attachment is left to addView below, so
        // it happens once.
        View root = inflater.inflate(R.layout.linear_text_six, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextSixBinding bind(@NonNull View rootView) {

        int i = R.id.tv_text;
        // Searches below the root for tv_text. When it is absent, the ID's resource name goes into
        // the NullPointerException message and no binding is made.
        TextView textView = ViewBindings.findChildViewById(rootView, i);
        if (textView == null) {
            String name = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new LinearTextSixBinding((LinearLayout) rootView, textView);
    }
}
