#!/bin/bash
# Unpacks each AAR copied to target/aar-files into target/aar/NAME (classes.jar, res/, AndroidManifest.xml)
# and merges all their classes into target/classes, which becomes this module's jar.
set -e
cd "$(dirname "$0")/target"
mkdir -p aar classes
for f in aar-files/*.aar; do
    name=$(basename "$f" .aar)
    [ -f "aar/$name/AndroidManifest.xml" ] && [ "aar/$name/AndroidManifest.xml" -nt "$f" ] && continue
    rm -rf "aar/$name" && mkdir -p "aar/$name"
    unzip -q -o "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "aar/$name" 2>/dev/null || true
    [ -f "aar/$name/classes.jar" ] && unzip -q -o "aar/$name/classes.jar" -x 'META-INF/*' -d classes 2>/dev/null
    # Kotlin finds top-level functions (lifecycleScope, viewModels, bundleOf...) through these.
    [ -f "aar/$name/classes.jar" ] && unzip -q -o "aar/$name/classes.jar" 'META-INF/*.kotlin_module' -d classes 2>/dev/null || true
    # Debian's aapt reads no <id name="x"/> in a library's values.
    [ -f "aar/$name/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/g' "aar/$name/res/values/values.xml"
    touch "aar/$name/AndroidManifest.xml"
done
