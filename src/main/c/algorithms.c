/*
 * libbeatloop: bitmap effects for data.Algorithms. There is no libjnigraphics here, so pixels
 * are read and written through Bitmap.getPixels / setPixels (ARGB ints, whatever the configs).
 * blur: two box passes per axis (a tent, close to a gaussian) over all four channels.
 * blurBlueChannel: the same blur, then red and blue swap places. ParticleBackground draws dark
 * circles (40,10,20) on red (255,10,20); its blue channel is flat, so the picture lives in red,
 * and the result is that picture in blue: dark blurred bubbles on a blue background.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static int clampi(int v, int lo, int hi) { return v < lo ? lo : v > hi ? hi : v; }

/* One box pass of radius r along lines of length len, step `step`, lines `stride` apart. */
static void box_pass(const jint *in, jint *out, int lines, int len, int step, int stride, int r) {
    int div = 2 * r + 1;
    for (int l = 0; l < lines; l++) {
        const jint *src = in + (size_t)l * stride;
        jint *dst = out + (size_t)l * stride;
        unsigned sum[4] = {0, 0, 0, 0};
        for (int i = -r; i <= r; i++) {
            unsigned px = (unsigned)src[(size_t)clampi(i, 0, len - 1) * step];
            for (int c = 0; c < 4; c++) sum[c] += (px >> (8 * c)) & 0xFF;
        }
        for (int i = 0; i < len; i++) {
            unsigned px = 0;
            for (int c = 0; c < 4; c++) px |= (sum[c] / div) << (8 * c);
            dst[(size_t)i * step] = (jint)px;
            unsigned add = (unsigned)src[(size_t)clampi(i + r + 1, 0, len - 1) * step];
            unsigned sub = (unsigned)src[(size_t)clampi(i - r, 0, len - 1) * step];
            for (int c = 0; c < 4; c++) sum[c] += ((add >> (8 * c)) & 0xFF) - ((sub >> (8 * c)) & 0xFF);
        }
    }
}

static void blur_pixels(jint *px, jint *tmp, int w, int h, int r) {
    for (int pass = 0; pass < 2; pass++) {
        box_pass(px, tmp, h, w, 1, w, clampi(r, 0, w));
        box_pass(tmp, px, w, h, w, 1, clampi(r, 0, h));
    }
}

typedef struct { jmethodID width, height, get, set; } BitmapMethods;

static int bitmap_methods(JNIEnv *env, jobject bmp, BitmapMethods *m) {
    jclass k = (*env)->GetObjectClass(env, bmp);
    m->width = (*env)->GetMethodID(env, k, "getWidth", "()I");
    m->height = m->width ? (*env)->GetMethodID(env, k, "getHeight", "()I") : NULL;
    m->get = m->height ? (*env)->GetMethodID(env, k, "getPixels", "([IIIIIII)V") : NULL;
    m->set = m->get ? (*env)->GetMethodID(env, k, "setPixels", "([IIIIIII)V") : NULL;
    (*env)->DeleteLocalRef(env, k);
    return m->set != NULL;
}

static int bitmap_size(JNIEnv *env, jobject bmp, const BitmapMethods *m, int *w, int *h) {
    *w = (*env)->CallIntMethod(env, bmp, m->width);
    if ((*env)->ExceptionCheck(env)) return 0;
    *h = (*env)->CallIntMethod(env, bmp, m->height);
    return !(*env)->ExceptionCheck(env);
}

/* src and dst are both android.graphics.Bitmap, so the methods are looked up once, on src. */
static void run(JNIEnv *env, jobject src, jobject dst, jint radius, int swap_red_blue) {
    int sw, sh, dw, dh;
    BitmapMethods m;
    if (!src || !dst || !bitmap_methods(env, src, &m) || !bitmap_size(env, src, &m, &sw, &sh) ||
        !bitmap_size(env, dst, &m, &dw, &dh)) return;
    int w = sw < dw ? sw : dw, h = sh < dh ? sh : dh;
    if (w <= 0 || h <= 0 || (long)w * h > (1L << 26)) return;
    jintArray arr = (*env)->NewIntArray(env, w * h);
    jint *px = malloc(sizeof(jint) * (size_t)w * h), *tmp = malloc(sizeof(jint) * (size_t)w * h);
    if (arr && px && tmp) {
        (*env)->CallVoidMethod(env, src, m.get, arr, 0, w, 0, 0, w, h);
        if (!(*env)->ExceptionCheck(env)) {
            (*env)->GetIntArrayRegion(env, arr, 0, w * h, px);
            blur_pixels(px, tmp, w, h, radius);
            if (swap_red_blue)
                for (int i = 0; i < w * h; i++) {
                    unsigned p = (unsigned)px[i];
                    px[i] = (jint)(0xFF000000u | (p & 0xFF) << 16 | (p & 0xFF00) | ((p >> 16) & 0xFF));
                }
            (*env)->SetIntArrayRegion(env, arr, 0, w * h, px);
            (*env)->CallVoidMethod(env, dst, m.set, arr, 0, w, 0, 0, w, h);
        }
    }
    free(px);
    free(tmp);
    if (arr) (*env)->DeleteLocalRef(env, arr);
}

JNIEXPORT void JNICALL Java_com_calnebex_beatloop_data_Algorithms_blur(JNIEnv *env, jclass cls, jobject src, jobject dst, jint radius) {
    (void)cls;
    run(env, src, dst, radius, 0);
}

JNIEXPORT void JNICALL Java_com_calnebex_beatloop_data_Algorithms_blurBlueChannel(JNIEnv *env, jclass cls, jobject src, jobject dst, jint radius) {
    (void)cls;
    run(env, src, dst, radius, 1);
}
