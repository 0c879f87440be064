#!/usr/bin/env bash
# Installs and starts MariaDB, Redis and the WeChat Pay stand-in, then builds and runs the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/services.sh
mvn -B test
