package org.opencv.android;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.opencv_java;

/**
 * Stand-in for OpenCV's Android loader (the served OpenCV Java API, org.bytedeco's, lacks it):
 * loads the served OpenCV natives of this machine.
 */
public class OpenCVLoader {

    public static boolean initDebug() {
        try {
            Loader.load(opencv_java.class);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }
}
