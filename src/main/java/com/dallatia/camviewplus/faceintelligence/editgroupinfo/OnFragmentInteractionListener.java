package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.support.v4.app.Fragment;

/**
 * What the face edit pages tell the activity that shows them.
 */
public interface OnFragmentInteractionListener {
    void onBack(Fragment fragment);

    void onFragmentDetach(Fragment fragment);
}
