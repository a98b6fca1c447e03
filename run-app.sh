#!/usr/bin/env bash
# Starts the app as its users run it, under Robolectric (its host): the stub servers of stubs/, then the launcher
# activity, or the YC URL given as the first argument, opened through YCUrlResolver as a deep link would be.
# It prints the texts on the screen that opens and saves a screenshot to target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dyc.url="${1:-}"
