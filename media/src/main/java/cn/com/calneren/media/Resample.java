/*
 * Exposes static native audio routines whose bodies live in the "resample" native library, loaded
 * once when the class initializes.
 */
package cn.com.calneren.media;

import java.nio.ByteBuffer;

public class Resample {

    static {
        // If the library cannot be loaded, class initialization fails, so none of these methods
        // can be called.
        System.loadLibrary("resample");
    }

    public static native void stereo2mono(ByteBuffer data, byte[] outBuf, int len);
    public static native void mix(ByteBuffer data, byte[] outBuf);
    public static native void mix2(byte[] item1, byte[] item2);
    public static native int resample(byte[] inBuf, byte[] outBuf, float rate);
    public static native int init(int sourceRate, int targetRate);
    public static native void destroy();
}
