#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources), from the project root:
# unpacks the AAR dependencies that maven-dependency-plugin copied to target/aar/{main,test},
# compiles the resources with aapt v1 into target/app.apk (ids pinned to the checked-in R.java),
# compiles the library R classes, and writes Robolectric's test_config.properties.
set -euo pipefail
T=target X=target/aar/x FW=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/welrelix/livesportsbettingtips/R.java COIL_R=src/main/java/coil/base/R.java
mkdir -p $T/classes $T/test-classes

if [ ! -e $X/.done ] || [ pom.xml -nt $X/.done ] || [ "$0" -nt $X/.done ]; then
  rm -rf $X && mkdir -p $X
  for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar) out=$T/classes
    if [[ $aar == */test/* ]]; then
      if [ -e "$T/aar/main/$n.aar" ]; then continue; fi
      out=$T/test-classes n=test-$n
    fi
    unzip -qo "$aar" -d "$X/$n"
    for j in "$X/$n"/classes.jar "$X/$n"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
    if [ -d "$X/$n/res" ]; then  # aapt v1 compatibility
      find "$X/$n/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' -e '/<attr name="android:lStar"/d' {} +
    fi
  done
  touch $X/.done
fi

res=() dirs=() pkgs=()
for d in $X/*/; do
  [[ $d == $X/test-* ]] && continue
  if [ -d "$d/res" ]; then res+=(-S "${d}res"); dirs+=("${d}res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
pkgs=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
app=() appdir=()
if [ -d src/main/res ]; then app=(-S src/main/res) appdir=(src/main/res); fi

rm -rf $T/res-public $T/generated-sources/r && mkdir -p $T/generated-sources/r
python3 tools/r2public.py $T/res-public "$APP_R,$COIL_R" "${appdir[@]}" "${dirs[@]}"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${app[@]}" -S $T/res-public "${res[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/app.apk --extra-packages "$pkgs"

# library R classes (the app's and coil.base's R are the checked-in sources)
find $T/generated-sources/r -name R.java ! -path "*/com/welrelix/livesportsbettingtips/R.java" ! -path "*/coil/base/R.java" > $T/r-sources.txt
javac -nowarn -encoding UTF-8 --release 17 -d $T/classes @$T/r-sources.txt

mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.welrelix.livesportsbettingtips\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.apk" > $T/test-classes/com/android/tools/test_config.properties
