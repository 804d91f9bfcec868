#!/usr/bin/env bash
# Starts the stand-in server (stubs/server), then the app in its host, Robolectric, from the
# launcher: a first start played as a user would, with a PNG of each screen in target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8080}
java stubs/server/ScanServer.java "$port" &
server=$!
trap 'kill $server' EXIT
for i in $(seq 100); do
  (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
  sleep 0.2
done
mvn -B -q test -Dtest=StartApp -Dscan.server="http://127.0.0.1:$port/"
