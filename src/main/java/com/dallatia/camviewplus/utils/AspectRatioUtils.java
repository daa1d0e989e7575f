package com.dallatia.camviewplus.utils;

/**
 * The height of the video area for the "configVideoAspectRatio" setting: 0 is 4:3, 1 is 16:9
 * and 2 is 1:1.
 */
public class AspectRatioUtils {

    private AspectRatioUtils() {
    }

    /**
     * @return the height, in pixels, of a video area width pixels wide
     */
    public static int getAspectRatio(int aspectRatioIndex, int width) {
        switch (aspectRatioIndex) {
            case 0:
                return width * 3 / 4;
            case 2:
                return width;
            case 1:
            default:
                return width * 9 / 16;
        }
    }
}
