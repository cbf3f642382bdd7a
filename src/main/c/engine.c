/*
 * libbeatloop: BeatLoop's native sound engine (JNI for data.Audio, data.NetMemory and
 * activities.MainActivity.setActivity). The audio device is a stand-in: a clock thread pulls
 * mixed mono PCM16 frames at 22050 Hz in ~10 ms blocks and drops them, or writes them to the
 * render file while saving.
 *
 * PACK BASE FORMAT ("pack.mp3.base" in the app, "pack.base" on the pack server): a standard RIFF
 * WAVE file, PCM (8/16/24/32-bit integer or 32-bit float; packs ship 16-bit mono 22050 Hz),
 * whose data chunk holds the 24 pad sounds as 24 equal-length consecutive slices in pad order
 * row * 4 + column (row 0..5, column = group 0..3: beat, bass, lead, synt). Chunks are walked by
 * id, so extra chunks are skipped; several channels are mixed down, other rates resampled.
 *
 * RULES. The loop has 64 steps, 4 per beat (a step lasts 15/bpm s). A pad sounds while pressed,
 * its slice repeating, and fades out on release. The loop runs while recording or while any
 * group plays. playRecord records: a press writes its row at the current step of its group
 * (one row per group and step; a later press overwrites) and every step reached while the pad
 * is held continues it; recording into a group turns the group on; playRecord also turns on
 * every group that has content. A group that is on replays its row: a cell that starts a hit
 * (or changes row) retriggers that pad and flashes it (padCallClick), an empty cell ends it.
 * stopGroup mutes a group; stopRecord stops everything (recording and all groups). On an
 * empty page, a pad press while not recording asks Java to click the record button
 * (performRecordButtonClick), and the held pad is then recorded from that step. Saving writes
 * the mixed output, whatever plays, until stopSaving; it does not start or stop the loop.
 * Callbacks are never made while the engine lock is held.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define RATE 22050
#define ROWS 6
#define GROUPS 4
#define PADS (ROWS * GROUPS)
#define STEPS 64
#define START 0x10          /* cell flag: a hit starts here; low bits hold the row */
#define BLOCK 1024
#define ATTACK (1.0f / (0.003f * RATE))
#define RELEASE (1.0f / (0.100f * RATE))
#define MASTER 0.7f

typedef struct { int slice, pos, state; float env; } Voice;   /* state: 0 off, 1 on, 2 release */

typedef struct {
    int map, buttons, del, del_value, record, npads;
    signed char pads[64][2];
} Calls;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static JavaVM *jvm;
static pthread_t clock_thread;
static int clock_started, quit;

static float *samples;
static int slice_len;

static signed char cells[GROUPS][STEPS];
static int recording, group_on[GROUPS], was_running, enter_pending, playing = 1;
static int step, bpm = 120, auto_record_pending;
static double into;                          /* frames already played of the current step */
static int held[PADS], held_row[GROUPS], press_step[GROUPS];   /* set by reset_state at load */
static float volume[GROUPS];
static Voice live[PADS], replay[GROUPS];
static int replay_row[GROUPS];

static FILE *save_file;
static uint32_t save_frames;

static jobject activity;
static jmethodID m_pad, m_map, m_buttons, m_delete, m_record;

/* ---- helpers (call with the lock held) ---- */

static double step_len(void) { return RATE * 15.0 / bpm; }

static int row_has_content(int g) {
    for (int s = 0; s < STEPS; s++)
        if (cells[g][s] >= 0) return 1;
    return 0;
}

static int is_clear(void) {
    for (int g = 0; g < GROUPS; g++)
        if (row_has_content(g)) return 0;
    return 1;
}

static void voice_start(Voice *v, int slice) {
    if (!samples) return;
    v->slice = slice; v->pos = 0; v->env = 0; v->state = 1;
}

static void voice_release(Voice *v) { if (v->state == 1) v->state = 2; }

static void replay_stop(int g) { voice_release(&replay[g]); replay_row[g] = -1; }

static int running(void) {
    return recording || group_on[0] || group_on[1] || group_on[2] || group_on[3];
}

static void transport_update(void) {
    int r = running();
    if (r && !was_running) enter_pending = 1;
    if (!r)
        for (int g = 0; g < GROUPS; g++) replay_stop(g);
    was_running = r;
}

static void record_press(int row, int g, Calls *c) {
    int was_clear = is_clear();
    cells[g][step] = (signed char)(row | START);
    held_row[g] = row;
    press_step[g] = step;
    replay_stop(g);
    if (!group_on[g]) { group_on[g] = 1; c->buttons = 1; }
    if (was_clear) { c->del = 1; c->del_value = 0; }
    c->map = 1;
}

static void enter_step(int s, Calls *c) {
    for (int g = 0; g < GROUPS; g++) {
        if (recording && held_row[g] >= 0) {
            if (s != press_step[g]) cells[g][s] = (signed char)held_row[g];
            else press_step[g] = -1;
            continue;
        }
        int v = cells[g][s];
        if (!group_on[g] || v < 0) { replay_stop(g); continue; }
        int row = v & 0x0F;
        if ((v & START) || replay_row[g] != row) {
            voice_start(&replay[g], row * 4 + g);
            replay_row[g] = row;
            if (c->npads < 64) {
                c->pads[c->npads][0] = (signed char)row;
                c->pads[c->npads++][1] = (signed char)g;
            }
        }
    }
    if (!recording) c->map = 1;
}

static void mix_voice(Voice *v, float gain, float *acc, int n) {
    const float *src = samples + (size_t)v->slice * slice_len;
    for (int i = 0; i < n && v->state; i++) {
        if (v->state == 1) { v->env += ATTACK; if (v->env > 1) v->env = 1; }
        else if ((v->env -= RELEASE) <= 0) { v->env = 0; v->state = 0; }
        acc[i] += src[v->pos] * v->env * gain;
        if (++v->pos >= slice_len) v->pos = 0;
    }
}

static void mix(int16_t *out, int n) {
    float acc[BLOCK];
    memset(acc, 0, sizeof(float) * n);
    if (samples) {
        for (int p = 0; p < PADS; p++)
            if (live[p].state) mix_voice(&live[p], volume[p % 4], acc, n);
        for (int g = 0; g < GROUPS; g++)
            if (replay[g].state) mix_voice(&replay[g], volume[g], acc, n);
    }
    for (int i = 0; i < n; i++) {
        float x = acc[i] * MASTER;
        out[i] = (int16_t)(x > 1 ? 32767 : x < -1 ? -32767 : x * 32767);
    }
}

/* Mixes n <= BLOCK frames, running the sequencer at step boundaries. */
static void render(int16_t *out, int n, Calls *c) {
    int done = 0;
    while (done < n) {
        int chunk = n - done;
        int run = running();
        if (run) {
            if (enter_pending) { enter_pending = 0; enter_step(step, c); }
            int k = (int)ceil(step_len() - into);
            if (k < 1) k = 1;
            if (k < chunk) chunk = k;
        }
        mix(out + done, chunk);
        done += chunk;
        if (run && (into += chunk) >= step_len() - 1e-6) {
            into -= step_len();
            if (into < 0) into = 0;
            step = (step + 1) % STEPS;
            enter_step(step, c);
        }
    }
}

static void write_wav_header(FILE *f, uint32_t frames) {
    uint32_t data = frames * 2;
    unsigned char h[44] = "RIFF\0\0\0\0WAVEfmt \x10\0\0\0\x01\0\x01\0\0\0\0\0\0\0\0\0\x02\0\x10\0data";
    uint32_t v[4] = {36 + data, RATE, RATE * 2, data};
    int at[4] = {4, 24, 28, 40};
    for (int i = 0; i < 4; i++)
        for (int b = 0; b < 4; b++) h[at[i] + b] = (unsigned char)(v[i] >> (8 * b));
    fseek(f, 0, SEEK_SET);
    fwrite(h, 1, 44, f);
}

static void finish_saving(void) {
    if (!save_file) return;
    write_wav_header(save_file, save_frames);
    fclose(save_file);
    save_file = NULL;
}

static void write_frames(const int16_t *pcm, int n) {
    unsigned char b[BLOCK * 2];
    for (int i = 0; i < n; i++) { b[2 * i] = (unsigned char)pcm[i]; b[2 * i + 1] = (unsigned char)(pcm[i] >> 8); }
    save_frames += (uint32_t)fwrite(b, 2, n, save_file);
}

static void reset_state(void) {
    memset(cells, -1, sizeof cells);
    recording = was_running = enter_pending = auto_record_pending = 0;
    step = 0; into = 0;
    for (int g = 0; g < GROUPS; g++) {
        group_on[g] = 0; held_row[g] = press_step[g] = replay_row[g] = -1;
        volume[g] = 1; replay[g].state = 0;
    }
    for (int p = 0; p < PADS; p++) { held[p] = 0; live[p].state = 0; }
}

/* ---- callbacks into MainActivity (never with the lock held) ---- */

static int call_failed(JNIEnv *env, int clear) {
    if (!(*env)->ExceptionCheck(env)) return 0;
    if (clear) (*env)->ExceptionClear(env);
    return 1;
}

static int has_calls(const Calls *c) { return c->map || c->buttons || c->del || c->record || c->npads; }

static void deliver(JNIEnv *env, Calls *c, int clear) {
    if (!has_calls(c)) return;
    pthread_mutex_lock(&lock);
    jobject a = activity ? (*env)->NewLocalRef(env, activity) : NULL;
    jmethodID pad = m_pad, map = m_map, buttons = m_buttons, del = m_delete, rec = m_record;
    pthread_mutex_unlock(&lock);
    if (!a) return;
    for (int i = 0; i < c->npads && pad; i++) {
        (*env)->CallVoidMethod(env, a, pad, (jint)c->pads[i][0], (jint)c->pads[i][1]);
        if (call_failed(env, clear)) goto out;
    }
    if (c->buttons && buttons) {
        (*env)->CallVoidMethod(env, a, buttons);
        if (call_failed(env, clear)) goto out;
    }
    if (c->del && del) {
        (*env)->CallVoidMethod(env, a, del, (jboolean)(c->del_value != 0));
        if (call_failed(env, clear)) goto out;
    }
    if (c->map && map) {
        (*env)->CallVoidMethod(env, a, map);
        if (call_failed(env, clear)) goto out;
    }
    if (c->record && rec) {
        (*env)->CallVoidMethod(env, a, rec);
        call_failed(env, clear);
    }
out:
    (*env)->DeleteLocalRef(env, a);
}

/* ---- the device stand-in ---- */

static int64_t now_ns(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return (int64_t)t.tv_sec * 1000000000 + t.tv_nsec;
}

static void *clock_main(void *arg) {
    (void)arg;
    JNIEnv *env = NULL;
    int16_t buf[BLOCK];
    int64_t t0 = now_ns(), done = 0;
    struct timespec tick = {0, 10000000};
    for (;;) {
        nanosleep(&tick, NULL);
        Calls c;
        memset(&c, 0, sizeof c);
        pthread_mutex_lock(&lock);
        if (quit) { pthread_mutex_unlock(&lock); break; }
        int64_t due = (now_ns() - t0) * RATE / 1000000000;
        if (due - done > RATE / 4) done = due - RATE / 100;   /* resync after a stall */
        while (done < due) {
            int n = due - done > BLOCK ? BLOCK : (int)(due - done);
            if (playing) {
                render(buf, n, &c);
                if (save_file) write_frames(buf, n);
            }
            done += n;
        }
        pthread_mutex_unlock(&lock);
        if (has_calls(&c)) {
            if (!env && (*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **)&env, NULL) != JNI_OK) env = NULL;
            if (env) deliver(env, &c, 1);
        }
    }
    if (env) (*jvm)->DetachCurrentThread(jvm);
    return NULL;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void)reserved;
    jvm = vm;
    pthread_mutex_lock(&lock);
    reset_state();
    if (!clock_started && pthread_create(&clock_thread, NULL, clock_main, NULL) == 0) clock_started = 1;
    pthread_mutex_unlock(&lock);
    return JNI_VERSION_1_6;
}

JNIEXPORT void JNICALL JNI_OnUnload(JavaVM *vm, void *reserved) {
    (void)vm; (void)reserved;
    pthread_mutex_lock(&lock);
    quit = 1;
    finish_saving();
    pthread_mutex_unlock(&lock);
    if (clock_started) pthread_join(clock_thread, NULL);
    clock_started = 0;
}

/* ---- pack base ---- */

static uint32_t le(const unsigned char *p, int n) {
    uint32_t v = 0;
    for (int i = n - 1; i >= 0; i--) v = (v << 8) | p[i];
    return v;
}

static float sample_at(const unsigned char *p, int bits, int is_float) {
    switch (bits) {
    case 8:  return (p[0] - 128) / 128.0f;
    case 16: return (int16_t)le(p, 2) / 32768.0f;
    case 24: return (int32_t)(le(p, 3) << 8) / 2147483648.0f;
    default:
        if (is_float) { float f; uint32_t u = le(p, 4); memcpy(&f, &u, 4); return isfinite(f) ? f : 0; }
        return (int32_t)le(p, 4) / 2147483648.0f;
    }
}

/* Reads a RIFF WAVE file into mono float frames at RATE; returns NULL if it is not one. */
static float *load_wav(const char *path, long *frames_out) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    unsigned char *p = NULL;
    float *out = NULL;
    long size = fseek(f, 0, SEEK_END) == 0 ? ftell(f) : -1;
    if (size < 12 || size > (1L << 28) || fseek(f, 0, SEEK_SET) != 0) goto done;
    if (!(p = malloc(size)) || fread(p, 1, size, f) != (size_t)size) goto done;
    if (memcmp(p, "RIFF", 4) || memcmp(p + 8, "WAVE", 4)) goto done;

    int tag = 0, channels = 0, bits = 0;
    long rate = 0, off = 12, data_len = 0;
    const unsigned char *data = NULL;
    while (off + 8 <= size) {
        const unsigned char *id = p + off;
        long len = le(p + off + 4, 4), avail = size - off - 8;
        off += 8;
        if (!memcmp(id, "fmt ", 4) && len >= 16 && len <= avail) {
            tag = le(p + off, 2); channels = le(p + off + 2, 2);
            rate = le(p + off + 4, 4); bits = le(p + off + 14, 2);
            if (tag == 0xFFFE && len >= 26) tag = le(p + off + 24, 2);
        } else if (!memcmp(id, "data", 4)) {
            data = p + off; data_len = len > avail ? avail : len;
        }
        if (len > avail) break;
        off += len + (len & 1);
    }
    int fl = tag == 3 && bits == 32;
    if (!data || !(tag == 1 || fl) || channels < 1 || channels > 16 || rate < 1000 || rate > 384000 ||
        !(bits == 8 || bits == 16 || bits == 24 || bits == 32)) goto done;

    int bytes = bits / 8, frame = bytes * channels;
    long in_frames = data_len / frame;
    long n = (long)((double)in_frames * RATE / rate);
    if (in_frames < 1 || n < 1 || !(out = malloc(sizeof(float) * n))) goto done;
    for (long i = 0; i < n; i++) {
        double t = (double)i * rate / RATE;
        long a = (long)t, b = a + 1 < in_frames ? a + 1 : a;
        float fa = 0, fb = 0;
        for (int ch = 0; ch < channels; ch++) {
            fa += sample_at(data + a * frame + ch * bytes, bits, fl);
            fb += sample_at(data + b * frame + ch * bytes, bits, fl);
        }
        out[i] = (float)((fa + (fb - fa) * (t - a)) / channels);
    }
    *frames_out = n;
done:
    free(p);
    fclose(f);
    return out;
}

JNIEXPORT void JNICALL Java_com_calnebex_beatloop_data_NetMemory_openPackBase(JNIEnv *env, jclass cls, jstring path) {
    (void)cls;
    long frames = 0;
    float *loaded = NULL;
    if (path) {
        const char *p = (*env)->GetStringUTFChars(env, path, NULL);
        if (!p) return;
        loaded = load_wav(p, &frames);
        (*env)->ReleaseStringUTFChars(env, path, p);
        if (loaded && frames / PADS < 1) { free(loaded); loaded = NULL; }
    }
    pthread_mutex_lock(&lock);
    reset_state();
    float *old = samples;
    samples = loaded;
    slice_len = loaded ? (int)(frames / PADS) : 0;
    pthread_mutex_unlock(&lock);
    free(old);
}

JNIEXPORT void JNICALL Java_com_calnebex_beatloop_data_NetMemory_deletePackBase(JNIEnv *env, jclass cls) {
    (void)cls;
    pthread_mutex_lock(&lock);
    reset_state();
    finish_saving();
    float *old = samples;
    samples = NULL;
    slice_len = 0;
    jobject a = activity;
    activity = NULL;
    pthread_mutex_unlock(&lock);
    free(old);
    if (a) (*env)->DeleteGlobalRef(env, a);
}

/* ---- MainActivity ---- */

static jmethodID method(JNIEnv *env, jclass k, const char *name, const char *sig) {
    jmethodID m = (*env)->GetMethodID(env, k, name, sig);
    if (!m) (*env)->ExceptionClear(env);
    return m;
}

JNIEXPORT void JNICALL Java_com_calnebex_beatloop_activities_MainActivity_setActivity(JNIEnv *env, jclass cls, jobject act) {
    (void)cls;
    jobject ref = NULL;
    jmethodID pad = NULL, map = NULL, buttons = NULL, del = NULL, rec = NULL;
    if (act) {
        jclass k = (*env)->GetObjectClass(env, act);
        pad = method(env, k, "padCallClick", "(II)V");
        map = method(env, k, "updateMainMap", "()V");
        buttons = method(env, k, "setPlayableButtonsState", "()V");
        del = method(env, k, "setDeleteState", "(Z)V");
        rec = method(env, k, "performRecordButtonClick", "()V");
        (*env)->DeleteLocalRef(env, k);
        ref = (*env)->NewGlobalRef(env, act);
    }
    pthread_mutex_lock(&lock);
    jobject old = activity;
    activity = ref;
    m_pad = pad; m_map = map; m_buttons = buttons; m_delete = del; m_record = rec;
    auto_record_pending = 0;
    pthread_mutex_unlock(&lock);
    if (old) (*env)->DeleteGlobalRef(env, old);
}

/* ---- Audio ---- */

#define AUDIO(ret, name) JNIEXPORT ret JNICALL Java_com_calnebex_beatloop_data_Audio_##name
#define BEGIN Calls c; memset(&c, 0, sizeof c); pthread_mutex_lock(&lock);
#define END pthread_mutex_unlock(&lock); deliver(env, &c, 0);

AUDIO(void, playPad)(JNIEnv *env, jclass cls, jbyte row, jbyte col) {
    (void)cls;
    if (row < 0 || row >= ROWS || col < 0 || col >= GROUPS) return;
    BEGIN
    int p = row * 4 + col;
    held[p] = 1;
    voice_start(&live[p], p);
    if (recording) record_press(row, col, &c);
    else if (activity && m_record && !auto_record_pending && is_clear()) {
        auto_record_pending = 1;
        c.record = 1;
    }
    END
}

AUDIO(void, stopPad)(JNIEnv *env, jclass cls, jbyte row, jbyte col) {
    (void)env; (void)cls;
    if (row < 0 || row >= ROWS || col < 0 || col >= GROUPS) return;
    pthread_mutex_lock(&lock);
    held[row * 4 + col] = 0;
    voice_release(&live[row * 4 + col]);
    if (held_row[col] == row) held_row[col] = -1;
    pthread_mutex_unlock(&lock);
}

AUDIO(void, playRecord)(JNIEnv *env, jclass cls) {
    (void)cls;
    BEGIN
    auto_record_pending = 0;
    if (!recording) {
        recording = 1;
        for (int g = 0; g < GROUPS; g++)
            if (row_has_content(g)) group_on[g] = 1;
        for (int p = 0; p < PADS; p++)
            if (held[p]) record_press(p / 4, p % 4, &c);
        transport_update();
    }
    c.buttons = 1;
    END
}

AUDIO(void, stopRecord)(JNIEnv *env, jclass cls) {
    (void)cls;
    BEGIN
    auto_record_pending = 0;
    if (running()) {
        recording = 0;
        for (int g = 0; g < GROUPS; g++) { group_on[g] = 0; held_row[g] = -1; }
        transport_update();
        c.buttons = c.map = 1;
    }
    END
}

AUDIO(jboolean, getRecordState)(JNIEnv *env, jclass cls) {
    (void)env; (void)cls;
    pthread_mutex_lock(&lock);
    jboolean r = (jboolean)recording;
    pthread_mutex_unlock(&lock);
    return r;
}

static void set_group(JNIEnv *env, jint g, int on) {
    if (g < 0 || g >= GROUPS) return;
    BEGIN
    if (group_on[g] != on) {
        group_on[g] = on;
        if (!on) replay_stop(g);
        transport_update();
        c.buttons = c.map = 1;
    }
    END
}

AUDIO(void, playGroup)(JNIEnv *env, jclass cls, jint g) { (void)cls; set_group(env, g, 1); }
AUDIO(void, stopGroup)(JNIEnv *env, jclass cls, jint g) { (void)cls; set_group(env, g, 0); }

AUDIO(jboolean, getGroupPlayState)(JNIEnv *env, jclass cls, jint g) {
    (void)env; (void)cls;
    if (g < 0 || g >= GROUPS) return JNI_FALSE;
    pthread_mutex_lock(&lock);
    jboolean r = (jboolean)group_on[g];
    pthread_mutex_unlock(&lock);
    return r;
}

AUDIO(jboolean, getMiniMapCellState)(JNIEnv *env, jclass cls, jint g, jint s) {
    (void)env; (void)cls;
    if (g < 0 || g >= GROUPS || s < 0 || s >= STEPS) return JNI_FALSE;
    pthread_mutex_lock(&lock);
    jboolean r = cells[g][s] >= 0;
    pthread_mutex_unlock(&lock);
    return r;
}

AUDIO(jdouble, getPlayableOffset)(JNIEnv *env, jclass cls) {
    (void)env; (void)cls;
    pthread_mutex_lock(&lock);
    double r = (step + into / step_len()) / STEPS;
    pthread_mutex_unlock(&lock);
    return r;
}

AUDIO(void, setOffset)(JNIEnv *env, jclass cls, jdouble x) {
    (void)env; (void)cls;
    if (!(x > 0)) x = 0;
    if (x >= 1) x = 0.999999;
    pthread_mutex_lock(&lock);
    double s = x * STEPS;
    step = (int)s;
    into = (s - step) * step_len();
    if (running()) enter_pending = 1;
    pthread_mutex_unlock(&lock);
}

AUDIO(void, setBPMTime)(JNIEnv *env, jclass cls, jint b) {
    (void)env; (void)cls;
    if (b < 70) b = 70;
    if (b > 180) b = 180;
    pthread_mutex_lock(&lock);
    into = into / step_len() * (RATE * 15.0 / b);
    bpm = b;
    pthread_mutex_unlock(&lock);
}

AUDIO(jint, getBPMTime)(JNIEnv *env, jclass cls) {
    (void)env; (void)cls;
    pthread_mutex_lock(&lock);
    jint r = bpm;
    pthread_mutex_unlock(&lock);
    return r;
}

AUDIO(void, setPageVolume)(JNIEnv *env, jclass cls, jbyte ch, jfloat v) {
    (void)env; (void)cls;
    if (ch < 0 || ch >= GROUPS) return;
    if (!(v > 0)) v = 0;
    if (v > 1) v = 1;
    pthread_mutex_lock(&lock);
    volume[ch] = v;
    pthread_mutex_unlock(&lock);
}

AUDIO(jfloat, getPageVolume)(JNIEnv *env, jclass cls, jbyte ch) {
    (void)env; (void)cls;
    if (ch < 0 || ch >= GROUPS) return 0;
    pthread_mutex_lock(&lock);
    jfloat r = volume[ch];
    pthread_mutex_unlock(&lock);
    return r;
}

/* Only the unused RadioGroupMenu calls this; there is one page, and nothing reads it back. */
AUDIO(void, setCurrentPage)(JNIEnv *env, jclass cls, jbyte page) {
    (void)env; (void)cls; (void)page;
}

AUDIO(void, removeRow)(JNIEnv *env, jclass cls, jint g) {
    (void)cls;
    if (g < 0 || g >= GROUPS) return;
    BEGIN
    int was_clear = is_clear();
    memset(cells[g], -1, STEPS);
    held_row[g] = -1;
    replay_stop(g);
    if (group_on[g]) { group_on[g] = 0; c.buttons = 1; transport_update(); }
    c.map = 1;
    if (!was_clear && is_clear()) { c.del = 1; c.del_value = 1; }
    END
}

AUDIO(void, removeActivePage)(JNIEnv *env, jclass cls) {
    (void)cls;
    BEGIN
    int was_clear = is_clear();
    memset(cells, -1, sizeof cells);
    for (int g = 0; g < GROUPS; g++) { group_on[g] = 0; held_row[g] = -1; replay_stop(g); }
    transport_update();
    c.map = c.buttons = 1;
    if (!was_clear) { c.del = 1; c.del_value = 1; }
    END
}

AUDIO(jboolean, isClear)(JNIEnv *env, jclass cls) {
    (void)env; (void)cls;
    pthread_mutex_lock(&lock);
    jboolean r = (jboolean)is_clear();
    pthread_mutex_unlock(&lock);
    return r;
}

AUDIO(void, setPlaying)(JNIEnv *env, jclass cls, jboolean b) {
    (void)env; (void)cls;
    pthread_mutex_lock(&lock);
    playing = b != 0;
    if (!playing)   /* no stopPad will come for fingers that were down */
        for (int p = 0; p < PADS; p++) { held[p] = 0; voice_release(&live[p]); held_row[p % 4] = -1; }
    pthread_mutex_unlock(&lock);
}

AUDIO(void, setStates)(JNIEnv *env, jclass cls) {
    (void)cls;
    BEGIN
    c.map = c.buttons = c.del = 1;
    c.del_value = is_clear();
    END
}

AUDIO(void, prepareToSave)(JNIEnv *env, jclass cls, jstring path) {
    (void)cls;
    if (!path) return;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    if (!p) return;
    FILE *f = fopen(p, "wb");
    (*env)->ReleaseStringUTFChars(env, path, p);
    pthread_mutex_lock(&lock);
    finish_saving();
    if (f) {
        save_file = f;
        save_frames = 0;
        write_wav_header(f, 0);
    }
    pthread_mutex_unlock(&lock);
}

AUDIO(jboolean, getSavingState)(JNIEnv *env, jclass cls) {
    (void)env; (void)cls;
    pthread_mutex_lock(&lock);
    jboolean r = save_file != NULL;
    pthread_mutex_unlock(&lock);
    return r;
}

AUDIO(void, stopSaving)(JNIEnv *env, jclass cls) {
    (void)env; (void)cls;
    pthread_mutex_lock(&lock);
    finish_saving();
    pthread_mutex_unlock(&lock);
}
