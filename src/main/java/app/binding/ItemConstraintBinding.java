/*
 * Wraps the item_constraint layout, whose root is a ConstraintLayout, and exposes no child views,
 * so the holder keeps only the root. inflate and inflateWithParent produce the tree, and bind
 * casts it into the holder.
 */
package app.binding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemConstraintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private ItemConstraintBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemConstraintBinding bind(@NonNull View rootView) {
        // No child lookup is needed here; a null rootView fails at once with a
        // NullPointerException whose message is rootView.
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a ConstraintLayout throws ClassCastException.
        return new ItemConstraintBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ItemConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemConstraintBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_constraint, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
