/*
 * Holds one winning record as plain String fields, with one getter and one setter per field, and
 * is Serializable so an instance can be written to an object stream. Nothing is validated or
 * converted. Every value, even ones such as count or zongrenshu, stays text, so callers parse or
 * compare it themselves. A field that was never set reads back as null.
 */
package com.caldador.yyzd.app.activity.user.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or renaming a field changes that value, and streams written with the earlier
 * shape then fail to deserialize.
 */
public class WinningRecordBean implements Serializable {
	/**
	 * Reflection-based mappers such as Gson match by field name, so renaming any field here
	 * changes the key it reads and writes, even if the accessor names stay the same.
	 */
	private String ad_remark;
	private String qq;
	private String game_name;
	private String game_number;
	private String game_zone;
	private String game_nickname;
	private String remark;
	private String status;
	private String yunjiage;
	private String xiangou;
	private String count;
	private String sdwc_time;

	/**
	 * Second group of fields. Setters accept null or empty text unchanged, and no field's value is
	 * checked against another's.
	 */
	private String company;
	private String company_code;
	private String dizhi_time;
	private String paifa_time;
	private String wancheng_time;
	private String shouhuoren;
	private String mobile;
	private String dizhi;
	private String id;
	private String isget;
	private String qianshou;
	private String zongrenshu;
	
	/**
	 * Third group. shopid is a separate field from id above, each with its own accessor pair, so
	 * setting one never changes the other.
	 */
	private String shopid;
	private String shopqishu;
	private String shopname;
	private String gonumber;
	private String huode;
	private String time;
	private String uphoto;
	
	public String getAd_remark() {
		return ad_remark;
	}

	public void setAd_remark(String ad_remark) {
		this.ad_remark = ad_remark;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getGame_name() {
		return game_name;
	}

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

	public String getGame_number() {
		return game_number;
	}

	public void setGame_number(String game_number) {
		this.game_number = game_number;
	}

	public String getGame_zone() {
		return game_zone;
	}

	public void setGame_zone(String game_zone) {
		this.game_zone = game_zone;
	}

	public String getGame_nickname() {
		return game_nickname;
	}

	public void setGame_nickname(String game_nickname) {
		this.game_nickname = game_nickname;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getYunjiage() {
		return yunjiage;
	}

	public void setYunjiage(String yunjiage) {
		this.yunjiage = yunjiage;
	}

	public String getXiangou() {
		return xiangou;
	}

	public void setXiangou(String xiangou) {
		this.xiangou = xiangou;
	}

	/**
	 * count is kept as text. A caller needing a number must parse it, so null or non-numeric text
	 * fails in that caller, not here.
	 */
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getSdwc_time() {
		return sdwc_time;
	}

	public void setSdwc_time(String sdwc_time) {
		this.sdwc_time = sdwc_time;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getCompany_code() {
		return company_code;
	}

	public void setCompany_code(String company_code) {
		this.company_code = company_code;
	}

	public String getDizhi_time() {
		return dizhi_time;
	}

	public void setDizhi_time(String dizhi_time) {
		this.dizhi_time = dizhi_time;
	}

	public String getPaifa_time() {
		return paifa_time;
	}

	/**
	 * The parameter is spelled piafa_time but is stored in paifa_time, the field that
	 * getPaifa_time returns.
	 */
	public void setPaifa_time(String piafa_time) {
		this.paifa_time = piafa_time;
	}

	public String getWancheng_time() {
		return wancheng_time;
	}

	public void setWancheng_time(String wancheng_time) {
		this.wancheng_time = wancheng_time;
	}

	public String getShouhuoren() {
		return shouhuoren;
	}

	public void setShouhuoren(String shouhuoren) {
		this.shouhuoren = shouhuoren;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getDizhi() {
		return dizhi;
	}

	public void setDizhi(String dizhi) {
		this.dizhi = dizhi;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIsget() {
		return isget;
	}

	public void setIsget(String isget) {
		this.isget = isget;
	}

	public String getQianshou() {
		return qianshou;
	}

	public void setQianshou(String qianshou) {
		this.qianshou = qianshou;
	}

	public String getZongrenshu() {
		return zongrenshu;
	}

	public void setZongrenshu(String zongrenshu) {
		// Like every setter here, this stores the reference as given, with no trimming or format
		// check.
		this.zongrenshu = zongrenshu;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShopqishu() {
		return shopqishu;
	}

	public void setShopqishu(String shopqishu) {
		this.shopqishu = shopqishu;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getGonumber() {
		return gonumber;
	}

	public void setGonumber(String gonumber) {
		this.gonumber = gonumber;
	}

	public String getHuode() {
		return huode;
	}

	public void setHuode(String huode) {
		this.huode = huode;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUphoto() {
		return uphoto;
	}

	public void setUphoto(String uphoto) {
		this.uphoto = uphoto;
	}

}
