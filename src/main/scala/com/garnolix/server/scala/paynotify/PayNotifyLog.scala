/*
 * Declares the class PayNotifyLog, which has no fields or methods.
 */
package com.garnolix.server.scala.paynotify

class PayNotifyLog {

}
