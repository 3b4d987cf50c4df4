#!/bin/bash
# Unpacks the aar libraries into the class folders and makes R and the resource package with aapt.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aars/x
RES_ARGS=()
PACKAGES=()
unpack() { # aar, class folder
    local name=$(basename "$1" .aar) dir=$T/aars/x/$(basename "$1" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" '*.class' -d "$2" || [ $? -eq 11 ]; fi
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && { unzip -qo "$jar" '*.class' -d "$2" || [ $? -eq 11 ]; }; done
    if [ "$2" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do
    [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=brarerex.net.sports
PROPS
