/*
 * Provides typed access to the text_hint_row layout: a LinearLayout root and the TextView under id
 * text. Both inflate overloads create the layout and end in bind. Bind performs the one lookup and
 * either constructs the binding or throws naming the missing id.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * app.binding TextHintRowBinding
 */
public final class TextHintRowBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final TextView text;

    /**
     * Private root, set once in the constructor and exposed only through getRoot as a
     * LinearLayout.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;


    /**
     * 取得根视图
     *
     * @return LinearLayout
     */
    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }


    /**
     * TextHintRowBinding 建構函數
     *
     * @param rootView 参数 rootView
     * @param tvText 参数 tvText
     */
    private TextHintRowBinding(@androidx.annotation.NonNull LinearLayout rootView,
          @androidx.annotation.NonNull TextView tvText) {
        // Bind is the only caller, so both arguments arrive non-null and are stored without
        // checks.
        this.rootView = rootView;
        this.text = tvText;
    }


    /**
     * 绑定
     *
     * @param rootView 参数 rootView
     * @return TextHintRowBinding
     */
    @androidx.annotation.NonNull
    public static TextHintRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            final TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // A null result means the layout has no child with id text; the break sends control to
            // the throw below.
            if (text == null) {
                break missingId;
            }
            // The cast to LinearLayout throws ClassCastException if the bound root is some other
            // view class.
            return new TextHintRowBinding((LinearLayout) rootView, text);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Uses the id kept from the failed lookup, so the message names text by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @return TextHintRowBinding
     */
    @androidx.annotation.NonNull
    public static TextHintRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return TextHintRowBinding.inflate(inflater, null, false);
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @param parent 视图 (View)
     * @param attachToParent 参数 attachToParent
     * @return TextHintRowBinding
     */
    @androidx.annotation.NonNull
    public static TextHintRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; attach is false, so the step below is the only
        // place the view can be added.
        final android.view.View root = inflater.inflate(R.layout.text_hint_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a failed lookup can leave the root already
        // inside parent.
        return bind(root);
    }
}
