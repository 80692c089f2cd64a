#!/usr/bin/env bash
# The start command: builds the app, then runs it under the phone stand-in (Robolectric), reading
# typed commands from standard input (type "help"). The cloud API stand-in (stubs/server) starts first. Run from the project's root: bash stubs/phone/start.sh
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt </dev/null >/dev/null
exec java -Dfile.encoding=UTF-8 -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" phone.Main "$@"
