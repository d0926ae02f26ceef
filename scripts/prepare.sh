#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml): unzips the AARs that maven-dependency-plugin copied
# under target/aars, makes R and target/resources.ap_ with aapt, and builds the native filters.
# Argument: the JDK home (for jni.h).
set -eu
jdk=$1
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/native
res=() pkgs=()
for scope in compile test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  for aar in $t/aars/$scope/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    if [ $scope = compile ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
  -o $t/native/libNativeImageProcessor.so stubs/NativeImageProcessor.c
