/*
 * Fragment base that inflates the subclass's binding in onCreateView, returns its root as the
 * fragment's view and caches the host activity.
 */
package com.pelbelio.smart.mingyueshan.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;
    protected Activity currentActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed each time the view is recreated, so it follows the current host.
        currentActivity = getActivity();
        binding = getViewBinding(inflater);
        return binding.getRoot();
    }

    protected abstract VB getViewBinding(LayoutInflater inflater);
}
