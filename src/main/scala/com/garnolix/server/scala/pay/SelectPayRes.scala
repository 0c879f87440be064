/*
 * Channel entry in the read replies. The controllers pass null for server_url and for the other
 * provider's key fields.
 */
package com.garnolix.server.scala.pay

import scala.beans.BeanProperty

case class SelectPayRes(@BeanProperty id: Long,@BeanProperty paytype: Int, @BeanProperty payname: String,@BeanProperty amount: Long, @BeanProperty appid: String,@BeanProperty privatekey: String
                   ,@BeanProperty alipaypublickey: String,@BeanProperty server_url: String,@BeanProperty status: Int,@BeanProperty mchid: String, @BeanProperty mchkey: String,@BeanProperty  weight: Int)
