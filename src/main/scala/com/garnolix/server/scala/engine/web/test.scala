/*
 * Compiles its first argument as a regular expression and reports whether it occurs anywhere in
 * the second; main prints false, then true.
 */
package com.garnolix.server.scala.engine.web

import java.util.regex.Pattern

object test {
	def main(args: Array[String]): Unit = {
		var si = Set(1,2,3,4,5,6)
		var s1:String = "http://pay.shop.example/?code=CODE_PLACEHOLDER&state=1"
		var s2:String= "http://pay.shop.example"
		println(patterns(s1,s2))
		println(patterns(s2,s1))
	}


	/**
	 * find succeeds on a match anywhere in text. So the long address as a pattern fails on the
	 * short one, and the short one as a pattern matches the start of the long one.
	 */
	def patterns(regex:String,text:String):Boolean={
		var tf:Boolean=false

		val pattern:Pattern = Pattern.compile(regex)

		val matcher = pattern.matcher(text)
		tf = matcher.find

		tf
	}
}
