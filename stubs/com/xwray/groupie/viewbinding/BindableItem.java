// Replacement for Groupie (com.xwray.groupie, not served): one row, shown with its layout and bound
// through the layout's view binding.
package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupDataObserver;

public abstract class BindableItem<T extends ViewBinding> implements Group {
    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(@NonNull T viewBinding, int position);

    @NonNull
    protected abstract T initializeViewBinding(@NonNull View view);

    @NonNull
    public GroupieViewHolder<T> createViewHolder(@NonNull View itemView) {
        return new GroupieViewHolder<>(initializeViewBinding(itemView));
    }

    /** Binds a holder that an item of the same layout made. */
    @SuppressWarnings("unchecked")
    public void bindViewHolder(@NonNull GroupieViewHolder<?> holder, int position) {
        bind(((GroupieViewHolder<T>) holder).binding, position);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public BindableItem<?> getItem(int position) {
        // Any position gives this item; Groupie's Item throws IndexOutOfBoundsException for any
        // position but 0.
        return this;
    }

    /** An item's own rows never change in number. */
    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
    }
}
