#!/usr/bin/env bash
# Run by pom.xml (generate-sources). Unpacks the AARs that maven-dependency-plugin copied, puts their
# classes into the class folders (the app's AARs into the main one, the tests' into the test one),
# and makes R for the app and each library package, and the resource apk, with Debian's aapt.
# Environment: AAR, CLASSES, TEST_CLASSES, R_DIR, APK, ANDROID_JAR (all set by pom.xml).
set -eu

unpack() { # unpack AAR_DIR CLASS_DIR
    mkdir -p "$2"
    unzip -qo "$1/classes.jar" -d "$2" -x 'META-INF/*'
    for jar in "$1"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    return 0
}

res=()
packages=()
for aar in "$AAR"/main/*.aar "$AAR"/test/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    case $aar in
        "$AAR"/test/*) unpack "$dir" "$TEST_CLASSES"; continue ;;
    esac
    unpack "$dir" "$CLASSES"
    # aapt 1 wants ids declared as items.
    [ -f "$dir/res/values/values.xml" ] && sed -i 's|<id name=|<item type="id" name=|' "$dir/res/values/values.xml"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done

mkdir -p "$R_DIR" "$(dirname "$APK")/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$ANDROID_JAR" -J "$R_DIR" -F "$APK" --extra-packages "$(IFS=:; echo "${packages[*]}")"
