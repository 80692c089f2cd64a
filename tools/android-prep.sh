#!/usr/bin/env bash
# Build preparation, run by Maven in the initialize phase (pom.xml, exec-maven-plugin):
#  1. copies the sources that are in the build (src/main/java and stubs/java, less the
#     patterns in build-excludes.txt, or the file given as third argument; a pattern is a path
#     relative to src/main/java or stubs/java) to target/build-src, the pom's source directory;
#  2. unpacks the AARs that Maven copied to target/aar-files (classes into target/classes,
#     test-only ones into target/test-classes, resources to target/aar);
#  3. rewrites what Debian's aapt (v1, API 29 framework) can't read in the library resources;
#  4. runs aapt: R classes for the app and every library package, and the resource package
#     that Robolectric loads (target/app-resources.ap_);
#  5. writes Robolectric's test_config.properties.
set -euo pipefail
base=$1
target=$2
excludes=${3:-build-excludes.txt}
cd "$base"

# 1. sources
src=src/main/java
out=$target/build-src
regex=$target/build-excludes.regex
mkdir -p "$target"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$excludes" \
  | sed -e 's/[.]/\\./g' -e 's/[$]/\\$/g' -e 's/\*\*/@@/g' -e 's/\*/[^\/]*/g' -e 's/@@/.*/g' \
  | sed -e 's/^/^/' -e 's/\([^/]\)$/\1$/' > "$regex"
list=$target/build-src.list
# Stand-ins in stubs/java are listed (and can be left out) the same way as the project's files.
{ (cd $src && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|src/main/java/|')
  [ -d stubs/java ] && (cd stubs/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|stubs/java/|'); } \
  | awk '{f=$0; sub(/^(src\/main\/java|stubs\/java)\//, "", f); print f "\t" $0}' \
  | grep -vEf <(sed 's/\$$/\t/' "$regex") | sort > "$list.new" || true
if [ ! -d "$out" ] || ! cmp -s "$list.new" "$list" || [ -n "$(find $src stubs/java -newer "$list" -type f 2>/dev/null | head -1)" ]; then
  # Classes compiled from an earlier source list must not stay on the class path: the compiled
  # output is cleared with it, and the AARs are unpacked into it again (step 2).
  rm -rf "$out" "$target/classes" "$target/test-classes" "$target/aar/.unpacked"; mkdir -p "$out"
  while IFS=$'\t' read -r f path; do mkdir -p "$out/$(dirname "$f")"; cp "$path" "$out/$f"; done < "$list.new"
  mv "$list.new" "$list"
else
  rm -f "$list.new"
fi

# 2. AARs
aar=$target/aar
stamp=$aar/.unpacked
# Maven copies the AARs afresh on every build (the folder is cleaned first, so no stale version
# stays): unpack again only when the list of AARs (names and sizes) changed.
aars=$( (cd "$target/aar-files" && find . -name '*.aar' -printf '%p %s\n' | sort) )
if [ ! -f "$stamp" ] || [ "$aars" != "$(cat "$stamp")" ]; then
  rm -rf "$aar"; mkdir -p "$aar" "$target/classes" "$target/test-classes"
  for f in "$target"/aar-files/all/*.aar; do
    name=$(basename "$f" .aar)
    dir=$aar/$name
    mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
    dest=$target/classes
    [ -f "$target/aar-files/main/$name.aar" ] || dest=$target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 'META-INF/versions/*/module-info.class' 2>/dev/null
    done
    [ -f "$target/aar-files/main/$name.aar" ] || continue
    # 3. library resources that aapt v1 can't read
    if [ -d "$dir/res" ]; then
      rm -rf "$dir"/res/*-v3[0-9] "$dir"/res/*-v3[0-9]-*
      find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i \
        -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<id name="\([^"]*\)"><\/id>/<item type="id" name="\1"\/>/g' \
        -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' \
        -e 's/android:lStar="[^"]*"//g' \
        -e 's/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item type="dimen" format="fraction" name="\1">\2<\/item>/g'
      find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i \
        -e 's/="@id\//="@+id\//g' -e 's/android:lStar="[^"]*"//g'
    fi
  done
  printf '%s' "$aars" > "$stamp"
fi

# 4. aapt
gen=$target/generated-sources/aapt
apk=$target/app-resources.ap_
pkgs=""
resargs=()
for f in "$target"/aar-files/main/*.aar; do
  name=$(basename "$f" .aar)
  dir=$aar/$name
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -d "$dir/res" ] && resargs+=(-S "$dir/res")
done
extra="${pkgs#:}:com.velrovo.ebocode:com.zenlero.lib.base:com.zenlero.lib_ebo:com.zenlero.enabotandroidvideoeditor"
[ -f stubs/extra-packages.txt ] && extra="$extra:$(tr '\n' ':' < stubs/extra-packages.txt | sed 's/:$//')"
if [ ! -f "$apk" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml stubs/res stubs/extra-packages.txt "$stamp" -newer "$apk" 2>/dev/null | head -1)" ]; then
  rm -rf "$gen"; mkdir -p "$gen"
  stubres=()
  [ -d stubs/res ] && stubres=(-S stubs/res)
  # Robolectric's binary resources read assets from this package only
  [ -d src/main/assets ] && stubres+=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${stubres[@]}" "${resargs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$apk" --extra-packages "$extra"
fi

# 5. Robolectric
cfg=$target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=com.zenlero.ebo.intl
CFG
[ -d src/main/assets ] && echo "android_merged_assets=$base/src/main/assets" >> "$cfg/test_config.properties"
exit 0
