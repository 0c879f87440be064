package com.garnolix.server.scala.engine.cache

import java.util

import javax.annotation.PreDestroy

abstract class AbstractCache[T] {
  import javax.annotation.PostConstruct

  @volatile protected var cache: util.Map[String, T] = null
  @PostConstruct def init(): Unit = cache = buildCache
  /**
   * Empties the map in place.
   */
  @PreDestroy def clear: Unit = cache.clear()

  def buildCache: util.Map[String, T] // build instance T,and put into the cache
  def getCache: util.Map[String, T] = cache

  /**
   * get object,you should cache type T
   */
  def get(key: String): T = cache.get(key)
}
