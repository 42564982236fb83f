#!/bin/bash
# Unpacks the support AARs' classes onto the class paths and runs aapt, which makes R and
# target/resources.ap_ (used by Robolectric). Called by Maven at generate-sources.
set -e
AAPT="$1"; FRAMEWORK="$2"
T="${3:-target}"
mkdir -p "$T"/classes "$T"/test-classes "$T"/generated-sources/r "$T"/aar-unpacked
RES=(); PKGS=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar-unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    fi
    if [ -f "$dir/classes.jar" ]; then
      unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d $dest || [ $? -eq 11 ]
    fi
    if [ $scope = main ]; then
      [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
      if [ -s "$dir/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
"$AAPT" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" ${EXTRA:+--extra-packages $EXTRA} \
  -0 mp3 -0 mir -0 png -J $T/generated-sources/r -F $T/resources.ap_
