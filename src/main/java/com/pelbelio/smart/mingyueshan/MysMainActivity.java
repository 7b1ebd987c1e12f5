/*
 * Builds a bottom tab bar in code and switches the content area between two fragments held for the
 * activity's lifetime. fragments and tabs are matched by index, so addTab must run once per
 * fragment, in the same order, before showTab. showTab reads tabs.get(i) for every fragment. It
 * adds a fragment only on its first selection and afterwards just shows or hides it, so each
 * fragment keeps its state across switches.
 */
package com.pelbelio.smart.mingyueshan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelio.smart.mingyueshan.databinding.MysActivityMainBinding;
import com.pelbelio.smart.mingyueshan.databinding.MysLayoutMainTabBinding;
import com.pelbelio.smart.mingyueshan.ui.base.BaseActivity;
import com.pelbelio.smart.mingyueshan.ui.home.MysHomeFragment;
import com.pelbelio.smart.mingyueshan.ui.mine.MysMineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面：首页和我的两个标签，点标签显示对应的页面
 */
public class MysMainActivity extends BaseActivity<MysActivityMainBinding> {

    private final Fragment[] fragments = {new MysHomeFragment(), new MysMineFragment()};
    private final List<MysLayoutMainTabBinding> tabs = new ArrayList<>();

    @Override
    protected MysActivityMainBinding getViewBinding() {
        return MysActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        addTab(R.mipmap.mys_ui_ic_tab_home, "首页");
        addTab(R.mipmap.mys_ui_ic_tab_mine, "我的");
        showTab(0);
    }

    private void addTab(int icon, String label) {
        // Read before the add, so the first tab gets index 0 and the second gets 1, matching the
        // fragments array.
        int index = tabs.size();
        MysLayoutMainTabBinding tab = MysLayoutMainTabBinding.inflate(getLayoutInflater(), binding.llMainTab, false);
        tab.ivMainTab.setImageResource(icon);
        tab.tvMainTab.setText(label);
        tab.getRoot().setOnClickListener(v -> showTab(index));
        // Zero width with weight 1 gives every tab an equal share of the bar.
        binding.llMainTab.addView(tab.getRoot(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
    }

    /**
     * For example, calling showTab(1) the first time adds and shows the second fragment, hides the
     * first, colours 我的 with the primary colour and turns 首页 gray.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            boolean selected = i == index;
            if (selected) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.fl_main_content, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            tabs.get(i).tvMainTab.setTextColor(selected ? ContextCompat.getColor(this, R.color.mys_color_primary) : Color.GRAY);
        }
        // commitNow applies the transaction synchronously, so isAdded is already true on the next
        // call.
        transaction.commitNow();
    }
}
