#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to TARGET/aar (their classes go to
# TARGET/classes, the test-only ones to TARGET/test-classes), then has aapt build R and the
# resource apk that Robolectric reads.
set -euo pipefail
t=$1
cd "$(dirname "$0")"
res=() packages=()
for kind in main test; do
  out=$t/classes; [ $kind = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in "$t"/aar/$kind/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    unzip -qo "$d/classes.jar" -d "$out"
    [ -s "$d/R.txt" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  done
done
# Debian's aapt knows neither android:lStar (API 31) nor <id name=".."/>.
sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' "$t/aar/main/core/res/values/values.xml"
sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' "$t/aar/main/lifecycle-runtime/res/values/values.xml"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  -J "$t/generated-sources/r" --custom-package com.ellaro.base \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
