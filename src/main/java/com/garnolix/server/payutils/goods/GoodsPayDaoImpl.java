/*
 * Loads Goodspaye entities through a JPA EntityManager using a JPQL string built around one
 * timestamp.
 */
package com.garnolix.server.payutils.goods;

import com.garnolix.server.scala.engine.service.Goodspaye;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unchecked")
public class GoodsPayDaoImpl implements GoodsPayDao {


    @PersistenceContext
    private EntityManager em;


    Logger log= LoggerFactory.getLogger(GoodsPayDaoImpl.class);

    @Override
    public List<Goodspaye> getGoodsPaysByHour(DateTime now)
    {
        StringBuffer query=new StringBuffer();
        query.append(" select distinct p from Goodspaye p");
        // Both bounds use the same formatted now: start is inclusive and expiry exclusive, so a
        // record starting exactly at now matches while one expiring exactly at now does not.
        query.append(" where starttime  <= '").append(now.toString("yyyy-MM-dd HH:mm:ss")).append("'");
        query.append(" and expire_endtime  > '").append(now.toString("yyyy-MM-dd HH:mm:ss")).append("'");

        log.info(query.toString());

        List<Goodspaye> goodspayes = em.createQuery(query.toString(),Goodspaye.class)
                .getResultList();
        // Copies the query results into a fresh ArrayList, which is returned to the caller.
        List<Goodspaye> res = new ArrayList<>();
        for(Goodspaye gps:goodspayes){
            res.add(gps);
        }

        return res;

    }
}
