/*
 * Declares the lookup for Goodspaye records active at a given moment, implemented by
 * GoodsPayDaoImpl.
 */
package com.garnolix.server.payutils.goods;

import com.garnolix.server.scala.engine.service.Goodspaye;

import java.util.List;

import org.joda.time.DateTime;

public interface GoodsPayDao {


    public List<Goodspaye> getGoodsPaysByHour(DateTime now);
 
}
