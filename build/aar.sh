#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after
# dependency:copy-dependencies has put every AAR of the dependency tree in target/aar.
#   1. unzip each AAR to target/aar-x/<name>/
#   2. unzip its classes.jar (and libs/*.jar) into target/classes, so kotlinc, javac and
#      surefire all see the library classes (Maven puts no AAR on a class path)
#   3. link src/main/res + every AAR's res with aapt2 against framework-res.apk into
#        target/generated-sources/r/**/R.java  (app package + one R per AAR package)
#        target/resources.apk  (binary manifest, resources.arsc, res/, assets/) for Robolectric
# Usage: aar.sh <target dir> <framework-res.apk> <project dir>
set -euo pipefail
T=$1
FW=$2
BASE=$3
X=$T/aar-x
GEN=$T/generated-sources/r
C=$T/aapt2
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2   # shipped by Debian's "aapt" package
rm -rf "$X" "$GEN" "$C" "$T/resources.apk"
mkdir -p "$X" "$GEN" "$C" "$T/classes"

r_args=()
pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d=$X/$name
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$C/$name.zip"
    r_args+=(-R "$C/$name.zip")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi

"$AAPT2" compile --dir "$BASE/src/main/res" -o "$C/app.zip"
# every input is an overlay; the last one wins a conflict, so the app comes last
"$AAPT2" link --auto-add-overlay \
  -I "$FW" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${r_args[@]}" -R "$C/app.zip" "${assets[@]}" \
  --extra-packages "$extra" \
  --java "$GEN" \
  -o "$T/resources.apk"
echo "[aar.sh] ${#pkgs[@]} AARs unpacked, ${#r_args[@]} res zips -> $T/resources.apk"
