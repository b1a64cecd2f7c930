#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the support library AARs that the dependency plugin
# copied to target/aar (classes into target/classes, test-only ones into target/test-classes),
# then lets aapt make R for the app and every library package, and target/resources.ap_ for
# Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=()
pkgs=()
for kind in main test; do
  out=$t/classes
  [ "$kind" = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in "$t"/aar/"$kind"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ "$kind" = main ]; then
      [ -d "$dir/res" ] && res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
