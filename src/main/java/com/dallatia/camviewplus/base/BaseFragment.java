package com.dallatia.camviewplus.base;

import android.support.v4.app.Fragment;

/**
 * Base of the screens MainActivity switches between.
 */
public abstract class BaseFragment extends Fragment {

    public abstract String getLogTAG();
}
