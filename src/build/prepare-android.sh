#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs copied into target/aars, runs Debian's aapt
# over src/main/res and the AARs' res (R.java and a resource apk), points Robolectric at the apk.
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
GEN=target/generated-sources/aapt
rm -rf "$GEN" target/aar-x; mkdir -p "$GEN" target/classes target/test-classes/com/android/tools
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
res=(); extra=()
for scope in compile test; do
  [ -d target/aars/$scope ] || continue
  dest=target/classes; [ $scope = test ] && dest=target/test-classes
  for aar in $(find target/aars/$scope -name '*.aar' | sort); do
    d=target/aar-x/${aar#target/aars/}; d=${d%.aar}
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
    [ $scope = test ] && continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && extra+=("$(pkg "$d/AndroidManifest.xml")")
  done
done
app=$(pkg src/main/AndroidManifest.xml)
extras=$(printf '%s\n' "${extra[@]}" | sort -u | grep -vx "$app" | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW ${extras:+--extra-packages "$extras"} -J "$GEN" -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=$app
PROPS
