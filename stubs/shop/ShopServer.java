// 商城服务器的替身：真正的服务器在这里拿不到，这个小服务器代替它，
// 从 stubs/shop.json 读数据，按请求算出下面这些接口的 JSON 回复；商品和分类图片取自 stubs/img。
// 接口名就是查询串，如 https://www.shop.example/?/app/mobile/category；请求体是 UTF-8 表单。
// 只走 HTTPS：证书和私钥在 stubs/shop.p12（www.shop.example 的自签证书），客户端信任 stubs/shop-trust.p12。
// 单独运行（在项目根目录）：java -cp gson-2.10.1.jar stubs/shop/ShopServer.java
package shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final int PAGE = 10;
	private static HttpsServer server;
	private static JsonObject db;

	/** 启动（重复调用无效）：读数据文件，监听 127.0.0.1:443 (HTTPS) */
	public static synchronized void start() throws IOException, GeneralSecurityException {
		if (server != null) return;
		try (Reader r = Files.newBufferedReader(Paths.get("stubs/shop.json"), StandardCharsets.UTF_8)) {
			db = JsonParser.parseReader(r).getAsJsonObject();
		}
		char[] pass = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(Paths.get("stubs/shop.p12"))) {
			ks.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
		s.setHttpsConfigurator(new HttpsConfigurator(tls));
		s.createContext("/", ShopServer::handle);
		s.setExecutor(Executors.newCachedThreadPool(task -> {
			Thread t = new Thread(task, "shop-stub");
			t.setDaemon(true);
			return t;
		}));
		s.start();
		server = s;
	}

	public static void main(String[] args) throws IOException, GeneralSecurityException {
		start();
		System.out.println("商城替身已启动: https://127.0.0.1:443/?/app/... (数据 stubs/shop.json)");
	}

	private static void handle(HttpExchange ex) throws IOException {
		try (ex) {
			String img = ex.getRequestURI().getPath();
			if (img.startsWith("/img/")) { // 商品和分类的图片: stubs/img 下的纯色方块
				Path f = Paths.get("stubs", img);
				if (Files.isRegularFile(f)) send(ex, "image/png", Files.readAllBytes(f));
				else ex.sendResponseHeaders(404, -1);
				return;
			}
			JsonObject reply;
			try {
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				reply = route(ex.getRequestURI().getRawQuery(), form(body));
			} catch (RuntimeException e) {
				ex.sendResponseHeaders(500, -1);
				return;
			}
			if (reply == null) { // 未知接口
				ex.sendResponseHeaders(404, -1);
				return;
			}
			send(ex, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, b.length);
		ex.getResponseBody().write(b);
	}

	/** 解析 a=1&b=2 表单 */
	private static Map<String, String> form(String body) {
		Map<String, String> m = new HashMap<>();
		for (String kv : body.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
			m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return m;
	}

	private static JsonObject route(String api, Map<String, String> p) {
		if (api == null) return null;
		switch (api) {
			case "/app/mobile/category": return ok(arr(rows("category", x -> true)));
			case "/app/mobile/article": return ok(arr(rows("article", x -> true)));
			case "/app/mobile/glist": return goodsPage(p, false);
			case "/app/mobile/vipShop": return user(p) == null ? relogin() : goodsPage(p, true);
			case "/app/mobile/userlike": {
				List<JsonObject> g = rows("goods", x -> true);
				g.sort(Comparator.comparingLong((JsonObject x) -> num(s(x, "canyurenshu"), 0)).reversed());
				return ok(arr(g.subList(0, Math.min(4, g.size()))));
			}
			case "/app/mobile/detail": {
				JsonObject g = goods(p.get("id"));
				return g == null ? fail(400, "商品不存在") : ok(g);
			}
			case "/app/user/userLogin": {
				JsonObject u = first("user", x -> s(x, "mobile").equals(p.get("mobile")));
				if (u == null || !s(u, "password").equals(p.get("password"))) return fail(400, "手机号或密码错误");
				return ok(pick(u, "uid", "code"));
			}
			case "/app/mobile/userindex": {
				JsonObject u = first("user", x -> s(x, "uid").equals(p.get("yhid")));
				return u == null ? fail(400, "用户不存在") : ok(pick(u, "uid", "username"));
			}
			case "/app/mobile/buyDetail": {
				JsonObject r = first("record", x -> s(x, "uid").equals(p.get("yhid")) && s(x, "shopid").equals(p.get("shopid")));
				if (r == null) return fail(400, "暂无夺宝记录");
				JsonObject d = pick(r, "gonumber", "goucode");
				d.addProperty("shopname", s(goods(s(r, "shopid")), "title"));
				return ok(d);
			}
			case "/app/home/myBuyList": return myBuyList(p);
			case "/app/home/hongbao": return hongbao(p);
			default: return null;
		}
	}

	/** 商品列表：按 cateid，或按标题含 search（都没有则全部），每页 10 条 */
	private static JsonObject goodsPage(Map<String, String> p, boolean cateOnly) {
		String cate = p.get("cateid"), word = p.get("search");
		Predicate<JsonObject> f = cateOnly || !empty(cate) ? g -> s(g, "cateid").equals(cate)
				: !empty(word) ? g -> s(g, "title").contains(word) : g -> true;
		List<JsonObject> all = rows("goods", f), pg = page(all, p);
		if (pg.isEmpty()) return fail(400, "没有更多商品了");
		JsonObject o = ok(arr(pg));
		o.addProperty("count", String.valueOf(all.size()));
		return o;
	}

	/** 夺宝记录：type 1 全部 / 2 进行中 / 3 已揭晓，附上商品信息和中奖者昵称 */
	private static JsonObject myBuyList(Map<String, String> p) {
		JsonObject u = user(p);
		if (u == null) return relogin();
		List<JsonObject> mine = rows("record", r -> s(r, "uid").equals(s(u, "uid")));
		long going = mine.stream().filter(r -> "0".equals(s(r, "jiexiao_time"))).count();
		String type = p.getOrDefault("type", "1");
		List<JsonObject> pg = page(mine.stream().filter(r -> "2".equals(type) ? "0".equals(s(r, "jiexiao_time"))
				: !"3".equals(type) || !"0".equals(s(r, "jiexiao_time"))).collect(Collectors.toList()), p);
		if (pg.isEmpty()) return fail(400, "暂无记录");
		JsonArray list = new JsonArray();
		for (JsonObject r : pg) {
			JsonObject o = r.deepCopy(), g = goods(s(r, "shopid"));
			o.addProperty("shopname", s(g, "title"));
			for (String k : new String[] {"thumb", "zongrenshu", "canyurenshu", "xiangou", "yunjiage"}) o.addProperty(k, s(g, k));
			String q = s(r, "q_uid");
			o.addProperty("q_user", q.isEmpty() ? "" : s(first("user", x -> s(x, "uid").equals(q)), "username"));
			list.add(o);
		}
		JsonObject count = new JsonObject(), d = new JsonObject();
		count.addProperty("all", String.valueOf(mine.size()));
		count.addProperty("jinxing", String.valueOf(going));
		count.addProperty("jiexiao", String.valueOf(mine.size() - going));
		d.add("list", list);
		d.add("count", count);
		return ok(d);
	}

	/** 红包：status 1 可用（未用且未过期）/ 2 已用或已过期 */
	private static JsonObject hongbao(Map<String, String> p) {
		JsonObject u = user(p);
		if (u == null) return relogin();
		long now = System.currentTimeMillis() / 1000;
		boolean usedOrExpired = "2".equals(p.get("status"));
		List<JsonObject> hb = rows("hongbao", h -> s(h, "uid").equals(s(u, "uid"))
				&& ("0".equals(s(h, "status")) && num(s(h, "end_time"), 0) > now) != usedOrExpired);
		if (hb.isEmpty()) return fail(400, "暂无红包");
		JsonObject o = ok(arr(hb));
		o.addProperty("count", String.valueOf(hb.size()));
		return o;
	}

	// ---- 小工具 ----
	private static List<JsonObject> rows(String table, Predicate<JsonObject> f) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : db.getAsJsonArray(table)) if (f.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
		return out;
	}

	private static JsonObject first(String table, Predicate<JsonObject> f) {
		List<JsonObject> l = rows(table, f);
		return l.isEmpty() ? null : l.get(0);
	}

	private static JsonObject goods(String id) { return first("goods", g -> s(g, "id").equals(id)); }

	/** yhid + code 对得上的用户，否则 null */
	private static JsonObject user(Map<String, String> p) {
		return first("user", u -> s(u, "uid").equals(p.get("yhid")) && s(u, "code").equals(p.get("code")));
	}

	private static List<JsonObject> page(List<JsonObject> all, Map<String, String> p) {
		long from = (Math.max(1, num(p.get("p"), 1)) - 1) * PAGE;
		return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + PAGE));
	}

	private static JsonObject pick(JsonObject src, String... keys) {
		JsonObject o = new JsonObject();
		for (String k : keys) o.addProperty(k, s(src, k));
		return o;
	}

	private static String s(JsonObject o, String k) {
		return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
	}

	private static long num(String v, long def) {
		try { return Long.parseLong(v.trim()); } catch (RuntimeException e) { return def; }
	}

	private static boolean empty(String v) { return v == null || v.isEmpty(); }

	private static JsonArray arr(List<JsonObject> l) {
		JsonArray a = new JsonArray();
		l.forEach(a::add);
		return a;
	}

	private static JsonObject ok(JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("code", 200);
		o.add("data", data);
		return o;
	}

	private static JsonObject fail(int code, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.addProperty("msg", msg);
		return o;
	}

	private static JsonObject relogin() { return fail(302, "登录已失效，请重新登录"); }
}
