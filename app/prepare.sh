#!/bin/bash
# Gathers the sources to compile into target/sources: ../src/main/java and ../stubs, less the files named in
# excludes.txt. Then Debian's aapt links the app's res/ with every AAR's res/ into R.java and the resource
# APK that Robolectric reads (named in com/android/tools/test_config.properties on the test class path).
set -e
cd "$(dirname "$0")"
rm -rf target/sources && mkdir -p target/sources target/generated-test-resources/com/android/tools
grep -v '^\s*#' excludes.txt | sed 's/\s*#.*//' | grep -v '^\s*$' > target/excludes.lst || true
tar -C ../src/main/java -cf - --exclude-from=target/excludes.lst . | tar -C target/sources -xf -
[ -d ../stubs ] && tar -C ../stubs -cf - --exclude='*.json' --exclude='*.md' . | tar -C target/sources -xf -

res=() pkgs=()
for d in ../aars/target/aar/*/; do
    [ -f "$d/AndroidManifest.xml" ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/sources -F target/app-resources.apk \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
printf 'android_resource_apk=%s\nandroid_custom_package=com.fourk.general\nandroid_merged_manifest=%s\n' \
    "$PWD/target/app-resources.apk" "$(cd .. && pwd)/src/main/AndroidManifest.xml" \
    > target/generated-test-resources/com/android/tools/test_config.properties
