#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   tools/android-res.sh <basedir> <build dir> <app package>
# Input: <build>/aars.txt from tools/aar-classpath.groovy (phase initialize): one line per AAR,
#   "scope<TAB>dir<TAB>aar file", AARs already unpacked to <build>/aars/<dir>/.
# Does:
#   1. ResIds sanitize: make each library res/ linkable by aapt v1 (see tools/ResIds.java)
#   2. tools/ResIds.java pin: public.xml/ids.xml pinning the committed R.java id of each resource res/ defines
#   3. aapt package: app res + pins + every non-test library res -> <build>/aapt/resources.ap_ + R.txt
#   4. aapt v1 insists on attr being type 0x01, the committed R.java has attr at 0x03 and anim at
#      0x01: link with the two swapped, then ResIds swap puts them back in the APK and R.txt
#   5. ResIds check: every pinned id in the committed R.java must equal the linked one
#   6. ResIds rjava: library R classes (androidx.appcompat.R, ...) -> <build>/generated-sources/aapt
set -euo pipefail

base=$1; t=$2; pkg=$3
aapt=${AAPT:-aapt}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
appres=$base/src/main/res
committed_r=$base/src/main/java/${pkg//.//}/R.java
work=$t/aars; gen=$t/generated-sources/aapt; out=$t/aapt

command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$out"
rm -rf "$gen"; mkdir -p "$gen"

# generated public.xml/ids.xml go in as the second -S (first -S wins for duplicates; <public> works there)
rm -rf "$out/pinned"
javac -d "$t/tools" "$base/tools/ResIds.java"
resids=(java -cp "$t/tools" ResIds)
swap=$("${resids[@]}" pin "$committed_r" "$appres" "$out/pinned")

# framework attrs known to aapt's framework-res.apk (API 29)
[ -s "$out/framework-attrs.txt" ] || "$aapt" dump resources "$fw" 2>/dev/null \
  | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$out/framework-attrs.txt"

libs=(); stale=()
while IFS=$'\t' read -r scope dir _; do
  [ "$scope" = test ] && continue
  d=$work/$dir
  libs+=("$d")
  if [ ! -f "$d/.sanitized" ] || [ "$d/.unpacked" -nt "$d/.sanitized" ]; then stale+=("$d"); fi
done < "$t/aars.txt"
if [ ${#stale[@]} -gt 0 ]; then
  "${resids[@]}" sanitize "$out/framework-attrs.txt" "${stale[@]}"
  for d in "${stale[@]}"; do touch "$d/.sanitized"; done
fi

res_args=(-S "$appres" -S "$out/pinned")
for d in "${libs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

"$aapt" package -f --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${assets[@]}" \
  -I "$fw" \
  -J "$out" --output-text-symbols "$out" \
  -F "$out/resources.ap_"
rm -f "$out/R.java"   # the app's R is the committed R.java, never aapt's

if [ -n "$swap" ]; then
  "${resids[@]}" swap $swap "$out/resources.ap_" "$out/R.txt"
fi
"${resids[@]}" check "$committed_r" "$out/R.txt" "$out/pinned.txt"
"${resids[@]}" rjava "$out/R.txt" "$gen" "$pkg" "${libs[@]}"
