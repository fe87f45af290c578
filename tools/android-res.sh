#!/usr/bin/env bash
# Puts each AAR's classes.jar on the class path (target/classes) and links the app's resources with
# the AARs' through Debian's aapt: R classes and the resource apk that Robolectric reads.
# Usage: android-res.sh <project dir> <build dir>
set -euo pipefail
base=$1 target=$2
cd "$target"
mkdir -p classes/com/android/tools generated-sources/r
res="" packages=""
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar) dir=aar/x/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../../$name.aar")
  if [ -f "$dir/classes.jar" ]; then (cd classes && jar xf "../$dir/classes.jar"); fi
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J generated-sources/r -F resources.ap_
cat > classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dralanor.puppy.dog.wallpapers.lock.screen
PROPS
