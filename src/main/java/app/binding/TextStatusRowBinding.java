/*
 * Binds the text_status_row layout, a LinearLayout root with one TextView under id text, to a
 * typed object. The inflate overloads inflate the layout and call bind on its root. Bind resolves
 * the TextView and constructs the binding, or throws a NullPointerException naming the id when it
 * is absent.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * app.binding TextStatusRowBinding
 */
public final class TextStatusRowBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Stores the TextView under id text, received from the constructor as tvText.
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
        return this.rootView;
    }


    /**
     * 建构函数
     *
     * @param rootView 参数 rootView
     * @param tvText   参数 tvText
     */
    private TextStatusRowBinding(@androidx.annotation.NonNull LinearLayout rootView,
    @androidx.annotation.NonNull TextView tvText) {
        // Only bind calls this constructor, and only after the text lookup succeeded, so no null
        // checks are needed here.
        this.rootView = rootView;
        this.text = tvText;
    }


    /**
     * 绑定
     *
     * @param rootView 参数 rootView
     * @return TextStatusRowBinding
     */
    @androidx.annotation.NonNull
    public static TextStatusRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Labeled block used as a jump target: a failed lookup breaks out to the throw with id
        // still set.
        missingId: {
            id = R.id.text;
            final TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // Casting the root assumes a LinearLayout; any other root class throws
            // ClassCastException here.
            return new TextStatusRowBinding((LinearLayout) rootView, text);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Uses the name of the failed id, so the error points at the view missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @return TextStatusRowBinding
     */
    @androidx.annotation.NonNull
    public static TextStatusRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return TextStatusRowBinding.inflate(inflater, null, false);
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @param parent 视图 (View)
     * @param attachToParent 参数 attachToParent
     * @return TextStatusRowBinding
     */
    @androidx.annotation.NonNull
    public static TextStatusRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only informs layout params; the view is attached below and only when requested,
        // which then needs a non-null parent.
        final android.view.View root = inflater.inflate(R.layout.text_status_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after the optional attach, so a failure can leave the root already in parent.
        return bind(root);
    }
}
