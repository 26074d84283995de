/*
 * Gives typed access to the seventeen child views of the item_offline_class layout, so callers
 * skip their own ID lookups. The inflate methods build the view tree from that layout and hand its
 * root to bind. bind can also be called on a root the caller already holds; it finds each child by
 * ID and constructs the object only after all of them are found, and otherwise it throws, naming
 * the first absent ID. Apart from those view references the object keeps no state.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/**
 * Instances come only from bind through the private constructor, so every public field refers to a
 * view that was found beneath the root, and none of them is ever reassigned.
 */
public final class ItemOfflineClassBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied view to LinearLayout, so a layout whose top
     * element has another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgState;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final LinearLayout linCheck;

    @NonNull
    public final LinearLayout llRemainFeeContainer;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvCheckStatus;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvClassSubName;

    @NonNull
    public final TextView tvClassSubTime;

    @NonNull
    public final TextView tvClassTime;

    @NonNull
    public final TextView tvEditStudentInfo;

    @NonNull
    public final TextView tvPaidFee;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvQuery;

    @NonNull
    public final TextView tvRemainFee;

    @NonNull
    public final TextView tvTotalFee;

    @NonNull
    public final TextView tvViewLogistics;

    /**
     * Stores its arguments as given without checking them; rejecting missing views is left
     * entirely to bind, which calls this constructor last.
     */
    private ItemOfflineClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgState,
            @NonNull ImageView imgType, @NonNull LinearLayout linCheck,
            @NonNull LinearLayout llRemainFeeContainer, @NonNull TextView tvAgreement,
            @NonNull TextView tvCheckStatus, @NonNull TextView tvClassName,
            @NonNull TextView tvClassSubName, @NonNull TextView tvClassSubTime,
            @NonNull TextView tvClassTime, @NonNull TextView tvEditStudentInfo,
            @NonNull TextView tvPaidFee, @NonNull TextView tvPay, @NonNull TextView tvQuery,
            @NonNull TextView tvRemainFee, @NonNull TextView tvTotalFee,
            @NonNull TextView tvViewLogistics) {
        this.rootView = rootView;
        this.imgState = imgState;
        this.imgType = imgType;
        this.linCheck = linCheck;
        this.llRemainFeeContainer = llRemainFeeContainer;
        this.tvAgreement = tvAgreement;
        this.tvCheckStatus = tvCheckStatus;
        this.tvClassName = tvClassName;
        this.tvClassSubName = tvClassSubName;
        this.tvClassSubTime = tvClassSubTime;
        this.tvClassTime = tvClassTime;
        this.tvEditStudentInfo = tvEditStudentInfo;
        this.tvPaidFee = tvPaidFee;
        this.tvPay = tvPay;
        this.tvQuery = tvQuery;
        this.tvRemainFee = tvRemainFee;
        this.tvTotalFee = tvTotalFee;
        this.tvViewLogistics = tvViewLogistics;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, letting callers use
     * LinearLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root comes back detached and its layout
     * attributes are not turned into layout parameters for any parent.
     */
    @NonNull
    public static ItemOfflineClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is still given to the inflater when not attaching, so the root's layout attributes
     * produce layout parameters that suit that parent. With attachToParent true, parent must not
     * be null, since it is dereferenced to add the view.
     */
    @NonNull
    public static ItemOfflineClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false: with true the inflater would return the parent
        // instead of this layout's root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_offline_class, parent, false);
        if (attachToParent) {
            // Adds the finished root as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a view already inflated from this layout, such as a row view that a list adapter
     * reuses, without inflating again; each call repeats all seventeen lookups.
     */
    @NonNull
    public static ItemOfflineClassBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out and is reported by ID.
        int id;
        // id is declared outside the labelled block so that after any break it still holds the ID
        // that failed; the block has no normal exit, since its last statement returns.
        missingId: {
            id = R.id.img_state;
            ImageView imgState = ViewBindings.findChildViewById(rootView, id);
            if (imgState == null) {
                break missingId;
            }

            id = R.id.img_type;
            ImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            id = R.id.lin_check;
            LinearLayout linCheck = ViewBindings.findChildViewById(rootView, id);
            if (linCheck == null) {
                break missingId;
            }

            id = R.id.ll_remain_fee_container;
            LinearLayout llRemainFeeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llRemainFeeContainer == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_check_status;
            TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckStatus == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_class_sub_name;
            TextView tvClassSubName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSubName == null) {
                break missingId;
            }

            id = R.id.tv_class_sub_time;
            TextView tvClassSubTime = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSubTime == null) {
                break missingId;
            }

            id = R.id.tv_class_time;
            TextView tvClassTime = ViewBindings.findChildViewById(rootView, id);
            if (tvClassTime == null) {
                break missingId;
            }

            id = R.id.tv_edit_student_info;
            TextView tvEditStudentInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvEditStudentInfo == null) {
                break missingId;
            }

            id = R.id.tv_paid_fee;
            TextView tvPaidFee = ViewBindings.findChildViewById(rootView, id);
            if (tvPaidFee == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_query;
            TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
            if (tvQuery == null) {
                break missingId;
            }

            id = R.id.tv_remain_fee;
            TextView tvRemainFee = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainFee == null) {
                break missingId;
            }

            id = R.id.tv_total_fee;
            TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFee == null) {
                break missingId;
            }

            id = R.id.tv_view_logistics;
            TextView tvViewLogistics = ViewBindings.findChildViewById(rootView, id);
            if (tvViewLogistics == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeeded, in the fixed order from
            // img_state to tv_view_logistics.
            return new ItemOfflineClassBinding((LinearLayout) rootView, imgState, imgType, linCheck,
                    llRemainFeeContainer, tvAgreement, tvCheckStatus, tvClassName, tvClassSubName,
                    tvClassSubTime, tvClassTime, tvEditStudentInfo, tvPaidFee, tvPay, tvQuery,
                    tvRemainFee, tvTotalFee, tvViewLogistics);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, so if
        // tv_pay were absent the message would end with id/tv_pay. When several views are absent,
        // only the first in lookup order is named, so a missing img_state hides every later one.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding stops here before any instance exists, so a caller never receives an object with
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
