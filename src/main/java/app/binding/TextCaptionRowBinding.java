/*
 * Wraps the text_caption_row layout, a LinearLayout root with one TextView under id text, in a
 * typed binding. The inflate overloads build that layout and pass its root to bind, which finds
 * the TextView and returns the binding. Bind throws a NullPointerException naming the id when the
 * TextView is missing.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * app.binding TextCaptionRowBinding
 */
public final class TextCaptionRowBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Set from the constructor's tvText argument, which bind has already checked for null.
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
        // Returns the same view that bind received, now typed as a LinearLayout.
        return this.rootView;
    }


    /**
     * TextCaptionRowBinding 建構函數
     *
     * @param rootView 参数 rootView
     * @param tvText 参数 tvText
     */
    private TextCaptionRowBinding(@androidx.annotation.NonNull LinearLayout rootView,
          @androidx.annotation.NonNull TextView tvText) {
        this.rootView = rootView;
        this.text = tvText;
    }


    /**
     * 绑定
     *
     * @param rootView 参数 rootView
     * @return TextCaptionRowBinding
     */
    @androidx.annotation.NonNull
    public static TextCaptionRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // The single lookup sits in a labeled block so that a missing view jumps straight past the
        // return to the throw.
        missingId: {
            id = R.id.text;
            final TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            return new TextCaptionRowBinding((LinearLayout) rootView, text);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the full resource name of R.id.text, for example
        // ending in id/text, not the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @return TextCaptionRowBinding
     */
    @androidx.annotation.NonNull
    public static TextCaptionRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so no layout params come from a
        // parent and nothing is attached.
        return TextCaptionRowBinding.inflate(inflater, null, false);
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @param parent 视图 (View)
     * @param attachToParent 参数 attachToParent
     * @return TextCaptionRowBinding
     */
    @androidx.annotation.NonNull
    public static TextCaptionRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so the attach below happens at
        // most once and only on request.
        final android.view.View root = inflater.inflate(R.layout.text_caption_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
