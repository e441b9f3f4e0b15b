/*
 * Binds the website_item layout, a LinearLayout root containing an ImageFilterView and an
 * AppCompatTextView. The inflate overloads build the tree and pass its root to bind, which
 * resolves both children by ID and constructs the binding only when both exist, throwing
 * otherwise. Callers then use the final fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class WebsiteItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageFilterView websiteIcon;

    @NonNull
    public final AppCompatTextView nameText;

    private WebsiteItemBinding(@NonNull LinearLayout rootView,
             @NonNull ImageFilterView ivWebsite,
             @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.websiteIcon = ivWebsite;
        this.nameText = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebsiteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebsiteItemBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the return value the inflated root. The optional parent only shapes
        // its layout params, and the root is added to that parent below only on request.
        final View root = inflater.inflate(R.layout.website_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebsiteItemBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups break to one shared error exit. id is updated before each search, so if
        // iv_website is found but tv_name is not, the message names tv_name.
        missingId: {
            id = R.id.iv_website;
            ImageFilterView websiteIcon = ViewBindings.findChildViewById(rootView, id);
            if (websiteIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new WebsiteItemBinding((LinearLayout) rootView, websiteIcon, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
