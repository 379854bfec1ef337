#!/usr/bin/env bash
# Run by the build: unpacks the AARs onto the class path, makes R and target/app.ap_ with Debian's aapt
# and points Robolectric at them.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res; } >&2
fi
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
main=$(tr ':' '\n' < $T/aars-main.txt)
res_args=(); pkgs=()
for aar in $(tr ':' '\n' < $T/aars-all.txt); do
  name=$(basename "$aar" .aar); d=$T/aars/$name
  if [ ! -f "$d/AndroidManifest.xml" ]; then rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar"); fi
  if grep -qxF "$aar" <<<"$main"; then out=$T/classes; else out=$T/test-classes; fi
  if [ ! -f "$out/.aar-$name" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$out" && jar xf "$OLDPWD/$j")
    done
    rm -f "$out/META-INF/MANIFEST.MF"; touch "$out/.aar-$name"
  fi
  [ "$out" = $T/classes ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FW" -J $T/generated-sources/r ${extra:+--extra-packages "$extra"} -F $T/app.ap_
P=$(pwd)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$P/src/main/AndroidManifest.xml" "$P/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
