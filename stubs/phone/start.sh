#!/usr/bin/env bash
# The start command: builds the app, then runs it under the phone stand-in (Robolectric), reading
# typed commands from standard input (type "help"). The cloud API stand-in (stubs/server) starts first. Run from the project's root: bash stubs/phone/start.sh
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt </dev/null >/dev/null
# --add-opens: the JDK's HttpURLConnection refuses PATCH (Android's takes it), which xUtils then sets by reflection;
# the app's gallery save closes files through java.io internals
exec java -Debo.cloud.content=stubs/server/cloud/content.json --add-opens java.base/java.net=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED -Dfile.encoding=UTF-8 -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" phone.Main "$@"
