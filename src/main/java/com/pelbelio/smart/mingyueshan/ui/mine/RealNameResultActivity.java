/*
 * Result screen whose title-bar back button closes it; it also closes straight away when started
 * with no extras.
 */
package com.pelbelio.smart.mingyueshan.ui.mine;

import com.pelbelio.smart.mingyueshan.databinding.MysActivityRealNameResultBinding;
import com.pelbelio.smart.mingyueshan.ui.base.NewBaseActivity;

public class RealNameResultActivity extends NewBaseActivity<MysActivityRealNameResultBinding> {

    @Override
    protected MysActivityRealNameResultBinding getViewBinding() {
        return MysActivityRealNameResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onBindView() {
        super.onBindView();

        binding.titleBar.getLeftImageButton().setOnClickListener(view -> currentActivity.finish());
        // getExtras returns null when the starting intent carried no extras.
        if (getIntent().getExtras() == null) {
            currentActivity.finish();
        }
    }
}
