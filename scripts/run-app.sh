#!/usr/bin/env bash
# Starts the app: builds it, starts the backend replacement server (stubs/) on a free local port,
# then runs the launcher activity under Robolectric (ch.melrivel.payment.run.RunApp). It prints the
# screen as text and writes target/screenshots/screen-N.png, then reads actions from standard input,
# one a line: "tap <text>", "type <text>", "back", "open <link>". Extra arguments are passed to java, e.g.
# -Dmelrivel.start.activity=<activity class> to start at another screen, -Dmelrivel.start.data=<link> for the link
# its intent carries (as another app hands it, e.g. to the app switch); --incoming-request=PHONE,AMOUNT[,MESSAGE]
# goes to the server, where another customer then asks this one for money.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -o process-test-classes </dev/null >/tmp/run-app-build.$$.log 2>&1 || mvn -B -q process-test-classes </dev/null >/tmp/run-app-build.$$.log 2>&1 || {
  cat /tmp/run-app-build.$$.log; exit 1; }
rm -f /tmp/run-app-build.$$.log
cp="target/test-classes:target/classes:$(cat target/test-classpath.txt)"
backend=()
server_args=()
java_args=()
for arg in "$@"; do
  case "$arg" in
    --incoming-request=*) server_args+=("$arg") ;;
    *) java_args+=("$arg") ;;
  esac
done
server_pid=
trap '[ -n "$server_pid" ] && kill "$server_pid" 2>/dev/null; true' EXIT
if [ -f target/classes/ch/bcv/melrivel/backendstub/BackendServer.class ]; then
  port=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
  log=target/backend-server.log
  : >"$log"  # a log left by an earlier run must not be read for this one's address
  java -cp "$cp" ch.bcv.melrivel.backendstub.BackendServer "$port" "${server_args[@]}" </dev/null >"$log" 2>&1 &
  server_pid=$!
  for _ in $(seq 1 50); do
    grep -q "http" "$log" 2>/dev/null && break
    sleep 0.2
  done
  url=$(grep -o 'http://[^ ]*' "$log" | head -1)
  echo "backend replacement server: $url"
  backend=(-Dmelrivel.backend.url="$url")
fi
java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED "${backend[@]}" "${java_args[@]}" -cp "$cp" ch.melrivel.payment.run.RunApp
