/* Stand-in for mediarouter-v7's MediaRouteButton (com.android.support:mediarouter-v7), which Maven Central does not serve. */
package android.support.v7.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The cast button of a tool bar; CastButtonFactory gives it its click.
 */
public class MediaRouteButton extends ImageButton {
    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentDescription("Cast");
    }
}
