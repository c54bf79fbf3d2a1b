#!/bin/sh
# Builds the resource package and the R classes with Debian's aapt (version 1).
# Usage: aapt.sh AAR_DIR APK R_DIR [WORK_DIR]
# The app's src/main/res comes first; each AAR's res follows, turned into what aapt 1 reads
# (<id> as <item type="id">, no android:lStar, no values-v30 and later, utilcodex's AppCompat
# parent as the platform theme), so that the libraries' own R classes exist at run time.
set -e
AAR=$1; APK=$2; RDIR=$3
RES=${4:-$AAR/res}
rm -rf "$RES"; mkdir -p "$RES" "$RDIR"
S=""; P="zuo.biao.library"
for a in "$AAR"/*.aar; do
    n=$(basename "$a" .aar)
    mkdir -p "$RES/$n"
    (cd "$RES/$n" && jar xf "$a" AndroidManifest.xml res)
    pkg=$(grep -o 'package="[^"]*"' "$RES/$n/AndroidManifest.xml" | cut -d'"' -f2)
    case "$pkg" in androidx.test*) continue ;; esac
    [ -d "$RES/$n/res" ] || continue
    find "$RES/$n/res" -maxdepth 1 -name '*-v3[0-9]*' -exec rm -rf {} +
    find "$RES/$n/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e '/<attr name="android:lStar"\s*\/>/d' \
        -e 's/parent="Theme.AppCompat.Light.NoActionBar"/parent="@android:style\/Theme.Material.Light.NoActionBar"/' {} +
    S="$S -S $RES/$n/res"; P="$P:$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
    -I /usr/share/android-framework-res/framework-res.apk -F "$APK" -J "$RDIR" --extra-packages "$P"
