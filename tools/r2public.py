#!/usr/bin/env python3
"""Pin aapt's resource ids to the checked-in R.java values.

Usage: r2public.py OUT_RES_DIR R1.java[,R2.java...] RES_DIR...
Writes OUT_RES_DIR/values/public.xml with <public type name id/> for every
`public static int NAME = DECIMAL;` in the R files whose resource is defined in
one of the RES_DIRs (aapt rejects public symbols that are not defined).
"""
import glob
import os
import re
import sys

out, rfiles, resdirs = sys.argv[1], sys.argv[2].split(","), sys.argv[3:]
norm = lambda n: re.sub(r"[.\-:]", "_", n)
VAL = re.compile(r"<(string|color|style|drawable|dimen|bool|integer|item|id|attr|plurals|array|string-array|integer-array)\b([^>]*)>")

defined = {}  # (type, R field name) -> resource name
for rd in resdirs:
    for d in glob.glob(os.path.join(rd, "*")):
        kind = os.path.basename(d).split("-")[0]
        for f in os.listdir(d):
            if kind != "values":
                defined[(kind, norm(f.split(".")[0]))] = f.split(".")[0]
                continue
            if not f.endswith(".xml"):
                continue
            for tag, attrs in VAL.findall(open(os.path.join(d, f), encoding="utf-8").read()):
                name = re.search(r'\bname="([^"]+)"', attrs)
                if tag == "item":
                    tag = (re.search(r'\btype="([^"]+)"', attrs) or [None, None])[1]
                if name and tag:
                    tag = "array" if tag.endswith("-array") else tag
                    defined[(tag, norm(name.group(1)))] = name.group(1)

lines, seen, missing = [], set(), []
for rf in rfiles:
    kind = None
    for line in open(rf, encoding="utf-8"):
        m = re.search(r"\bclass (\w+)", line)
        if m and m.group(1) != "R":
            kind = m.group(1)
        m = re.search(r"public static (?:final )?int (\w+) = (\d+);", line)
        if m and kind and (kind, m.group(1)) not in seen:
            seen.add((kind, m.group(1)))
            name = defined.get((kind, m.group(1)))
            if name is None:
                missing.append(kind + "/" + m.group(1))
            else:
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(m.group(2))))

os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "public.xml"), "w", encoding="utf-8") as fh:
    fh.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(lines) + "\n</resources>\n")
print("r2public: %d ids pinned, %d R fields without a resource%s" % (
    len(lines), len(missing), (": " + " ".join(missing[:40]) + (" ..." if len(missing) > 40 else "")) if missing else ""))
