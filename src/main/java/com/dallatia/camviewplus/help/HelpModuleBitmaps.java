/*
 * Builds the in-app help pages as bitmaps: each page copies a background drawable into a new
 * bitmap and draws white text from string resources over it, at the positions given by each
 * HelpTextBlock. getHelpModuleBitmapList is the only public entry. It stores the device year class
 * in the static deviceLevel, then builds the page set for the requested section. Each set renders
 * its drawables with the matching HelpTips lists in a fixed order. Every render reads deviceLevel,
 * so the render methods depend on that entry point having run first.
 */
package com.dallatia.camviewplus.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.facebook.device.yearclass.YearClass;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpModuleBitmaps {

    /**
     * Written at the start of every getHelpModuleBitmapList call and read during rendering; being
     * static, it is shared by all callers and picks both the bitmap config and the level passed to
     * BitmapUtils.getBitmap.
     */
    private static int deviceLevel;

    /**
     * PTZ tips used for the third live page in the branch of getHelpModuleLiveBitmapList that
     * builds a single page in place of pages three to five.
     */
    private static List getBascomHelpLiveThirdList() {
        return HelpTips.getPtzTips();
    }

    private static List getHelpDeviceFirstList() {
        return HelpTips.getDeviceFirstTips();
    }

    private static List getHelpFilelistFirstList() {
        return HelpTips.getFileFirstTips();
    }

    private static List getHelpFilelistSecondList() {
        return HelpTips.getFileSecondTips();
    }

    private static List getHelpLiveFifthList() {
        return HelpTips.getLiveFifthTips();
    }

    private static List getHelpLiveFirstList() {
        return HelpTips.getLiveFirstTips();
    }

    private static List getHelpLiveFourthList() {
        return HelpTips.getLiveFourthTips();
    }

    private static List getHelpLiveSecondList() {
        return HelpTips.getLiveSecondTips();
    }

    private static List getHelpLiveSixthList() {
        return HelpTips.getLiveSixthTips();
    }

    private static List getHelpLiveThirdList() {
        return HelpTips.getLiveThirdTips();
    }

    /**
     * Uses the default text size; pages that need R.integer.help_custom_text_size go through the
     * overload below.
     */
    private static Bitmap getHelpModuleBitmap(Context context, int id, List<HelpTextBlock> helpTextBlockList) {
        return getHelpModuleBitmap(context, id, helpTextBlockList, R.integer.help_text_size_default);
    }

    /**
     * Returns a new bitmap the size of the drawable, with the blocks drawn in list order so a
     * later block paints over an earlier one where they overlap. An empty list yields a plain copy
     * of the background. Drawing into a freshly created bitmap gives a mutable canvas, whatever
     * kind of bitmap BitmapUtils returns.
     */
    private static Bitmap getHelpModuleBitmap(Context context, int id, List<HelpTextBlock> helpTextBlockList, @DimenRes int dimenId) {
        Bitmap bitmap = BitmapUtils.getBitmap(id, deviceLevel);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // devices of year class 2013 and newer get a full-colour bitmap
        Bitmap bitmapTemp = Bitmap.createBitmap(width, height, deviceLevel >=
                2013 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvasTemp = new Canvas(bitmapTemp);
        Paint p = new Paint();
        p.setDither(true);
        p.setFilterBitmap(true);
        Rect rect = new Rect(0, 0, width, height);
        // Source and destination are both the full bitmap, so the background is copied one to one
        // with no scaling.
        canvasTemp.drawBitmap(bitmap, rect, rect, p);
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        // getInteger reads the resource as a plain number, and setTextSize takes it as pixels, so
        // the text size does not follow screen density.
        textPaint.setTextSize(context.getResources().getInteger(dimenId));
        for (int i = 0; i < helpTextBlockList.size(); i++) {
            HelpTextBlock helpTextBlock = helpTextBlockList.get(i);
            String string = context.getResources().getString(helpTextBlock.textId);
            StaticLayout myStaticLayout;
            // A block without an alignment falls back to ALIGN_NORMAL. Either way the text wraps
            // at the block width, with a line spacing multiplier of 1.0, no extra spacing and font
            // padding included.
            if (helpTextBlock.alignment != null) {
                myStaticLayout = new StaticLayout(string, textPaint, helpTextBlock.width, helpTextBlock.alignment, 1.0F, 0.0F, true);
            } else {
                myStaticLayout = new StaticLayout(string, textPaint, helpTextBlock.width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            }
            // save and restore bracket the translate so each block is placed from the bitmap
            // origin; without them, blocks at x 40 and x 60 would land at 40 and 100.
            canvasTemp.save();
            canvasTemp.translate(helpTextBlock.x, helpTextBlock.y);
            myStaticLayout.draw(canvasTemp);
            canvasTemp.restore();
        }
        return bitmapTemp;
    }

    /**
     * Index 0 gives live, 1 playback, 2 file list and 3 device; any other value, including a
     * negative one, gives notifications.
     */
    public static List<Bitmap> getHelpModuleBitmapList(Context context, int index) {
        deviceLevel = YearClass.get(context.getApplicationContext());
        if (index == 0) {
            return HelpModuleBitmaps.getHelpModuleLiveBitmapList(context);
        } else if (index == 1) {
            return HelpModuleBitmaps.getHelpModulePlaybackBitmapList(context);
        } else if (index == 2) {
            return HelpModuleBitmaps.getHelpModuleFilelistBitmapList(context);
        } else if (index == 3) {
            return HelpModuleBitmaps.getHelpModuleDeviceBitmapList(context);
        }else {
            return HelpModuleBitmaps.getHelpModuleNotificationBitmapList(context);
        }
    }

    /**
     * Device help has one page.
     */
    private static List<Bitmap> getHelpModuleDeviceBitmapList(Context context) {
        List<Bitmap> bitmapList = new ArrayList<>();
        Bitmap bitmap = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helpdevice1, HelpModuleBitmaps.getHelpDeviceFirstList());
        bitmapList.add(bitmap);
        return bitmapList;
    }

    private static List<Bitmap> getHelpModuleFilelistBitmapList(Context context) {
        List<Bitmap> bitmapList = new ArrayList<>();
        Bitmap bitmap1 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helpfilelist1, HelpModuleBitmaps.getHelpFilelistFirstList());
        Bitmap bitmap2 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helpfilelist2, HelpModuleBitmaps.getHelpFilelistSecondList());
        bitmapList.add(bitmap1);
        bitmapList.add(bitmap2);
        return bitmapList;
    }

    /**
     * Pages are added in display order 1, 2, 3, then 4 and 5 when they were built, then 6, giving
     * six pages from the else branch or four from the other. Only page 1 uses the custom text
     * size.
     */
    private static List<Bitmap> getHelpModuleLiveBitmapList(Context context) {
        List<Bitmap> bitmapList = new ArrayList<>();
        Bitmap bitmap1 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helplive1, HelpModuleBitmaps.getHelpLiveFirstList(),R.integer.help_custom_text_size);
        Bitmap bitmap2 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helplive2, HelpModuleBitmaps.getHelpLiveSecondList());
        Bitmap bitmap3;
        Bitmap bitmap4 = null;
        Bitmap bitmap5 = null;
        // with matching application ids one page takes the place of the third to fifth pages
        if ("com.example.viewer".equals("com.example.partner")) {
            bitmap3 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helplive3, HelpModuleBitmaps.getBascomHelpLiveThirdList());
        } else {
            // Pages three to five each get their own tip list here; the null checks below rely on
            // bitmap4 and bitmap5 staying null in the other branch.
            bitmap3 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helplive3, HelpModuleBitmaps.getHelpLiveThirdList());
            bitmap4 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helplive4, HelpModuleBitmaps.getHelpLiveFourthList());
            bitmap5 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helplive5, HelpModuleBitmaps.getHelpLiveFifthList());
        }
        Bitmap bitmap6 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helplive6, HelpModuleBitmaps.getHelpLiveSixthList());
        bitmapList.add(bitmap1);
        bitmapList.add(bitmap2);
        bitmapList.add(bitmap3);
        if (bitmap4 != null) {
            bitmapList.add(bitmap4);
        }
        if (bitmap5 != null) {
            bitmapList.add(bitmap5);
        }
        bitmapList.add(bitmap6);
        return bitmapList;
    }

    private static List<Bitmap> getHelpModuleNotificationBitmapList(Context context) {
        List<Bitmap> bitmapList = new ArrayList<>();
        Bitmap bitmap1 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helpnotification1, HelpModuleBitmaps.getHelpNotificationFirstList());
        Bitmap bitmap2 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helpnotification2, HelpModuleBitmaps.getHelpNotificationSecondList());
        bitmapList.add(bitmap1);
        bitmapList.add(bitmap2);
        return bitmapList;
    }

    /**
     * Playback help has six pages; only the fifth uses the custom text size.
     */
    private static List<Bitmap> getHelpModulePlaybackBitmapList(Context context) {
        List<Bitmap> bitmapList = new ArrayList<>();
        Bitmap bitmap1 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helpplayback1, HelpModuleBitmaps.getHelpPlaybackFirstList());
        Bitmap bitmap2 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helpplayback2, HelpModuleBitmaps.getHelpPlaybackSecondList());
        Bitmap bitmap3 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helpplayback3, HelpModuleBitmaps.getHelpPlaybackThirdList());
        Bitmap bitmap4 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helpplayback4, HelpModuleBitmaps.getHelpPlaybackFourthList());
        Bitmap bitmap5 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helpplayback5, HelpModuleBitmaps.getHelpPlaybackFifthList(),R.integer.help_custom_text_size);
        Bitmap bitmap6 = HelpModuleBitmaps.getHelpModuleBitmap(context, R.drawable.helpplayback6, HelpModuleBitmaps.getHelpPlaybackSixthList());
        bitmapList.add(bitmap1);
        bitmapList.add(bitmap2);
        bitmapList.add(bitmap3);
        bitmapList.add(bitmap4);
        bitmapList.add(bitmap5);
        bitmapList.add(bitmap6);
        return bitmapList;
    }

    private static List getHelpNotificationFirstList() {
            return HelpTips.getNotificationsFirstTips();
    }

    private static List getHelpNotificationSecondList() {
                    return      HelpTips.getNotificationsSecondTips();
    }

    private static List getHelpPlaybackFifthList() {
        return HelpTips.getPlaybackFifthTips();
    }

    private static List getHelpPlaybackFirstList() {
        return HelpTips.getPlaybackFirstTips();
    }

    private static List getHelpPlaybackFourthList() {
        return HelpTips.getPlaybackFourthTips();
    }

    private static List getHelpPlaybackSecondList() {
        return HelpTips.getPlaybackSecondTips();
    }

    private static List getHelpPlaybackSixthList() {
        return HelpTips.getPlaybackSixthTips();
    }

    private static List getHelpPlaybackThirdList() {
        return HelpTips.getPlaybackThirdTips();
    }
}
