#!/usr/bin/env python3
"""Builds the stand-in for the protection layer's native library (qwerty.asdfgh.zxcvbn's libzxcvbn.so).

build(root, target): scans the keys (keys.py: target/keys.txt, target/config.txt; fails if two keys share a
slot) and compiles zxcvbn.c with gcc into target/libzxcvbn.so for this machine's architecture. JAVA_HOME comes
from the environment, else from `readlink -f $(which javac)`.

Usage: python3 stubs/native/build.py [ROOT [TARGET]]   (defaults: the project root, ROOT/target/native)
"""
import os, shutil, subprocess, sys

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
import keys  # noqa: E402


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
    if keys.main(root, target) != 0:
        raise SystemExit(1)
    home = java_home()
    cmd = ["gcc", "-shared", "-fPIC", "-pthread", "-O2", "-Wall",
           "-I" + os.path.join(home, "include"), "-I" + os.path.join(home, "include", "linux"),
           "-o", os.path.join(target, "libzxcvbn.so"), os.path.join(HERE, "zxcvbn.c")]
    subprocess.run(cmd, check=True)
    print("build.py: built " + os.path.join(target, "libzxcvbn.so"))


if __name__ == "__main__":
    build(*sys.argv[1:3])
