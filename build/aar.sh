#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar-libs (their classes onto the
# class path, their resources beside the app's) and makes R with aapt for the app and every library.
set -euo pipefail
cd target
packages=""
resdirs=()
unpack() { # $1 = main|test, $2 = class folder
    for aar in aar-libs/$1/*.aar; do
        [ -e "$aar" ] || continue
        dir=aar/$(basename "$aar" .aar)
        if [ ! -e "$dir/.done" ]; then
            rm -rf "$dir" && mkdir -p "$dir" "$2"
            (cd "$dir" && jar xf "../../$aar")
            if [ -f "$dir/classes.jar" ]; then (cd "$2" && jar xf "../$dir/classes.jar"); fi
            rm -rf "$2/META-INF"
            touch "$dir/.done"
        fi
        if [ "$1" = main ]; then
            [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
            package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            [ -n "$package" ] && packages="$packages${packages:+:}$package"
        fi
    done
}
unpack main classes
unpack test test-classes
mkdir -p generated-sources/r ../src/main/assets
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res "${resdirs[@]}" -A ../src/main/assets \
    -J generated-sources/r -F resources.ap_ --extra-packages "$packages"
