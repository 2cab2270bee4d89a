/*
 * Factory for the explicit intents that open the app's main screens from a given context. Each
 * call returns a fresh Intent with no extras, so callers add whatever the target reads. Examples
 * are SHOP_ID and PRIZE_ID for the product screen, SHOP_ID and TA for the draw detail, and USER_ID
 * for the user center.
 */
package com.caldador.yyzd.app.constants;

import android.content.Context;
import android.content.Intent;

import com.caldador.yyzd.app.MainActivity;
import com.caldador.yyzd.app.activity.home.ClassifyListActivity;
import com.caldador.yyzd.app.activity.home.SearchActivity;
import com.caldador.yyzd.app.activity.home.ShopDetailsActivity;
import com.caldador.yyzd.app.activity.user.IndianaDetailsActivity;
import com.caldador.yyzd.app.activity.user.LoginActivity;
import com.caldador.yyzd.app.activity.user.UserCenterActivity;

public class AppIntent {

	public static Intent getMainActivity(Context context) {
		// A new object on each call, so one caller's extras never carry over to another's.
		return new Intent(context, MainActivity.class);
	}

	public static Intent getSearchActivity(Context context) {
		return new Intent(context, SearchActivity.class);
	}

	public static Intent getLoginActivity(Context context) {
		return new Intent(context, LoginActivity.class);
	}

	public static Intent getClassifyListActivity(Context context) {
		return new Intent(context, ClassifyListActivity.class);
	}

	// 商品详情
	public static Intent getShopDetailsActivity(Context context) {
		return new Intent(context, ShopDetailsActivity.class);
	}

	// 夺宝详情(我的号码)
	public static Intent getIndianaDetailsActivity(Context context) {
		return new Intent(context, IndianaDetailsActivity.class);
	}

	// 别人的个人中心
	public static Intent getUserCenterActivity(Context context) {
		return new Intent(context, UserCenterActivity.class);
	}
}
