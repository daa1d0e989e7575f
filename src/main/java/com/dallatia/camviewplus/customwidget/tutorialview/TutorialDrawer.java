package com.dallatia.camviewplus.customwidget.tutorialview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

/**
 * Paints a tutorial: the dimmed background with the targets cut out and their explanations.
 */
public interface TutorialDrawer {

    void setBackgroundColour(int color);

    void erase(Bitmap bitmap);

    void drawTutorialView(Bitmap bitmap, List<TutorialViewTarget> tutorialViewTargetList);

    void drawToCanvas(Canvas targetCanvas, Bitmap bitmap);
}
