#!/usr/bin/env bash
# Starts the app as its users run it, under Robolectric (its host): the stub servers of stubs/, then the launcher
# activity, or the YC URL given as the first argument ("" for none), opened through YCUrlResolver as a deep link
# would be; the other arguments are the user's steps (tap:TEXT, id:NAME, type:NAME=TEXT, url:YCURL, push:K=V&K=V,
# back, wait:S): see StartApp.
# It prints the texts on the screen that opens and saves a screenshot to target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
url="${1:-}"
steps=$(IFS='|'; echo "${*:2}")
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dyc.url="$url" -Dsteps="$steps" ${RUN_APP_MAVEN_ARGS:-}
