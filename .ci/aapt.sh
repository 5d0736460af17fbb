#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, their classes into target/classes (on every
# class path of the build), then has Debian's aapt write R.java for the app, its extra packages ($2)
# and each AAR's package, and the resource APK that Robolectric reads.
set -euo pipefail
target=$1; extra=$2
base=$(cd "$(dirname "$0")/.." && pwd)
res_dirs=(-S "$base/src/main/res")
for aar in "$target"/aars/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar"); fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_dirs+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case ":$extra:" in *":$pkg:"*) ;; *) extra="$extra:$pkg";; esac
done
if [ ! -f "$target/aars/.classes" ]; then
  mkdir -p "$target/classes"
  for jar in "$target"/aars/*/classes.jar; do (cd "$target/classes" && unzip -qo "$jar"); done
  touch "$target/aars/.classes"
fi
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_dirs[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
