#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after dependency:build-classpath listed all AARs in target/aars.txt.
# Compiles app + AAR resources with Debian's aapt (v1) into target/resources.ap_ (loaded by Robolectric, see
# src/test/resources/com/android/tools/test_config.properties), writes R.java for the app package, for
# EXTRA and for every AAR's package, and unzips each AAR's classes.jar into target/classes.
set -e
cd "$(dirname "$0")"
EXTRA=com.example.zhanxing   # the other version's classes keep their unqualified R
FW=/usr/share/android-framework-res/framework-res.apk
[ -f $FW ] && command -v aapt >/dev/null || { echo "run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p target/aar target/generated-sources/r
res="-S src/main/res"; pkgs=$EXTRA
for a in $(tr : ' ' < target/aars.txt); do
  d=target/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    # aapt v1 knows neither AAPT2's <id name=".."/> nor android:lStar (API 31; framework-res is API 29):
    # make the latter a local float attr so R.styleable.ColorStateListItem_android_lStar still exists.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's#<id name=#<item type="id" name=#' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -I $FW \
  -J target/generated-sources/r --extra-packages "$pkgs" -F target/resources.ap_
