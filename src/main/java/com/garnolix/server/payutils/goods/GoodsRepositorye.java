/*
 * Combines Spring Data CRUD and Specification queries over Goodspaye, keyed by Integer, with the
 * custom time-based lookup from GoodsPayDao.
 */
package com.garnolix.server.payutils.goods;

import com.garnolix.server.scala.engine.service.Goodspaye;

import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.CrudRepository;

public interface GoodsRepositorye extends CrudRepository<Goodspaye, Integer>,
        GoodsPayDao, JpaSpecificationExecutor<Goodspaye> {

}
