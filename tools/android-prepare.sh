#!/usr/bin/env bash
# The Android part of the build that Maven cannot do itself. pom.xml runs it (exec-maven-plugin,
# phase generate-sources) after maven-dependency-plugin has copied the AARs to target/aars/{main,test},
# the framework jar for aapt2 to target/android/framework.jar and the jetifier jars to target/jetifier/.
#   1. jetify AARs that still use android.support (Gradle: android.enableJetifier=true)
#   2. AAR classes.jar + libs/*.jar   -> target/classes (test-scope AARs -> target/test-classes)
#   3. AAR res/ + src/main/res        -> aapt2 compile + link -> target/android/resources.ap_
#   4. R.java for the app package (all ids) and for each library package (the symbols in its
#      R.txt, with the app's final ids) -> javac -> target/classes
#   5. target/test-classes/com/android/tools/test_config.properties for Robolectric
#   0. src/main/java less the excluded files (pom.xml app.excludes) -> target/app-src, the source dir;
#      src/main/assets + stubs/assets -> target/android/assets
# Usage: tools/android-prepare.sh <build dir> [excluded paths]     (run from the project directory)
set -euo pipefail

T=$(cd "$1" && pwd)
BASE=$(pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
OUT=$T/android

# 0. tools: Debian's package aapt brings aapt2 (2.19, Android 10)
if ! command -v aapt2 >/dev/null || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "[android-prepare] apt-get install aapt unzip"
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq && apt-get install -y -qq aapt unzip >/dev/null
  else
    echo "[android-prepare] aapt2 or unzip missing: sudo apt-get install -y aapt unzip" >&2
    exit 1
  fi
fi
JAVA=${JAVA_HOME:+$JAVA_HOME/bin/}java
JAVAC=${JAVA_HOME:+$JAVA_HOME/bin/}javac

# the sources that are compiled: src/main/java less the excluded files
rm -rf "$T/app-src" "$OUT/assets"
mkdir -p "$T/app-src" "$OUT/assets"
cp -r "$BASE/src/main/java/." "$T/app-src/"
(cd "$T/app-src" && eval "rm -f $(echo ${2:-})")
# assets: the app's own, then the stand-ins' (stubs/assets, e.g. the map page's renderer)
for a in "$BASE/src/main/assets" "$BASE/stubs/assets"; do
  if [ -d "$a" ]; then cp -r "$a/." "$OUT/assets/"; fi
done

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# target/classes is rebuilt from scratch on every run: kapt sees it (AAR classes live there), and
# classes left from an earlier compile (e.g. Hilt's processed-root markers) would make Hilt skip work
rm -rf "$OUT/aar" "$OUT/flat" "$OUT/gen" "$OUT/rtxt" "$OUT/jetified" "$T/classes" "$T/test-classes"
mkdir -p "$OUT/aar" "$OUT/flat" "$OUT/gen" "$OUT/rtxt" "$OUT/jetified" "$T/classes" "$T/test-classes"

# 1. jetifier, for the AARs outside androidx/material whose classes still name android.support
jet=()
for aar in "$T/aars/main"/*.aar; do
  case $(basename "$aar") in androidx.*|com.google.android.material.*) continue ;; esac
  unzip -p "$aar" classes.jar > "$OUT/probe.jar" 2>/dev/null || continue
  if unzip -p "$OUT/probe.jar" | grep -a 'android/support/' >/dev/null; then
    jet+=("$aar" "$OUT/jetified/$(basename "$aar")")
  fi
done
rm -f "$OUT/probe.jar"
if [ ${#jet[@]} -gt 0 ]; then
  "$JAVA" -cp "$T/jetifier/*" "$BASE/tools/Jetify.java" "${jet[@]}"
  for ((i = 0; i < ${#jet[@]}; i += 2)); do echo "[android-prepare] jetified $(basename "${jet[i]}")"; done
fi

# 2. unpack the AARs; their classes go where the compilers and Surefire look
overlays=()
assets=(-A "$OUT/assets")
for scope in main test; do
  dest=$T/classes
  [ $scope = test ] && dest=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$OUT/aar/$name
    [ -f "$OUT/jetified/$name.aar" ] && aar=$OUT/jetified/$name.aar
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # Debian's aapt2 predates <macro> (material >= 1.5 uses it): inline the macros
      if grep -qs '<macro ' "$d/res/values/values.xml"; then
        sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro> *$#s|@macro/\1\\([<"]\\)|\2\\1|g#p' \
          "$d/res/values/values.xml" > "$d/macros.sed"
        sed -i '/<macro /d' "$d/res/values/values.xml"
        grep -rl '@macro/' "$d/res" | xargs -r sed -i -f "$d/macros.sed" || true
      fi
      aapt2 compile --dir "$d/res" -o "$OUT/flat/$name.zip"
      overlays+=(-R "$OUT/flat/$name.zip")
    fi
    if [ -s "$d/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      cat "$d/R.txt" >> "$OUT/rtxt/$pkg.txt"
    fi
  done
done

# numeric ids that the code holds (src/main/java/.../R$<type>.java) keep their values
for r in "$BASE"/src/main/java/com/solneto/charginghubu1/R\$*.java; do
  type=$(basename "$r" .java); type=${type#R\$}
  [ "$type" = styleable ] && continue
  sed -n "s/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p" "$r" | while read -r name id; do
    [ "$type" = style ] && name=${name//_/.}
    printf '%s:%s/%s = 0x%08x\n' "$APP_PKG" "$type" "$name" "$id"
  done
done > "$OUT/stable-ids.txt"

# 3. compile and link all resources; the app's res/ is the last overlay, so it wins.
#    -I: the framework resources of android-all 14 (aapt2 2.19 cannot read those of 15)
aapt2 compile --dir "$BASE/src/main/res" -o "$OUT/flat/app.zip"
aapt2 link -I "$OUT/framework.jar" --manifest "$MANIFEST" --auto-add-overlay \
  "${overlays[@]}" -R "$OUT/flat/app.zip" "${assets[@]}" \
  --extra-packages com.solneto.xbqsdk --stable-ids "$OUT/stable-ids.txt" \
  -o "$OUT/resources.ap_" --java "$OUT/gen" --output-text-symbols "$OUT/R.txt" \
  2> >(grep -v "Unknown chunk type '200'" >&2)

# 4. one R class per library package with the symbols that library knows (its R.txt)
for txt in "$OUT/rtxt"/*.txt; do
  [ -e "$txt" ] || continue
  pkg=$(basename "$txt" .txt)
  [ "$pkg" = "$APP_PKG" ] && continue
  mkdir -p "$OUT/gen/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { want[$2 " " $3] = 1; next }
    ($2 " " $3) in want {
      v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      body[$2] = body[$2] "    public static " $1 " " $3 " = " v ";\n"
    }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]
      print "}"
    }' "$txt" "$OUT/R.txt" > "$OUT/gen/${pkg//.//}/R.java"
done
find "$OUT/gen" -name R.java > "$OUT/r-sources.txt"
"$JAVAC" -nowarn -encoding UTF-8 -d "$T/classes" @"$OUT/r-sources.txt"

# 5. tell Robolectric where the compiled resources are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$OUT/assets
android_custom_package=$APP_PKG
EOF
echo "[android-prepare] $(ls "$T"/aars/*/ | grep -c '\.aar$') AARs, $(wc -l < "$OUT/r-sources.txt") R classes, $OUT/resources.ap_"
