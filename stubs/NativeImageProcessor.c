/* Stands in for the photo-filters library's native image processor: per-pixel colour arithmetic. */
#include <jni.h>

static int clamp(float v) {
    return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5f);
}

/* Changes ARGB pixels in place: saturation about the grey level, contrast about mid-grey,
   brightness added, then each channel multiplied by its tint. Alpha is kept. */
JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_applyFilter(
        JNIEnv *env, jclass cls, jintArray pixels, jfloat brightness, jfloat contrast,
        jfloat saturation, jfloat red, jfloat green, jfloat blue) {
    jsize n = (*env)->GetArrayLength(env, pixels);
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    float tint[3] = {red, green, blue};
    for (jsize i = 0; i < n; i++) {
        float c[3] = {(p[i] >> 16) & 255, (p[i] >> 8) & 255, p[i] & 255};
        float grey = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
        jint out = p[i] & 0xFF000000;
        for (int k = 0; k < 3; k++) {
            float v = grey + (c[k] - grey) * saturation;
            v = ((v - 128) * contrast + 128 + brightness) * tint[k];
            out |= clamp(v) << (16 - 8 * k);
        }
        p[i] = out;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}
