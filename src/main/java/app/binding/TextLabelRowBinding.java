/*
 * Binds the text_label_row layout, a LinearLayout root with one TextView under id text, to a typed
 * object. Each inflate overload creates the layout and passes its root to bind. Bind resolves the
 * TextView and throws a NullPointerException naming the id if it is missing, so no binding exists
 * without its view.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * app.binding TextLabelRowBinding
 */
public final class TextLabelRowBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Populated from tvText, which bind only passes after confirming the lookup returned a view.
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
        // Returns the root unchanged from construction; it is typed LinearLayout because bind
        // casts it.
        return this.rootView;
    }


    /**
     * TextLabelRowBinding 建構函數
     *
     * @param rootView 參數 rootView
     * @param tvText   參數 tvText
     */
    private TextLabelRowBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                @androidx.annotation.NonNull TextView tvText) {
        this.rootView = rootView;
        this.text = tvText;
    }


    /**
     * 绑定
     *
     * @param rootView 参数 rootView
     * @return TextLabelRowBinding
     */
    @androidx.annotation.NonNull
    public static TextLabelRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Starts with the only id checked, so a failure here always names R.id.text.
        int id;
        missingId: {
            id = R.id.text;
            final TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if text_label_row does not have a
            // LinearLayout root.
            return new TextLabelRowBinding((LinearLayout) rootView, text);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers always receive a fully populated
        // binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @return TextLabelRowBinding
     */
    @androidx.annotation.NonNull
    public static TextLabelRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so layout params from the xml root
        // are not applied against a parent.
        return TextLabelRowBinding.inflate(inflater, null, false);
    }


    /**
     * 填充布局
     *
     * @param inflater 參數 inflater
     * @param parent   视圖 (View)
     * @param attachToParent 參數 attachToParent
     * @return TextLabelRowBinding
     */
    @androidx.annotation.NonNull
    public static TextLabelRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params, with attach false; adding to parent happens only
        // in the branch below.
        final android.view.View root = inflater.inflate(R.layout.text_label_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
