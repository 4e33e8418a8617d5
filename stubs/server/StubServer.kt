// A stand-in for the app's server: it answers the calls of service/InterfaceService.kt under <url>/api/,
// the web pages WebViewActivity opens and the images the screens load. Not the real server. State is in
// memory, seeded at start from stub-data.json (class-path resource); nothing is persisted.
// The stand-in compresses time: a forest "day" (one growth period) lasts one minute.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.floor

private const val PERIOD_MS = 60_000L

private class Refuse(val msg: String, val ret: Int = 0) : Exception(msg)

private class StoredFile(val bytes: ByteArray, val type: String)

private class User(
    val id: Int, var mobile: String, var password: String, var nickname: String, var face: String,
    var email: String, var realname: String, var idnumber: String, val invitecode: String,
    var seed: Double, var bamboo: Double, val atleastplanted: Double, var bank: String
) {
    var freezeseed = 0.0
    var accumulati = 0.0
    val rewards = HashMap<Int, Double>()
    val cart = LinkedHashMap<String, Int>()
    val addresses = ArrayList<MutableMap<String, String>>()
    val notices = ArrayList<Map<String, String>>()
}

private class Product(
    val id: Int, val guid: String, val typeid: Int, val title: String, val secondtitle: String, val cover: String,
    val pics: List<String>, val price: Double, var sales: Int, val body: String, val seedprice: Double?, val bambooprice: Double?
)

private class ForestType(val id: Int, val name: String, val icon: String, val bg: String, val lifetime: Int, val speed: Double)

private class Forest(val id: Int, val mid: Int, val type: ForestType, var seedamount: Int, val plantedAt: Long) {
    var settled = 0
    var seedPending = 0.0
    var bambooPending = 0.0
    var bambooTotal = 0.0

    // Each started period (the first one starts at planting) yields speed% of the planted seeds as seeds to
    // collect, and the same number rounded down as bamboo (the growth reward), up to the type's lifetime.
    fun settle(now: Long) {
        val p = minOf(type.lifetime.toLong(), (now - plantedAt) / PERIOD_MS + 1).toInt()
        val d = p - settled
        if (d <= 0) return
        val perPeriod = seedamount * type.speed / 100
        seedPending += perPeriod * d
        bambooPending += floor(perPeriod) * d
        bambooTotal += floor(perPeriod) * d
        settled = p
    }

    fun growing(now: Long) = seedamount > 0 && now - plantedAt < type.lifetime * PERIOD_MS
}

private class OrderLine(val product: Product, val amount: Int)

private class Order(
    val id: Int, val orderid: String, val mid: Int, val lines: List<OrderLine>, val expressprice: Double,
    val address: Map<String, String>?, val time: String
) {
    var status = 1
    var paytime = ""
    var recivetime = ""
    var paymethod = ""
    var ticket = ""
    val total get() = round2(lines.sumOf { it.product.price * it.amount } + expressprice)
    val seedprice get() = if (lines.all { it.product.seedprice != null }) round2(lines.sumOf { it.product.seedprice!! * it.amount }) else null
    val bambooprice get() = if (lines.all { it.product.bambooprice != null }) round2(lines.sumOf { it.product.bambooprice!! * it.amount }) else null
}

private class Entrust(
    val id: Int, val authormid: Int, val kind: Int, val type: Int, val price: Double, val amount: Int, val fee: Double, val time: String
) {
    var joinmid = 0
    var status = 1
    var payticket = ""
    val seller get() = if (kind == 1) joinmid else authormid
    val payer get() = if (kind == 1) authormid else joinmid
}

private fun round2(d: Double) = BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toDouble()

private fun fmt(d: Double): String = BigDecimal.valueOf(round2(d)).stripTrailingZeros().toPlainString()

private fun stamp(ms: Long = System.currentTimeMillis()) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))

class StubServer(private val port: Int) {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private lateinit var server: HttpServer
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    private val data: JsonObject = JsonParser.parseString(
        StubServer::class.java.classLoader.getResource("stub-data.json")!!.readText()
    ).asJsonObject
    private val files = HashMap<String, StoredFile>()
    private val users = ArrayList<User>()
    private val products = ArrayList<Product>()
    private val types = ArrayList<ForestType>()
    private val forests = ArrayList<Forest>()
    private val orders = ArrayList<Order>()
    private val entrusts = ArrayList<Entrust>()
    private val codes = HashMap<String, String>()
    private val seedGuid = data["seed"].asJsonObject["productguid"].asString
    private val maxprice = data["seed"].asJsonObject["maxprice"].asDouble
    private val feePercent = data["seed"].asJsonObject["servicepricepercent"].asDouble
    private var uploads = 0

    init {
        System.setProperty("java.awt.headless", "true")
        for ((name, colour) in data["images"].asJsonObject.entrySet()) files[name] = StoredFile(png(colour.asString), "image/png")
        for (e in data["users"].asJsonArray) {
            val o = e.asJsonObject
            val u = User(
                o["id"].asInt, o["mobile"].asString, o["password"].asString, o["nickname"].asString, o["face"].asString,
                o["email"].asString, o["realname"].asString, o["idnumber"].asString, o["invitecode"].asString,
                o["seed"].asDouble, o["bamboo"].asDouble, o["atleastplanted"].asDouble, o["bank"].toString()
            )
            for ((k, v) in o["rewards"].asJsonObject.entrySet()) u.rewards[k.toInt()] = v.asDouble
            users.add(u)
        }
        for (e in data["products"].asJsonArray) {
            val o = e.asJsonObject
            products.add(Product(
                o["id"].asInt, o["guid"].asString, o["typeid"].asInt, o["title"].asString, o["secondtitle"].asString,
                o["cover"].asString, o["pics"].asJsonArray.map { it.asString }, o["price"].asDouble, o["sales"].asInt,
                o["body"].asString, o["seedprice"]?.asDouble, o["bambooprice"]?.asDouble
            ))
        }
        for (e in data["foresttypes"].asJsonArray) {
            val o = e.asJsonObject
            types.add(ForestType(o["id"].asInt, o["name"].asString, o["icon"].asString, o["bg"].asString, o["lifetime"].asInt, o["speed"].asDouble))
        }
        for (e in data["entrustments"].asJsonArray) {
            val o = e.asJsonObject
            val amount = o["amount"].asInt
            val en = Entrust(entrusts.size + 1, o["authormid"].asInt, o["kind"].asInt, o["type"].asInt, o["price"].asDouble, amount, round2(amount * feePercent), stamp())
            if (en.kind == 2) userById(en.authormid).freezeseed += amount + en.fee
            entrusts.add(en)
        }
    }

    fun start(): StubServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex -> handle(ex) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** The verify code last issued for (mobile, usage), or null: for tests, which can't read the SMS log. */
    fun verifyCode(mobile: String, usage: String): String? = synchronized(this) { codes["$mobile|$usage"] }

    private fun png(colour: String): ByteArray {
        val img = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        val rgb = Integer.parseInt(colour.removePrefix("#"), 16)
        for (x in 0 until 240) for (y in 0 until 240) img.setRGB(x, y, rgb)
        val out = ByteArrayOutputStream()
        ImageIO.write(img, "png", out)
        return out.toByteArray()
    }

    private fun link(path: String) = if (path.startsWith("/")) url + path else path

    private fun rel(link: String) = if (link.startsWith(url)) link.removePrefix(url) else link

    // ---------------------------------------------------------------- HTTP

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val body = ex.requestBody.readBytes()
            when {
                ex.requestMethod == "POST" && path.startsWith("/api/") -> {
                    val reply = synchronized(this) {
                        try {
                            mapOf("ret" to 1, "msg" to "ok", "data" to api(path.removePrefix("/api/"), ex, body))
                        } catch (r: Refuse) {
                            mapOf("ret" to r.ret, "msg" to r.msg)
                        }
                    }
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).toByteArray())
                }
                ex.requestMethod == "GET" && path.startsWith("/uploads/") -> {
                    val f = synchronized(this) { files[path.removePrefix("/uploads/")] }
                    if (f == null) send(ex, 404, "text/plain", "not found".toByteArray()) else send(ex, 200, f.type, f.bytes)
                }
                ex.requestMethod == "GET" && (path.startsWith("/SinglePage/View/") || path.startsWith("/Category/View/")) -> {
                    val page = data["pages"].asJsonObject[path.substringAfterLast("/")]?.asJsonObject
                    if (page == null) send(ex, 404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>".toByteArray())
                    else send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${page["title"].asString}</title>" +
                            "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>${page["title"].asString}</h3>${page["body"].asString}</body></html>").toByteArray())
                }
                else -> send(ex, 404, "text/plain", "not found".toByteArray())
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            send(ex, 500, "text/plain", t.toString().toByteArray())
        }
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun form(body: ByteArray): Map<String, String> = String(body, Charsets.UTF_8).split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    private class Part(val name: String, val filename: String?, val type: String?, val bytes: ByteArray)

    private fun multipart(body: ByteArray, contentType: String): Map<String, Part> {
        val boundary = contentType.substringAfter("boundary=").substringBefore(";").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        val parts = HashMap<String, Part>()
        for (chunk in text.split("--$boundary")) {
            if (!chunk.startsWith("\r\n") || !chunk.contains("\r\n\r\n")) continue
            val head = chunk.substring(2, chunk.indexOf("\r\n\r\n"))
            val content = chunk.substring(chunk.indexOf("\r\n\r\n") + 4).removeSuffix("\r\n")
            val disposition = head.lines().firstOrNull { it.lowercase().startsWith("content-disposition") } ?: continue
            val name = Regex("""[; ]name="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: continue
            val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val type = head.lines().firstOrNull { it.lowercase().startsWith("content-type") }?.substringAfter(":")?.trim()
            parts[name] = Part(name, filename, type, content.toByteArray(Charsets.ISO_8859_1))
        }
        return parts
    }

    // ---------------------------------------------------------------- helpers over the state

    private fun Map<String, String>.str(k: String) = this[k] ?: throw Refuse("缺少参数 $k")
    private fun Map<String, String>.int(k: String) = str(k).toDoubleOrNull()?.toInt() ?: throw Refuse("参数 $k 不是数字")
    private fun Map<String, String>.num(k: String) = str(k).toDoubleOrNull() ?: throw Refuse("参数 $k 不是数字")

    private fun userById(id: Int) = users.firstOrNull { it.id == id } ?: throw Refuse("用户不存在")
    private fun user(f: Map<String, String>) = userById(f.int("mid"))

    private fun <T> page(list: List<T>, f: Map<String, String>): List<T> {
        val size = f["pagesize"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val p = f["page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        return list.drop((p - 1) * size).take(size)
    }

    private fun notify(u: User, title: String, description: String) {
        u.notices.add(0, mapOf("id" to (users.sumOf { it.notices.size } + 1).toString(), "title" to title, "time" to stamp(), "description" to description))
    }

    private fun alive(u: User) = forests.filter { it.mid == u.id && it.seedamount > 0 }

    private fun v(s: String) = mapOf("value" to s)

    private fun userJson(u: User): Map<String, Any> {
        val planted = alive(u).sumOf { it.seedamount }
        val level = data["levels"].asJsonArray.map { it.asJsonObject }.filter { planted >= it["planted"].asInt }.maxOf { it["levelid"].asInt }
        return mapOf(
            "id" to u.id, "nickname" to u.nickname, "mobile" to u.mobile, "face" to link(u.face), "email" to u.email,
            "realname" to u.realname, "idnumber" to u.idnumber, "invitecode" to u.invitecode,
            "levelid" to level, "levelactived" to (planted > 0), "currentplanted" to planted, "atleastplanted" to u.atleastplanted,
            "additionalFileds" to mapOf(
                "seed" to v(fmt(u.seed)), "freezeseed" to v(fmt(u.freezeseed)), "forest" to v(alive(u).size.toString()),
                "bamboo" to v(fmt(u.bamboo)), "accumulati" to v(fmt(u.accumulati)), "levelid" to v(level.toString()),
                "bank" to v(u.bank)
            )
        )
    }

    private fun product(guid: String) = products.firstOrNull { it.guid == guid } ?: throw Refuse("商品不存在")

    private fun productJson(p: Product): MutableMap<String, Any> {
        val extra = ArrayList<Map<String, String>>()
        p.seedprice?.let { extra.add(mapOf("key" to "seedprice", "value" to fmt(it))) }
        p.bambooprice?.let { extra.add(mapOf("key" to "bambooprice", "value" to fmt(it))) }
        return linkedMapOf(
            "id" to p.id.toString(), "guid" to p.guid, "typeid" to p.typeid.toString(), "title" to p.title, "secondtitle" to p.secondtitle,
            "cover" to link(p.cover), "pics" to gson.toJson(p.pics.map { mapOf("image" to link(it)) }), "price" to fmt(p.price),
            "sales" to p.sales.toString(), "body" to p.body, "additionalFileds" to extra
        )
    }

    private fun lineJson(p: Product, amount: Int) = productJson(p).apply { put("productguid", p.guid); put("amount", amount.toString()) }

    private val orderStatus = mapOf(1 to "待付款", 3 to "待发货", 4 to "待收货", 5 to "已完成")

    private fun orderJson(o: Order) = mapOf(
        "id" to o.id.toString(), "orderid" to o.orderid, "status" to o.status.toString(), "statusname" to orderStatus[o.status],
        "totalpay" to fmt(o.total), "expressprice" to fmt(o.expressprice), "seedprice" to (o.seedprice?.let { fmt(it) } ?: ""),
        "bambooprice" to (o.bambooprice?.let { fmt(it) } ?: ""), "amount" to o.lines.sumOf { it.amount }.toString(),
        "transfer_time" to o.time, "paytime" to o.paytime, "recive_time" to o.recivetime, "paymethod" to o.paymethod,
        "ticket" to o.ticket, "address" to o.address, "products" to o.lines.map { lineJson(it.product, it.amount) }
    )

    private fun order(f: Map<String, String>, u: User) = orders.firstOrNull { it.orderid == f.str("orderid") && it.mid == u.id } ?: throw Refuse("订单不存在")

    private fun unpaid(o: Order) { if (o.status != 1) throw Refuse("订单不是待付款状态") }

    private fun paid(o: Order, u: User, method: String, ticket: String = "") {
        o.paymethod = method
        o.ticket = ticket
        o.paytime = stamp()
        val seeds = o.lines.filter { it.product.guid == seedGuid }.sumOf { it.amount }
        o.lines.forEach { it.product.sales += it.amount }
        u.seed += seeds
        o.status = if (o.lines.all { it.product.guid == seedGuid }) 5 else 3
        notify(u, "订单已支付", "订单 ${o.orderid} 已支付 ￥${fmt(o.total)}" + (if (seeds > 0) "，到账竹苗 $seeds" else ""))
        if (o.status == 5) completed(o, u)
    }

    private fun completed(o: Order, u: User) {
        o.recivetime = stamp()
        val reward = round2(o.total * data["orderrewardpercent"].asDouble)
        u.rewards[2] = round2((u.rewards[2] ?: 0.0) + reward)
        notify(u, "订单已完成", "订单 ${o.orderid} 已完成，获得订单奖励 ${fmt(reward)} 竹苗待领取")
    }

    private fun forestJson(fo: Forest, now: Long): Map<String, Any> {
        fo.settle(now)
        return mapOf(
            "id" to fo.id.toString(), "typeid" to fo.type.id.toString(), "typename" to fo.type.name, "icon" to link(fo.type.icon),
            "seedamount" to fo.seedamount.toString(), "collect" to fmt(fo.seedPending), "bambooamount" to fmt(fo.bambooTotal),
            "transfer_time" to stamp(fo.plantedAt), "isgrowing" to fo.growing(now), "status" to (if (fo.growing(now)) "1" else "2")
        )
    }

    private fun typeJson(t: ForestType) = mapOf(
        "id" to t.id.toString(), "name" to t.name, "icon" to link(t.icon), "bg" to link(t.bg), "lifetime" to t.lifetime.toString(), "speed" to fmt(t.speed)
    )

    private val entrustStatus = mapOf(1 to "待回应", 2 to "待付款", 3 to "待收款", 4 to "申诉中", 5 to "已完成", -1 to "已撤销")

    private fun entrustJson(e: Entrust, viewer: Int) = mapOf(
        "id" to e.id.toString(), "authormid" to e.authormid.toString(), "joinmid" to (if (e.joinmid == 0) "" else e.joinmid.toString()),
        "kind" to e.kind.toString(), "type" to e.type.toString(), "status" to e.status.toString(), "statusname" to entrustStatus[e.status],
        "price" to fmt(e.price), "amount" to e.amount.toString(), "commissionamount" to e.fee, "total" to fmt(e.price * e.amount),
        "paymethod" to "3", "payticket" to e.payticket, "transfer_time" to e.time, "isme" to (e.authormid == viewer),
        "userinfo" to userJson(userById(e.authormid)), "joinuserinfo" to (if (e.joinmid == 0) null else userJson(userById(e.joinmid)))
    )

    private fun entrust(f: Map<String, String>) = entrusts.firstOrNull { it.id == f.int("entrustid") } ?: throw Refuse("委托不存在")

    private fun available(u: User) = round2(u.seed - u.freezeseed)

    private fun revoke(e: Entrust, u: User): Any {
        if (e.authormid != u.id) throw Refuse("只能撤销自己的委托")
        if (e.status != 1) throw Refuse("委托当前状态不能撤销")
        if (e.kind == 2) u.freezeseed = round2(u.freezeseed - e.amount - e.fee)
        e.status = -1
        notify(u, "委托已撤销", "委托 #${e.id} 已撤销")
        return entrustJson(e, u.id)
    }

    private fun apply(e: Entrust, u: User): Any {
        if (e.authormid == u.id) throw Refuse("不能参与自己的委托")
        if (e.status != 1) throw Refuse("该委托已被他人参与或已结束")
        if (e.kind == 1) {
            if (available(u) < e.amount + e.fee) throw Refuse("可用竹苗不足，需要 ${fmt(e.amount + e.fee)}（含手续费）")
            u.freezeseed = round2(u.freezeseed + e.amount + e.fee)
        }
        e.joinmid = u.id
        e.status = 2
        notify(u, "已参与委托", "您已参与委托 #${e.id}，等待买方付款")
        notify(userById(e.authormid), "委托有人参与", "委托 #${e.id} 已被参与，等待买方付款")
        return entrustJson(e, u.id)
    }

    // ---------------------------------------------------------------- routes

    private fun api(route: String, ex: HttpExchange, body: ByteArray): Any? {
        if (route == "System/UploadImage") {
            val file = multipart(body, ex.requestHeaders.getFirst("Content-Type") ?: "")["file"] ?: throw Refuse("没有收到文件")
            if (file.bytes.isEmpty()) throw Refuse("文件是空的")
            val ext = file.filename?.substringAfterLast('.', "")?.lowercase()?.takeIf { it.isNotEmpty() } ?: "jpg"
            val name = "upload-${++uploads}.$ext"
            val type = mapOf("png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "gif" to "image/gif", "webp" to "image/webp")[ext]
            files[name] = StoredFile(file.bytes, type ?: file.type ?: "application/octet-stream")
            return link("/uploads/$name")
        }
        val f = form(body)
        val now = System.currentTimeMillis()
        return when (route) {
            // ---- system
            "System/SendVerifyCode" -> {
                val mobile = f.str("mobile")
                val usage = f.str("usage")
                if (!mobile.matches(Regex("\\d{11}"))) throw Refuse("手机号格式不正确")
                if (usage == "regist" && users.any { it.mobile == mobile }) throw Refuse("该手机号已注册")
                val code = (100000 + java.util.Random().nextInt(900000)).toString()
                codes["$mobile|$usage"] = code
                println("[stub-server] verify code for $mobile ($usage): $code")
                null
            }
            "System/Location" -> {
                val list = when (f.int("type")) { 1 -> "provinces"; 2 -> "cities"; 3 -> "areas"; else -> throw Refuse("type 只能是 1、2 或 3") }
                val params = f["params"].orEmpty().ifBlank { "{}" }
                val filter = try { JsonParser.parseString(params).asJsonObject } catch (e: Exception) { throw Refuse("params 不是 JSON 对象") }
                fun norm(e: JsonElement?) = e?.asString?.let { s -> s.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: s }
                data[list].asJsonArray.map { it.asJsonObject }.filter { item -> filter.entrySet().all { (k, v) -> norm(item[k]) == norm(v) } }
            }
            "System/Banner" -> data["banners"].asJsonArray.map { it.asJsonObject }.filter { it["type"].asInt == f.int("type") }.map {
                mapOf("id" to it["id"].asString, "image" to link(it["image"].asString), "title" to it["title"].asString, "url" to it["url"].asString)
            }
            // ---- users
            "User/Login" -> {
                val u = users.firstOrNull { it.mobile == f.str("mobile") } ?: throw Refuse("手机号未注册")
                if (u.password != f.str("password")) throw Refuse("密码错误")
                userJson(u)
            }
            "User/Regist" -> {
                val mobile = f.str("mobile")
                val password = f.str("password")
                if (!mobile.matches(Regex("\\d{11}"))) throw Refuse("手机号格式不正确")
                if (users.any { it.mobile == mobile }) throw Refuse("该手机号已注册")
                if (password.length < 6) throw Refuse("密码至少 6 位")
                if (password != f.str("confirmpassword")) throw Refuse("两次输入的密码不一致")
                if (codes["$mobile|regist"] == null || codes["$mobile|regist"] != f.str("verifycode")) throw Refuse("验证码错误")
                val invitercode = f["invitercode"].orEmpty().trim()
                val inviter = if (invitercode.isEmpty()) null else users.firstOrNull { it.invitecode.equals(invitercode, true) } ?: throw Refuse("邀请码不存在")
                codes.remove("$mobile|regist")
                val id = users.maxOf { it.id } + 1
                val u = User(id, mobile, password, "", "", "", "", "", "BB%04d".format(id), 0.0, 0.0, 0.0, "[]")
                users.add(u)
                notify(u, "注册成功", "欢迎加入，您的邀请码是 ${u.invitecode}")
                if (inviter != null) {
                    val reward = data["invitereward"].asDouble
                    inviter.rewards[0] = (inviter.rewards[0] ?: 0.0) + reward
                    notify(inviter, "邀请奖励", "好友 ${mobile.take(3)}****${mobile.drop(7)} 已注册，获得 ${fmt(reward)} 竹苗待领取")
                }
                userJson(u)
            }
            "User/Refresh" -> userJson(user(f))
            "User/Edit" -> {
                val u = user(f)
                val mobile = f.str("mobile")
                if (mobile.isNotEmpty() && mobile != u.mobile) {
                    if (!mobile.matches(Regex("\\d{11}"))) throw Refuse("手机号格式不正确")
                    if (users.any { it.mobile == mobile }) throw Refuse("该手机号已被使用")
                    u.mobile = mobile
                }
                u.nickname = f.str("nickname"); u.email = f.str("email"); u.face = rel(f.str("face"))
                u.realname = f.str("realname"); u.idnumber = f.str("idnumber")
                userJson(u)
            }
            "User/AddressList" -> user(f).addresses
            "User/AddAddress" -> {
                val u = user(f)
                if (listOf("recivername", "mobile", "address").any { f.str(it).isBlank() }) throw Refuse("请填写完整的收货信息")
                fun place(list: String, v: String) = data[list].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == v }?.get("name")?.asString ?: v
                val isDefault = f.int("default") == 1 || u.addresses.isEmpty()
                if (isDefault) u.addresses.forEach { it["default"] = "0" }
                u.addresses.add(linkedMapOf(
                    "id" to (users.sumOf { it.addresses.size } + 1).toString(), "recivername" to f.str("recivername"), "mobile" to f.str("mobile"),
                    "province" to place("provinces", f.str("province")), "city" to place("cities", f.str("city")), "area" to place("areas", f.str("area")),
                    "address" to f.str("address"), "zip" to f.str("zip"), "default" to if (isDefault) "1" else "0"
                ))
                u.addresses.last()
            }
            "User/SetFiledsValue" -> {
                val u = user(f)
                if (f.str("key") != "bank") throw Refuse("该字段不可修改")
                val list = try { JsonParser.parseString(f.str("value")) } catch (e: Exception) { null }
                if (list !is JsonArray || !list.all { it.isJsonObject }) throw Refuse("数据格式错误")
                u.bank = f.str("value")
                userJson(u)
            }
            "User/Promition" -> {
                val u = user(f)
                val name = "poster-${u.invitecode}.png"
                files.getOrPut(name) { StoredFile(png("#%06x".format((0x2e7d32 + u.id * 0x0a0a0a) % 0x1000000)), "image/png") }
                mapOf("code" to u.invitecode, "image" to link("/uploads/$name"))
            }
            "User/Notice" -> page(user(f).notices, f)
            "User/LevelInfo" -> {
                val l = data["levels"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["levelid"].asInt == f.int("levelid") } ?: throw Refuse("等级不存在")
                mapOf("levelid" to l["levelid"].asInt, "name" to l["name"].asString, "description" to l["description"].asString)
            }
            // ---- shop
            "Product/ProductList" -> page(products.filter { f.int("typeid") == 0 || it.typeid == f.int("typeid") }, f).map { productJson(it) }
            "Product/Detail" -> productJson(product(f.str("productid")))
            "Cart/AddCart" -> {
                val u = user(f)
                val p = product(f.str("productguid"))
                if (f.int("amount") < 1) throw Refuse("数量至少为 1")
                u.cart[p.guid] = (u.cart[p.guid] ?: 0) + f.int("amount")
                u.cart.values.sum()
            }
            "Cart/LoadCart" -> user(f).cart.values.sum()
            "Cart/LoadList" -> user(f).cart.map { (guid, amount) -> lineJson(product(guid), amount) }
            "Cart/RemoveFromCart" -> {
                val u = user(f)
                u.cart.remove(f.str("productguid")) ?: throw Refuse("购物车中没有该商品")
                u.cart.values.sum()
            }
            "Seed/Info" -> {
                val p = product(seedGuid)
                listOf(mapOf("guid" to p.guid, "title" to p.title, "price" to fmt(p.price), "maxprice" to maxprice, "servicepricepercent" to feePercent))
            }
            // ---- orders
            "Order/SubmitOrder" -> {
                val u = user(f)
                val items = try { JsonParser.parseString(f.str("products")).asJsonArray.map { it.asJsonObject } } catch (e: Exception) { throw Refuse("商品数据格式错误") }
                if (items.isEmpty()) throw Refuse("没有商品")
                val amounts = LinkedHashMap<Product, Int>()
                for (item in items) {
                    val p = product(item["productguid"]?.asString ?: throw Refuse("商品数据格式错误"))
                    val n = item["amount"]?.asString?.toDoubleOrNull()?.toInt() ?: throw Refuse("商品数量错误")
                    if (n < 1) throw Refuse("商品数量错误")
                    amounts[p] = (amounts[p] ?: 0) + n
                }
                val addressid = f.int("addressid")
                val address = if (addressid == 0) null else u.addresses.firstOrNull { it["id"] == addressid.toString() } ?: throw Refuse("收货地址不存在")
                if (address == null && amounts.keys.any { it.guid != seedGuid }) throw Refuse("请选择收货地址")
                val id = orders.size + 1
                val o = Order(id, SimpleDateFormat("yyyyMMddHHmmss").format(Date(now)) + "%04d".format(id), u.id,
                    amounts.map { (p, n) -> OrderLine(p, n) }, f.num("expressprice"), address?.toMap(), stamp(now))
                orders.add(o)
                amounts.keys.forEach { u.cart.remove(it.guid) }
                notify(u, "订单已提交", "订单 ${o.orderid} 已提交，应付 ￥${fmt(o.total)}")
                o.orderid
            }
            "Order/OrderList" -> {
                val u = user(f)
                page(orders.filter { it.mid == u.id && (f.int("status") == 0 || it.status == f.int("status")) }.reversed(), f).map { orderJson(it) }
            }
            "Order/Info" -> { val u = user(f); orderJson(order(f, u)) }
            "Order/ConfirmReceipt" -> {
                val u = user(f)
                val o = order(f, u)
                if (o.status != 3 && o.status != 4) throw Refuse("订单当前状态不能确认收货")
                o.status = 5
                completed(o, u)
                orderJson(o)
            }
            "Order/OfflineAccount" -> data["offlineaccount"]
            "Order/SubmitOfflineTicket" -> {
                val u = user(f)
                val o = order(f, u)
                unpaid(o)
                if (f.str("ticket").isBlank()) throw Refuse("请上传付款凭证")
                paid(o, u, "offline", f.str("ticket"))
                orderJson(o)
            }
            "Order/SubmitSeedExchange" -> {
                val u = user(f)
                val o = order(f, u)
                unpaid(o)
                val need = o.seedprice ?: throw Refuse("该订单不支持竹苗兑换")
                if (abs(f.num("amount") - need) > 0.01) throw Refuse("支付金额与订单不符，应为 ${fmt(need)} 竹苗")
                if (available(u) < need) throw Refuse("竹苗余额不足，需要 ${fmt(need)}，可用 ${fmt(available(u))}")
                u.seed = round2(u.seed - need)
                paid(o, u, "seed")
                orderJson(o)
            }
            "Order/SubmitBambooExchange" -> {
                val u = user(f)
                val o = order(f, u)
                unpaid(o)
                val need = o.bambooprice ?: throw Refuse("该订单不支持竹子兑换")
                if (abs(f.num("amount") - need) > 0.01) throw Refuse("支付金额与订单不符，应为 ${fmt(need)} 竹子")
                if (u.bamboo < need) throw Refuse("竹子余额不足，需要 ${fmt(need)}，现有 ${fmt(u.bamboo)}")
                u.bamboo = round2(u.bamboo - need)
                paid(o, u, "bamboo")
                orderJson(o)
            }
            // ---- forests and rewards
            "Forest/TypeList" -> types.map { typeJson(it) }
            "Forest/TypeInfo" -> listOf(typeJson(types.firstOrNull { it.id == f.int("typeid") } ?: throw Refuse("林种不存在")))
            "Forest/Plant" -> {
                val u = user(f)
                val t = types.firstOrNull { it.id == f.int("typeid") } ?: throw Refuse("林种不存在")
                val amount = f.int("amount")
                if (amount < 1 || amount > 100000) throw Refuse("种植数量应在 1 到 100000 之间")
                if (available(u) < amount) throw Refuse("竹苗不足，可用 ${fmt(available(u))}", -1)
                u.seed = round2(u.seed - amount)
                val fo = Forest(forests.size + 1, u.id, t, amount, now)
                forests.add(fo)
                notify(u, "种植成功", "种下 $amount 竹苗，${t.name}#${fo.id} 开始生长")
                forestJson(fo, now)
            }
            "Forest/UserFroest" -> {
                val u = user(f)
                val status = f.int("status")
                page(forests.filter { it.mid == u.id && (status == 0 || (if (it.growing(now)) 1 else 2) == status) }.reversed(), f).map { forestJson(it, now) }
            }
            "Forest/Detail" -> forestJson(forests.firstOrNull { it.id == f.int("forestid") } ?: throw Refuse("竹林不存在"), now)
            "Forest/CollectSeed" -> {
                val u = user(f)
                val fo = forests.firstOrNull { it.id == f.int("forestid") && it.mid == u.id } ?: throw Refuse("竹林不存在")
                fo.settle(now)
                val got = round2(fo.seedPending)
                if (got <= 0) throw Refuse("暂无可收取的竹苗")
                fo.seedPending = 0.0
                u.seed = round2(u.seed + got); u.accumulati = round2(u.accumulati + got)
                got
            }
            "Forest/Digout" -> {
                val u = user(f)
                val fo = forests.firstOrNull { it.id == f.int("forestid") && it.mid == u.id } ?: throw Refuse("竹林不存在")
                val amount = f.int("digoutamount")
                if (amount < 1 || amount > fo.seedamount) throw Refuse("挖出数量应在 1 到 ${fo.seedamount} 之间")
                fo.settle(now)
                fo.seedamount -= amount
                u.seed = round2(u.seed + amount)
                notify(u, "挖出竹苗", "从 ${fo.type.name}#${fo.id} 挖出 $amount 竹苗")
                forestJson(fo, now)
            }
            "Forest/GetCollectSeed" -> {
                val u = user(f)
                forests.filter { it.mid == u.id }.forEach { it.settle(now) }
                mapOf("total" to forests.filter { it.mid == u.id }.sumOf { it.bambooPending })
            }
            "Forest/CollectGorwReward" -> {
                val u = user(f)
                val mine = forests.filter { it.mid == u.id }.onEach { it.settle(now) }
                val got = mine.sumOf { it.bambooPending }
                if (got <= 0) throw Refuse("暂无可领取的生长奖励")
                mine.forEach { it.bambooPending = 0.0 }
                u.bamboo += got
                notify(u, "领取生长奖励", "竹林生长奖励 ${fmt(got)} 竹子已到账")
                got
            }
            "Reward/Collectable" -> { val u = user(f); u.rewards[f.int("type")] ?: 0.0 }
            "Reward/Collect" -> {
                val u = user(f)
                val type = f.int("type")
                val got = u.rewards[type] ?: 0.0
                if (got <= 0) throw Refuse("暂无可领取的奖励")
                u.rewards[type] = 0.0
                u.seed = round2(u.seed + got); u.accumulati = round2(u.accumulati + got)
                notify(u, "领取奖励", (if (type == 2) "订单奖励 " else "邀请奖励 ") + "${fmt(got)} 竹苗已到账")
                got
            }
            // ---- posts
            "Post/PostList" -> page(data["posts"].asJsonArray.map { it.asJsonObject }, f).map {
                mapOf("id" to it["id"].asString, "guid" to it["guid"].asString, "title" to it["title"].asString, "additionalFileds" to listOf(
                    mapOf("key" to "slogan", "value" to it["slogan"].asString), mapOf("key" to "mix", "value" to it["mix"].asString),
                    mapOf("key" to "adimage", "value" to link(it["adimage"].asString))
                ))
            }
            "Post/SingleView" -> {
                val p = data["pages"].asJsonObject[f.str("guid")]?.asJsonObject ?: throw Refuse("内容不存在")
                mapOf("guid" to f.str("guid"), "title" to p["title"].asString, "detail" to p["body"].asString)
            }
            // ---- entrustments
            "Entrustment/Submit" -> {
                val u = user(f)
                val kind = f.int("kind")
                val amount = f.int("amount")
                val price = round2(f.num("price"))
                if (kind != 1 && kind != 2) throw Refuse("kind 只能是 1（买）或 2（卖）")
                if (f.int("type") != 1) throw Refuse("暂只支持竹苗交易")
                if (amount < 1) throw Refuse("数量至少为 1")
                if (price <= 0 || price > maxprice) throw Refuse("单价应在 0 到 ${fmt(maxprice)} 之间")
                val fee = round2(amount * feePercent)
                if (kind == 2) {
                    if (available(u) < amount + fee) throw Refuse("可用竹苗不足，需要 ${fmt(amount + fee)}（含手续费）")
                    u.freezeseed = round2(u.freezeseed + amount + fee)
                }
                val e = Entrust(entrusts.size + 1, u.id, kind, 1, price, amount, fee, stamp(now))
                entrusts.add(e)
                notify(u, "委托已提交", (if (kind == 2) "卖出" else "买入") + " $amount 竹苗，单价 ￥${fmt(price)}" + (if (kind == 2) "，已冻结 ${fmt(amount + fee)} 竹苗" else ""))
                e.id.toString()
            }
            "Entrustment/GetList" -> {
                val mid = f.int("mid")
                val status = f.int("status"); val type = f.int("type"); val kind = f.int("kind")
                page(entrusts.filter {
                    // kind 0 = "mine" (created or joined by mid); kind 1 or 2 = the market: everyone's entrusts of that kind
                    (kind != 0 || it.authormid == mid || it.joinmid == mid) && (status == 0 || it.status == status) &&
                        (type == 0 || it.type == type) && (kind == 0 || it.kind == kind)
                }.reversed(), f).map { entrustJson(it, mid) }
            }
            "Entrustment/Detail" -> entrustJson(entrust(f), 0)
            "Entrustment/Apply" -> apply(entrust(f), user(f))
            "Entrustment/Revoke" -> revoke(entrust(f), user(f))
            "Entrustment/Action" -> {
                val u = user(f)
                val e = entrust(f)
                when (f.int("tostatus")) {
                    2 -> apply(e, u)
                    -1 -> revoke(e, u)
                    3 -> {
                        if (e.status != 2) throw Refuse("委托当前状态不能付款")
                        if (e.payer != u.id) throw Refuse("只有买方可以提交付款凭证")
                        if (f["data"].isNullOrBlank()) throw Refuse("请上传付款凭证")
                        e.payticket = f.str("data")
                        e.status = 3
                        notify(u, "已提交付款凭证", "委托 #${e.id} 已付款，等待对方确认收款")
                        notify(userById(e.seller), "买方已付款", "委托 #${e.id} 买方已上传付款凭证，请确认收款")
                        entrustJson(e, u.id)
                    }
                    5 -> {
                        if (e.status != 3) throw Refuse("委托当前状态不能确认收款")
                        if (e.seller != u.id) throw Refuse("只有卖方可以确认收款")
                        val buyer = userById(e.payer)
                        u.seed = round2(u.seed - e.amount - e.fee)
                        u.freezeseed = round2(u.freezeseed - e.amount - e.fee)
                        buyer.seed = round2(buyer.seed + e.amount)
                        e.status = 5
                        notify(u, "交易完成", "委托 #${e.id} 已完成，扣除 ${fmt(e.amount + e.fee)} 竹苗（含手续费）")
                        notify(buyer, "交易完成", "委托 #${e.id} 已完成，到账 ${e.amount} 竹苗")
                        entrustJson(e, u.id)
                    }
                    else -> throw Refuse("不支持的操作")
                }
            }
            else -> throw Refuse("接口不存在: $route")
        }
    }
}

fun main(args: Array<String>) {
    val server = StubServer(System.getProperty("bamboo.server.port", "8087").toInt()).start()
    println("stand-in server listening on ${server.url}")
}
