#!/usr/bin/env bash
# Links src/main/java into target/included-src, less the paths listed in sources-left-out.txt
# (one a line, relative to src/main/java): the build compiles what is linked there.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/included-src
rm -rf "$out"
mkdir -p "$out"
cp -rs "$PWD/src/main/java/." "$out/"
[ -f sources-left-out.txt ] || exit 0
{ grep -v '^[[:space:]]*\(#.*\)\?$' sources-left-out.txt || true; } | (cd "$out" && tr '\n' '\0' | xargs -0 -r rm -f --)
