#!/usr/bin/env bash
# Temporary, until every gap of the first commit is filled: copies the sources that compile into
# target/src, leaving out the files listed in src/build/excluded.txt (paths under src/main/java).
#   $1 basedir  $2 build dir (target)
set -euo pipefail
BASEDIR=$1; OUT=$2/src
rm -rf "$OUT"; mkdir -p "$OUT/main" "$OUT/stubs"
cp -a "$BASEDIR/src/main/java/." "$OUT/main/"
cp -a "$BASEDIR/stubs/src/main/java/." "$OUT/stubs/"
if [ -f "$BASEDIR/src/build/excluded.txt" ]; then
  grep -v '^[[:space:]]*\(#\|$\)' "$BASEDIR/src/build/excluded.txt" | while read -r f; do
    rm -f "$OUT/main/$f"
  done
fi
