#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (exec-maven-plugin).

Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar and libs/*.jar go into
target/classes (Maven puts no AAR on a class path), its res/ is rewritten where Debian's aapt 1 cannot read it.
Then aapt links the app's res/ with the AARs' into target/resources.ap_ (which Robolectric loads), writes the app's
R for the manifest package and the extra packages, and an R for each AAR from its R.txt with the linked values.
Usage: aapt.py <project dir> <target dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_PACKAGES = ["com.belravel.nba.mobileapp", "com.belravel.galrotro", "com.belravel.concessions", "com.lyft.sdk",
                  "com.belravel.wallet.ui", "com.belravel.nbamoji"]


def unpack(aar, into, classes):
    with zipfile.ZipFile(aar) as z:
        z.extractall(into)
    for jar in [os.path.join(into, "classes.jar")] + glob.glob(os.path.join(into, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)


def patch_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def patch_res(res):
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', f.read()):
                macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        old = text
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = patch_values(text, macros)
        else:
            text = text.replace('="@id/', '="@+id/')
        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
        if text != old:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def manifest_package(path):
    with open(path, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def read_symbols(path):
    """R.txt lines: 'int kind name value' or 'int[] styleable name { ... }'."""
    symbols = []
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                symbols.append(tuple(parts))
    return symbols


def write_library_r(package, symbols, linked, out):
    kinds = {}
    for jtype, kind, name, _ in symbols:
        value = linked.get((kind, name))
        if value is None:
            value = "{ }" if jtype == "int[]" else "0"
        kinds.setdefault(kind, {})[name] = (jtype, value)
    lines = [f"package {package};", "", "public final class R {"]
    for kind in sorted(kinds):
        lines.append(f"  public static final class {kind} {{")
        for name, (jtype, value) in sorted(kinds[kind].items()):
            value = value.replace("{", "new int[] {") if jtype == "int[]" else value
            lines.append(f"    public static {jtype} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def main():
    project, target = sys.argv[1], sys.argv[2]
    classes = os.path.join(target, "classes")
    unpacked = os.path.join(target, "aar")
    r_out = os.path.join(target, "generated-sources", "r")
    os.makedirs(classes, exist_ok=True)
    libraries = []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        into = os.path.join(unpacked, os.path.basename(aar)[:-4])
        if not os.path.isdir(into):
            unpack(aar, into, classes)
            if os.path.isdir(os.path.join(into, "res")):
                patch_res(os.path.join(into, "res"))
        libraries.append(into)

    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    symbols_dir = os.path.join(target, "aapt-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "29",
               "-M", os.path.join(project, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
               "-J", r_out, "-F", os.path.join(target, "resources.ap_"), "--output-text-symbols", symbols_dir,
               "--extra-packages", ":".join(EXTRA_PACKAGES), "-S", os.path.join(project, "src", "main", "res")]
    for lib in libraries:
        if os.path.isdir(os.path.join(lib, "res")):
            command += ["-S", os.path.join(lib, "res")]
    assets = os.path.join(project, "src", "main", "assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    subprocess.run(command, check=True)

    linked = {(kind, name): value for _, kind, name, value in read_symbols(os.path.join(symbols_dir, "R.txt"))}
    by_package = {}
    for lib in libraries:
        r_txt = os.path.join(lib, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            by_package.setdefault(manifest_package(os.path.join(lib, "AndroidManifest.xml")), []).extend(
                read_symbols(r_txt))
    own = {manifest_package(os.path.join(project, "src", "main", "AndroidManifest.xml"))} | set(EXTRA_PACKAGES)
    for package, symbols in by_package.items():
        if package not in own:
            write_library_r(package, symbols, linked, r_out)


if __name__ == "__main__":
    main()
