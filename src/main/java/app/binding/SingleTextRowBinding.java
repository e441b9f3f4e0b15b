/*
 * Binds the single_text_row layout, whose root is a LinearLayout, to an object exposing its one
 * TextView. Both inflate overloads create the layout and pass its root to bind. Bind looks up the
 * text id and either builds the binding or throws when that view is absent.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * app.binding SingleTextRowBinding
 */
public final class SingleTextRowBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Taken from the child with id text; the constructor receives it as tvText and stores it under
     * this name.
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
     * SingleTextRowBinding 建構函數
     *
     * @param rootView 参数 rootView
     * @param tvText 参数 tvText
     */
    private SingleTextRowBinding(@androidx.annotation.NonNull LinearLayout rootView,
          @androidx.annotation.NonNull TextView tvText) {
        this.rootView = rootView;
        this.text = tvText;
    }


    /**
     * 绑定
     *
     * @param rootView 参数 rootView
     * @return SingleTextRowBinding
     */
    @androidx.annotation.NonNull
    public static SingleTextRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw, with id still set to R.id.text.
        missingId: {
            id = R.id.text;
            final TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The root cast throws ClassCastException when the bound view is not a LinearLayout,
            // so this class only fits layouts with that root type.
            return new SingleTextRowBinding((LinearLayout) rootView, text);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the full resource name of the missing id, so a
        // layout without text fails here instead of returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @return SingleTextRowBinding
     */
    @androidx.annotation.NonNull
    public static SingleTextRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return SingleTextRowBinding.inflate(inflater, null, false);
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @param parent 视图 (View)
     * @param attachToParent 参数 attachToParent
     * @return SingleTextRowBinding
     */
    @androidx.annotation.NonNull
    public static SingleTextRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the view is added below, and only when
        // attachToParent is true, which then requires a non-null parent.
        final android.view.View root = inflater.inflate(R.layout.single_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
