/*
 * Prints the word null when a.a is null; BackOfficeTest expects that line.
 */
package com.garnolix.server.scala.pay

object test {
    def main(args: Array[String]): Unit = {
        val ll  = List(1,2,31,2,12,123,434,34521,123,12,23)

      val  a = A(B("b"), null)
      if (a.a == null) {
        println("null")
      }


    }
}
