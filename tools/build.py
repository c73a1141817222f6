#!/usr/bin/env python3
"""Build steps that Maven's plugins can't do alone (called by pom.xml through maven-antrun-plugin).

unpack:   unzips each AAR copied to target/aar-files into target/aar/<group>__<artifact>/ (classes.jar, libs/,
          res/, R.txt, AndroidManifest.xml) and writes the marker that activates the aar-classes profile.
generate: copies the sources listed in tools/sources.txt (and stubs/java, stubs/server) to target/build-src, packages the manifest,
          res/ and assets/ with aapt into target/resources.ap_ (ids fixed by res/values/public.xml), writes the R
          classes of the libraries from their R.txt, the Robolectric test config, and builds the native stand-in.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR_DIR = os.path.join(TARGET, "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
FRAMEWORK_API = 29


def unpack():
    src = os.path.join(TARGET, "aar-files")
    os.makedirs(AAR_DIR, exist_ok=True)
    for name in sorted(os.listdir(src)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(AAR_DIR, name[:-4])
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(src, name)) as z:
            for entry in z.namelist():
                if entry in ("classes.jar", "R.txt", "AndroidManifest.xml") or entry.startswith(("res/", "libs/")):
                    z.extract(entry, dest)
        if not os.path.exists(os.path.join(dest, "classes.jar")):
            zipfile.ZipFile(os.path.join(dest, "classes.jar"), "w").close()
    open(os.path.join(AAR_DIR, ".unpacked"), "w").close()


def copy_sources():
    """target/build-src: the sources named in tools/sources.txt, then stubs/java and stubs/server."""
    java = os.path.join(ROOT, "src", "main", "java")
    out = os.path.join(TARGET, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    chosen = set()
    for line in open(os.path.join(ROOT, "tools", "sources.txt")):
        line = line.strip()
        if not line or line.startswith("#"):
            continue
        drop = line.startswith("!")
        matches = {os.path.relpath(p, java) for p in glob.glob(os.path.join(java, line.lstrip("!")), recursive=True)
                   if os.path.isfile(p)}
        chosen = chosen - matches if drop else chosen | matches
    for rel in chosen:
        os.makedirs(os.path.dirname(os.path.join(out, rel)), exist_ok=True)
        shutil.copy2(os.path.join(java, rel), os.path.join(out, rel))
    for stubs in ("java", "server"):
        if os.path.isdir(os.path.join(ROOT, "stubs", stubs)):
            shutil.copytree(os.path.join(ROOT, "stubs", stubs), out, dirs_exist_ok=True)
    return chosen


def r_java_ids():
    """(type, name) -> id from the first commit's R.java files."""
    ids = {}
    for path in glob.glob(os.path.join(ROOT, "src", "main", "java", "**", "R.java"), recursive=True):
        kind = None
        for line in open(path):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.match(r"\s*public static (?:final )?int (\w+) = (-?\d+);", line)
            if m and kind and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def defined_resources(res):
    """(type, name) of each resource that a res/ folder defines."""
    found = set()
    for folder in os.listdir(res):
        kind = folder.split("-")[0]
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if kind != "values":
                found.add((kind, name.split(".")[0]))
            if name.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                found |= {("id", n) for n in re.findall(r'@\+id/(\w+)', text)}
                if kind == "values":
                    for tag, attrs in re.findall(r"<([\w-]+)\s([^>]*)>", text):
                        m = re.search(r'name="([\w.]+)"', attrs)
                        t = re.search(r'type="(\w+)"', attrs)
                        kinds = {"string-array": "array", "integer-array": "array", "declare-styleable": None,
                                 "item": t.group(1) if t else None, "public": None, "eat-comment": None}
                        k = kinds.get(tag, tag)
                        if m and k:
                            found.add((k, m.group(1).replace(".", "_")))
    return found


def copy_for_aapt(res, keep):
    """Copies a library's res/ in the form that aapt (v1) reads: no configurations newer than its framework,
    <id name> as <item type="id">, macros expanded, and no attribute named twice in one declare-styleable."""
    folders = [f for f in os.listdir(res) if not (re.search(r"-v(\d+)$", f) and int(f.split("-v")[-1]) > FRAMEWORK_API)]
    texts = {}
    for folder in folders:
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(folder, name)
            texts[path] = open(os.path.join(res, path), "rb").read()
    macros = {}
    for path, data in texts.items():
        if path.startswith("values") and path.endswith(".xml"):
            macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', data.decode("utf-8")))
    for path, data in texts.items():
        os.makedirs(os.path.join(keep, os.path.dirname(path)), exist_ok=True)
        if path.endswith(".xml"):
            text = data.decode("utf-8")
            text = re.sub(r'<macro name="\w+">[^<]*</macro>', "", text)
            for _ in range(3):
                text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r"<id name=", '<item type="id" name=', text)
            text = re.sub(r'<attr format="\w+" name="(android:\w+)"', r'<attr name="\1"', text)
            text = text.replace('"@id/', '"@+id/')
            unknown = lambda m: m.group(0) if m.group(1) in framework_attrs() else ""
            text = re.sub(r'<attr name="android:(\w+)"\s*/>', unknown, text)
            text = re.sub(r'<item name="android:(\w+)">[^<]*</item>', unknown, text)
            text = re.sub(r'\sandroid:(\w+)="[^"]*"', unknown, text)
            text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", lambda m: m.group(1) + once(m.group(2)) + m.group(3),
                          text, flags=re.S)
            data = text.encode("utf-8")
        open(os.path.join(keep, path), "wb").write(data)


def framework_attrs(cache={}):
    if not cache:
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        cache.update(dict.fromkeys(re.findall(r"android:attr/(\w+)", dump)))
    return cache


def once(block):
    seen = set()
    lines = []
    for line in block.split("\n"):
        m = re.search(r'<attr name="([\w:]+)"\s*/>', line)
        if m and m.group(1) in seen:
            continue
        if m:
            seen.add(m.group(1))
        lines.append(line)
    return "\n".join(lines)


def library_res():
    """res/ folders of the AARs, without configurations newer than the framework that aapt links against."""
    out = []
    for lib in sorted(os.listdir(AAR_DIR)):
        res = os.path.join(AAR_DIR, lib, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        keep = os.path.join(TARGET, "aar-res", lib)
        if not os.path.isdir(keep):
            copy_for_aapt(res, keep)
        manifest = open(os.path.join(AAR_DIR, lib, "AndroidManifest.xml")).read()
        out.append((keep, re.search(r'package="([\w.]+)"', manifest).group(1), os.path.join(AAR_DIR, lib, "R.txt")))
    return out


def resources():
    """aapt: the manifest, res/ (own and libraries') and assets/ into target/resources.ap_, ids pinned by public.xml."""
    main = os.path.join(ROOT, "src", "main")
    ids = r_java_ids()
    public = os.path.join(TARGET, "res-public", "values")
    os.makedirs(public, exist_ok=True)
    with open(os.path.join(public, "public.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, name in sorted(defined_resources(os.path.join(main, "res")) & set(ids)):
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, ids[(kind, name)]))
        f.write("</resources>\n")
    libs = library_res()
    gen = os.path.join(TARGET, "r-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", os.path.join(main, "AndroidManifest.xml"),
           "-S", os.path.dirname(public), "-S", os.path.join(main, "res")]
    for res, _, _ in libs:
        cmd += ["-S", res]
    if os.path.isdir(os.path.join(main, "assets")):
        cmd += ["-A", os.path.join(main, "assets")]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"), "-J", gen, "--output-text-symbols", gen]
    subprocess.run(cmd, check=True)
    write_library_r(os.path.join(gen, "R.txt"), libs, own_packages())


def own_packages():
    return {os.path.relpath(os.path.dirname(p), os.path.join(ROOT, "src", "main", "java")).replace(os.sep, ".")
            for p in glob.glob(os.path.join(ROOT, "src", "main", "java", "**", "R.java"), recursive=True)}


def write_library_r(r_txt, libs, skip):
    """R classes of the libraries' packages, each with the symbols of its R.txt at the ids of the packaged APK."""
    final = {}
    for line in open(r_txt):
        kind_java, kind, name, value = line.rstrip("\n").split(" ", 3)
        final[(kind, name)] = (kind_java, value)
    out = os.path.join(TARGET, "build-src")
    for _, package, symbols in libs:
        if package in skip or not os.path.exists(symbols):
            continue
        classes = {}
        for line in open(symbols):
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in final:
                kind_java, value = final[(parts[1], parts[2])]
                classes.setdefault(parts[1], []).append("    public static %s %s = %s;" % (kind_java, parts[2], value))
        path = os.path.join(out, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("package %s;\n\npublic final class R {\n" % package)
            for kind, fields in sorted(classes.items()):
                f.write("  public static final class %s {\n%s\n  }\n" % (kind, "\n".join(fields)))
            f.write("}\n")


def test_config():
    """Robolectric's test config: the packaged resources and the manifest."""
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    main = os.path.join(ROOT, "src", "main")
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(main, "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(main, "assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=com.velnorex.modo\n")


def generate():
    copy_sources()
    resources()
    test_config()
    for native in ("native", "wallet-native"):  # the native stand-ins, into target/native
        subprocess.run([sys.executable, os.path.join(ROOT, "stubs", native, "build.py")], check=True)


if __name__ == "__main__":
    {"unpack": unpack, "generate": generate}[sys.argv[1]]()
