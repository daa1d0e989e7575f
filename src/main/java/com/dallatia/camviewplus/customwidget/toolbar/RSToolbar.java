/*
 * A title bar widget that inflates its own layout into this FrameLayout and sets up a title, a
 * left menu icon, two right icons and a right text from XML attributes. Taps on those four
 * children are passed to one listener. The constructor chain ends in the three-argument
 * constructor, which inflates the layout, then looks up the children and wires their clicks, then
 * applies the attributes. The setters change the title and right text at run time.
 */
package com.dallatia.camviewplus.customwidget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

public class RSToolbar extends FrameLayout implements View.OnClickListener {

    /**
     * Receives the click callbacks; it may stay null, and then taps are ignored.
     */
    private OnToobarClickListener onToobarClickListener;

    private TextView tv_title;
    private ImageView iv_menu;
    private ImageView iv_rightimage1;
    private ImageView iv_rightimage2;
    private TextView tv_righttext1;

    public RSToolbar(@NonNull Context context) {
        this(context, null);
    }

    public RSToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RSToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this with attachToRoot true makes the inflated layout a child of the toolbar
        // itself, so the findViewById calls in initView search it.
        LayoutInflater.from(context).inflate(R.layout.layout_toolabr, this, true);

        initView();
        // Must run after initView, because parseAttrs writes into the child view fields that
        // initView assigns; in the other order those fields would still be null.
        parseAttrs(attrs);
    }

    private void initView() {
        // The inner layout is set to color 0 (transparent) so the background that parseAttrs puts
        // on the toolbar itself shows through.
        findViewById(R.id.toolbar_parent).setBackgroundColor(0);

        tv_title = findViewById(R.id.tv_title);
        iv_menu = findViewById(R.id.iv_menu);
        iv_rightimage1 = findViewById(R.id.iv_rightimage1);
        iv_rightimage2 = findViewById(R.id.iv_rightimage2);
        tv_righttext1 = findViewById(R.id.tv_righttext1);

        // The toolbar is the one listener for all four children; onClick tells them apart by view
        // id.
        iv_menu.setOnClickListener(this);
        iv_rightimage1.setOnClickListener(this);
        iv_rightimage2.setOnClickListener(this);
        tv_righttext1.setOnClickListener(this);
    }

    private void parseAttrs(@Nullable AttributeSet attrs) {
        // Attributes are read by their index in R.styleable.RSToolbar
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RSToolbar);

        // Index 0 is the background; without one the toolbar falls back to the shape_toolbar_bg
        // drawable.
        Drawable drawable_bg = typedArray.getDrawable(0);
        if (null != drawable_bg) {
            setBackground(drawable_bg);
        } else {
            setBackgroundResource(R.drawable.shape_toolbar_bg);
        }

        Drawable toolbar_menu_icon = typedArray.getDrawable(1);
        int toolbar_menu_visibility = typedArray.getInt(2, 0);
        if (null != toolbar_menu_icon) {
            iv_menu.setImageDrawable(toolbar_menu_icon);
        }
        // Visibility attributes are ints where 0 means VISIBLE and any other value means GONE; the
        // menu defaults to 0, so it shows unless turned off.
        iv_menu.setVisibility(toolbar_menu_visibility == 0 ? View.VISIBLE : View.GONE);

        String toolbar_title = typedArray.getString(9);
        int toolbar_title_visibility = typedArray.getInt(10, 0);
        // An absent or empty title falls back to the app_name string.
        tv_title.setText(TextUtils.isEmpty(toolbar_title) ? getResources().getString(R.string.app_name) : toolbar_title);
        tv_title.setVisibility(toolbar_title_visibility == 0 ? View.VISIBLE : View.GONE);

        Drawable toolbar_rightimage1_icon = typedArray.getDrawable(4);
        // Unlike the menu and title, the right images default to 1, so each stays GONE unless its
        // visibility attribute is set to 0.
        int toolbar_rightimage1_visibility = typedArray.getInt(3, 1);
        iv_rightimage1.setImageDrawable(toolbar_rightimage1_icon);
        iv_rightimage1.setVisibility(toolbar_rightimage1_visibility == 0 ? View.VISIBLE : View.GONE);

        Drawable toolbar_rightimage2_icon = typedArray.getDrawable(5);
        int toolbar_rightimage2_visibility = typedArray.getInt(6, 1);
        iv_rightimage2.setImageDrawable(toolbar_rightimage2_icon);
        iv_rightimage2.setVisibility(toolbar_rightimage2_visibility == 0 ? View.VISIBLE : View.GONE);

        String toolbar_righttext1_text = typedArray.getString(8);
        int toolbar_righttext1_visibility = typedArray.getInt(7, 0);
        // The right text defaults to visible and shows the SERVERLIST_BUTTON_SAVE string when no
        // text attribute is given.
        tv_righttext1.setText(TextUtils.isEmpty(toolbar_righttext1_text) ? getResources().getString(R.string.SERVERLIST_BUTTON_SAVE) : toolbar_righttext1_text);
        tv_righttext1.setVisibility(toolbar_righttext1_visibility == 0 ? View.VISIBLE : View.GONE);

        // Recycling hands the TypedArray back for reuse, so it must not be read after this point.
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        // Each branch checks the listener for null before calling it, so taps before
        // setOnToobarClickListener do nothing.
        switch (v.getId()) {
            case R.id.iv_menu:
                if (null != onToobarClickListener) {
                    onToobarClickListener.onMenu();
                }
                break;
            case R.id.iv_rightimage1:
                if (null != onToobarClickListener) {
                    onToobarClickListener.onRightImage1();
                }
                break;
            case R.id.iv_rightimage2:
                if (null != onToobarClickListener) {
                    onToobarClickListener.onRightImage2();
                }
                break;
            case R.id.tv_righttext1:
                if (null != onToobarClickListener) {
                    onToobarClickListener.onRightText1();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only onMenu is abstract; the three right-side callbacks are empty by default, so callers
     * override just the ones they display.
     */
    public static abstract class OnToobarClickListener {
        public abstract void onMenu();

        public void onRightImage1() {}

        public void onRightImage2() {}

        public void onRightText1() {}
    }

    /**
     * Replaces any earlier listener; passing null turns off all callbacks.
     */
    public void setOnToobarClickListener(OnToobarClickListener onToobarClickListener) {
        this.onToobarClickListener = onToobarClickListener;
    }

    public void setRightText1Text(@StringRes int resId) {
        tv_righttext1.setText(resId);
    }

    public void setRightText1Text(String rightText1Text) {
        tv_righttext1.setText(rightText1Text);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE), unlike the 0/1 values used by
     * the XML attributes.
     */
    public void setRightText1TextVisiblity(int visiblity) {
        tv_righttext1.setVisibility(visiblity);
    }

    /**
     * Overrides the title chosen from attributes or from the app_name fallback.
     */
    public void setTitle(@StringRes int resId) {
        tv_title.setText(resId);
    }

    public void setTitle(String rightText1Text) {
        tv_title.setText(rightText1Text);
    }
}
