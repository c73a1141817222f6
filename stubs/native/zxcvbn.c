/*
 * Stand-in for the protection layer's native library (libzxcvbn, loaded by qwerty.asdfgh.zxcvbn),
 * which can't be had. qwerty.asdfgh.zxcvbn.lkjhgf() loads a copy of this library and calls
 * register(), which registers the natives of app.core.NativeBridge that the app calls:
 *   getDecoderConfig / getStringData  the string table (config.txt, keys.txt, settings file)
 *   setApplication, isReady           keep the Application (global ref); ready once it is set
 *   gYHy41                            keep the installed package list
 *   PrefsStore's typed ns/name natives an in-memory store; save(ns) writes the namespace to
 *                                     <filesDir>/zxcvbn-prefs/<ns>, read back on first use
 *   lXgag5 (callWithDefaults)         sends an event: logs it (android.util.Log, else stderr)
 *   getDeviceBrand/Model/Manufacturer android.os.Build fields
 * The string table makes every key that the code uses read back as the key itself, or as the
 * value a settings file (system property strings.settings, lines key=value, # comments) gives.
 * No original text is held or recovered. Build: stubs/native/build.py.
 */
#include <jni.h>
#include <errno.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER; /* the natives may be called from any thread */
static char *dir;     /* the directory holding keys.txt and config.txt */
static jobject app;   /* the Application, a global ref */
static char **packages;
static int npackages;

static void *xmalloc(size_t n) {
    void *p = calloc(1, n ? n : 1);
    if (!p) { fputs("zxcvbn: out of memory\n", stderr); abort(); }
    return p;
}

static void *xrealloc(void *p, size_t n) {
    if (!(p = realloc(p, n))) { fputs("zxcvbn: out of memory\n", stderr); abort(); }
    return p;
}

static char *xstrdup(const char *s) { return strcpy(xmalloc(strlen(s) + 1), s); }

static char *read_file(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    size_t cap = 4096, len = 0, n;
    char *buf = xmalloc(cap);
    while ((n = fread(buf + len, 1, cap - len - 1, f)) > 0) {
        len += n;
        if (cap - len < 2) buf = xrealloc(buf, cap *= 2);
    }
    fclose(f);
    buf[len] = 0;
    return buf;
}

static char *dir_file(const char *name) {
    char *p = xmalloc(strlen(dir) + strlen(name) + 2);
    sprintf(p, "%s/%s", dir, name);
    return p;
}

static char *trim(char *s) {
    while (*s == ' ' || *s == '\t' || *s == '\r') s++;
    char *e = s + strlen(s);
    while (e > s && (e[-1] == ' ' || e[-1] == '\t' || e[-1] == '\r')) *--e = 0;
    return s;
}

static jstring utf(JNIEnv *env, const char *s) { return s ? (*env)->NewStringUTF(env, s) : NULL; }

/* Java string -> malloc'd modified UTF-8 ("" for null) */
static char *cstr(JNIEnv *env, jstring s) {
    if (!s) return xstrdup("");
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = xstrdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

static void throw_state(JNIEnv *env, const char *msg) {
    jclass c = (*env)->FindClass(env, "java/lang/IllegalStateException");
    if (c) (*env)->ThrowNew(env, c, msg);
}

static char *system_property(JNIEnv *env, const char *name) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring v = (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, name));
    return v ? cstr(env, v) : NULL;
}

/* ------------------------------------------------------------------ the string table */

static char config[1024];
static int B, T, N, digit[256];

static int load_config(void) {
    if (config[0]) return 1;
    char *path = dir_file("config.txt"), *text = read_file(path);
    free(path);
    if (!text) return 0;
    char *save, *line = strtok_r(text, "\n", &save);
    snprintf(config, sizeof config, "%s", line ? trim(line) : "");
    free(text);
    char alphabet[512] = "";
    int reserved;
    if (sscanf(config, "%d,%d,%d,%d,%511s", &B, &T, &reserved, &N, alphabet) != 5 || (int) strlen(alphabet) < N) {
        config[0] = 0;
        return 0;
    }
    for (int i = 0; i < 256; i++) digit[i] = -1;
    for (int i = 0; i < N; i++) digit[(unsigned char) alphabet[i]] = i;
    return 1;
}

/* Helpers.Strings.substring: negative indices count from the end, then both are clamped */
static void substring(const char *s, int start, int end, int *from, int *to) {
    int n = (int) strlen(s);
    if (end < 0) end += n;
    if (start < 0) start += n;
    if (end > n) end = n;
    if (start > end) { *from = *to = 0; return; }
    *from = start < 0 ? 0 : start;
    *to = end < 0 ? 0 : end;
}

/* StringDecoder.parseBase, truncated to an int as StringDecoder does; -1: a character is missing */
static int parse(const char *s, int from, int to, int32_t *out) {
    uint64_t v = 0;
    for (int i = from; i < to; i++) {
        int d = digit[(unsigned char) s[i]];
        if (d < 0) return -1;
        v = v * (uint64_t) N + (uint64_t) d;
    }
    *out = (int32_t) (uint32_t) v;
    return 0;
}

/* The byte offset of key's table entry, as StringDecoder.decodeString computes it */
static int entry_offset(const char *key, int32_t *off) {
    int D = T - B - 2, from, to;
    int32_t p, slot;
    substring(key, B / 2 - 2, D, &from, &to);
    if (parse(key, from, to, &p)) return -1;
    substring(key, (int32_t) ((uint32_t) D + (uint32_t) p), (int) strlen(key), &from, &to);
    if (parse(key, from, to, &slot)) return -1;
    *off = (int32_t) ((uint32_t) slot * (uint32_t) B);
    return 0;
}

static int32_t rd(const unsigned char *b, int64_t o) {
    return (int32_t) (b[o] | b[o + 1] << 8 | b[o + 2] << 16 | (uint32_t) b[o + 3] << 24);
}

static void wr(unsigned char *b, int64_t o, int32_t v) {
    for (int i = 0; i < 4; i++) b[o + i] = (unsigned char) ((uint32_t) v >> (8 * i));
}

static int by_key(const void *a, const void *b) { return strcmp(*(char *const *) a, *(char *const *) b); }

/*
 * Layout: cells of 256 bytes start at S0 = T - 3. The header bytes[0..4) = 256*m is also slot 0's
 * entry, so the strings start at S = S0 + 256*m (cell m) and the empty key's record (length 1, no
 * bytes) sits at S + 256*m (cell 2m); m is the first such cell holding no entry byte. Each other
 * record goes in a run of free cells at S + 256*j (0 < j < 65536), so every entry is a multiple of
 * 256 below 2^24: its first and last bytes are 0, which keeps entries that share bytes (blockSize
 * below 4) consistent. A record is a 4-byte length (byte count + 1), then the UTF-8 bytes.
 */
#define CELLS (1 << 18)
static void block_cells(unsigned char *blocked, int64_t S0, int64_t from, int64_t to) {
    for (int64_t b = from < S0 ? S0 : from; b < to; b++)
        if ((b - S0) / 256 < CELLS) blocked[(b - S0) / 256] = 1;
}

static unsigned char *build_block(JNIEnv *env, int64_t *size, char *err, size_t errlen) {
    char *path = dir_file("keys.txt"), *text = read_file(path);
    free(path);
    if (!text || !load_config()) { snprintf(err, errlen, "zxcvbn: no keys.txt/config.txt in %s", dir); free(text); return NULL; }
    int n = 0, cap = 1024;
    char **keys = xmalloc(cap * sizeof *keys), **vals;
    char *save;
    for (char *line = strtok_r(text, "\n", &save); line; line = strtok_r(NULL, "\n", &save)) {
        if (n == cap) keys = xrealloc(keys, (cap *= 2) * sizeof *keys);
        if (*(line = trim(line))) keys[n++] = line;
    }
    qsort(keys, n, sizeof *keys, by_key);
    vals = xmalloc((n ? n : 1) * sizeof *vals);
    for (int i = 0; i < n; i++) vals[i] = keys[i];

    char *settings_path = system_property(env, "strings.settings"), *settings = NULL;
    if (settings_path && *settings_path) {
        if (!(settings = read_file(settings_path)))
            fprintf(stderr, "zxcvbn: can't read settings %s: %s\n", settings_path, strerror(errno));
        for (char *line = settings ? strtok_r(settings, "\n", &save) : NULL; line; line = strtok_r(NULL, "\n", &save)) {
            char *eq = strchr(line = trim(line), '=');
            if (!*line || *line == '#' || !eq) continue;
            *eq = 0;
            char *k = trim(line), **hit = bsearch(&k, keys, n, sizeof *keys, by_key);
            if (hit) vals[hit - keys] = trim(eq + 1);
            else fprintf(stderr, "zxcvbn: settings key %s is not a key the code uses, ignored\n", k);
        }
    }
    free(settings_path);

    int32_t *offs = xmalloc((n ? n : 1) * sizeof *offs), *recs = xmalloc((n ? n : 1) * sizeof *recs);
    int64_t S0 = T - 3, end = 4, m = 1, j = 1;
    unsigned char *block = NULL;
    err[0] = 0;
    if (S0 < 0) snprintf(err, errlen, "zxcvbn: totalLength %d is too small", T);
    unsigned char *blocked = xmalloc(CELLS); /* cells holding an entry byte, the header or the empty key's record */
    block_cells(blocked, S0, 0, 4); /* the header */
    for (int i = 0; i < n && !err[0]; i++) {
        if (entry_offset(keys[i], &offs[i]) || offs[i] < 0 || offs[i] > INT32_MAX - 8)
            snprintf(err, errlen, "zxcvbn: key %s has no place in the table", keys[i]);
        block_cells(blocked, S0, offs[i], offs[i] + 4);
        if (offs[i] + 4 > end) end = offs[i] + 4;
    }
    while (2 * m < CELLS && blocked[2 * m]) m++;
    if (2 * m >= CELLS) snprintf(err, errlen, "zxcvbn: no room for the empty key's record");
    else blocked[2 * m] = 1;
    int64_t S = S0 + 256 * m;
    if (S0 + 512 * m + 4 > end) end = S0 + 512 * m + 4;
    for (int i = 0; i < n && !err[0]; i++) {
        int64_t len = (int64_t) strlen(vals[i]), cells = (4 + len + 255) / 256, run = 0;
        while (j + run < 65536 && m + j + run < CELLS && run < cells) {
            if (blocked[m + j + run]) { j += run + 1; run = 0; } else run++;
        }
        if (run < cells) { snprintf(err, errlen, "zxcvbn: the strings don't fit below 2^24 bytes"); break; }
        recs[i] = (int32_t) (j * 256);
        j += cells;
        if (S + recs[i] + 4 + len > end) end = S + recs[i] + 4 + len;
    }
    if (!err[0]) {
        block = xmalloc((size_t) end);
        wr(block, 0, (int32_t) (256 * m));
        wr(block, S + 256 * m, 1);
        for (int i = 0; i < n; i++) {
            size_t len = strlen(vals[i]);
            wr(block, offs[i], recs[i]);
            wr(block, S + recs[i], (int32_t) len + 1);
            memcpy(block + S + recs[i] + 4, vals[i], len);
        }
        /* read every key back the way StringDecoder does */
        for (int i = -1; i < n && !err[0]; i++) {
            const char *want = i < 0 ? "" : vals[i];
            int64_t so = (int64_t) rd(block, 0) + T - 3, o = i < 0 ? 0 : offs[i], rec = so + rd(block, o);
            if (rec < 0 || rec + 4 + (int64_t) strlen(want) > end || rd(block, rec) - 1 != (int32_t) strlen(want) ||
                memcmp(block + rec + 4, want, strlen(want)))
                snprintf(err, errlen, "zxcvbn: key %s does not read back", i < 0 ? "\"\"" : keys[i]);
        }
        if (err[0]) { free(block); block = NULL; }
    }
    *size = end;
    free(blocked); free(offs); free(recs); free(vals); free(keys); free(text); free(settings);
    return block;
}

static jstring JNICALL getDecoderConfig(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    jstring out = load_config() ? (*env)->NewStringUTF(env, config) : NULL;
    pthread_mutex_unlock(&lock);
    if (!out && !(*env)->ExceptionCheck(env)) throw_state(env, "zxcvbn: no usable config.txt in the strings.native dir");
    return out;
}

static jbyteArray JNICALL getStringData(JNIEnv *env, jclass c) {
    char err[512];
    int64_t size;
    pthread_mutex_lock(&lock);
    unsigned char *block = build_block(env, &size, err, sizeof err);
    pthread_mutex_unlock(&lock);
    if (!block) { if (!(*env)->ExceptionCheck(env)) throw_state(env, err); return NULL; }
    jbyteArray out = (*env)->NewByteArray(env, (jsize) size);
    if (out) (*env)->SetByteArrayRegion(env, out, 0, (jsize) size, (const jbyte *) block);
    free(block);
    return out;
}

/* ------------------------------------------------------------------ application, packages, device */

static void JNICALL setApplication(JNIEnv *env, jclass c, jobject application) {
    pthread_mutex_lock(&lock);
    if (app) (*env)->DeleteGlobalRef(env, app);
    app = application ? (*env)->NewGlobalRef(env, application) : NULL;
    pthread_mutex_unlock(&lock);
}

static jboolean JNICALL isReady(JNIEnv *env, jclass c) { return app != NULL; }

static void JNICALL setPackages(JNIEnv *env, jclass c, jobjectArray names) {
    pthread_mutex_lock(&lock);
    for (int i = 0; i < npackages; i++) free(packages[i]);
    free(packages);
    npackages = names ? (*env)->GetArrayLength(env, names) : 0;
    packages = xmalloc((npackages ? npackages : 1) * sizeof *packages);
    for (int i = 0; i < npackages; i++) {
        jstring s = (*env)->GetObjectArrayElement(env, names, i);
        packages[i] = cstr(env, s);
        (*env)->DeleteLocalRef(env, s);
    }
    pthread_mutex_unlock(&lock);
}

static jstring build_field(JNIEnv *env, const char *name) {
    jclass build = (*env)->FindClass(env, "android/os/Build");
    jfieldID f = build ? (*env)->GetStaticFieldID(env, build, name, "Ljava/lang/String;") : NULL;
    jobject v = f ? (*env)->GetStaticObjectField(env, build, f) : NULL;
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return NULL; }
    return v;
}

static jstring JNICALL getDeviceBrand(JNIEnv *env, jclass c) { return build_field(env, "BRAND"); }
static jstring JNICALL getDeviceModel(JNIEnv *env, jclass c) { return build_field(env, "MODEL"); }
static jstring JNICALL getDeviceManufacturer(JNIEnv *env, jclass c) { return build_field(env, "MANUFACTURER"); }

/* lXgag5(name, args), reached through NativeBridge.callWithDefaults: the event is logged as
   "name: a0 a1 ..." under the tag zxcvbn */
static void JNICALL send_event(JNIEnv *env, jclass c, jstring name, jobjectArray args) {
    char *msg = cstr(env, name);
    for (int i = 0, n = args ? (*env)->GetArrayLength(env, args) : 0; i < n; i++) {
        jstring a = (*env)->GetObjectArrayElement(env, args, i);
        char *s = a ? cstr(env, a) : xstrdup("null");
        msg = xrealloc(msg, strlen(msg) + strlen(s) + 3);
        strcat(strcat(msg, i ? " " : ": "), s);
        free(s);
        (*env)->DeleteLocalRef(env, a);
    }
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = log ? (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I") : NULL;
    if (info) (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "zxcvbn"), (*env)->NewStringUTF(env, msg));
    if (!info || (*env)->ExceptionCheck(env)) { /* no android.util.Log that works here */
        (*env)->ExceptionClear(env);
        fprintf(stderr, "zxcvbn event %s\n", msg);
    }
    free(msg);
}

/* ------------------------------------------------------------------ the ns/name store */

typedef struct entry { char *ns, *name, type, *s; double d; struct entry *next; } entry;
typedef struct loaded { char *ns; struct loaded *next; } loaded;
static entry *store;
static loaded *loaded_ns;

static entry *find(const char *ns, const char *name) {
    for (entry *e = store; e; e = e->next)
        if (!strcmp(e->ns, ns) && !strcmp(e->name, name)) return e;
    return NULL;
}

static void drop(const char *ns, const char *name) {
    for (entry **p = &store; *p; p = &(*p)->next)
        if (!strcmp((*p)->ns, ns) && !strcmp((*p)->name, name)) {
            entry *e = *p;
            *p = e->next;
            free(e->ns); free(e->name); free(e->s); free(e);
            return;
        }
}

static entry *put(const char *ns, const char *name, char type) {
    entry *e = find(ns, name);
    if (!e) {
        e = xmalloc(sizeof *e);
        e->ns = xstrdup(ns); e->name = xstrdup(name);
        e->next = store; store = e;
    }
    free(e->s);
    e->s = NULL;
    e->type = type;
    return e;
}

/* <filesDir>/zxcvbn-prefs/<ns, with characters other than [A-Za-z0-9._-] as _>, or NULL */
static char *ns_file(JNIEnv *env, const char *ns, int mkdirs) {
    if (!app) return NULL;
    jclass cls = (*env)->GetObjectClass(env, app);
    jmethodID m = (*env)->GetMethodID(env, cls, "getFilesDir", "()Ljava/io/File;");
    jobject f = m ? (*env)->CallObjectMethod(env, app, m) : NULL;
    jmethodID abs = f ? (*env)->GetMethodID(env, (*env)->GetObjectClass(env, f), "getAbsolutePath", "()Ljava/lang/String;") : NULL;
    jstring ps = abs ? (*env)->CallObjectMethod(env, f, abs) : NULL;
    if ((*env)->ExceptionCheck(env) || !ps) { (*env)->ExceptionClear(env); return NULL; }
    char *base = cstr(env, ps), *path = xmalloc(strlen(base) + strlen(ns) + 32);
    sprintf(path, "%s/zxcvbn-prefs", base);
    if (mkdirs) { mkdir(base, 0700); mkdir(path, 0700); }
    char *p = path + strlen(path);
    *p++ = '/';
    for (const char *q = ns; *q; q++)
        *p++ = (*q >= 'a' && *q <= 'z') || (*q >= 'A' && *q <= 'Z') || (*q >= '0' && *q <= '9') || *q == '.' || *q == '-' ? *q : '_';
    strcpy(p, *ns ? "" : "_");
    free(base);
    return path;
}

/* file: per entry "type namelen valuelen\n" name value "\n"; values of b/i/d as text */
static void ensure_loaded(JNIEnv *env, const char *ns) {
    for (loaded *l = loaded_ns; l; l = l->next)
        if (!strcmp(l->ns, ns)) return;
    char *path = ns_file(env, ns, 0);
    if (!path) return; /* no Application yet: try again on a later access */
    loaded *l = xmalloc(sizeof *l);
    l->ns = xstrdup(ns); l->next = loaded_ns; loaded_ns = l;
    FILE *f = fopen(path, "rb");
    free(path);
    if (!f) return;
    char type;
    size_t nl, vl;
    while (fscanf(f, "%c %zu %zu\n", &type, &nl, &vl) == 3) {
        char *name = xmalloc(nl + 1), *val = xmalloc(vl + 1);
        if (fread(name, 1, nl, f) != nl || fread(val, 1, vl, f) != vl || fgetc(f) != '\n') { free(name); free(val); break; }
        if (!find(ns, name)) { /* what this run already put wins */
            entry *e = put(ns, name, type);
            if (type == 's') e->s = xstrdup(val); else e->d = strtod(val, NULL);
        }
        free(name); free(val);
    }
    fclose(f);
}

/* the entry for ns/name if it holds that type; called with the lock held */
static entry *get(JNIEnv *env, jstring jns, jstring jname, char type) {
    char *ns = cstr(env, jns), *name = cstr(env, jname);
    ensure_loaded(env, ns);
    entry *e = find(ns, name);
    free(ns); free(name);
    return e && e->type == type ? e : NULL;
}

/* the entry for ns/name, made to hold that type; called with the lock held */
static entry *set(JNIEnv *env, jstring jns, jstring jname, char type) {
    char *ns = cstr(env, jns), *name = cstr(env, jname);
    ensure_loaded(env, ns);
    entry *e = put(ns, name, type);
    free(ns); free(name);
    return e;
}

/* removes ns/name; called with the lock held */
static void remove_locked(JNIEnv *env, jstring jns, jstring jname) {
    char *ns = cstr(env, jns), *name = cstr(env, jname);
    ensure_loaded(env, ns);
    drop(ns, name);
    free(ns); free(name);
}

static jstring JNICALL getString(JNIEnv *env, jclass c, jstring ns, jstring name, jstring def) {
    pthread_mutex_lock(&lock);
    entry *e = get(env, ns, name, 's');
    jstring out = e ? utf(env, e->s) : def;
    pthread_mutex_unlock(&lock);
    return out;
}

static jdouble number(JNIEnv *env, jstring ns, jstring name, char type, jdouble def) {
    pthread_mutex_lock(&lock);
    entry *e = get(env, ns, name, type);
    jdouble out = e ? e->d : def;
    pthread_mutex_unlock(&lock);
    return out;
}

static jboolean JNICALL getBool(JNIEnv *env, jclass c, jstring ns, jstring name, jboolean def) { return number(env, ns, name, 'b', def) != 0; }
static jdouble JNICALL getDouble(JNIEnv *env, jclass c, jstring ns, jstring name, jdouble def) { return number(env, ns, name, 'd', def); }
static jint JNICALL getInt(JNIEnv *env, jclass c, jstring ns, jstring name, jint def) { return (jint) number(env, ns, name, 'i', def); }

static void JNICALL removeValue(JNIEnv *env, jclass c, jstring ns, jstring name) {
    pthread_mutex_lock(&lock);
    remove_locked(env, ns, name);
    pthread_mutex_unlock(&lock);
}

static void JNICALL putString(JNIEnv *env, jclass c, jstring ns, jstring name, jstring v) {
    pthread_mutex_lock(&lock);
    if (!v) remove_locked(env, ns, name); /* like SharedPreferences: null removes */
    else set(env, ns, name, 's')->s = cstr(env, v);
    pthread_mutex_unlock(&lock);
}

static void put_number(JNIEnv *env, jstring ns, jstring name, char type, double v) {
    pthread_mutex_lock(&lock);
    set(env, ns, name, type)->d = v;
    pthread_mutex_unlock(&lock);
}

static void JNICALL putBool(JNIEnv *env, jclass c, jstring ns, jstring name, jboolean v) { put_number(env, ns, name, 'b', v ? 1 : 0); }
static void JNICALL putDouble(JNIEnv *env, jclass c, jstring ns, jstring name, jdouble v) { put_number(env, ns, name, 'd', v); }
static void JNICALL putInt(JNIEnv *env, jclass c, jstring ns, jstring name, jint v) { put_number(env, ns, name, 'i', v); }

/* save(ns): writes the namespace's entries to its file (nothing to write to before setApplication) */
static void JNICALL save(JNIEnv *env, jclass c, jstring jns) {
    pthread_mutex_lock(&lock);
    char *ns = cstr(env, jns), *path;
    ensure_loaded(env, ns);
    if ((path = ns_file(env, ns, 1))) {
        char *tmp = xmalloc(strlen(path) + 5), num[64];
        sprintf(tmp, "%s.tmp", path);
        FILE *f = fopen(tmp, "wb");
        for (entry *e = store; f && e; e = e->next) {
            if (strcmp(e->ns, ns)) continue;
            const char *v = e->s;
            if (e->type != 's') { snprintf(num, sizeof num, "%.17g", e->d); v = num; }
            fprintf(f, "%c %zu %zu\n%s%s\n", e->type, strlen(e->name), strlen(v), e->name, v);
        }
        if (!f || fclose(f) || rename(tmp, path))
            fprintf(stderr, "zxcvbn: can't save %s: %s\n", path, strerror(errno));
        free(tmp); free(path);
    }
    free(ns);
    pthread_mutex_unlock(&lock);
}

/* ------------------------------------------------------------------ registration */

static const JNINativeMethod methods[] = {
    {"getDecoderConfig", "()Ljava/lang/String;", (void *) getDecoderConfig},
    {"getStringData", "()[B", (void *) getStringData},
    {"setApplication", "(Ljava/lang/Object;)V", (void *) setApplication},
    {"isReady", "()Z", (void *) isReady},
    {"gYHy41", "([Ljava/lang/String;)V", (void *) setPackages},
    {"lXgag5", "(Ljava/lang/String;[Ljava/lang/String;)V", (void *) send_event},
    {"getDeviceBrand", "()Ljava/lang/String;", (void *) getDeviceBrand},
    {"getDeviceModel", "()Ljava/lang/String;", (void *) getDeviceModel},
    {"getDeviceManufacturer", "()Ljava/lang/String;", (void *) getDeviceManufacturer},
    {"jJk230", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", (void *) getString},
    {"nCrKx5", "(Ljava/lang/String;Ljava/lang/String;Z)Z", (void *) getBool},
    {"pOcLF5", "(Ljava/lang/String;Ljava/lang/String;D)D", (void *) getDouble},
    {"og91Q7", "(Ljava/lang/String;Ljava/lang/String;I)I", (void *) getInt},
    {"mi0lg2", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", (void *) putString},
    {"cI3GI1", "(Ljava/lang/String;Ljava/lang/String;Z)V", (void *) putBool},
    {"cceo85", "(Ljava/lang/String;Ljava/lang/String;D)V", (void *) putDouble},
    {"iFq6Y9", "(Ljava/lang/String;Ljava/lang/String;I)V", (void *) putInt},
    {"xBVnT4", "(Ljava/lang/String;)V", (void *) save},
    {"ujj2u8", "(Ljava/lang/String;Ljava/lang/String;)V", (void *) removeValue},
};

/* qwerty.asdfgh.zxcvbn.register(Class<?> bridge, String dir): one method at a time, so a native
   that the bridge does not declare is skipped with a warning */
JNIEXPORT void JNICALL Java_qwerty_asdfgh_zxcvbn_register(JNIEnv *env, jclass self, jclass bridge, jstring jdir) {
    free(dir);
    dir = cstr(env, jdir);
    for (size_t i = 0; i < sizeof methods / sizeof *methods; i++)
        if ((*env)->RegisterNatives(env, bridge, &methods[i], 1) != 0) {
            (*env)->ExceptionClear(env);
            fprintf(stderr, "zxcvbn: NativeBridge.%s%s is not declared, not registered\n", methods[i].name, methods[i].signature);
        }
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) { return JNI_VERSION_1_6; }
