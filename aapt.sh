#!/bin/sh
# Android resources and AAR classes for Maven. exec-maven-plugin runs this in generate-sources,
# after maven-dependency-plugin copied every AAR dependency to target/aar/<artifactId>.aar.
set -e
T=target
A=$T/aar
mkdir -p $T/classes $T/generated-sources/r
S=""; P=""
for f in $A/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    # The AAR's classes go where every class path already looks: target/classes.
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
    # aapt v1 with API-29 framework-res cannot read two things newer AARs contain:
    #  <id name="x"/> -> <item type="id" name="x"/>
    #  android:lStar (API 31, core >= 1.6) -> an own attr android_lStar, so that the field
    #  R.styleable.ColorStateListItem_android_lStar, which core's code reads, still exists.
    if [ -d "$d/res/values" ]; then
      sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
             -e 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' \
             "$d"/res/values/*.xml
    fi
  fi
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
# App res first (it wins), then every AAR's res; R.java for the app and for each AAR's package.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${P#:}" \
  -J $T/generated-sources/r -F $T/resources.ap_
