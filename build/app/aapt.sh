#!/usr/bin/env bash
# Makes R (final ids) for the app, com.mivara.media.ffmpeg and every library package, and the resource APK,
# with Debian's aapt against Debian's framework-res.apk; then the Robolectric config that points at them.
set -eu
root=$(cd "$1" && pwd)
libs=$(cd "$2" && pwd)
target=$root/target
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
args=(-S "$root/src/main/res")
while IFS= read -r dir; do args+=(-S "$dir"); done < "$libs/res-dirs.txt"
extra=$( (echo com.mivara.media.ffmpeg; cat "$libs/extra-packages.txt") | paste -sd: -)
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.mivara.client
EOT
