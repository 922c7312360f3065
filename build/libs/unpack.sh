#!/usr/bin/env bash
# Unpacks the classes of every AAR (classes.jar and libs/*.jar) into target/classes, the test monitor's into
# target/test-libs, and lists each library's res folder and package for the app's aapt run (target/res-dirs.txt,
# target/extra-packages.txt). AndroidX and material resources clash with support 28's in aapt, so those libraries
# only get their R through --extra-packages (their R entries are a subset of support 28's).
set -eu
target=$1
cd "$target"
mkdir -p classes test-libs aars
for file in aar-files/*; do
  name=$(basename "$file"); name=${name%.*}
  [ -d "aars/$name" ] || unzip -qo "$file" -d "aars/$name"
done
: > res-dirs.txt
: > extra-packages.txt
for aar in aars/*/; do
  name=$(basename "$aar")
  dest=classes
  case "$name" in androidx.test.monitor-*) dest=test-libs ;; esac
  if [ ! -f "$aar/.unpacked" ]; then
    jars=("$aar"/classes.jar "$aar"/libs/*.jar)
    # viewpagerindicator's apklib bundles an old support-v4 jar: its sources compile in the app instead
    case "$name" in com.viewpagerindicator.*) jars=() ;; esac
    for jar in "${jars[@]}"; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$dest" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    touch "$aar/.unpacked"
  fi
  manifest="$aar/AndroidManifest.xml"
  [ -f "$manifest" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$pkg" ] && [ "$dest" = classes ] && echo "$pkg" >> extra-packages.txt
  case "$pkg" in androidx.*|com.google.android.material*) continue ;; esac
  [ -d "$aar/res" ] && echo "$PWD/$aar/res" >> res-dirs.txt
done
sort -u -o extra-packages.txt extra-packages.txt
