#!/bin/sh
# Run by Maven (exec-maven-plugin, phase initialize) after maven-dependency-plugin copied the AARs:
# target/aar-files/main/ (compile and runtime scope) and target/aar-files/all/ (also test scope).
#  0. copy src/main/java less the files named in build/excluded.txt to target/src (the compiled sources)
#  1. unzip each AAR to target/aars/<artifactId>-<version>/
#  2. unzip its classes.jar (and libs/*.jar) into target/classes (main AARs) or target/test-classes
#     (test-only AARs): those directories are on the class paths of kotlinc, javac and surefire.
#  3. aapt: R.java for com.lansavia.image.compressor and for every AAR package that has resources (same ids
#     everywhere), and target/resources.ap_, the resource table Robolectric loads
#     (see src/test/resources/com/android/tools/test_config.properties).
# Needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res
set -e
T=target
rm -rf $T/src; mkdir -p $T/src
(cd src/main/java && find . -type f | sed 's#^\./##' | sort) > $T/all-sources.txt
sed -n 's#^src/main/java/\([^ 	]*\).*#\1#p' build/excluded.txt | sort > $T/excluded-sources.txt
comm -23 $T/all-sources.txt $T/excluded-sources.txt > $T/built-sources.txt
(cd src/main/java && tar cf - -T ../../../$T/built-sources.txt) | (cd $T/src && tar xf -)

mkdir -p $T/aars $T/classes $T/test-classes
for f in $T/aar-files/all/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aars/$n
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  # Debian's aapt is aapt 1: it does not know aapt2's <id name="x"/> shorthand, and framework-res.apk is
  # API 29: attributes added later (android:lStar, API 31) become local attrs with the same R field name;
  # a framework attr that a styleable names again with a format is taken as it is
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g' \
      -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<attr format="[a-z|]+" name="(android:[A-Za-z]+)"/>#<attr name="\1"/>#g' {} +
  fi
  if [ -f "$T/aar-files/main/$n.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d $dest; fi
  done
  touch "$d/.done"
done

OUT=$T/generated-sources/r
rm -rf "$OUT"; mkdir -p "$OUT"
RES=""
PKGS=""
for d in $T/aars/*/; do
  if [ -d "${d}res" ]; then RES="$RES -S ${d}res"; fi
  if [ -s "${d}R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then PKGS="$PKGS${PKGS:+:}$p"; fi
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$OUT" ${PKGS:+--extra-packages $PKGS} -F $T/resources.ap_
