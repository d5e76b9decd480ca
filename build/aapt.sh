#!/usr/bin/env bash
# Does what the Android Gradle plugin would: unpacks the AARs that maven-dependency-plugin copied
# to target/aar, puts their classes on the class path (test-only AARs on the test class path), and
# has Debian's aapt make R.java for the app and every library whose code reads its R, and the
# resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/aar/x"
res=() packages=()
for aar in "$t"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar/x/$name"
    if [ -f "$t/aar/main/$name.aar" ]; then classes="$t/classes"; else classes="$t/test-classes"; fi
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 reads neither <id name=...>, a format on an android: attr in a styleable,
            # nor an @id reference to an id declared later in the same file.
            find "$dir/res" -name '*.xml' -exec perl -0pi -e \
                's/<id name=/<item type="id" name=/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g; s/"\@id\//"\@+id\//g' {} +
        fi
    fi
    [ "$classes" = "$t/classes" ] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
# aapt v1 refuses asset names outside ASCII, so the assets go into the apk as they are, stored.
(cd src/main && zip -qr0 "../../$t/resources.ap_" assets)
