#!/usr/bin/env bash
# Android part of the Maven build, run by exec-maven-plugin in generate-sources:
# unpacks the AARs that Maven copied to target/aar (classes.jar of each onto the class path),
# then builds the resource APK and the R classes with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
aar=target/aar
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$aar/x" target/generated-sources/r
mkdir -p "$aar/x" target/classes target/test-classes target/generated-sources/r
res=() pkgs=()
for a in "$aar"/all/*.aar; do
  n=$(basename "$a" .aar) d="$aar/x/$n"
  unzip -qo "$a" -d "$d"
  # Test-only AARs (androidx.test:monitor) go on the test class path alone.
  out=target/classes; [ -f "$aar/main/$n.aar" ] || out=target/test-classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
# This aapt reads AAPT1 syntax only: write the <id name=".."/> shorthand of newer AARs in full.
sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$aar"/x/*/res/values/values.xml
# androidx.core names android:lStar (API 31), which the API 29 framework-res lacks: a one-attribute
# "android" package gives it the id that android.R.attr.lStar has in the framework Robolectric runs.
l="$aar/x/lstar"
mkdir -p "$l/res/values"
echo '<manifest package="android"/>' > "$l/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$l/res/values/values.xml"
aapt package -f -x -M "$l/AndroidManifest.xml" -S "$l/res" -F "$l/lstar.apk"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$fw" -I "$l/lstar.apk" --custom-package resources --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_ 2>&1 | { grep -v '^ResourceType W' || true; }
test -f target/resources.ap_
