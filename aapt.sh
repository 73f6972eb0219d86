#!/bin/bash
# Run by Maven before compiling: unpacks the AARs that maven-dependency-plugin copied to target/aars,
# mends what Debian's aapt v1 can't read in their resources, then makes each package's R and
# target/resources.ap_ (resources + assets, read by Robolectric), and puts the AARs' classes in target/classes.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes r
res=(-S ../src/main/res)
packages=
for aar in aars/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && mkdir "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    [ -d "$d/res" ] || continue
    rm -rf "$d"/res/*-v3[0-9]*
    find "$d/res" -name '*.xml' | xargs -r perl -0pi -e '
        s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/(<attr name="android:\w+") format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:\w+")/<attr $1/g;
        s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;
        s/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g;
        s/"\@id\//"\@+id\//g'
    if grep -qs '<macro' "$d/res/values/values.xml"; then
        find "$d/res" -name '*.xml' | xargs -r perl -0pi -e '
            BEGIN { local $/; open F, "'"$d"'/res/values/values.xml"; %m = <F> =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
            s/\@macro\/(\w+)/$m{$1}/g; s/\s*<macro name="[^"]+">[^<]*<\/macro>//g'
    fi
    res+=(-S "$d/res")
    packages+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -J r -M ../src/main/AndroidManifest.xml "${res[@]}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ --extra-packages "${packages#:}"
javac -nowarn -d classes $(find r -name R.java)
