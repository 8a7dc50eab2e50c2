#!/usr/bin/env bash
# The Android part of the Maven build: unpacks the AARs Maven resolved (their classes into the class
# folders), then links src/main/res with Debian's aapt2, every resource id pinned to the given R.java.
# Usage: android-build.sh <build dir> <framework-res.apk>
set -euo pipefail
B=$1 FW=$2 APP=com.brarivel.lawyer
A=$B/aars G=$B/r-gen OUT=$B/generated-sources/r
mkdir -p "$A" "$B/classes" "$B/test-classes"

# unpack <class folder> < AAR paths: prints each AAR's folder
unpack() {
  while read -r f || [ -n "$f" ]; do
    [ -n "$f" ] || continue
    d=$A/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then
      case $f in */ucrop-*) java -cp "$B/jetifier/*" scripts/Jetify.java "$f" "$A/ucrop.aar"; f=$A/ucrop.aar;; esac
      mkdir -p "$d"; unzip -qo "$f" -d "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$1"; done
    echo "$d"
  done
}
tr ':' '\n' < "$B/aars-compile.txt" > "$A/main.aars"
unpack "$B/classes" < "$A/main.aars" > "$A/main.list"
tr ':' '\n' < "$B/aars-test.txt" | grep -vxFf "$A/main.aars" | unpack "$B/test-classes" > /dev/null

# resources of the AARs, users before their dependencies, the app last (with -R the last one wins)
links=() pkgs=()
for d in $(tac "$A/main.list"); do
  [ -d "$d/res" ] || continue
  [ -f "$d/res.zip" ] || aapt2 compile --dir "$d/res" -o "$d/res.zip"
  links+=(-R "$d/res.zip")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -f "$d/classes.jar" ] && { unzip -p "$d/classes.jar" || true; } | grep -aq "${p//.//}/R\\$"; then
    pkgs+=("$p"); fi
done
rm -rf "$B/app-res"; mkdir -p "$B/app-res"
aapt2 compile --dir src/main/res -o "$B/app-res/res.zip"

# stable ids from the given R classes (styleable skipped; cardview styles keep their dotted names)
given() {
  awk -v pre="$2" '/static final class/ {t=$5}
    t != "styleable" && /static final int [A-Za-z0-9_]+ = -?[0-9]+;/ {
      n=$5; v=$7; sub(";", "", v); if (pre && t == "style") gsub("_", ".", n)
      printf "%s:%s/%s = 0x%08x\n", "'$APP'", t, n, v }' "$1"
}
{ given src/main/java/com/brarivel/lawyer/R.java ""; given src/main/java/androidx/cardview/R.java dot; } \
  | sort -u > "$B/stable-ids.txt"

rm -rf "$G" "$OUT"; mkdir -p "$G" "$OUT"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -o "$B/resources.ap_" --manifest src/main/AndroidManifest.xml -I "$FW" \
  --auto-add-overlay --no-version-vectors --warn-manifest-validation --stable-ids "$B/stable-ids.txt" \
  "${links[@]}" -R "$B/app-res/res.zip" --java "$G" --extra-packages "$extra" 2>&1 \
  | grep -v "Invalid ID 0x00000000" || true
[ -f "$B/resources.ap_" ] || { echo "aapt2 link failed" >&2; exit 1; }

# every given field must have its id in the table
awk '/static final class/ {t=$5} /static final int [A-Za-z0-9_]+=0x/ {
       split($5, a, "="); sub(";", "", a[2]); printf "%s/%s = %s\n", t, a[1], a[2] }' \
  "$G/com/brarivel/lawyer/R.java" | sort > "$B/linked-ids.txt"
missing=$(grep -v "/styleable" "$B/stable-ids.txt" | sed "s/^$APP://" \
  | awk '{split($1, a, "/"); gsub("\\.", "_", a[2]); print a[1] "/" a[2], $2, $3}' \
  | sort | comm -23 - "$B/linked-ids.txt")
[ -z "$missing" ] || { echo "resources missing or at another id:" >&2; echo "$missing" | head -50 >&2; exit 1; }

# the generated R of the library packages, comments stripped; the app's and cardview's R are given
rm -f "$G/com/brarivel/lawyer/R.java" "$G/androidx/cardview/R.java"
(cd "$G" && find . -name R.java) | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  awk '/^[ \t]*\/\*/ {c = 1} c {if (/\*\//) c = 0; next} 1' "$G/$f" > "$OUT/$f"
done
