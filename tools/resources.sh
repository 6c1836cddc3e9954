#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <out>/aar (their classes into <out>/classes), compiles
# their resources and src/main/res with aapt2, and links them into <out>/resources.ap_ and the R
# classes in <out>/generated-sources/r, with the resource ids pinned by tools/stable_ids.py; src/main/assets
# goes into resources.ap_ too.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aarx" "$out/res" "$out/classes" "$out/generated-sources/r"
# The packages whose R the code imports, beside the AARs' own.
packages="com.tencent.live:com.tencent.qcloud.tuikit.tuigroup:com.tencent.qcloud.tuikit.tuicontact:com.tencent.qcloud.tuikit.tuiconversation:com.tencent.qcloud.tuikit.tuisearch:com.za.lib:com.solvefen:com.umeng.umzid"
libs=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aarx/$name"
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$out/res/$name.zip"
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && (cd "$out/classes" && jar xf "$jar" && rm -rf META-INF)
  done
  [ -e "$out/res/$name.zip" ] && libs+=("$out/res/$name.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  packages="$packages:$pkg"
done
app=()
if [ -d "$root/src/main/res" ]; then
  rm -f "$out/res/app.zip"
  aapt2 compile --dir "$root/src/main/res" -o "$out/res/app.zip"
  app+=(-R "$out/res/app.zip")
fi
if [ -d "$root/src/main/assets" ]; then
  app+=(-A "$root/src/main/assets")
fi
python3 "$root/tools/stable_ids.py" "$root" > "$out/stable-ids.txt"
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  --java "$out/generated-sources/r" --extra-packages "$packages" --auto-add-overlay \
  --stable-ids "$out/stable-ids.txt" "${libs[@]}" "${app[@]}"
