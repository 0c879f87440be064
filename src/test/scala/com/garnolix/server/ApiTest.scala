/*
 * Gives every test class helpers to call the running server and look into its stores. form and
 * json set the headers for a form or JSON POST, send posts through TestRestTemplate and returns
 * the raw body, and parse turns that body into a JsonNode. count reads one integer from the
 * database. Subclasses use rest, jdbc and redis directly to seed or inspect state that no endpoint
 * covers.
 */
package com.garnolix.server

import com.fasterxml.jackson.databind.{JsonNode, ObjectMapper}
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment
import org.springframework.boot.test.web.client.TestRestTemplate
import org.springframework.data.redis.core.StringRedisTemplate
import org.springframework.http.{HttpEntity, HttpHeaders, MediaType}
import org.springframework.jdbc.core.JdbcTemplate
import org.springframework.util.LinkedMultiValueMap

/**
 * The started server (real main class, MariaDB, Redis), called over HTTP.
 */
@SpringBootTest(classes = Array(classOf[ServerApplication]), webEnvironment = WebEnvironment.RANDOM_PORT)
abstract class ApiTest {
  @Autowired var rest: TestRestTemplate = _
  @Autowired var jdbc: JdbcTemplate = _
  @Autowired var redis: StringRedisTemplate = _
  val mapper = new ObjectMapper()

  def send(path: String, body: AnyRef, headers: HttpHeaders): String =
    // TestRestTemplate resolves the relative path against the random port. The body is read as a
    // String whatever content type the server answers with.
    rest.postForObject(path, new HttpEntity[AnyRef](body, headers), classOf[String])

  /** The answer as JSON; null for an empty answer. */
  def parse(answer: String): JsonNode = if (answer == null) null else mapper.readTree(answer)

  /** POST as form fields; the answer as JSON. */
  def form(path: String, params: (String, Any)*): JsonNode = {
    val fields = new LinkedMultiValueMap[String, String]()
    // String.valueOf turns Long, Int and other values into their text, so callers may pass
    // numbers. A null value is sent as the text null.
    params.foreach { case (k, v) => fields.add(k, String.valueOf(v)) }
    val headers = new HttpHeaders()
    headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED)
    parse(send(path, fields, headers))
  }

  /** POST a JSON body; the answer as JSON. */
  def json(path: String, body: String, referer: String = null): JsonNode = {
    val headers = new HttpHeaders()
    headers.setContentType(MediaType.APPLICATION_JSON)
    if (referer != null) headers.set("Referer", referer)
    parse(send(path, body, headers))
  }

  def count(sql: String, args: Any*): Int =
    // Each argument is boxed to AnyRef for JDBC. The query must yield exactly one row and one
    // column, so tests also use count to read a single status or payment value.
    jdbc.queryForObject(sql, classOf[Integer], args.map(_.asInstanceOf[AnyRef]): _*)
}
