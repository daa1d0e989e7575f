package com.dallatia.camviewplus.utils;

/**
 * The fisheye helper the fisheye view model receives from UtilComponent.
 */
public class FishEyeUtil {

    public FishEyeUtil() {
    }
}
