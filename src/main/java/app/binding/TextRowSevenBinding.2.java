/*
 * Wraps the text_row_seven layout, a LinearLayout root that contains one TextView with ID tv_text.
 * The two inflate overloads build the view tree and then call bind, which locates tv_text under
 * the root and keeps both references. The one-argument inflate uses a null parent and no
 * attaching, so the caller must place the returned root.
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

public final class TextRowSevenBinding implements ViewBinding {


    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvText;

    private TextRowSevenBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.tvText = textView;
    }

    @NonNull
    public static TextRowSevenBinding bind(@NonNull View view) {
        // If tv_text is not found below the root, a NullPointerException naming the ID is thrown;
        // a root that is not a LinearLayout throws ClassCastException at the cast.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
        if (textView != null) {
            return new TextRowSevenBinding((LinearLayout) view, textView);
        } else {
            String resourceName = view.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static TextRowSevenBinding inflate(@NonNull LayoutInflater inflater) {
        return TextRowSevenBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowSevenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the parent only supplies layout parameters; a
        // true attachToParent then adds the view by hand, and that requires a non-null parent.
        View view = inflater.inflate(R.layout.text_row_seven, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TextRowSevenBinding.bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
