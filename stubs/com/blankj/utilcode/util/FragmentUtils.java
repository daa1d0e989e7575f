// Stand-in for AndroidUtilCode (com.blankj.utilcode.util, support-library form 1.25.x); the served 1.30.7 needs
// AndroidX. Only the members the app calls.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static void add(FragmentManager fm, Fragment add, int containerId, String tag, boolean isAddStack,
                           int enterAnim, int exitAnim) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim, 0, 0);
        ft.add(containerId, add, tag);
        if (isAddStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
        execute(fm);
    }

    public static void replace(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        execute(fm);
    }

    public static void remove(Fragment remove) {
        FragmentManager fm = remove.getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().remove(remove).commitAllowingStateLoss();
            execute(fm);
        }
    }

    /**
     * Runs the committed transaction now; one committed while fm is already running its
     * transactions (from a fragment's lifecycle callback) runs as part of that same run.
     */
    private static void execute(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // fm's current run picks up the new transaction
        }
    }

    /** The last added fragment of fm that is shown (added, not hidden, visible to the user); null if none. */
    public static Fragment getTopShow(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                return f;
            }
        }
        return null;
    }
}
