/*
 * Immutable pair of a uid and picture path, serialized by field.
 */
package com.garnolix.server.scala.goods

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
case class aa(uid: Long, picurl: String) {

}
