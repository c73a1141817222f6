#!/usr/bin/env python3
"""Builds the stand-in for the wallet SDK's protection-layer libraries (stubs/wallet-native/wallet_native.c).

build(root, target): compiles wallet_native.c with gcc into target/libwalletnative.so and copies it under each
name the SDK loads (the keys of its System.loadLibrary / Native.loadLibrary calls read back as themselves through
the string table): libGdCt.so, libGdCG.so (util.m.ma, util.m.mb) and libGvS*.so (util/nativemem). Runs find them
through java.library.path and jna.library.path pointing at the target directory.

Usage: python3 stubs/wallet-native/build.py [ROOT [TARGET]]   (defaults: the project root, ROOT/target/native)
"""
import os, shutil, subprocess, sys

HERE = os.path.dirname(os.path.abspath(__file__))
NAMES = ["GdCt", "GdCG", "GvS2", "GvSG", "GvSN", "GvST", "GvSU", "GvSc", "GvSl", "GvStQ", "GvStT", "GvSta",
         "GvStz", "GvSu", "GvSw", "GvSy"]


def java_home():
    home = os.environ.get("JAVA_HOME")
    if home and os.path.exists(os.path.join(home, "include", "jni.h")):
        return home
    javac = shutil.which("javac")
    if not javac:
        raise SystemExit("build.py: no JAVA_HOME and no javac on PATH")
    return os.path.dirname(os.path.dirname(os.path.realpath(javac)))


def build(root=None, target=None):
    root = root or os.path.dirname(os.path.dirname(HERE))
    target = target or os.path.join(root, "target", "native")
    os.makedirs(target, exist_ok=True)
    home = java_home()
    lib = os.path.join(target, "libwalletnative.so")
    subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-Wall", "-I" + os.path.join(home, "include"),
                    "-I" + os.path.join(home, "include", "linux"), "-o", lib, os.path.join(HERE, "wallet_native.c")],
                   check=True)
    for name in NAMES:
        shutil.copyfile(lib, os.path.join(target, "lib%s.so" % name))
    print("build.py: built " + lib + " and its copies")


if __name__ == "__main__":
    build(*sys.argv[1:3])
