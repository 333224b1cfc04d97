#!/usr/bin/env bash
# Starts the app: the stand-in server on this machine, then MainActivity under Robolectric
# (src/test/java/.../StartExample.java), which prints the first screen's texts and writes
# target/start.png.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8080}
java stubs/server/TouristServer.java "$port" &
server=$!
trap 'kill $server' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 0.5; done
mvn -B -ntp -q test -Dtest=StartExample -Dtourist.server="http://127.0.0.1:$port" -Dtourist.imgServer="http://127.0.0.1:$port"
