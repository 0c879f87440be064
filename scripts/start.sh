#!/usr/bin/env bash
# Starts the server on port ${PORT:-8080}, after the services it needs.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/services.sh
mvn -B -q spring-boot:run
