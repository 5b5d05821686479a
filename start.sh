#!/usr/bin/env bash
# Starts the app in Robolectric with the local server: bash start.sh [link or -] [text to tap ...]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile
mvn -q -B exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  "-Dexec.args=-classpath %classpath host.Start ${1:--} ${*:2}"
