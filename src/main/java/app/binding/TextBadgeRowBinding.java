/*
 * Binds the text_badge_row layout, a LinearLayout root holding one TextView, to a typed object.
 * Each inflate overload creates the layout and passes its root to bind. Bind looks up the text id
 * once and returns a binding only when that child exists, otherwise it throws.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * app.binding TextBadgeRowBinding
 */
public final class TextBadgeRowBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final TextView text;

    /**
     * Typed LinearLayout because bind casts the root to that class; getRoot is the only way out.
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
     * TextBadgeRowBinding 建構函數
     *
     * @param rootView 參數 rootView
     * @param tvText   參數 tvText
     */
    private TextBadgeRowBinding(@androidx.annotation.NonNull LinearLayout rootView,
    @androidx.annotation.NonNull TextView tvText) {
        this.rootView = rootView;
        this.text = tvText;
    }


    /**
     * 绑定
     *
     * @param rootView 参数 rootView
     * @return TextBadgeRowBinding
     */
    @androidx.annotation.NonNull
    public static TextBadgeRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Breaking out of this block skips the return and lands on the throw, with id still
        // holding R.id.text for the message.
        missingId: {
            id = R.id.text;
            final TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // Casting the root fails with ClassCastException if text_badge_row ever gets a root
            // that is not a LinearLayout.
            return new TextBadgeRowBinding((LinearLayout) rootView, text);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName resolves the id to its package:type/entry name, so the error names the
        // view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @return TextBadgeRowBinding
     */
    @androidx.annotation.NonNull
    public static TextBadgeRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is left unattached; the caller must add
        // getRoot() to a hierarchy.
        return TextBadgeRowBinding.inflate(inflater, null, false);
    }


    /**
     * 填充布局
     *
     * @param inflater     參數 inflater
     * @param parent       视圖 (View)
     * @param attachToParent 參數 attachToParent
     * @return TextBadgeRowBinding
     */
    @androidx.annotation.NonNull
    public static TextBadgeRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        final android.view.View root = inflater.inflate(R.layout.text_badge_row, parent, false);
        // This branch uses parent directly, so a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
