#include <jni.h>
#include <libresample.h>

#define F(type, name, ...) JNIEXPORT type JNICALL \
    Java_cn_com_calneren_media_Resample_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__)
#define GET(array) (jshort *) (*env)->GetByteArrayElements(env, array, NULL)
#define PUT(array, p) (*env)->ReleaseByteArrayElements(env, array, (jbyte *) p, 0)
#define SAMPLES(array) (*env)->GetArrayLength(env, array) / 2

static void *handle;

static jshort clip(float v) {
    return v > 32767 ? 32767 : v < -32768 ? -32768 : v;
}

static void mixInto(JNIEnv *env, jshort *in, jbyteArray outBuf) {
    jshort *out = GET(outBuf);
    for (int i = SAMPLES(outBuf); i--;) out[i] = clip(in[i] + out[i]);
    PUT(outBuf, out);
}

F(void, stereo2mono, jobject data, jbyteArray outBuf, jint len) {
    jshort *in = (*env)->GetDirectBufferAddress(env, data), *out = GET(outBuf);
    for (int i = len / 4; i--;) out[i] = (in[2 * i] + in[2 * i + 1]) / 2;
    PUT(outBuf, out);
}

F(void, mix, jobject data, jbyteArray outBuf) {
    mixInto(env, (*env)->GetDirectBufferAddress(env, data), outBuf);
}

F(void, mix2, jbyteArray item1, jbyteArray item2) {
    jshort *in = GET(item1);
    mixInto(env, in, item2);
    PUT(item1, in);
}

F(jint, init, jint sourceRate, jint targetRate) {
    float factor = (float) targetRate / sourceRate;
    handle = resample_open(1, factor, factor);
    return handle ? 0 : -1;
}

F(jint, resample, jbyteArray inBuf, jbyteArray outBuf, jfloat rate) {
    int inLen = SAMPLES(inBuf), outLen = SAMPLES(outBuf), used, i;
    float inF[inLen], outF[outLen];
    jshort *in = GET(inBuf), *out = GET(outBuf);
    for (i = inLen; i--;) inF[i] = in[i];
    PUT(inBuf, in);
    int n = resample_process(handle, rate, inF, inLen, 0, &used, outF, outLen);
    for (i = n; i-- > 0;) out[i] = clip(outF[i]);
    PUT(outBuf, out);
    return n * 2;
}

F(void, destroy) {
    resample_close(handle);
}
