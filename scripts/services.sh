#!/usr/bin/env bash
# Installs (Debian packages) and starts what the server needs on this machine: MariaDB with the
# payserver database, Redis, and the WeChat Pay stand-in (stubs/WxPayStub.java) on port 8091.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v mariadbd >/dev/null || ! command -v redis-server >/dev/null || ! command -v curl >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server redis-server curl >/dev/null
fi
pgrep -x mariadbd >/dev/null || service mariadb start
pgrep -x redis-server >/dev/null || redis-server --daemonize yes
mariadb -e "CREATE DATABASE IF NOT EXISTS payserver; CREATE USER IF NOT EXISTS 'payserver'@'localhost' IDENTIFIED BY 'payserver'; GRANT ALL ON payserver.* TO 'payserver'@'localhost';"
if ! curl -s -o /dev/null localhost:8091; then
  mkdir -p target
  nohup java stubs/WxPayStub.java 8091 "${WXPAY_STUB_KEY:-stubMerchantKey0123456789abcdefgh}" > target/wxpay-stub.log 2>&1 &
  for _ in $(seq 60); do curl -s -o /dev/null localhost:8091 && break; sleep 0.5; done
fi
