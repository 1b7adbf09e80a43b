/*
 * Receives decoder events: the output MediaFormat, drained buffers with presentation times in
 * microseconds, and an end-of-stream reason code.
 */
package cn.com.calneren.media;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface IMP3DecodeCallback {
    void onFormat(MediaFormat format);
    void onDrain(ByteBuffer buffer, long presentationTimeUs);
    void onEndOfStream(int reason);
}
