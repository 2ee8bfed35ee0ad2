#!/usr/bin/env python3
"""Build step (generate-sources): puts each AAR's classes on the classpath and makes R with aapt.

Run by Maven from the project root after maven-dependency-plugin wrote target/aars-main.txt and
target/aars-test.txt. It unzips each AAR's classes.jar (and libs/*.jar) into target/classes
(test-only AARs into target/test-classes), rewrites the AARs' resources so that aapt v1 and the
API 29 framework-res.apk take them, and runs aapt to write R.java for the app and every library
package into target/generated-sources/r and the resource apk that Robolectric loads.
"""
import glob, hashlib, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
T = "target"
GEN = os.path.join(T, "generated-sources", "r")


def aar_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for j in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(j))) as jz:
                for n in jz.namelist():
                    if n.endswith("/") or n.startswith("META-INF/"):
                        continue
                    out = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(jz.read(n))


def framework_attrs():
    cache = os.path.join(T, "framework-attrs.txt")
    if os.path.exists(cache):
        return set(open(cache).read().split())
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    attrs = set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)", out))
    with open(cache, "w") as f:
        f.write("\n".join(sorted(attrs)))
    return attrs


def version_of(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def rewrite_res(src, dest, attrs, macros):
    """Copies one AAR's res/ to dest, rewritten for aapt v1 and API 29."""
    for folder in sorted(os.listdir(src)):
        if version_of(folder) > 29:
            continue
        for path in glob.glob(os.path.join(src, folder, "*")):
            out = os.path.join(dest, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not path.endswith(".xml"):
                shutil.copy(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = rewrite_values(text, attrs, macros)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
                text = drop_unknown_android_attrs(text, attrs)
                text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def drop_unknown_android_attrs(text, attrs):
    return re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in attrs else "", text)


def rewrite_values(text, attrs, macros):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>\s*", "", text, flags=re.S)
    text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1">\2</item>', text)

    def styleable_attr(m):
        fmt = m.group(1) or m.group(3)
        if m.group(2) in attrs:
            return '<attr name="android:%s"' % m.group(2)
        return '<attr name="android_%s" format="%s"' % (m.group(2), fmt or "reference")
    text = re.sub(r'<attr\s+(?:format="([^"]*)"\s+)?name="android:(\w+)"(?:\s+format="([^"]*)")?',
                  styleable_attr, text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in attrs else "", text)
    return text


def collect_macros(res_dirs):
    macros = {}
    for d in res_dirs:
        for path in glob.glob(os.path.join(d, "values*", "*.xml")):
            for m in re.finditer(r'<macro\s+name="(\w+)"\s*>([^<]*)</macro>', open(path, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2).strip()
    return macros


def main():
    main_aars = aar_list("aars-main.txt")
    test_aars = [a for a in aar_list("aars-test.txt") if a not in main_aars]
    stamp = hashlib.sha1("\n".join(main_aars + test_aars).encode()).hexdigest()
    stamp_file = os.path.join(T, "aars.stamp")
    fresh = not os.path.exists(stamp_file) or open(stamp_file).read() != stamp
    res_root = os.path.join(T, "aar-res")
    if fresh:
        shutil.rmtree(res_root, ignore_errors=True)
        for aar in main_aars:
            unzip_classes(aar, os.path.join(T, "classes"))
        for aar in test_aars:
            unzip_classes(aar, os.path.join(T, "test-classes"))
        attrs = framework_attrs()
        unpacked, packages = [], []
        for aar in main_aars:
            name = os.path.basename(aar)[:-4]
            tmp = os.path.join(T, "aar-unpacked", name)
            shutil.rmtree(tmp, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(tmp)
            manifest = open(os.path.join(tmp, "AndroidManifest.xml"), encoding="utf-8").read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = os.path.join(tmp, "R.txt")
            if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
                packages.append(package)
            if os.path.isdir(os.path.join(tmp, "res")):
                unpacked.append((name, os.path.join(tmp, "res")))
        macros = collect_macros([r for _, r in unpacked])
        for name, res in unpacked:
            rewrite_res(res, os.path.join(res_root, name), attrs, macros)
        with open(os.path.join(T, "extra-packages.txt"), "w") as f:
            f.write(":".join(sorted(set(packages))))
        with open(stamp_file, "w") as f:
            f.write(stamp)
    packages = open(os.path.join(T, "extra-packages.txt")).read().strip()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "-I", FRAMEWORK, "--auto-add-overlay", "--no-version-vectors",
           "--extra-packages", packages, "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for d in sorted(os.listdir(res_root)):
        cmd += ["-S", os.path.join(res_root, d)]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-J", GEN, "-F", os.path.join(T, "app.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)


if __name__ == "__main__":
    main()
