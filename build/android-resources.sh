#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unzips the AARs that
# maven-dependency-plugin copied, puts their classes into target/classes (and Robolectric's own
# AARs into target/test-classes), then runs aapt once over the app's and the AARs' res/ so that
# R.java of the app and of each library package, and the resources apk that Robolectric reads,
# share one set of ids.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
exploded="$target/aars-exploded"
rm -rf "$exploded" "$target/generated-sources/aapt"
mkdir -p "$exploded" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt" "$target/robolectric"

resdirs=()
packages=()
for scope in main test; do
  [ -d "$aars/$scope" ] || continue
  while IFS= read -r aar; do
    name="$(basename "$aar" .aar)"
    dir="$exploded/$scope/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      if [ "$scope" = main ]; then out="$target/classes"; else out="$target/test-classes"; fi
      unzip -qqo "$dir/classes.jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]
    fi
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      resdirs+=(-S "$dir/res")
      pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done < <(find "$aars/$scope" -name '*.aar' | sort)
done

extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${resdirs[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/aapt" \
  -F "$target/robolectric/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/robolectric/resources.ap_
android_custom_package=cn.melrovel.teacherapp
PROPS
