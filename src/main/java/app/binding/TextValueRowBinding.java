/*
 * Binds the text_value_row layout, whose LinearLayout root holds one TextView under id text, to a
 * typed object. The inflate overloads create the layout and call bind on its root. Bind looks up
 * the TextView and returns the binding, or throws a NullPointerException naming the id if the view
 * is missing.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * app.binding TextValueRowBinding
 */
public final class TextValueRowBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Holds the TextView under id text; it is always non-null because bind throws before
     * construction when the lookup fails.
     */
    @androidx.annotation.NonNull
    public final TextView text;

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
        // Returns the root given to bind, typed as LinearLayout.
        return this.rootView;
    }


    /**
     * 建構函數
     *
     * @param rootView 参数 rootView
     * @param tvText   参数 tvText
     */
    private TextValueRowBinding(@androidx.annotation.NonNull LinearLayout rootView,
    @androidx.annotation.NonNull TextView tvText) {
        this.rootView = rootView;
        this.text = tvText;
    }


    /**
     * 绑定
     *
     * @param rootView 参数 rootView
     * @return TextValueRowBinding
     */
    @androidx.annotation.NonNull
    public static TextValueRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the throw with id still set to
        // R.id.text.
        missingId: {
            id = R.id.text;
            final TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; any other root class throws ClassCastException
            // here.
            return new TextValueRowBinding((LinearLayout) rootView, text);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The error names the missing id by its resource name, so a layout change that drops text
        // fails loudly.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @return TextValueRowBinding
     */
    @androidx.annotation.NonNull
    public static TextValueRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return TextValueRowBinding.inflate(inflater, null, false);
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @param parent 视图 (View)
     * @param attachToParent 参数 attachToParent
     * @return TextValueRowBinding
     */
    @androidx.annotation.NonNull
    public static TextValueRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params, with attach false; adding happens below only on
        // request, and then parent must be non-null.
        final android.view.View root = inflater.inflate(R.layout.text_value_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a failed lookup can leave the view already in
        // parent.
        return bind(root);
    }
}
