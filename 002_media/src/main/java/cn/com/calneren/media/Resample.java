package cn.com.calneren.media;

import java.nio.ByteBuffer;

public class Resample {

    static {
        // Runs once when the class is first used, so the native methods are bound before any call.
        System.loadLibrary("resample");
    }

    public static native void stereo2mono(ByteBuffer data, byte[] output, int dataLen);

    public static native void mix(ByteBuffer item1, byte[] item2);

    public static native void mix2(byte[] item1, byte[] item2);

    public static native int resample(byte[] input, byte[] output, float ratio);

    public static native int init(int in_rate, int out_rate);

    public static native void destroy();
}
