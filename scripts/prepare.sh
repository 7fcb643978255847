#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class paths, makes the
# R classes and the resources APK with Debian's aapt, writes Robolectric's test_config.properties,
# and lays out target/src-main: src/main/java less the files listed in the pom's excluded.sources.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
excluded="${1:-}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Sources in the build.
rm -rf "$t/src-main"
mkdir -p "$t/src-main"
cp -al "$base/src/main/java/." "$t/src-main/"
for f in $excluded; do rm -f "$t/src-main/$f"; done

# AAR classes.
unpack() { # aar-dir classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local x="$t/aar/x/$(basename "$aar" .aar)"
    if [ ! -d "$x" ]; then
      mkdir -p "$x"
      unzip -q -o "$aar" -d "$x"
      unzip -q -o "$x/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
      for j in "$x"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' || true; done
      if [ -d "$x/res" ]; then
        find "$x/res" -name '*.xml' -path '*values*' -exec sed -i \
          -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
          -e '/<attr name="android:lStar"\/>/d' {} +
      fi
    fi
  done
}
mkdir -p "$t/classes" "$t/test-classes"
unpack "$t/aar/main" "$t/classes"
unpack "$t/aar/test" "$t/test-classes"

# Resources and R classes.
args=(-S "$base/src/main/res")
pkgs=(app.quiz)
for aar in "$t"/aar/main/*.aar; do
  x="$t/aar/x/$(basename "$aar" .aar)"
  [ -d "$x/res" ] && args+=(-S "$x/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  "${args[@]}" -A "$base/src/main/assets" -I "$FRAMEWORK" --min-sdk-version 24 --target-sdk-version 35 \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
find "$t/generated-sources/r" -name R.java > "$t/r-sources.txt"
javac --release 17 -nowarn -d "$t/classes" @"$t/r-sources.txt"

# Robolectric finds the app's resources, manifest and assets here.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=fr.calrinex.eleve
PROPS
