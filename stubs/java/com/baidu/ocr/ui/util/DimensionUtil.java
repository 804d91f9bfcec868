package com.baidu.ocr.ui.util;

/**
 * Stand-in for the Baidu OCR camera UI (the camera is a device): the picture size the camera
 * is asked for, the largest JPEG size of the phone's camera as the app reads it.
 */
public class DimensionUtil {
    public static int width;
    public static int height;
}
