#!/usr/bin/env python3
"""Part of the stand-in for the protection layer's native library (qwerty.asdfgh.zxcvbn): the key scan.

Scans src/main/java for the literal keys given to the string decoder (StringDecoder.decode,
app.strings.StringDecoder.decode, decode after a static or Kotlin import of it, vRtR58.mRiO22,
StringDecoder.decodeForStrings/secretDecrypt/secureDecode) and writes into the target dir:
  keys.txt    one key a line (the empty key is not listed: it reads slot 0, the empty string)
  config.txt  the decoder config "blockSize,totalLength,reservedValue,alphabetSize,alphabet"
zxcvbn.c builds the data block from these at run time so that each key reads back as itself.
Nothing is decoded here: only where each key lands in the table is computed.

Layout (StringDecoder.decodeString, with Helpers.Strings.substring clamping like commons-lang3):
blockSize B=3, totalLength T=6, so totalDataOffset D = T-B-2 = 1 and substring(key, B/2-2 = -1, 1)
is "" for every key (the start, len-1, is past the end), so p = 0 and a key's slot is its tail
key[1:] read as a base-N number (N = alphabetSize, digit = position in the alphabet). The entry
of slot i is the 4-byte int at i*B. With B=3 neighbouring entries share one byte; zxcvbn.c keeps
every entry a multiple of 256 below 2^24, so the shared bytes are always 0 and agree.
Why not tail digits that start with a zero: the two 6-char keys (tail "RRLY8") would need 'R' = 0,
and then 8 pairs of keys collide ("t1G" / "xR1G"). So the zero digit goes to a character that
never starts a tail, and those two keys set the largest slot (about N^4).
Exit 1 if two keys land in the same slot, a key lands in slot 0 (the empty key's), or an offset
overflows. zxcvbn.c places the strings and reads every key back before it hands the block out.

Usage: keys.py [ROOT [TARGET]]   (defaults: the project root, ROOT/target/native)
"""
import collections, os, re, sys

BLOCK_SIZE, TOTAL_LENGTH, RESERVED = 3, 6, 0
STD_CHARS = ".0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

LIT = r'\s*(?:\(\s*String\s*\)\s*)?"((?:[^"\\\n]|\\.)*)"'
QUALIFIED = re.compile(r'(?<![\w$])(?:app\.strings\.)?(?:StringDecoder\.(?:decode|decodeForStrings|secretDecrypt|secureDecode)'
                       r'|vRtR58\.mRiO22)\s*\(' + LIT)
BARE = re.compile(r'(?<![\w$.])(decode|decodeForStrings)\s*\(' + LIT)
IMPORT = re.compile(r'^\s*import\s+(?:static\s+)?app\.strings\.StringDecoder\.(decode|decodeForStrings|\*)\s*;?\s*$', re.M)


def scan(src):
    keys = set()
    for root, _, files in os.walk(src):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            with open(os.path.join(root, f), encoding="utf-8", errors="replace") as fh:
                text = fh.read()
            keys.update(m.group(1) for m in QUALIFIED.finditer(text))
            imported = {m.group(1) for m in IMPORT.finditer(text)}
            for m in BARE.finditer(text):
                if m.group(1) in imported or "*" in imported:
                    keys.add(m.group(2))
    return keys


def substring(s, start, end=None):
    """Helpers.Strings.substring as StringDecoder needs it (commons-lang3 StringUtils.substring)."""
    n = len(s)
    end = n if end is None else end
    if end < 0:
        end += n
    if start < 0:
        start += n
    end = min(end, n)
    if start > end:
        return ""
    return s[max(start, 0):max(end, 0)]


def to_int(v):
    v &= 0xFFFFFFFF
    return v - (1 << 32) if v >= 1 << 31 else v


def entry_offset(key, block, total, digit, base):
    """The byte offset of key's table entry, computed the way StringDecoder.decodeString does."""
    def parse(s):
        v = 0
        for c in s:
            v = v * base + digit[c]
        return v
    d = total - block - 2
    start = to_int(d + to_int(parse(substring(key, block // 2 - 2, d))))
    slot = to_int(parse(substring(key, start)))
    return to_int((slot - 1) * block + block), slot


def choose_alphabet(tails):
    chars = sorted(set(STD_CHARS) | set("".join(tails)))
    # A character's importance: the highest digit position (counted from the right) it takes in
    # any tail; the most important characters get the smallest digits.
    top = {}
    for t in tails:
        for i, c in enumerate(t):
            w = len(t) - 1 - i
            top[c] = max(top.get(c, -1), w)
    count = collections.Counter((c, len(t) - 1 - i) for t in tails for i, c in enumerate(t))
    rank = sorted(chars, key=lambda c: (-top.get(c, -1), -count[(c, top.get(c, -1))], c))
    # The longest tails set the largest slot: their characters, left to right, come first.
    longest = max(len(t) for t in tails)
    first = []
    for t in sorted(t for t in tails if len(t) == longest):
        for c in t:
            if c not in first:
                first.append(c)
    rank = first + [c for c in rank if c not in first]
    # Digit 0 goes to the most important character that never starts a tail: a leading zero
    # digit would make two tails equal ("R1G" = "1G" if 'R' were 0).
    leaders = {t[0] for t in tails}
    zero = next(c for c in rank if c not in leaders)
    return "".join([zero] + [c for c in rank if c != zero])


def check(keys, alphabet):
    digit = {c: i for i, c in enumerate(alphabet)}
    base = len(alphabet)
    by_slot, errors, top = {}, [], 0
    for k in sorted(keys):
        if any(c not in digit for c in k) or "," in k or "\\" in k:
            errors.append("key %r has a character the table can't hold" % k)
            continue
        off, slot = entry_offset(k, BLOCK_SIZE, TOTAL_LENGTH, digit, base)
        if k and slot == 0:
            errors.append("key %r lands in slot 0 (the empty key's)" % k)
        if off < 0 or off > (1 << 31) - 8:
            errors.append("key %r: entry offset %d out of range" % (k, off))
        if slot in by_slot:
            errors.append("keys %r and %r land in the same slot %d" % (by_slot[slot], k, slot))
        by_slot[slot] = k
        top = max(top, slot)
    return errors, top


def main(root, target):
    keys = scan(os.path.join(root, "src", "main", "java"))
    tails = [k[1:] for k in keys if k]
    alphabet = choose_alphabet(tails)
    errors, top = check(keys, alphabet)
    if errors:
        print("keys.py: " + "\nkeys.py: ".join(errors[:20]), file=sys.stderr)
        return 1
    os.makedirs(target, exist_ok=True)
    with open(os.path.join(target, "keys.txt"), "w") as f:
        f.write("".join(k + "\n" for k in sorted(k for k in keys if k)))
    config = "%d,%d,%d,%d,%s" % (BLOCK_SIZE, TOTAL_LENGTH, RESERVED, len(alphabet), alphabet)
    with open(os.path.join(target, "config.txt"), "w") as f:
        f.write(config + "\n")
    print("keys.py: %d keys (+ the empty key), config %s, max slot %d, table about %d bytes"
          % (len(tails), config, top, top * BLOCK_SIZE + 4))
    return 0


if __name__ == "__main__":
    here = os.path.dirname(os.path.abspath(__file__))
    root = sys.argv[1] if len(sys.argv) > 1 else os.path.dirname(os.path.dirname(here))
    target = sys.argv[2] if len(sys.argv) > 2 else os.path.join(root, "target", "native")
    sys.exit(main(root, target))
