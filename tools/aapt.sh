#!/usr/bin/env bash
# Build step (run by the pom): puts the classes of the unpacked AARs on the class path and links
# the app's resources with the libraries' by Debian's aapt into R.java and a resource apk (with the
# app's assets).
# Arguments: project dir, unpacked AARs dir, classes dir, R source dir, resource apk.
set -euo pipefail
base=$1 aars=$2 classes=$3 rdir=$4 apk=$5
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$classes" "$rdir"
res=(-S "$base/src/main/res")
# The app's own modules, whose code imports an R of its own package, share the app's resources.
packages=(com.android.waterplan androidx.core.lg)
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}/"
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    # What aapt2 takes and Debian's aapt doesn't: <id name="x"/>, a format on a framework attr,
    # and a layout's @id/x of an id that no values file declares.
    if [ -d "${dir}res" ]; then
      find "${dir}res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "${dir}res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi; }
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -d "${dir}res" ] && [ -f "${dir}AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then
      res+=(-S "${dir}res")
      packages+=("$pkg")
    fi
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I "$framework" -J "$rdir" -F "$apk" \
  ${extra:+--extra-packages "$extra"} 2>&1 | { grep -v 'nothing matches overlay' || true; }
exit "${PIPESTATUS[0]}"
