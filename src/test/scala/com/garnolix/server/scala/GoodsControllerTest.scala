/*
 * Exercises the goods and pay-link endpoints. It creates single goods (parent 1) and combined
 * goods (parent 0), updates and searches them, and creates, updates, lists, searches and deletes
 * pay links with their pay channels, called ditches. The create endpoints' answers are ignored.
 * The helpers read the new row's id back with max() over uid and subject. uid and other are two
 * merchants, so filtering by merchant can be checked.
 */
package com.garnolix.server.scala

import com.garnolix.server.ApiTest
import com.garnolix.server.scala.engine.service.GoodsPayService
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired

import scala.util.Random

class GoodsControllerTest extends ApiTest {
  @Autowired var goodsPayService: GoodsPayService = _
  val uid: Long = 100000 + Random.nextInt(1000000000)
  val other: Long = uid + 1

  /**
   * sub is raw JSON array text of sub-goods ids. Each id becomes a goods_package row for combined
   * goods. The helper returns the newest goods id for this uid and subject, as a string.
   */
  def createGoods(uid: Long, subject: String, parent: Int, sub: String = "[]"): String = {
    json("/goods/creategoods", s"""{"tenantid":1,"uid":$uid,"subject":"$subject","shortname":"s","picurl":"p.png","body":"b",
      "price":1200,"markingprice":1500,"parent":$parent,"free":"f","sub":$sub}""")
    jdbc.queryForObject("select max(goods_id) from goods where user_id=? and subject=?", classOf[String], uid, subject)
  }

  /**
   * Creates a link for goodsid with payment 1300 and two ditches, wx and ali, whose goodsid and
   * goodspayid are sent as 0. It returns the newest link id for this uid and subject.
   */
  def createLink(uid: Long, goodsid: String, subject: String): String = {
    json("/goods/creategoodspay", s"""{"goodsid":"$goodsid","paymentmodel":1,"payment":1300,"fullphone":"1","expiremodel":"1",
      "expireendtime":"2099-01-01T00:00:00.000+00:00","expiremillisecond":0,"starttime":"2020-01-01T00:00:00.000+00:00",
      "subject":"$subject","uid":$uid,"shortname":"sn","remark":"r","goodspayditch":[
      {"goodsid":0,"goodspayid":0,"payname":"wx","optpay":2,"random":"1","appointpay":0,"status":0},
      {"goodsid":0,"goodspayid":0,"payname":"ali","optpay":1,"random":"1","appointpay":0,"status":0}]}""")
    jdbc.queryForObject("select max(id) from goods_pay where user_id=? and subject=?", classOf[String], uid, subject)
  }

  /**
   * Renames the link to Renamed with payment 1400, sent as a string, and replaces the ditch whose
   * id is ditch with one named wx2. uid goes as a string too.
   */
  def updateLink(id: String, goodsid: String, ditch: String): com.fasterxml.jackson.databind.JsonNode =
    json("/goods/updategoodspay", s"""{"id":"$id","goodsid":"$goodsid","paymentmodel":2,"payment":"1400","fullphone":0,"expiremodel":2,
      "expireendtime":"2099-06-01T00:00:00.000+00:00","expiremillisecond":0,"starttime":"2020-01-01T00:00:00.000+00:00",
      "subject":"Renamed","uid":"$uid","status":0,"shortname":"sn2","remark":"r2",
      "goodspayditch":[{"id":"$ditch","payname":"wx2","optpay":2,"random":1,"appointpay":0}]}""")

  @Test def createsSingleAndCombinedGoods(): Unit = {
    val single = createGoods(uid, "Single", 1)
    val combo = createGoods(uid, "Combo", 0, """["11","12","13"]""")
    // Single goods get no package rows. The combo gets one row per sub id, three here, and its
    // goods row points at that package.
    assertEquals(0, count("select count(*) from goods_package where goods_id=?", single))
    assertEquals(3, count("select count(distinct id) from goods_package where goods_id=?", combo))
    assertEquals(1, count("select count(*) from goods g join goods_package p on p.id=g.goods_package_id where g.goods_id=?", combo))
  }

  @Test def updatesGoodsOfBothKindsAndReloadsTheCache(): Unit = {
    val single = createGoods(uid, "ToUpdate", 1)
    val link = createLink(uid, single, "Cached")
    json("/goods/updategoods", s"""{"goodsid":"$single","tenantid":1,"uid":$uid,"goods_package_id":0,"subject":"Updated","shortname":"s",
      "picurl":"p.png","body":"b","price":999,"markingprice":1500,"status":0,"parent":1,"free":"f","sub":[]}""")
    // The cached pay settings already show Updated right after updategoods, so the update must
    // refresh the cache and not only the database.
    assertEquals("Updated", goodsPayService.getGoodsPayById(link).goodse.subject)
    val combo = createGoods(uid, "ComboToUpdate", 0, """["21"]""")
    val pack = jdbc.queryForObject("select goods_package_id from goods where goods_id=?", classOf[String], combo)
    json("/goods/updategoods", s"""{"goodsid":"$combo","tenantid":1,"uid":$uid,"goods_package_id":"$pack","subject":"ComboUpdated","shortname":"s",
      "picurl":"p.png","body":"b","price":999,"markingprice":1500,"status":0,"parent":0,"free":"f","sub":["22"]}""")
    // For combined goods the package keeps its id while sub id 21 is replaced by 22.
    assertEquals(22L, jdbc.queryForObject("select sub_goods_id from goods_package where id=?", classOf[java.lang.Long], pack))
    assertEquals("ComboUpdated", jdbc.queryForObject("select subject from goods where goods_id=?", classOf[String], combo))
  }

  @Test def findsByNameAndByStatus(): Unit = {
    createGoods(uid, "Apple pie", 1)
    createGoods(uid, "Apple tart", 1)
    createGoods(uid, "Apple combo", 0, """["1"]""")
    createGoods(other, "Apple pie", 1)
    val hidden = createGoods(uid, "Apple hidden", 1)
    jdbc.update("update goods set status=1 where goods_id=?", hidden)
    // With size 1, count still reports every match: uid's status-0 single goods containing Apple,
    // which leaves out the combo, the hidden goods and other's goods. Here that gives a count of
    // 2, with Apple tart shown.
    val byName = form("/goods/findbylikename", "uid" -> uid, "name" -> "Apple", "page" -> 1, "size" -> 1).get("data")
    assertEquals("2", byName.get("count").asText)
    assertEquals("Apple tart", byName.get("goods").get(0).get("subject").asText)
    // other owns only one goods, so its count is 1 whatever uid owns.
    val all = form("/goods/select", "uid" -> other, "strtus" -> 3, "page" -> 1, "size" -> 10).get("data")
    assertEquals("1", all.get("count").asText)
    val mine = form("/goods/select", "uid" -> uid, "strtus" -> 3, "page" -> 1, "size" -> 50).get("data")
    // strtus 1 returns only the goods set to status 1 above.
    val disabled = form("/goods/select", "uid" -> uid, "strtus" -> 1, "page" -> 1, "size" -> 10).get("data")
    assertEquals("Apple hidden", disabled.get("goods").get(0).get("subject").asText)
    assertEquals("1", disabled.get("count").asText)
    // findValues collects goodspackage fields at any depth of the answer, so at least one must
    // come from the combo.
    assertTrue(mine.get("goods").findValues("goodspackage").size >= 1, "combined goods carry their package")
  }

  @Test def managesPayLinks(): Unit = {
    // findBysub answers with the merchant's username, so a sys_user row for uid must exist first.
    jdbc.update("insert into sys_user(user_id, username) values (?, ?)", Long.box(uid), "merchant" + uid)
    val goods = createGoods(uid, "Linked", 1)
    val link = createLink(uid, goods, "Link one")
    createLink(uid, goods, "Link two")
    // Each link gets its own ditch ids, two for the first link.
    assertEquals(2, count("select count(distinct ditch_id) from goods_pay_ditch where goods_pay_id=?", link))
    val ditch = jdbc.queryForObject("select min(ditch_id) from goods_pay_ditch where goods_pay_id=?", classOf[String], link)

    assertEquals("ok", updateLink(link, goods, ditch).get("data").asText)
    // The replaced ditch isn't deleted. It stays with status 1.
    assertEquals(1, count("select status from goods_pay_ditch where ditch_id=?", ditch))
    // count reads the payment column here: 1400 arrived as a string and is stored as a number.
    assertEquals(1400, count("select payment from goods_pay where id=? and subject='Renamed'", link))
    val pays = form("/goods/findgoodspays", "uid" -> uid, "page" -> 1, "size" -> 10).get("data")
    assertEquals(2, pays.size)
    val ditches = pays.findValues("goodspayditch").get(1)
    // Ditches with status 1 are left out of the listing, so the replaced ditch id never appears.
    assertEquals(2, ditches.size, "only live ditches")
    assertFalse(ditches.toString.contains(ditch))

    // subject is a LIKE pattern. The first link was renamed to Renamed, so only Link two matches
    // Link%.
    val bySub = form("/goods/findBysub", "uid" -> uid, "subject" -> "Link%").get("data")
    assertEquals(1, bySub.size)
    assertEquals("merchant" + uid, bySub.get(0).get("username").asText)
    assertEquals(1, json("/goods/updategoodpay33", s"""{"id":"$link","uid":$uid}""").get("state").asInt)
    form("/goods/delectgoodpay", "uid" -> uid, "goodspayid" -> link)
    // delectgoodpay keeps the row and sets the link's status to 1.
    assertEquals(1, count("select status from goods_pay where id=?", link))
  }

  @Test def refusesToReplaceADitchThatIsGone(): Unit = {
    val goods = createGoods(uid, "Gone", 1)
    val link = createLink(uid, goods, "Gone link")
    val before = count("select count(*) from goods_pay_ditch where goods_pay_id=?", link)
    // Ditch id 1 isn't one of this link's ditches. The update answers an error body without state
    // and leaves the ditch rows as they were.
    assertFalse(updateLink(link, goods, "1").has("state"), "an error, not a result")
    assertEquals(before, count("select count(*) from goods_pay_ditch where goods_pay_id=?", link))
  }
}
