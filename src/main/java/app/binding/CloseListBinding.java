/*
 * Wraps the close_list layout, a ConstraintLayout root holding an image view with ID iv_close and
 * a RecyclerView, and hands out typed references to both children. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * inflate routes end in bind, which looks up both IDs and builds the holder, so every instance
 * carries non-null children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CloseListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final RecyclerView recyclerView;

    private CloseListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivClose = appCompatImageView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CloseListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and no attaching, the new view gets no layout parameters from a
        // container; the caller must add it somewhere itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CloseListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told never to attach so that the parent only supplies layout parameters;
        // attaching is done by hand below, which needs a non-null parent whenever attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.close_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CloseListBinding bind(@NonNull View view) {
        // iv_close is checked before recyclerView, so when both are absent the exception names
        // iv_close.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (appCompatImageView != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                // The cast requires the given root to be a ConstraintLayout; any other root type
                // throws ClassCastException instead of the missing-view error.
                return new CloseListBinding((ConstraintLayout) view, appCompatImageView, recyclerView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_close)));
    }
}
