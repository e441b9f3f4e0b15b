/*
 * Wraps the text_note_row layout, a LinearLayout root holding one TextView under id text, in a
 * typed binding. The inflate overloads create the layout and hand its root to bind. Bind looks up
 * the TextView and either returns the binding or throws naming the absent id.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * app.binding TextNoteRowBinding
 */
public final class TextNoteRowBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Set once from tvText in the constructor; it cannot be null because bind throws before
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
        // Gives back the root that bind received, typed as LinearLayout.
        return this.rootView;
    }


    /**
     * 建構函數
     *
     * @param rootView 參数 rootView
     * @param tvText   參数 tvText
     */
    private TextNoteRowBinding(@androidx.annotation.NonNull LinearLayout rootView,
    @androidx.annotation.NonNull TextView tvText) {
        this.rootView = rootView;
        this.text = tvText;
    }


    /**
     * 绑定
     *
     * @param rootView 参数 rootView
     * @return TextNoteRowBinding
     */
    @androidx.annotation.NonNull
    public static TextNoteRowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            final TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // A missing text child breaks out of the labeled block, skipping the return.
            if (text == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout, before any
            // binding is built.
            return new TextNoteRowBinding((LinearLayout) rootView, text);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The message names the missing id by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * 填充布局
     *
     * @param inflater 参数 inflater
     * @return TextNoteRowBinding
     */
    @androidx.annotation.NonNull
    public static TextNoteRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent and no attach, the returned root is unattached and the caller must place
        // it.
        return TextNoteRowBinding.inflate(inflater, null, false);
    }


    /**
     * 填充布局
     *
     * @param inflater 參数 inflater
     * @param parent 视图 (View)
     * @param attachToParent 參数 attachToParent
     * @return TextNoteRowBinding
     */
    @androidx.annotation.NonNull
    public static TextNoteRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        final android.view.View root = inflater.inflate(R.layout.text_note_row, parent, false);
        // When attachToParent is true, parent is dereferenced, so it must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
