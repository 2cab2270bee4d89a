/*
 * Wraps one shared loopj AsyncHttpClient so that screens can call one method per server action.
 * Each method builds a RequestParams form, or passes null when nothing is sent, and hands it with
 * the caller's callback to client.get or client.post. Many methods add the signed-in user's id and
 * session code, read from MyApp's static fields at the moment of the call. Responses never pass
 * back through this class; they arrive only on the callback given, so parsing and UI work happen
 * there. The client and its persistent cookie store are static and built once, so cookies set by
 * one response are replayed on later calls from any screen, and every request is tagged with
 * mContext so cancelRequests can stop them together.
 */
package com.caldador.yyzd.app.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.caldador.yyzd.app.MyApp;
import com.caldador.yyzd.app.dialog.LoadingDialog;

import java.io.InputStream;

public class AsyncHttpClientUtil {
	/**
	 * Static, so every instance shares the same client and the same cookie store; it is created
	 * only in the constructor, and only while it is still null.
	 */
	private static AsyncHttpClient client;

	/**
	 * The object getInstance hands out; it is replaced only when it or the shared client is null.
	 */
	private static AsyncHttpClientUtil instance;
	/**
	 * Context captured when the client was first built; every get and post passes it as the
	 * request tag, and cancelRequests uses it to find those requests again.
	 */
	private Context mContext;
	private LoadingDialog mLoadingDialog;// 等待提示框

	/**
	 * Builds a new helper only when none exists or the static client is null; otherwise the
	 * existing object is returned and the context argument is ignored, so the context from the
	 * first successful call stays in use for all later requests.
	 */
	public static AsyncHttpClientUtil getInstance(Context context) {
		if (instance == null || client == null) {
			instance = new AsyncHttpClientUtil(context);
		}
		return instance;
	}

	/**
	 * Setup runs only when the client is null, so the client, its cookie store and mContext are
	 * assigned together in a single pass.
	 */
	private AsyncHttpClientUtil(Context context) {
		if (client == null) {
			client = new AsyncHttpClient();
			// 持久保存cookie
			PersistentCookieStore myCookieStore = new PersistentCookieStore(
					context);
			// Attaching the store means cookies from any response are kept and sent on later
			// requests, including after a restart, because the store keeps them on the device.
			client.setCookieStore(myCookieStore);
			mContext = context;
		}
	}

	public void cancelRequests() {
		// Every request in this class is started with mContext, so this cancels all of them that
		// are still pending; true lets requests already running be interrupted as well.
		client.cancelRequests(mContext, true);
	}

	/**
	 * 首页广告
	 * 
	 * @param callback
	 */
	public void loadAds(DefaultAsyncCallback callback) {
		// Plain GET with no query parameters; the callback alone decides what to do with the
		// response.
		client.get(mContext, "https://www.shop.example/?/app/mobile/slides", callback);
	}

	/**
	 * 首页导航
	 * 
	 * @param callback
	 */
	public void loadCates(DefaultAsyncCallback callback) {
		client.get(mContext, "https://www.shop.example/?/app/mobile/xmdb_column", callback);
	}
	/**
	 *  首页最新公告
	 * @param callback
	 */
	public void loadMsg(DefaultAsyncCallback callback) {
		client.get(mContext, "https://www.shop.example/?/app/mobile/notice",  callback);
	}
	/**
	 *  新品推荐
	 * @param callback
	 */
	public void LoadNewShopRecommend(DefaultAsyncCallbackShare callback) {
		// POST with null params sends no form fields; this and a few others take
		// DefaultAsyncCallbackShare rather than DefaultAsyncCallback.
		client.post(mContext, "https://www.shop.example/?/app/mobile/newproduct", null, callback);
	}
	/***
	 * 商品列表
	 * @param callback
	 */
	public void loadShopList(String Order,String p ,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// The sort order and page are sent exactly as the caller formats them; this endpoint is
		// also used by loadSearchList and by the non-"3" branch of loadClassifyList, which differ
		// only in the fields they set.
		params.put("order",Order);
		params.put("p", p);
		System.out.println("-------商品列表par ："+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/glist",params, callback);
	}
	/*
	 *  常见问题
	 */
	public void loadQuestion(DefaultAsyncCallback callback) {
		client.post(mContext, "https://www.shop.example/?/app/mobile/article", null, callback);
	}
	/*
	 * 商品详情
	 */
	public void loadShopDetails(String id,String prizeId,String qishu,String sid,String biaoshi,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// Only id is required here; each optional argument is added only when non-null, so with
		// prizeId null and sid "5" the form holds id and sid, plus logonuid when a user id is
		// present.
		params.put("id", id);
		if(prizeId != null) {
			// The prize id travels under the key yhid, the same key other methods use for the
			// signed-in user id.
			params.put("yhid", prizeId);
		}
		if(biaoshi != null) {
			params.put("biaoshi", biaoshi);
		}
		if(sid != null) {
			params.put("sid", sid);
		}
		if(qishu != null) {
			params.put("qishu", qishu);
		}
		if(MyApp.uid != null) {
			// Added only when MyApp.uid is set, so the same call works for guests and for
			// signed-in users.
			params.put("logonuid", MyApp.uid);
		}
		System.out.println("----------商品详情par："+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/detail",params, callback);
	}
	/*
	 * 参与记录
	 */
	public void loadAllRecord(String shopid,int p,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("shopid", shopid);
		// Page numbers go out as text, for example p = 3 becomes "3".
		params.put("p", String.valueOf(p));
		System.out.println("-----------所有参与记录par："+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/buyrecords",params, callback);
	}
	/*
	 * 往期揭晓
	 */
	public void loadBefore(String sid, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("sid", sid);
		System.out.println("-----------往期揭晓par："+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/agoshop", params,callback);
	}
	/**
	 * 热门搜索
	 * @param callback
	 */
	public void loadHotSearch(DefaultAsyncCallback callback) {
		client.post(mContext, "https://www.shop.example/?/app/mobile/search", null, callback);
	}
	/**
	 * 发现
	 * @param callback
	 */
	public void loadFind(DefaultAsyncCallback callback) {
		client.post(mContext, "https://www.shop.example/?/app/mobile/find", null, callback);
	}

	/**
	 * 晒单列表
	 * @param p
	 * @param sid
	 * @param callback
	 */
	public void loadBaskList(int p,String sid,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("p", String.valueOf(p));
		if(MyApp.uid != null){
			params.put("yhid", MyApp.uid);
		}
		// A non-null sid selects the per-item endpoint and adds sid to the form; a null sid loads
		// the general list with only the page and optional user id.
		if(sid != null){
			params.put("sid", sid);
			client.post(mContext, "https://www.shop.example/?/app/shaidan/sp_shaidan", params,callback);
		}else{
			client.post(mContext, "https://www.shop.example/?/app/shaidan/shaidan", params,callback);
		}
		
		// Runs right after the post returns; the request is asynchronous, so this line does not
		// wait for the response.
		System.out.println("-----------晒单分享par ："+params);
	}
	/**
	 * 晒单详情
	 * @param id
	 * @param callback
	 */
	public void loadBaskDetails(String id,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// The caller's id travels as sd_id, the key shared by the detail, comment, add-comment and
		// like calls.
		params.put("sd_id", id);
		if(MyApp.uid != null) {
			params.put("yhid", MyApp.uid);
		}
		System.out.println("-----------晒单详情par ："+params);
		client.post(mContext, "https://www.shop.example/?/app/shaidan/detail", params, callback);
	}
	/**
	 * 晒单评论列表
	 * @param sdId
	 * @param p
	 * @param callback
	 */
	public void loadBaskComment(String sdId,int p,DefaultAsyncCallbackShare callback) {
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		params.put("p", String.valueOf(p));
		System.out.println("-----------晒单评论列表par ："+params);
		// Comment pages go to a DefaultAsyncCallbackShare, unlike the other share-list calls.
		client.post(mContext, "https://www.shop.example/?/app/shaidan/comment", params, callback);
	}
	/**
	 * 晒单添加评论
	 * @param sdId
	 * @param content
	 * @param callback
	 */
	public void loadBaskAddComment(String sdId,String content,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		// The user id and session code are read from MyApp with no null check, so whatever they
		// hold when this runs is what the server receives.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("content", content);
		System.out.println("-----------晒单添加评论par ："+params);
		client.post(mContext, "https://www.shop.example/?/app/shaidan/addcomment", params, callback);
	}
	/**
	 * 晒单点赞
	 * @param sdId
	 * @param callback
	 */
	public void loadBaskParise(String sdId,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		System.out.println("-----------晒单点赞par ："+params);
		client.post(mContext, "https://www.shop.example/?/app/shaidan/dian_zan", params, callback);
	}
	
	/**
	 * 发送验证
	 * @param mobile
	 * @param callback
	 */
	public void SendSMS(String mobile,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// Sends just the phone number; sendSMSfind and sendSMScode also send one mobile field,
		// each to its own endpoint.
		params.put("mobile", mobile);
		System.out.println("------------发送验证par："+params);
		client.post(mContext, "https://www.shop.example/?/app/user/sendCode", params, callback);
	}
	/**
	 * 注册
	 * @param phone
	 * @param password
	 * @param callback
	 */
	public void reg(String phone, String password,String name,String acode,String recommend,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// name and recommend must be non-null because equals is called on them; an empty string
		// leaves the field out, so name "" with recommend "42" sends mobile, password, code and
		// tid only.
		if(!name.equals("")){
			params.put("nickname", name);
		}
		params.put("mobile", phone);
		params.put("password", password);
		// Here the key code carries the entered verification code, whereas most other methods use
		// code for the session code from MyApp.
		params.put("code", acode);
		if(!recommend.equals("")){
			params.put("tid", recommend);
		}
		client.post(mContext, "https://www.shop.example/?/app/user/addUser", params, callback);
	}
	
	/**
	 * 登陆
	 * @param loginName
	 * @param password
	 * @param callback
	 */
	public void login(String loginName,String password,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// The login name is sent under the key mobile, with the password as given.
		params.put("mobile", loginName);
		params.put("password", password);
		client.post(mContext, "https://www.shop.example/?/app/user/userLogin", params, callback);
	}
	
	/**
	 * 退出登陆
	 * @param uid
	 * @param code
	 * @param callback
	 */
	public void logout(String uid,String code,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// Unlike most methods, the id and code come from the arguments, not from MyApp, so the
		// caller chooses whose session is closed.
		params.put("yhid", uid);
		params.put("code", code);
		client.post(mContext, "https://www.shop.example/?/app/user/cook_end", params,callback);
	}
	
	/**
	 * 修改，检查号码
	 * @param phone
	 * @param callback
	 */
	public void sendSMSfind(String phone,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		System.out.println("-----------修改，检查号码par："+params);
		client.post(mContext, "https://www.shop.example/?/app/user/findpass", params, callback);
	}
	/**
	 * 修改，发验证码
	 * @param phone
	 * @param callback
	 */
	public void sendSMScode(String phone, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		System.out.println("-----------修改，发验证码par："+params);
		client.post(mContext, "https://www.shop.example/?/app/user/send_code", params, callback);
	}
	/**
	 * 检测验证码
	 * @param phone
	 * @param acode
	 * @param callback
	 */	
	public void CheckCode(String phone,String acode, DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		// The verification code travels as yzm, which keeps it apart from the session code field
		// used elsewhere.
		params.put("yzm", acode);
		System.out.println("---------------检测验证码par："+params);
		client.post(mContext, "https://www.shop.example/?/app/user/_checkcode", params, callback);
	}
	/**
	 * 修改密码
	 * @param phone
	 * @param password
	 * @param callback
	 */
	public void fixPwd(String phone, String password, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		// The new password goes out under the key pass, keyed by phone number alone, with no user
		// id or session code.
		params.put("pass", password);
		client.post(mContext, "https://www.shop.example/?/app/user/editpass", params, callback);
	}
	
	/**
	 * 修改昵称
	 * @param callback
	 */
	public void modifyNickName(String nickname,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The new nickname is sent under the key username.
		params.put("username", nickname);
		client.post(mContext, "https://www.shop.example/?/app/home/nickname", params, callback);
	}
	/**
	 * 修改手机号码发送验证码
	 * @param callback
	 */
	public void ModifyPhoneNumSendCode(String phonenumber,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// This first step sends only the new number with the session fields; ModifyPhoneNum
		// repeats them and adds the code the user typed as yzm.
		params.put("mobile", phonenumber);
		System.out.println("-----------修改手机号码 发送验证码"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/phone", params, callback);
	}
	/**
	 * 修改手机号码(最终)
	 * @param callback
	 */
	public void ModifyPhoneNum(String phonenumber,String acode,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("mobile", phonenumber);
		// The verification code goes as yzm while code stays the session code.
		params.put("yzm", acode);
		System.out.println("-----------修改手机号码"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/editPhone", params, callback);
	}
	/**
	 * 我的晒单列表
	 * @param callback
	 */
	public void MyBaskList(int pgnm,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// Page number converted to text, for example 2 becomes "2".
		params.put("p", String.valueOf(pgnm));
		client.post(mContext, "https://www.shop.example/?/app/home/myShaidan", params, callback);
	}
	/**
	 * 修改头像
	 * @param callback
	 */
	public void FixHeadImg(InputStream is, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// Putting an InputStream into RequestParams makes the library send the form as a multipart
		// upload, with the user fields travelling as ordinary parts.
		params.put("img", is);
		System.out.println("----------修改头像："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/editPhoto", params, callback);
	}
	/**
	 * 上传图片
	 * @param callback
	 */
	public void UpLoadImg(InputStream is, DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// Same stream upload as FixHeadImg but with no user id or session code attached.
		params.put("img", is);
		System.out.println("----------上传图片："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/uploadimg", params, callback);
	}
	/**
	 * 添加收货地址 修改收货地址
	 * @param callback
	 */
	public void SaveAddress(String Adname,String Adnumber,String Adaddress,String province,String city,String area,String remark,String isDefalAd,String type,  String id,String status,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// Keys map one to one from the arguments: sheng is province, shi city, xian area,
		// shouhuoren Adname, mobile Adnumber, jiedao Adaddress and moren isDefalAd.
		params.put("sheng", province);
		params.put("shi", city);
		params.put("xian", area);
		params.put("shouhuoren", Adname);
		params.put("mobile", Adnumber);
		params.put("jiedao", Adaddress);
		params.put("moren", isDefalAd);
		// type, id and status are passed through untouched; this endpoint is shared with
		// LoadBeanShouHuoInfo, which sends the same address keys plus extra fields.
		params.put("type", type);
		params.put("id", id);
		params.put("status", status);
		params.put("remark", remark);
		System.out.println("----------保存/修改 par:"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/modification", params, callback);
	}
	/**
	 * 夺宝记录
	 * @param callback
	 */
	public void IndianaList(String type,int pgnm,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The record filter and page travel together with the session fields.
		params.put("type", type);
		params.put("p", String.valueOf(pgnm));
		System.out.println("----------夺宝记录"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/myBuyList", params, callback);
	}
	/**
	 * 搜索结果列表
	 * @param callback
	 */
	public void loadSearchList(String search,int pgnm,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// Search text and page only; no user fields are sent.
		params.put("search", search);
		params.put("p", String.valueOf(pgnm));
		client.post(mContext, "https://www.shop.example/?/app/mobile/glist", params, callback);
	}
	/*
	 * 分类列表
	 */
	public void loadClassifyList(String cateid,int pgnm,String type,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("cateid", cateid);
		params.put("p", String.valueOf(pgnm));
		// The log runs before the branch, so for type "3" it shows the form without the user id
		// and session code added next.
		System.out.println("----------分类列表par："+params);
		// Written as "3".equals(type), so a null type falls into the else branch; only "3" adds
		// the session fields and switches to the member endpoint.
		if("3".equals(type)) {
			params.put("yhid", MyApp.uid);
			params.put("code", MyApp.code);
			client.post(mContext, "https://www.shop.example/?/app/mobile/vipShop", params, callback);
		}else{
			client.post(mContext, "https://www.shop.example/?/app/mobile/glist", params,callback);
		}
	}
	/**
	 * 个人中心 个人详情
	 */
	public void LoadInfo(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		System.out.println("----------个人资料par"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/myhome", params, callback);
	}
	/**
	 * 所有分类
	 * @param callback
	 */
	public void loadClassify(DefaultAsyncCallback callback){
		client.post(mContext, "https://www.shop.example/?/app/mobile/category", null, callback);
	}
	/**
	 * 夺宝详情
	 * @param callback
	 */
	public void LoadIndanaDetailData(String shop_id,String user_id,String ta,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("shopid", shop_id);
		// ta must be non-null; "1" sends the supplied user_id, and any other value sends the
		// signed-in user's id, so shop "7" with ta "0" queries the current user.
		if(ta.equals("1")){
			params.put("yhid", user_id);			
		}else{
			params.put("yhid", MyApp.uid);
		}
		System.out.println("-----------夺宝详情par"+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/buyDetail", params, callback);
	}
	/**
	 * 夺宝号码
	 */
	public void LoadIndanaNumberData(String id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// Only the record id is sent; no user fields are attached.
		params.put("id", id);
		System.out.println("-------夺宝号码par"+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/buynumber", params, callback);
	}
	/**
	 * 中奖纪录
	 */
	public void LoadWinRecord(int p,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The page travels as text together with the user id and session code.
		params.put("p", String.valueOf(p));
		System.out.println("-------中奖纪录par"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/orderlist", params, callback);
	}
	/**
	 * 中奖纪录详情
	 */
	public void LoadWinRecordDetails(String id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// Same endpoint as LoadWinRecord; the server receives id in place of the page field p.
		params.put("id", id);
		System.out.println("----++++中奖纪录详情par"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/orderlist", params, callback);
	}
	/**
	 * 升级
	 */
	public void LoadVersion(String version,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("version", version);
		// type is always sent as "1" beside the caller's version string.
		params.put("type", "1");
		System.out.println("----------升级par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/version", params, callback);
	}
	/**
	 * 个人中心
	 */
	public void LoadUserCenter(String id,String type,int pgnm,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// now_yhid carries the signed-in user and yhid carries the user whose center is being
		// viewed, which may be a different person.
		params.put("now_yhid", MyApp.uid);
		params.put("yhid",id);
		params.put("type", type);
		params.put("p",String.valueOf(pgnm));
		System.out.println("----------个人中心par："+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/getUserBuyList", params, callback);
	}
	/**
	 * 最新揭晓
	 */
	public void LoadNew(String p,String cateID,DefaultAsyncCallbackShare callback){
		RequestParams params = new RequestParams();
		if(cateID != null) {
			// The category is optional; the page arrives already as a String here, so the caller
			// formats it.
			params.put("cateid", cateID);
		}
		params.put("p", p);
		System.out.println("----------最新揭晓par："+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/lottery", params, callback);
	}
	/**
	 * 猜你喜欢
	 */
	public void LoadGuess(DefaultAsyncCallbackShare callback){
		// No form fields are sent and the reply goes to a DefaultAsyncCallbackShare.
		client.post(mContext, "https://www.shop.example/?/app/mobile/userlike", null, callback);
	}
	/**
	 * 购物车清单页
	 */
	public void LoadCarList(String shopid,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// The shopid string is sent exactly as the caller built it.
		params.put("shopid", shopid);
		System.out.println("----------购物车清单页par："+params);
		client.post(mContext, "https://www.shop.example/?/app/cart/cartlist", params, callback);
	}
	/**
	 * 消息中心
	 */
	public void loadInfo(DefaultAsyncCallback callback){
		// Not the same method as LoadInfo above: Java names are case-sensitive, and this one posts
		// to a different endpoint with the same two session fields.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "https://www.shop.example/?/app/home/tongzhi", params, callback);
	}
	/**
	 * 收货地址
	 */
	public void LoadAddress(String id,String status,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", id);
		// Both id and status are passed straight through along with the session fields.
		params.put("status", status);
		System.out.println("----------地址列表"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/site", params, callback);
	}
	/**
	 * 删除地址
	 */
	public void DeleteAddress(String id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", id);
		System.out.println("----------删除地址"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/remove", params, callback);
	}
	/**
	 * 充值记录
	 */
	public void LoadRechargeRecord(int p,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", String.valueOf(p));
		System.out.println("----------充值记录par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/getUserRecharge", params, callback);
	}
	/**
	 * 我的红包
	 */
	public void LoadMyPacketInfo(String type,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The caller's type argument travels under the key status.
		params.put("status", type);
		System.out.println("-----我的红包"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/hongbao", params, callback);
	}
	/**
	 * 图文详情
	 */
	public void LoadContentDet(String id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("shopid", id);
		System.out.println("--------图文详情par:"+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/content", params, callback);
	}
	/**
	 * 别人的个人中心
	 */
	public void LoadUserCenterInfo(String id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// The viewed user's id is sent as yhid with no session code.
		params.put("yhid", id);
		System.out.println("---------------别人的个人中心par："+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/userindex", params, callback);
	}
	/**
	 * 兑换积分
	 */
	public void LoadExchangScore(String score,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The points amount is sent as the caller's string under jifen.
		params.put("jifen", score);
		System.out.println("------------兑换积分par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/getjifen", params, callback);
	}
	/**
	 * 兑换红包
	 */
	public void LoadExchangeRedBeg(String exchangeNum,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The exchange number goes out under the key number with the session fields.
		params.put("number", exchangeNum);
		System.out.println("------------兑换红包par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/gethongbao", params, callback);
	}
	/**
	 * 我的兑换
	 */
	public void LoadMyExchangRecord(DefaultAsyncCallback callback){
		// Only the user id and session code are sent.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		System.out.println("++++++我的兑换par"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/record", params, callback);
	}
	/**
	 * 关于
	 */
	public void loadAbout(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// Sends the user id only, with no session code; it may be null for a guest.
		params.put("yhid", MyApp.uid);
		client.post(mContext, "https://www.shop.example/?/app/home/about", params, callback);
	}
	/**
	 * 计算详情
	 */
	public void LoadCount(String shopid,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("shopid", shopid);
		System.out.println("---------计算详情par："+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/calResult", params, callback);
	}
	/**
	 *  获取开奖结果页
	 */
	public void loadOpenPirze(DefaultAsyncCallback callback){
		// No parameters; the reply comes back through the callback alone.
		client.post(mContext, "https://www.shop.example/?/app/mobile/getURL", null, callback);
	}
	/**
	 * 分享
	 */
	public void loadGeneralizeShare(DefaultAsyncCallbackShare callback){
		RequestParams params = new RequestParams();
		// The user id alone is sent, with no session code, and the reply goes to the Share
		// callback type.
		params.put("yhid", MyApp.uid);
		client.post(mContext, "https://www.shop.example/?/app/home/share", params, callback);
	}
	/**
	 * 确定收货地址
	 */
	public void UpLoadShouHuoInfo(String site_id,String record_id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The won record goes as id and the chosen address as siteid.
		params.put("id", record_id);
		params.put("siteid", site_id);
		System.out.println("++++++确定地址par"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/peisong", params, callback);
	}
	/**
	 * 完成订单
	 */
	public void LoadAccomplishOrder(String record_id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The record id goes under id with the session fields.
		params.put("id", record_id);
		client.post(mContext, "https://www.shop.example/?/app/home/accomplish", params, callback);
	}
	/**
	 * 提交晒单
	 */
	public void SubmitShareBask(String id,String imgPath,String shopID, String title,String content,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The image path is sent as a plain text field, not a stream, so no multipart upload
		// happens here.
		params.put("fileurl_tmp",imgPath);
		params.put("shopid", shopID);
		params.put("title", title);
		params.put("content", content);
		params.put("id", id);
		System.out.println("++++++添加晒单par"+params);
		client.post(mContext, "https://www.shop.example/?/app/home/singleinsert", params, callback);
	}
	/**
	 *  购物清单结算
	 */
	public void LoadCarJiesuan(String shopinfo,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The cart contents go as one prebuilt string under cart; any encoding is up to the
		// caller.
		params.put("cart", shopinfo);
		System.out.println("----------购物清单结算par："+params);
		client.post(mContext, "https://www.shop.example/?/app/cart/pay", params, callback);
	}
	/**
	 * 结算支付提交
	 */
	public void loadOrderSubmit(String shopinfo,String hongbaoID,String payID,String moneyID,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("cart", shopinfo);
		// The red packet, payment and amount ids go under the short keys hid, pid and mid.
		params.put("hid", hongbaoID);
		params.put("pid", payID);
		params.put("mid", moneyID);
		System.out.println("----------结算支付提交par："+params);
		client.post(mContext, "https://www.shop.example/?/app/cart/paysubmit", params, callback);
	}
	/**
	 * 订单提交回调
	 */
	public void loadCallBack(String ordernumber,int status,String shopid, String hongbaoID,String payID,String moneyID,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("ordernumber", ordernumber);
		// The shop id is sent under the key id, next to the order number and session fields.
		params.put("id", shopid);
		System.out.println("----------订单提交回调par："+params);
		client.post(mContext, "https://www.shop.example/?/app/cart/qiantai", params, callback);
	}
	/**
	 * 充值支付列表
	 * @param callback
	 */
	public void loadRechargePayList(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// Only the session fields are sent for the list of recharge options.
		System.out.println("-----------充值支付列表par ："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/userrecharge", params, callback);
	}
	/**
	 * 充值支付列表图片 提示
	 */
	public void loadRechargePayListTishi(DefaultAsyncCallbackShare callback){
		// An empty RequestParams is passed instead of null, so an empty form is posted.
		RequestParams params = new RequestParams();
		System.out.println("-----------充值支付列表par ："+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/recharge", params, callback);
	}
	/**
	 * 充值支付提交
	 * @param callback
	 */
	public void loadRechargeSubmit(String money,String zhifu,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("money", money);
		// Amount and payment method are sent as strings chosen by the caller.
		params.put("zhifu", zhifu);
		System.out.println("----------充值提交par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/addmoney", params, callback);
	}
	/**
	 * 充值支付提交回调
	 */
	public void loadRechargeCallBack(String ordernumber,int status,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("order", ordernumber);
		// The order number goes as order and the status int as text, for example 1 becomes "1".
		params.put("status", String.valueOf(status));
		System.out.println("----------充值提交回调par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/appcalback", params, callback);
	}
	/**
	 * 兑换金币值
	 */
	public void LoadScoreValue(DefaultAsyncCallback callback){
		// No fields are sent when fetching the exchange values.
		client.post(mContext, "https://www.shop.example/?/app/home/duihuan", null, callback);
	}
	/**
	 * 我的推广收入
	 */
	public void loadMyIncome(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// Only the user id and session code are sent.
		client.post(mContext, "https://www.shop.example/?/app/home/shareList", params, callback);
	}
	/*
	 * 第三方登录
	 */
	public void ThirdLogin(String openid, String uid, String nickname,
			String profileImage,int loginType,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("openid", openid);
		// This uid is the caller's argument, not MyApp.uid; loginType becomes text, so 2 is sent
		// as "2".
		params.put("uid", uid);
		params.put("nickname", nickname);
		params.put("profileImage", profileImage);
		params.put("loginType", String.valueOf(loginType));
		System.out.println("---------第三方登录par："+params);
		client.post(mContext, "https://www.shop.example/?/app/user/callback", params, callback);
	}
	

	/**
	 * 每日签到信息
	 */
	public void LoadSignOnInfo(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// Session fields only, used to read the current sign-in state.
		client.post(mContext, "https://www.shop.example/?/app/home/dj_qiandao", params, callback);
	}
	/**
	 * 每日签到开关
	 */
	public void LoadSignOnVlaue(DefaultAsyncCallbackShare callback){
		RequestParams params = new RequestParams();
		// A fixed type of "1" with no user fields; the reply goes to the Share callback type.
		params.put("type", "1");
		client.post(mContext, "https://www.shop.example/?/app/home/tishi", params, callback);
	}
	/**
	 * 每日签到
	 */
	public void LoadSignOn(String type,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The caller's type is passed through along with the session fields.
		params.put("type", type);
		System.out.println("每日签到par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/qiandao", params, callback);
	}
	/**
	 * 首次进入获得红包
	 * @param callback
	 */
	public void loadNewBag(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "https://www.shop.example/?/app/home/new_bag", params, callback);
	}
	/**
	 * 分享是否成功
	 */
	public void loadShareSuccess(String status,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// Sends the user id and the caller's status string, with no session code.
		params.put("status", status);
		System.out.println("分享是否成功par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/addTuiGuang", params, callback);
	}
	/**
	 * 招募主页
	 * @param callback
	 */
	public void loadRecruit(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The recruit calls below all send the same user id and session code; only the endpoint,
		// and for the records call the page, differ.
		client.post(mContext, "https://www.shop.example/?/app/mobile/zhaomu", params, callback);
	}
	/**
	 * 招募消息
	 * @param callback
	 */
	public void loadRecruitRuleMessage(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "https://www.shop.example/?/app/mobile/td_article", params, callback);
	}
	/**
	 * 招募规则
	 * @param callback
	 */
	public void loadRecruitRule(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "https://www.shop.example/?/app/mobile/zhaorule", params, callback);
	}
	/**
	 * 招募记录
	 * @param callback
	 */
	public void loadRecruitRecord(int p,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The record page is sent as text, for example 1 becomes "1".
		params.put("p", String.valueOf(p));
		client.post(mContext, "https://www.shop.example/?/app/mobile/tdrecord", params, callback);
	}
	/**
	 * 招募排行
	 * @param callback
	 */
	public void loadRecruitRanking(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// Session fields only; the ranking arrives through the callback.
		client.post(mContext, "https://www.shop.example/?/app/mobile/tdlist", params, callback);
	}
	/**
	 * 获得红包
	 * @param callback
	 */
	public void loadGetHongbao(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// Session fields only.
		client.post(mContext, "https://www.shop.example/?/app/home/get_hongbao", params, callback);
	}
	/**
	 * 设置信息
	 * @param callback
	 */
	public void loadSetInfo(DefaultAsyncCallback callback){
		// No parameters are sent for the settings data.
		client.post(mContext, "https://www.shop.example/?/app/home/setup", null, callback);
	}
	/**
	 * 意见反馈
	 * @param type
	 * @param mobile
	 * @param content
	 * @param callback
	 */
	public void loadFeedBack(String type,String mobile,String content,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// No user id is attached; the contact number is whatever the caller passes.
		params.put("type", type);
		params.put("mobile", mobile);
		params.put("content", content);
		System.out.println("---------意见反馈par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/feedback", params, callback);
	}
	/**
	 * 服务合约
	 */
	public void loadServiceContract(DefaultAsyncCallback callback){
		// No parameters are sent.
		client.post(mContext, "https://www.shop.example/?/app/home/service", null, callback);
	}
	/**
	 * 心愿清单
	 * @param callback
	 */
	public void loadWishList(int p ,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The wish list page travels as text alongside the session fields.
		params.put("p", String.valueOf(p));
		System.out.println("---------心愿清单par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/wish", params, callback);
	}
	/**
	 * 添加心愿
	 * @param title
	 * @param content
	 * @param callback
	 */
	public void loadAddWish(String title,String content,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// Title and content are sent as given with the session fields.
		params.put("title", title);
		params.put("content", content);
		System.out.println("---------添加心愿par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/addwish", params, callback);
	}
	/*
	 *  计算详情提示
	 */
	public void loadComputeDetailTishi(DefaultAsyncCallbackShare callback){
		// An empty form is posted, as in loadRechargePayListTishi, and the reply goes to the Share
		// callback type.
		RequestParams params = new RequestParams();
		System.out.println("-----------计算详情提示par ："+params);
		client.post(mContext, "https://www.shop.example/?/app/mobile/tishi", params, callback);
	}
	
	/**
	 *  分享
	 * @param sid
	 * @param callback
	 */
	public void loadShare(String sid,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// Sends the user id and the item's sid, with no session code.
		params.put("yhid", MyApp.uid);
		params.put("sid", sid);
		System.out.println("---------商品详情分享par："+params);
		client.post(mContext, "https://www.shop.example/?/app/home/detaile_share", params, callback);
	}
	/*
	 * 收货信息
	 */
	public void LoadBeanShouHuoInfo(String dizhiID,String sheng,String shi,String xian,String shouhuoren,String mobile,String jiedao,String moren,String type,String status,String qq,String game_name,String game_number,String game_zone,String game_nickname,String remark,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("code", MyApp.code);
		params.put("yhid", MyApp.uid);
		// dizhiID is sent as id; the address keys match SaveAddress, and qq and the game_ fields
		// are added on top.
		params.put("id", dizhiID);
		params.put("sheng",sheng);
		params.put("shi",shi );
		params.put("xian", xian);
		params.put("shouhuoren", shouhuoren);
		params.put("mobile", mobile);
		params.put("jiedao", jiedao);
		params.put("moren", moren);
		params.put("type", type);
		params.put("status", status);
		params.put("qq", qq);
		params.put("game_name", game_name);
		params.put("game_number", game_number);
		params.put("game_zone", game_zone);
		params.put("game_nickname", game_nickname);
		params.put("remark", remark);
		System.out.println("商品收货信息par："+params);
		// Posts to the same endpoint as SaveAddress, so the server sees one request type that may
		// carry the extra fields.
		client.post(mContext, "https://www.shop.example/?/app/home/modification", params, callback);
	}
}
