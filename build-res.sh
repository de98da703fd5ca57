#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied to $1, puts their classes on the
# class path, and has Debian's aapt make the resource apk that Robolectric loads and, in $2, the R classes
# of the AARs' packages. The app's own R.java files are the first commit's, so aapt's one is dropped.
set -e
aars=$1 gen=$2 res='' pkgs=''
mkdir -p target/classes target/test-classes/com/android/tools "$gen"
for f in "$aars"/*.aar; do
  d=${f%.aar}
  unzip -qo "$f" -d "$d"
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([A-Za-z0-9_.]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
  case $d in
    *.monitor | *.espresso-idling-resource) out=target/test-classes ;;
    *) out=target/classes ;;
  esac
  unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*' 2>/dev/null || true
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -m -J "$gen" -F target/resources.ap_
rm -rf "$gen/com/pelmetia"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n' \
  "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" \
  > target/test-classes/com/android/tools/test_config.properties
