/*
 * Provides typed access to the text_subtitle_row layout: a LinearLayout root and one TextView
 * under id text. Both inflate overloads create the layout and pass its root to bind. Bind performs
 * the single lookup and builds the binding only when the view exists, otherwise it throws naming
 * the id.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * app.binding TextSubtitleRowBinding
 */
public final class TextSubtitleRowBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final TextView text;

    /**
     * Private root set once; getRoot returns it typed as LinearLayout because bind casts it.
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
     * TextSubtitleRowBinding 建構函數
     *
     * @param rootView 参数 rootView
     * @param tvText 参数 tvText
     */
    private TextSubtitleRowBinding(@androidx.annotation.NonNull LinearLayout rootView,
          @androidx.annotation.NonNull TextView tvText) {
        // Stores the two arguments without checks; bind is the only caller and has already
        // confirmed that the text view exists.
        this.rootView = rootView;
        this.text = tvText;
    }


    /**
     * 绑定
     *
     * @param rootView 参数 rootView
     * @return TextSubtitleRowBinding
     */
    @androidx.annotation.NonNull
    public static TextSubtitleRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            final TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // A null result means the row layout lacks id text; the break sends control past the
            // return.
            if (text == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the row's root is not a LinearLayout.
            return new TextSubtitleRowBinding((LinearLayout) rootView, text);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // Raises a NullPointerException with the full resource name of the missing id, so bind
        // never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @return TextSubtitleRowBinding
     */
    @androidx.annotation.NonNull
    public static TextSubtitleRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false; the caller adds getRoot() to a
        // hierarchy.
        return TextSubtitleRowBinding.inflate(inflater, null, false);
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @param parent 视图 (View)
     * @param attachToParent 参数 attachToParent
     * @return TextSubtitleRowBinding
     */
    @androidx.annotation.NonNull
    public static TextSubtitleRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the only add happens in the branch below.
        final android.view.View root = inflater.inflate(R.layout.text_subtitle_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
