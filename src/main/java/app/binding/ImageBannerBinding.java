/*
 * Binds the image_banner layout, whose ConstraintLayout root holds a LinearLayout, an
 * AppCompatTextView and a ViewPager2. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds each child by ID and either returns a binding with every reference set or
 * throws, so callers reach the views through the final fields without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

public final class ImageBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout dotIndicator;

    @NonNull
    public final AppCompatTextView connectText;

    @NonNull
    public final ViewPager2 bannerPager;

    private ImageBannerBinding(@NonNull ConstraintLayout rootView,
             @NonNull LinearLayout dotIndicator,
             @NonNull AppCompatTextView tvConnect,
             @NonNull ViewPager2 vpImage) {
        this.rootView = rootView;
        this.dotIndicator = dotIndicator;
        this.connectText = tvConnect;
        this.bannerPager = vpImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageBannerBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here even when attaching, so the parent only supplies layout params
        // and the call returns the inflated root itself rather than the parent; the root is added
        // to the parent in the next step only on request.
        final View root = inflater.inflate(R.layout.image_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBannerBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the one error path below. id holds the ID last tried, so
        // the message names the first absent view in this order: dot_indicator, tv_connect,
        // vp_image.
        missingId: {
            id = R.id.dot_indicator;
            LinearLayout dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.tv_connect;
            AppCompatTextView connectText = ViewBindings.findChildViewById(rootView, id);
            if (connectText == null) {
                break missingId;
            }

            id = R.id.vp_image;
            ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new ImageBannerBinding((ConstraintLayout) rootView, dotIndicator, connectText,
                    bannerPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
