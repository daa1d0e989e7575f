package com.dallatia.sdkwrapper.functions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Stand-in for the recorder's face comparison (device SDK, com.dallatia.sdkwrapper): two pictures
 * (base64) are shrunk to 8x8 and rated by how close their colours are, 100 for the same colours
 * and 0 for opposite ones, or 0 when either is no picture.
 */
final class SnapMatcher {
    private SnapMatcher() {
    }

    static int similarity(String a, String b) {
        Bitmap first = decode(a);
        Bitmap second = decode(b);
        if (first == null || second == null) return 0;
        long diff = 0;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                int p = first.getPixel(x, y);
                int q = second.getPixel(x, y);
                for (int shift = 0; shift <= 16; shift += 8) {
                    diff += Math.abs(((p >> shift) & 0xff) - ((q >> shift) & 0xff));
                }
            }
        }
        return (int) (100 - diff * 100 / (8 * 8 * 3 * 255));
    }

    private static Bitmap decode(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, 8, 8, true);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
