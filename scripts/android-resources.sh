#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks each AAR, puts its classes on the class path
# (target/classes), and lets Debian's aapt write R for the app and every library with resources, and the
# resources apk that Robolectric loads.
set -e
rm -rf aarx
mkdir -p aarx classes generated-sources/r
res=
pkgs=
for f in aar/*.aar; do
  d=aarx/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi
  done
  if [ -d "$d/res" ]; then
    # aapt1 can't read three aapt2-era forms.
    sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e '/<attr name="android:lStar"\/>/d' "$d"/res/values*/*.xml 2>/dev/null || true
    res="$res -S $d/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -A ../src/main/assets -S ../src/main/res $res \
  -J generated-sources/r -F resources.apk --extra-packages "${pkgs#:}"
