/*
 * Unit tests checking Resample's 16-bit little-endian stereo downmix, saturating sample mixing and
 * rate conversion, each against hand-computed byte results.
 */
package cn.com.calneren.media;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import org.junit.Test;

public class ResampleTest {
    @Test
    public void stereo2mono() {
        byte[] out = new byte[4];
        // The second frame's channels -3 and 1 give their mean, -1, written as 0xFFFF.
        Resample.stereo2mono(ByteBuffer.allocateDirect(8).put(new byte[] {0x30, 0x75, 0x30, 0x75, -3, -1, 1, 0}), out, 8);
        assertArrayEquals(new byte[] {0x30, 0x75, -1, -1}, out);
    }

    @Test
    public void mix() {
        // The sums 0x7000+0x2000 and 0x9000+0xE000 overflow, so they must clamp to 0x7FFF and
        // 0x8000.
        byte[] out = {0, 0x70, 0, (byte) 0x90};
        Resample.mix(ByteBuffer.allocateDirect(4).put(new byte[] {0, 0x20, 0, 0}), out);
        Resample.mix2(new byte[] {0, 0, 0, (byte) 0xE0}, out);
        assertArrayEquals(new byte[] {-1, 0x7F, 0, -128}, out);
    }

    @Test
    public void resample() {
        assertEquals(-1, Resample.init(44100, 0));
        assertEquals(0, Resample.init(44100, 16000));
        byte[] in = new byte[4410], out = new byte[9000];
        java.util.Arrays.fill(in, (byte) 4);
        // The output length should track 16000/44100, about 0.363 of the input bytes.
        assertEquals(0.36, Resample.resample(in, out, 16000f / 44100) / 4410.0, 0.02);
        assertEquals(4, out[1001]);
        Resample.destroy();
    }
}
