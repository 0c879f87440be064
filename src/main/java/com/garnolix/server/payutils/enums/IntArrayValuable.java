package com.garnolix.server.payutils.enums;

/**
 * 拥有一组Int类型的 IntArrayValuable 实现类
 *
 */
public interface IntArrayValuable {

    /**
     * 返回值数组
     *
     * @return 值
     */
    int[] array();

}
