package com.garnolix.server.payutils.notify;

import org.springframework.stereotype.Repository;

/**
 * Pay 回调的锁的 Redis DAO
 */
@Repository
public class PayNotifyLockRedisDAO {

}
