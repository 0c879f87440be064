package com.garnolix.server.redis;

import javax.annotation.Resource;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * The risk data that the pay-link filters read from Redis. Keys ({day} is yyyy_MM_dd):
 * <ul>
 * <li>amount:wx:{day}:{userid}:{appid}, amount:ali:{day}:{userid}:{appid} - amount taken today</li>
 * <li>killip:{ip} - present when the ip is blocked</li>
 * <li>forceout:wx:{appid}, forceout:ali:{appid} - present when the channel is forced out</li>
 * <li>paystatus:wx:{day}:{appid}, paystatus:ali:{day}:{appid} - the channel's status for today</li>
 * <li>paylink:wx:{studentid}:{goodsid}:{appid} - a pay link already made</li>
 * </ul>
 */
@Component
public class AmountRedis {

    @Resource
    private StringRedisTemplate stringRedisTemplate;

    public long WxGetAmount(String day, String userid, String appid) {
        return amount("amount:wx:" + day + ":" + userid + ":" + appid);
    }

    public long AliGetAmount(String day, String userid, String appid) {
        return amount("amount:ali:" + day + ":" + userid + ":" + appid);
    }

    public boolean killIP(String ip) {
        return exists("killip:" + ip);
    }

    public boolean if_WxForceout(String appid) {
        return exists("forceout:wx:" + appid);
    }

    public boolean if_AliForceout(String appid) {
        return exists("forceout:ali:" + appid);
    }

    public String WxgetTodayPayStatus(String day, String appid) {
        return stringRedisTemplate.opsForValue().get("paystatus:wx:" + day + ":" + appid);
    }

    public String AligetTodayPayStatus(String day, String appid) {
        return stringRedisTemplate.opsForValue().get("paystatus:ali:" + day + ":" + appid);
    }

    public String getwxpaylink(String studentid, String goodsid, String appid) {
        return stringRedisTemplate.opsForValue().get("paylink:wx:" + studentid + ":" + goodsid + ":" + appid);
    }

    private long amount(String key) {
        String value = stringRedisTemplate.opsForValue().get(key);
        return value == null ? 0L : Long.parseLong(value);
    }

    private boolean exists(String key) {
        return Boolean.TRUE.equals(stringRedisTemplate.hasKey(key));
    }
}
