#!/bin/sh
# Stands in for the mall's web services: starts stubs/server/server.py in the background unless
# something already answers on 127.0.0.1:80, waits until it answers, and returns.
# Its log goes to ${TMPDIR:-/tmp}/mall-stub-server.log.
cd "$(dirname "$0")" || exit 1
answers() {
	python3 -c 'import sys, urllib.request, urllib.error
try: urllib.request.urlopen("http://127.0.0.1/index.php/api/sw_rest/banners", timeout=2)
except urllib.error.HTTPError: pass
except OSError: sys.exit(1)' 2>/dev/null
}
answers && exit 0
nohup python3 server.py >"${TMPDIR:-/tmp}/mall-stub-server.log" 2>&1 &
pid=$!
i=0
until answers; do
	i=$((i + 1))
	if [ $i -gt 50 ] || ! kill -0 $pid 2>/dev/null; then
		echo "stub server did not start, see ${TMPDIR:-/tmp}/mall-stub-server.log" >&2
		exit 1
	fi
	sleep 0.2
done
echo "stub server started on 127.0.0.1:80 (pid $pid)"
