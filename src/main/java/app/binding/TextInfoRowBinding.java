/*
 * Gives typed access to the text_info_row layout, a LinearLayout root with one TextView under id
 * text. The inflate overloads create the layout and pass its root to bind. Bind checks that the
 * TextView exists before constructing the binding and throws when it does not.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * app.binding TextInfoRowBinding
 */
public final class TextInfoRowBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Holds the TextView found under id text; it is never null because bind throws before
     * construction when it is absent.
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
        // Returns the root given to the constructor, typed as LinearLayout since bind casts it to
        // that class.
        return this.rootView;
    }


    /**
     * TextInfoRowBinding 建構函數
     *
     * @param rootView 參数 rootView
     * @param tvText   參数 tvText
     */
    private TextInfoRowBinding(@androidx.annotation.NonNull LinearLayout rootView,
    @androidx.annotation.NonNull TextView tvText) {
        this.rootView = rootView;
        this.text = tvText;
    }


    /**
     * 绑定
     *
     * @param rootView 参数 rootView
     * @return TextInfoRowBinding
     */
    @androidx.annotation.NonNull
    public static TextInfoRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Labeled block: the break on a null lookup exits here and falls through to the throw.
        missingId: {
            id = R.id.text;
            final TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // Only reached with a non-null text view; the root cast throws ClassCastException if
            // it is not a LinearLayout.
            return new TextInfoRowBinding((LinearLayout) rootView, text);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Builds the message from the resource name of the failed id rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @return TextInfoRowBinding
     */
    @androidx.annotation.NonNull
    public static TextInfoRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller owns the returned root and must place it in a
        // hierarchy.
        return TextInfoRowBinding.inflate(inflater, null, false);
    }


    /**
     * 填充布局
     *
     * @param inflater 參数 inflater
     * @param parent 视圖 (View)
     * @param attachToParent 參数 attachToParent
     * @return TextInfoRowBinding
     */
    @androidx.annotation.NonNull
    public static TextInfoRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        final android.view.View root = inflater.inflate(R.layout.text_info_row, parent, false);
        // A true attachToParent uses parent directly, so parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
