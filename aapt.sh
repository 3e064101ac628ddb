#!/usr/bin/env bash
# Compiles src/main/res with the res of every AAR into target/resources.ap_ (loaded by Robolectric),
# generates the libraries' R classes and puts the AARs' classes on the classpath (target/classes).
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r
mkdir -p aar generated-sources/r classes
for a in aars/*.aar; do
    n=$(basename "$a" .aar)
    unzip -qo "$a" -d "aar/$n"
    for j in "aar/$n/classes.jar" aar/"$n"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d classes
    done
done
# aapt1 does not read some aapt2-only syntax of the AARs' res.
find aar -path '*/res/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
find aar -path '*/res/*/*.xml' ! -path '*/res/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
res=() pkgs=()
for d in aar/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    -J generated-sources/r -F resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The committed R.java is the app's R.
rm generated-sources/r/com/bravavel/usconstitution/R.java
