/*
 * Shows an activity's intro in a titleless dialog fragment with a transparent window. Callers put
 * an EnrollActionInstructionBean under BUNDLE_KEY_BEAN and an int under "from_type" in the
 * arguments. onCreateView inflates the layout and applies the cancel flag. onViewCreated then
 * fills five text fields from the bean, turns their labels orange when from_type is 2, and wires
 * the back image to dismiss. Call setCancel before the view is created for it to take effect.
 */
package cn.melrovel.teacherapp.module.enroll.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionInstructionBean;

import com.blankj.utilcode.util.ObjectUtils;

public class ActionIntroDialog extends DialogFragment {

    /**
     * Read only in onCreateView, so a change made after the view exists applies only once the view
     * is recreated.
     */
    private boolean cancel = true;
    public static final String BUNDLE_KEY_BEAN = "bean";
    /**
     * Stays 0 when there are no arguments or no "from_type" entry, because getInt defaults to 0;
     * only the value 2 changes the styling.
     */
    private int fromType;

    public void setCancel(boolean b) {
        cancel = b;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before content is set, which is why this is done in
        // onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.enroll_dialog_fragment_action_intro, container, false);
        getDialog().setCancelable(cancel);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty bean is the fallback when there are no arguments at all. If arguments exist
        // but lack the key, getParcelable returns null, ObjectUtils.isEmpty treats that as empty,
        // and the fields stay blank.
        EnrollActionInstructionBean bean = new EnrollActionInstructionBean();
        if (getArguments() != null) {
            bean = getArguments().getParcelable(BUNDLE_KEY_BEAN);
            fromType = getArguments().getInt("from_type");
        }
        // Recolors only the label views with the _tips ids; the value views keep their layout
        // color.
        if(fromType==2){
            ((TextView)view.findViewById(R.id.tv_product_name_tips)).setTextColor(getResources().getColor(R.color.orange_FE7B3E));
            ((TextView)view.findViewById(R.id.tv_action_time_tips)).setTextColor(getResources().getColor(R.color.orange_FE7B3E));
            ((TextView)view.findViewById(R.id.tv_campus_name_tips)).setTextColor(getResources().getColor(R.color.orange_FE7B3E));
            ((TextView)view.findViewById(R.id.tv_detail_address_tips)).setTextColor(getResources().getColor(R.color.orange_FE7B3E));
            ((TextView)view.findViewById(R.id.tv_contact_phone_tips)).setTextColor(getResources().getColor(R.color.orange_FE7B3E));
        }

        if (!ObjectUtils.isEmpty(bean)) {
            ((TextView) view.findViewById(R.id.tv_product_name)).setText(bean.getProductName());
            ((TextView) view.findViewById(R.id.tv_action_time)).setText(bean.getActionTime());
            ((TextView) view.findViewById(R.id.tv_campus_name)).setText(bean.getCampusName());
            ((TextView) view.findViewById(R.id.tv_detail_address)).setText(bean.getAddress());
            ((TextView) view.findViewById(R.id.tv_contact_phone)).setText(bean.getContactPhone());
        }
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
