#!/usr/bin/env bash
# Android resource step of the Maven build (called by maven-antrun-plugin at generate-sources):
# puts each AAR's classes into target/classes, compiles every AAR's res/ and the app's res/ with
# Debian's aapt2, links them and the AARs' assets (merged into target/assets) into one resource apk
# with R classes for the app and every library package, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/assets $T/res-compiled $T/build-src $T/test-classes/com/android/tools
for aar in $T/aars/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  # Debian's aapt2 crashes linking the splash theme's default icon (a framework drawable): use the library's own
  [ "$aar" = $T/aars/androidx.core.core-splashscreen.aar ] && sed -i \
    's|@android:drawable/sym_def_app_icon|@drawable/icon_background|' "$dir/res/values/values.xml"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
  # aapt2 link takes one asset directory: every AAR's assets/ (the device-names database) go into target/assets
  unzip -qo "$aar" 'assets/*' -d $T 2>/dev/null || true
done
libs=() pkgs=()
for dir in $T/aars/*/; do
  name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    out=$T/res-compiled/$name.zip
    [ -f "$out" ] || aapt2 compile --dir "$dir/res" -o "$out"
    libs+=(-R "$out")
  fi
done
aapt2 compile --dir src/main/res -o $T/res-compiled/app.zip
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.brideto$' | sort -u | paste -sd:)
aapt2 link -I $T/android-all-14.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay -A $T/assets \
  "${libs[@]}" -R $T/res-compiled/app.zip --java $T/build-src --extra-packages "$extra" \
  -o $T/resources.apk 2> >(grep -v "Unknown chunk type '200'" >&2)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.brideto
PROPS
