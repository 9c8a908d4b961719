#!/bin/bash
# Android steps of the Maven build (run by exec-maven-plugin in generate-sources, from the project root):
# unzip the AARs, make R and the resource package with Debian's aapt, put the AARs' classes on the
# class path, write Robolectric's test config, and copy the sources that are in the build.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
packages=()
resdirs=()
for aar in $T/aars/*.aar $T/test-aars/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # aapt v1 wants <item type="id" name="x"/> where newer AARs write <id name="x"/>
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
  fi
  out=$T/classes
  case $aar in $T/test-aars/*) out=$T/test-classes;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  case $aar in $T/test-aars/*) continue;; esac
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -A src/main/assets -I $FW -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/cce.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/cce.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=in.zalrario.cce
PROPS
# the sources in the build: src/main/java less the paths listed in build/excluded.txt
rm -rf $T/src-build && cp -r src/main/java $T/src-build
grep -v '^\s*\(#\|$\)' build/excluded.txt | while read -r path; do rm -rf "$T/src-build/$path"; done || true
