/*
 * Empty interface declaring no Redis key constants or other members.
 */
package com.garnolix.server.payutils.notify;

public interface RedisKeyConstants {

}
