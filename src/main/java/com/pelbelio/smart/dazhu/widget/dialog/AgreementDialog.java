/*
 * Full-screen, centered popup that cannot be closed by tapping outside or pressing back, so only
 * its two buttons end it.
 */
package com.pelbelio.smart.dazhu.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pelbelio.smart.dazhu.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 首次打开时的用户协议：同意后继续，不同意则关闭页面
 */
public class AgreementDialog extends BasePopupWindow {

    public interface OnAgreementListener {
        void onAgree();
    }

    public AgreementDialog(Context context, OnAgreementListener listener) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_agreement);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // The listener runs before the popup dismisses.
            listener.onAgree();
            dismiss();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            // After dismissing, closes the host activity returned by getContext.
            getContext().finish();
        });
    }
}
