package com.dallatia.camviewplus.customwidget;

import android.view.View;

/**
 * Shadow of a device or channel row dragged onto the live grid: the row itself.
 */
public class DragShadowBuilder extends View.DragShadowBuilder {
    public DragShadowBuilder(View view) {
        super(view);
    }
}
