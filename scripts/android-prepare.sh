#!/usr/bin/env bash
# Android build steps Maven has no plugin for. Run by exec-maven-plugin at generate-sources, after
# maven-dependency-plugin copied every AAR to $ANDROID_GEN/aars/{main,test}/<group>.<artifact>-<version>.aar
#  0. unzip each AAR next to it (<...>.aar -> <...>/)
#  1. classes.jar and libs/*.jar of each AAR -> target/classes (test-only AARs -> target/test-classes)
#  2. manifest: app manifest + every AAR manifest -> $ANDROID_GEN/AndroidManifest.xml
#  3. aapt2: app res + every AAR res -> resources.ap_ and R.java for the app and for every library package
#  4. com/android/tools/test_config.properties -> Robolectric's binary resource mode finds all of it
set -euo pipefail
: "${APP_PACKAGE:?}" "${ANDROID_GEN:?}" "${SRC_MAIN:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${R_MAIN:?}" "${R_TEST:?}"
AAPT2=${AAPT2:-aapt2}   # Debian bookworm: apt-get install aapt (ships aapt and aapt2 of Android 10)
MIN_SDK=${MIN_SDK:-23}
TARGET_SDK=${TARGET_SDK:-35}
HERE=$(cd "$(dirname "$0")" && pwd)
command -v "$AAPT2" >/dev/null || { echo "error: $AAPT2 not found (apt-get install aapt)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "error: unzip not found (apt-get install unzip)" >&2; exit 1; }

MAIN_AARS=$ANDROID_GEN/aars/main
TEST_AARS=$ANDROID_GEN/aars/test
mkdir -p "$MAIN_AARS" "$TEST_AARS" "$CLASSES_DIR" "$TEST_CLASSES_DIR"

# unzip exits 11 when an -x pattern matched nothing: not an error here
unz() { unzip "$@" || { local rc=$?; [ $rc -eq 11 ] || return $rc; }; }

# ---- 0. unzip AARs ------------------------------------------------------------------------------
for a in "$MAIN_AARS"/*.aar "$TEST_AARS"/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  [ -d "$d" ] && [ "$d" -nt "$a" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unz -qqo "$a" -d "$d" -x 'jni/*' lint.jar annotations.zip proguard.txt public.txt 'aidl/*'
done

# ---- 1. classes ---------------------------------------------------------------------------------
extract_classes() { # $1 = unpacked AAR dir, $2 = class output dir
  local d=$1 dest=$2 name j e
  name=$(basename "$d")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unz -qqo "$j" -d "$dest" -x 'META-INF/*' 'module-info.class' '*/module-info.class'
    while IFS= read -r e; do
      case "$e" in
        # kotlinc finds top-level functions through META-INF/*.kotlin_module: two AARs may use the same
        # file name (e.g. core_release.kotlin_module), so give each a unique name instead of overwriting
        META-INF/*.kotlin_module) mkdir -p "$dest/META-INF"; unzip -p "$j" "$e" > "$dest/META-INF/$name-${e##*/}" ;;
        META-INF/services/?*) mkdir -p "$dest/META-INF/services"; { unzip -p "$j" "$e"; echo; } >> "$dest/$e" ;;
      esac
    done < <(unzip -Z1 "$j" 'META-INF/*' 2>/dev/null || true)
  done
}
extract_all() { # $1 = dir of unpacked AARs, $2 = class output dir; skipped when that set was done already
  local src=$1 dest=$2 stamp want d
  stamp=$dest/.aar-classes.stamp
  want=$(ls "$src"/*.aar 2>/dev/null || true)
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$want" ]; then return; fi
  for d in "$src"/*/; do extract_classes "${d%/}" "$dest"; done
  printf '%s' "$want" > "$stamp"
}
extract_all "$MAIN_AARS" "$CLASSES_DIR"
extract_all "$TEST_AARS" "$TEST_CLASSES_DIR"

# ---- 2./3. manifest and resources ---------------------------------------------------------------
manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
mkdir -p "$ANDROID_GEN/flat"
LIB_MANIFESTS=()
OVERLAYS=()
MAIN_PKGS=" "
TEST_PKGS=" "
for kind in main test; do
  for d in "$ANDROID_GEN/aars/$kind"/*/; do
    d=${d%/}
    [ -f "$d/AndroidManifest.xml" ] || continue
    LIB_MANIFESTS+=("$d/AndroidManifest.xml")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      z=$ANDROID_GEN/flat/$(basename "$d").zip   # aapt2 compile once per AAR (kept across builds)
      if [ ! -f "$z" ] || [ "$d" -nt "$z" ]; then "$AAPT2" compile --dir "$d/res" -o "$z"; fi
      OVERLAYS+=(-R "$z")
    fi
    pkg=$(manifest_package "$d/AndroidManifest.xml")
    # a library whose R.txt is empty references no resources of its own: no R class needed
    if [ -n "$pkg" ] && [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PACKAGE" ]; then
      if [ $kind = main ]; then MAIN_PKGS="$MAIN_PKGS$pkg "; else TEST_PKGS="$TEST_PKGS$pkg "; fi
    fi
  done
done
EXTRA=()
for p in $MAIN_PKGS; do EXTRA+=("$p"); done
for p in $TEST_PKGS; do case "$MAIN_PKGS" in *" $p "*) ;; *) EXTRA+=("$p");; esac; done
# extra R packages the app's sources import (colon-separated), given the same ids as the app's R
EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES:-}
for p in ${EXTRA_R_PACKAGES//:/ }; do case "$MAIN_PKGS" in *" $p "*) ;; *) EXTRA+=("$p"); MAIN_PKGS="$MAIN_PKGS$p ";; esac; done

java "$HERE/MergeManifests.java" "$ANDROID_GEN/AndroidManifest.xml" "$SRC_MAIN/AndroidManifest.xml" "$APP_PACKAGE" "${LIB_MANIFESTS[@]}"

# -I needs an APK-like zip holding the framework's resources.arsc (unpacked by Maven from android-all 14)
if [ ! -f "$ANDROID_GEN/platform.apk" ]; then
  (cd "$ANDROID_GEN/platform" && jar cfM0 ../platform.apk resources.arsc AndroidManifest.xml)
fi
rm -f "$ANDROID_GEN/flat/app.zip"
"$AAPT2" compile --dir "$SRC_MAIN/res" -o "$ANDROID_GEN/flat/app.zip"
ASSETS=()
[ -d "$SRC_MAIN/assets" ] && ASSETS=(-A "$SRC_MAIN/assets")
# the resource ids that the code names by number keep their values
STABLE=()
[ -f "$SRC_MAIN/res-ids/stable-ids.txt" ] && STABLE=(--stable-ids "$SRC_MAIN/res-ids/stable-ids.txt")
rm -rf "$ANDROID_GEN/r"
mkdir -p "$ANDROID_GEN/r"
# every AAR's resources as an overlay, the app's last so that they win; R.java for the app package
# and (--extra-packages) for every library package, all with the same ids
"$AAPT2" link -o "$ANDROID_GEN/resources.ap_" -I "$ANDROID_GEN/platform.apk" \
  --manifest "$ANDROID_GEN/AndroidManifest.xml" --auto-add-overlay "${STABLE[@]}" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  "${ASSETS[@]}" "${OVERLAYS[@]}" -R "$ANDROID_GEN/flat/app.zip" \
  --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" --java "$ANDROID_GEN/r" \
  2> >(grep -v "Unknown chunk type '200'" >&2)   # API 34's staged-alias chunks, unknown to aapt2 10

# R.java of test-only library packages go to the test sources, all others to the main sources
rm -rf "$R_MAIN" "$R_TEST"
mkdir -p "$R_MAIN" "$R_TEST"
(cd "$ANDROID_GEN/r" && find . -name R.java) | while read -r f; do
  pkg=$(dirname "${f#./}" | tr / .)
  case "$MAIN_PKGS" in *" $pkg "*) dest=$R_MAIN ;; *) case "$TEST_PKGS" in *" $pkg "*) dest=$R_TEST ;; *) dest=$R_MAIN ;; esac ;; esac
  mkdir -p "$dest/$(dirname "$f")"
  cp "$ANDROID_GEN/r/$f" "$dest/$f"
done

# ---- 4. Robolectric (binary resources): what a Gradle build would write ------------------------
mkdir -p "$TEST_CLASSES_DIR/com/android/tools"
cat > "$TEST_CLASSES_DIR/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ANDROID_GEN/AndroidManifest.xml
android_resource_apk=$ANDROID_GEN/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-prepare: $(ls "$MAIN_AARS"/*.aar | wc -l) main AARs, $(ls "$TEST_AARS"/*.aar | wc -l) test AARs, R classes for ${#EXTRA[@]} library packages + $APP_PACKAGE"
