#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to BUILD/aar (classes into BUILD/classes) and runs aapt, which
# writes the R classes of the app and of each library with resources, and BUILD/resources.ap_.
# BUILD is the first argument, target by default.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
out=$t/aar-unpacked
mkdir -p "$out" "$t/classes" "$t/generated-sources/r"
res_args=()
pkgs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$t/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk ${extra:+--extra-packages "$extra"} \
  -m -J "$t/generated-sources/r" -F "$t/resources.ap_"
# src/main/java holds sg.drarenex.Manifest already (the JPush permission); aapt writes it again.
rm -f "$t/generated-sources/r/sg/drarenex/Manifest.java"
