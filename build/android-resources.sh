#!/usr/bin/env bash
# Run by the build (exec-maven-plugin, generate-sources) after the AARs are unpacked:
# puts each AAR's classes on the main or test class path, and makes the R classes and the
# resource APK (with the assets) with Debian's aapt, for the compilers and for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "needs Debian's aapt and android-framework-res (see README)" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aapt"

# each AAR unpacked once, beside its copy in target/aars
for aar in $(find "$T/aars" -name '*.aar'); do
  [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done

test_only() { [[ "$1" == */androidx/test/* || "$1" == */ui-test* ]]; }

# 1. classes.jar (and libs/*.jar) of each AAR; META-INF/services files are joined, not overwritten
if [ ! -f "$T/classes/.aar-classes" ] || [ pom.xml -nt "$T/classes/.aar-classes" ]; then
  rm -rf "$T/aapt/services"
  for jar in $(find "$T/aars" -mindepth 2 -path '*/classes.jar' -o -mindepth 2 -path '*/libs/*.jar' | sort); do
    dir=${jar%/classes.jar}; dir=${dir%/libs/*}
    out="$T/classes"; test_only "$dir" && out="$T/test-classes"
    unzip -qo "$jar" -x 'META-INF/services/*' -d "$out"
    if unzip -l "$jar" 'META-INF/services/*' >/dev/null 2>&1; then
      mkdir -p "$T/aapt/services/$(basename "$out")"
      unzip -qo "$jar" 'META-INF/services/*' -d "$T/aapt/services/tmp"
      for s in "$T"/aapt/services/tmp/META-INF/services/*; do
        cat "$s" >> "$T/aapt/services/$(basename "$out")/$(basename "$s")"; echo >> "$T/aapt/services/$(basename "$out")/$(basename "$s")"
      done
      rm -rf "$T/aapt/services/tmp"
    fi
  done
  for kind in classes test-classes; do
    if [ -d "$T/aapt/services/$kind" ]; then
      mkdir -p "$T/$kind/META-INF/services"; cp "$T/aapt/services/$kind"/* "$T/$kind/META-INF/services/"
    fi
  done
  touch "$T/classes/.aar-classes"
fi

# 2. library resources: aapt 1 wants <item type="id"> where the libraries write <id>
rm -rf "$T/aapt/res" && mkdir -p "$T/aapt/res"
args=() packages=()
i=0
for manifest in $(find "$T/aars" -name AndroidManifest.xml | sort); do
  dir=$(dirname "$manifest")
  test_only "$dir" && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    i=$((i+1)); cp -r "$dir/res" "$T/aapt/res/$i"
    find "$T/aapt/res/$i" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' {} +
    args+=(-S "$T/aapt/res/$i"); packages+=("$pkg")
  fi
done

# 3. attributes newer than Debian's framework-res (API 29), with their real ids
mkdir -p "$T/aapt/extra/res/values"
cat > "$T/aapt/extra/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$T/aapt/extra/res/values/public.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$T/aapt/extra/AndroidManifest.xml" -S "$T/aapt/extra/res" -F "$T/aapt/extra.apk"

# 4. R classes for the app and each library package, and the resource APK with the assets
rm -rf "$T/generated-sources/aapt" && mkdir -p "$T/generated-sources/aapt"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=(); [ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$T/aapt/extra.apk" -I "$FRAMEWORK" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_" "${assets[@]}" \
  -S src/main/res "${args[@]}" "${extra[@]}"

# 5. where Robolectric finds them
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=dev.lockin.os
PROPS
