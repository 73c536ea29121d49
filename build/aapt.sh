#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources, from the module directory, after
# maven-dependency-plugin:build-classpath has written the resolved AAR paths to target/aars.txt.
#  1. unpacks each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes, where javac and surefire find them with no class-path configuration;
#  2. runs Debian's aapt over src/main/res + every AAR's res/, making
#     target/generated-sources/r/**/R.java (the app's package and each AAR's package) and
#     target/resources.ap_ (binary resources, manifest, assets) that Robolectric loads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "build/aapt.sh: needs the Debian packages aapt and android-framework-res" >&2; exit 1
fi

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res=() pkgs=()
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  # AAR code refers to its own <package>.R, which is not in classes.jar: have aapt write one
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
