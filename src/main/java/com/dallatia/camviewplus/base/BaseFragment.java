package com.dallatia.camviewplus.base;

import android.support.v4.app.Fragment;

/**
 * Base of the screens MainActivity switches between.
 */
public abstract class BaseFragment extends Fragment {

    public abstract String getLogTAG();

    /**
     * A first-use tutorial covers the screen that showed it, so it goes with the screen's views.
     */
    @Override
    public void onDestroyView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removeTutorialView();
        }
        super.onDestroyView();
    }
}
