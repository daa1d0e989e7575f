package com.dallatia.camviewplus.base.callback;

/**
 * Implemented by MainActivity: a screen asks it to switch to the screen named by title, or to
 * open the menu drawer.
 */
public interface FragmentCallback {

    void changeFragmentCallback(String title, Object object);

    void openDrawer(boolean isOpenDrawer);
}
