/*
 * Holds direct references to the connection_summary layout's root and fifteen of its child views,
 * so callers reach each one through a field instead of repeated lookups. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves every child by ID in a fixed order and throws on the first one it
 * cannot find. Only after all lookups succeed does it call the private constructor, so a binding
 * either exists with every reference set or not at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvavia.net.common.ui.ByteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ConnectionSummaryBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; its ConstraintLayout type comes from the cast at
     * the end of bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public view field here, this is final and non-null: bind throws before
     * construction if any lookup fails, so holders of a binding need no null checks.
     */
    @NonNull
    public final AppCompatImageView caiButton;

    @NonNull
    public final ConstraintLayout clResultInfo;

    @NonNull
    public final ImageView ivSummaryRegionsIcon;

    @NonNull
    public final ImageView ivSummaryVipIcon;

    @NonNull
    public final LinearLayout llDownloadSpeed;

    @NonNull
    public final LinearLayout llUploadSpeed;

    @NonNull
    public final FrameLayout rlSummaryAdBannerContainer;

    @NonNull
    public final TextView tvConnectTime;

    /**
     * ByteTextView is imported from outside this package; the element with this ID must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ByteTextView tvSummaryConnectedTime;

    @NonNull
    public final ByteTextView tvSummaryRegionsName;

    @NonNull
    public final TextView tvSummaryTotalDownload;

    @NonNull
    public final TextView tvSummaryTotalUpload;

    @NonNull
    public final AppCompatImageView tvVip;

    @NonNull
    public final View viewDivide;

    @NonNull
    public final AppCompatImageView zanButton;

    /**
     * Private so instances only come from bind; it stores the sixteen references and does no
     * lookups or checks of its own.
     */
    private ConnectionSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView caiButton, @NonNull ConstraintLayout clResultInfo,
            @NonNull ImageView ivSummaryRegionsIcon, @NonNull ImageView ivSummaryVipIcon,
            @NonNull LinearLayout llDownloadSpeed, @NonNull LinearLayout llUploadSpeed,
            @NonNull FrameLayout rlSummaryAdBannerContainer, @NonNull TextView tvConnectTime,
            @NonNull ByteTextView tvSummaryConnectedTime, @NonNull ByteTextView tvSummaryRegionsName,
            @NonNull TextView tvSummaryTotalDownload, @NonNull TextView tvSummaryTotalUpload,
            @NonNull AppCompatImageView tvVip, @NonNull View viewDivide,
            @NonNull AppCompatImageView zanButton) {
        this.rootView = rootView;
        this.caiButton = caiButton;
        this.clResultInfo = clResultInfo;
        this.ivSummaryRegionsIcon = ivSummaryRegionsIcon;
        this.ivSummaryVipIcon = ivSummaryVipIcon;
        this.llDownloadSpeed = llDownloadSpeed;
        this.llUploadSpeed = llUploadSpeed;
        this.rlSummaryAdBannerContainer = rlSummaryAdBannerContainer;
        this.tvConnectTime = tvConnectTime;
        this.tvSummaryConnectedTime = tvSummaryConnectedTime;
        this.tvSummaryRegionsName = tvSummaryRegionsName;
        this.tvSummaryTotalDownload = tvSummaryTotalDownload;
        this.tvSummaryTotalUpload = tvSummaryTotalUpload;
        this.tvVip = tvVip;
        this.viewDivide = viewDivide;
        this.zanButton = zanButton;
    }

    /**
     * Returns the view bind was given, unchanged, already typed through the ConstraintLayout cast
     * so callers need no cast of their own.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout attributes are not turned into LayoutParams until
     * the root is added to some container.
     */
    @NonNull
    public static ConnectionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent still supplies matching
        // LayoutParams, but the call then returns the layout's own root instead of the parent,
        // which is the view bind must receive.
        View root = inflater.inflate(R.layout.connection_summary, parent, false);
        // Attaching happens here by hand, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectionSummaryBinding bind(@NonNull View rootView) {

        // Shared by all the checks below and assigned only on a failure path, where it holds the
        // resource name, in package:type/entry form, quoted by the exception.
        String missingId;
        // Lookups run in field order and stop at the first missing ID, so a layout lacking several
        // views reports only the earliest one; findChildViewById searches below the root, not the
        // root itself.
        AppCompatImageView caiButton = ViewBindings.findChildViewById(rootView, R.id.cai_button);
        if (caiButton == null) {
            missingId = rootView.getResources().getResourceName(R.id.cai_button);
            // An unchecked NullPointerException makes a layout that lost an ID fail at bind time
            // rather than at the first later use of the field.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ConstraintLayout clResultInfo = ViewBindings.findChildViewById(rootView, R.id.cl_result_info);
        if (clResultInfo == null) {
            missingId = rootView.getResources().getResourceName(R.id.cl_result_info);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView ivSummaryRegionsIcon = ViewBindings.findChildViewById(rootView, R.id.iv_summary_regions_icon);
        if (ivSummaryRegionsIcon == null) {
            missingId = rootView.getResources().getResourceName(R.id.iv_summary_regions_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView ivSummaryVipIcon = ViewBindings.findChildViewById(rootView, R.id.iv_summary_vip_icon);
        if (ivSummaryVipIcon == null) {
            missingId = rootView.getResources().getResourceName(R.id.iv_summary_vip_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout llDownloadSpeed = ViewBindings.findChildViewById(rootView, R.id.ll_download_speed);
        if (llDownloadSpeed == null) {
            missingId = rootView.getResources().getResourceName(R.id.ll_download_speed);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout llUploadSpeed = ViewBindings.findChildViewById(rootView, R.id.ll_upload_speed);
        if (llUploadSpeed == null) {
            missingId = rootView.getResources().getResourceName(R.id.ll_upload_speed);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The declared type, not the ID, decides what class the layout element must have: here a
        // FrameLayout, so any other container with this ID fails the assignment.
        FrameLayout rlSummaryAdBannerContainer = ViewBindings.findChildViewById(rootView, R.id.rl_summary_ad_banner_container);
        if (rlSummaryAdBannerContainer == null) {
            missingId = rootView.getResources().getResourceName(R.id.rl_summary_ad_banner_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvConnectTime = ViewBindings.findChildViewById(rootView, R.id.tv_connect_time);
        if (tvConnectTime == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_connect_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ByteTextView tvSummaryConnectedTime = ViewBindings.findChildViewById(rootView, R.id.tv_summary_connected_time);
        if (tvSummaryConnectedTime == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_summary_connected_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ByteTextView tvSummaryRegionsName = ViewBindings.findChildViewById(rootView, R.id.tv_summary_regions_name);
        if (tvSummaryRegionsName == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_summary_regions_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvSummaryTotalDownload = ViewBindings.findChildViewById(rootView, R.id.tv_summary_total_download);
        if (tvSummaryTotalDownload == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_summary_total_download);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvSummaryTotalUpload = ViewBindings.findChildViewById(rootView, R.id.tv_summary_total_upload);
        if (tvSummaryTotalUpload == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_summary_total_upload);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Required to be an AppCompatImageView, as zanButton and caiButton are.
        AppCompatImageView tvVip = ViewBindings.findChildViewById(rootView, R.id.tv_vip);
        if (tvVip == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_vip);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Typed as plain View, so any element class with this ID is accepted.
        View viewDivide = ViewBindings.findChildViewById(rootView, R.id.view_divide);
        if (viewDivide == null) {
            missingId = rootView.getResources().getResourceName(R.id.view_divide);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView zanButton = ViewBindings.findChildViewById(rootView, R.id.zan_button);
        if (zanButton == null) {
            missingId = rootView.getResources().getResourceName(R.id.zan_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only after all fifteen lookups succeed; the cast still throws ClassCastException
        // if the layout's root element is not a ConstraintLayout.
        return new ConnectionSummaryBinding((ConstraintLayout) rootView, caiButton,
                clResultInfo, ivSummaryRegionsIcon, ivSummaryVipIcon, llDownloadSpeed,
                llUploadSpeed, rlSummaryAdBannerContainer, tvConnectTime, tvSummaryConnectedTime,
                tvSummaryRegionsName, tvSummaryTotalDownload, tvSummaryTotalUpload, tvVip,
                viewDivide, zanButton);
    }
}
