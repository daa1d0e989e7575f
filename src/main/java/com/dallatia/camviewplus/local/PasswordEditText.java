/*
 * Hides the real text and draws four boxes with a dot for each entered digit. onDraw reads the
 * count from the filled field, not from the text, so the owner must call isClear on each change.
 * super.onDraw is not called, so the text itself is never drawn.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * A 4-digit PIN field drawn as four boxes, one dot for each digit entered.
 */
public class PasswordEditText extends AppCompatEditText {
    private static final int LENGTH = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The number of dots. isClear is its only setter, so it is 0 until that first call.
     */
    private int filled;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCursorVisible(false);
        // The text is painted transparent and the cursor is hidden, so only the custom boxes show.
        setTextColor(Color.TRANSPARENT);
    }

    /**
     * Shows length dots; 0 clears them.
     */
    public void isClear(int length) {
        filled = length;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 400 gives box 100. Box 1 spans x 104 to 196, and its dot sits at x 150
        // with radius 12.5.
        float box = getWidth() / (float) LENGTH;
        float cy = getHeight() / 2f;
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i < LENGTH; i++) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(i * box + 4, 4, (i + 1) * box - 4, getHeight() - 4, paint);
            // Values above 4 still draw only four dots. Zero or a negative value draws none.
            if (i < filled) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(i * box + box / 2, cy, box / 8, paint);
            }
        }
    }
}
