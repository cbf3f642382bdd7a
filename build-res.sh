#!/usr/bin/env bash
# Unpacks each AAR's classes into target/classes, links the app's and the libraries' resources with
# Debian's aapt (R.java and target/resources.ap_ for Robolectric) and builds the native library.
set -eu
t=${1:-target}; mkdir -p $t/classes $t/generated-sources/r $t/aar-x
res=(-S src/main/res); pkgs=()
for a in $t/aar/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar-x/$n
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    # aapt 1 knows <item type="id">, not the short <id> tag
    grep -rl '<id name' "$d/res" | xargs -r sed -i -E 's|<id name=("[^"]*")[^/]*/>|<item type="id" name=\1/>|g' || true
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  ${extra:+--extra-packages $extra} -F $t/resources.ap_ --non-constant-id
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(readlink -f $t)/resources.ap_
android_custom_package=com.calnebex.beatloop
P
jh=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p $t/native
if ls src/main/c/*.c >/dev/null 2>&1; then
  gcc -shared -fPIC -O2 -Wall -I"$jh/include" -I"$jh/include/linux" -o $t/native/libbeatloop.so src/main/c/*.c -lpthread -lm
fi
