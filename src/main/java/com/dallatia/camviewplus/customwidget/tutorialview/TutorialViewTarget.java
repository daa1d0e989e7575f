/*
 * Describes one view to highlight in the tutorial overlay: the view, a description string
 * resource, an arrow direction given by one of the four ARROW_DIRECTION_ constants, a dotted-line
 * length and a flag. The three constructors find the view by id in an activity, by id under a base
 * view, or take it directly, and each converts the dotted-line length from dp to px once. The size
 * and centre getters read the view on every call, so they reflect its layout at drawing time.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

public class TutorialViewTarget {

    private final View                    view;

    public static final int ARROW_DIRECTION_TOP   = 0;

    public static final int ARROW_DIRECTION_BOTTOM = 1;

    public static final int ARROW_DIRECTION_LEFT = 2;

    public static final int ARROW_DIRECTION_RIGHT = 3;

    private final int arrowDirection;

    private final int                     dottedLineLength;

    private final int                     descriptionStringId;

    private final boolean isUserSourceView;

    public TutorialViewTarget(final int contentViewId,
                              final Activity activity,
                              final int descriptionStringId,
                              final int arrowDirection,
                              final int dottedLineLength,
                              final boolean isUserSourceView) {
        // findViewById returns null for an id that is not found, and every size or position getter
        // would then throw NullPointerException.
        this.view = activity.findViewById(contentViewId);
        this.descriptionStringId = descriptionStringId;
        this.arrowDirection = arrowDirection;
        // The length is stored in px, so 30 dp at density 2 is kept as 60, and the getter returns
        // px.
        this.dottedLineLength = ConvertUtils.dp2px((float) dottedLineLength);
        this.isUserSourceView = isUserSourceView;
    }

    public TutorialViewTarget(final int contentViewId, final View baseView, final int descriptionStringId, final int arrowDirection, final int dottedLineLength, final boolean isUserSourceView) {
        // Only baseView and its descendants are searched for the id.
        this.view = baseView.findViewById(contentViewId);
        this.descriptionStringId = descriptionStringId;
        this.arrowDirection = arrowDirection;
        this.dottedLineLength = ConvertUtils.dp2px((float) dottedLineLength);
        this.isUserSourceView = isUserSourceView;
    }

    public TutorialViewTarget(final View contentView,
                              final int descriptionStringId,
                              final int arrowDirection,
                              final int dottedLineLength,
                              final boolean isUserSourceView) {
        this.view = contentView;
        this.descriptionStringId = descriptionStringId;
        this.arrowDirection = arrowDirection;
        this.dottedLineLength = ConvertUtils.dp2px((float) dottedLineLength);
        this.isUserSourceView = isUserSourceView;
    }

    public int getArrowDirection() {
        return arrowDirection;
    }

    public int getDescriptionStringId() {
        return this.descriptionStringId;
    }

    public int getDottedLineLength() {
        return dottedLineLength;
    }

    public int getHeight() {
        // This is 0 until the view has been laid out.
        return this.view.getHeight();
    }

    public Point getPoint() {
        // Adds half the size to the view's top-left corner in window coordinates: a view at (100,
        // 200) sized 80x40 gives (140, 220). Integer division truncates odd sizes, so a width of
        // 81 adds 40.
        final int[] location = new int[2];
        view.getLocationInWindow(location);
        final int center_X = location[0] + view.getWidth() / 2;
        final int center_Y = location[1] + view.getHeight() / 2;
        return new Point(center_X, center_Y);
    }

    public View getView() {
        return this.view;
    }

    public int getWidth() {
        return this.view.getWidth();
    }

    public boolean isUserSourceView() {
        return isUserSourceView;
    }
}
