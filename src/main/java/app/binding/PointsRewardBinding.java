/*
 * Binds the points_reward layout, whose ConstraintLayout root holds two ImageViews, three
 * ByteTextViews and a TextView. The inflate overloads produce the view tree and delegate to bind.
 * bind looks up the six children by ID in a fixed order and constructs the binding only once all
 * are found. The first missing one aborts with an exception that names it, and the result gives
 * callers direct final-field access to those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvavia.net.common.ui.ByteTextView;

import app.R;

public final class PointsRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView pointBackground;

    @NonNull
    public final ByteTextView getTimeText;

    @NonNull
    public final ByteTextView getTimeSecTitle;

    @NonNull
    public final ByteTextView pointButton;

    @NonNull
    public final TextView vipRewardDesc;

    private PointsRewardBinding(@NonNull ConstraintLayout rootView,
             @NonNull ImageView ivClose,
             @NonNull ImageView ivPointBg,
             @NonNull ByteTextView tvGetTime,
             @NonNull ByteTextView tvGetTimeSecTitle,
             @NonNull ByteTextView tvPointBtn,
             @NonNull TextView tvVipRewardDesc) {
        this.rootView = rootView;
        this.closeButton = ivClose;
        this.pointBackground = ivPointBg;
        this.getTimeText = tvGetTime;
        this.getTimeSecTitle = tvGetTimeSecTitle;
        this.pointButton = tvPointBtn;
        this.vipRewardDesc = tvVipRewardDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PointsRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the layout's root element are not applied, and
        // the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointsRewardBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding manually keeps the returned view the
        // inflated root, while passing parent still lets it generate layout params for that root.
        final View root = inflater.inflate(R.layout.points_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointsRewardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives the six lookups one shared failure exit. Each step sets id
        // before searching, so after a break id is the ID that was not found. For example, if
        // iv_close and iv_point_bg resolve but tv_get_time does not, the exception names
        // tv_get_time and the later IDs are never searched.
        missingId: {
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_point_bg;
            ImageView pointBackground = ViewBindings.findChildViewById(rootView, id);
            if (pointBackground == null) {
                break missingId;
            }

            id = R.id.tv_get_time;
            ByteTextView getTimeText = ViewBindings.findChildViewById(rootView, id);
            if (getTimeText == null) {
                break missingId;
            }

            id = R.id.tv_get_time_sec_title;
            ByteTextView getTimeSecTitle = ViewBindings.findChildViewById(rootView, id);
            if (getTimeSecTitle == null) {
                break missingId;
            }

            id = R.id.tv_point_btn;
            ByteTextView pointButton = ViewBindings.findChildViewById(rootView, id);
            if (pointButton == null) {
                break missingId;
            }

            id = R.id.tv_vip_reward_desc;
            TextView vipRewardDesc = ViewBindings.findChildViewById(rootView, id);
            if (vipRewardDesc == null) {
                break missingId;
            }

            return new PointsRewardBinding((ConstraintLayout) rootView, closeButton, pointBackground,
                    getTimeText, getTimeSecTitle, pointButton, vipRewardDesc);
        }
        // getResourceName turns the integer ID into its package:type/name form for a readable
        // message, and this runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
