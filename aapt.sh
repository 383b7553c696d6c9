#!/usr/bin/env bash
# Makes R (app and every AAR with resources) and the resource APK with Debian's aapt.
set -euo pipefail
target=$1
cd "$(dirname "$0")"
args=() packages=()
[ -d src/main/assets ] && args+=(-A src/main/assets)
for dir in libs/target/aar/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
