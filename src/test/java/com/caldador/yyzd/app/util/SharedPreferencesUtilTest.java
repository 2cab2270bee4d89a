/*
 * Checks the cart kept in SharedPreferences. Writing an id that is already stored adds to its num
 * (2 then 3 gives 5) instead of adding a new entry, and CAR_NUM counts distinct ids, not units.
 */
package com.caldador.yyzd.app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {

	@Test
	public void carMergesSameIdAndDeletes() {
		Context c = RuntimeEnvironment.getApplication();
		SharedPreferencesUtil.writeCar(c, "1", "2", "1");
		SharedPreferencesUtil.writeCar(c, "2", "5", "10");
		SharedPreferencesUtil.writeCar(c, "1", "3", "1");
		assertEquals(2, SharedPreferencesUtil.readInt(c, "CAR_NUM", 0));
		// Entries keep first-write order, and every field is stored as a string.
		assertEquals("[{\"id\":\"1\",\"num\":\"5\",\"state\":\"1\"},{\"id\":\"2\",\"num\":\"5\",\"state\":\"10\"}]",
				SharedPreferencesUtil.readCar(c, SharedPreferencesUtil.CAR_LIST));

		// 合并之后新商品仍然加入
		SharedPreferencesUtil.writeCar(c, "3", "1", "1");
		assertEquals(3, SharedPreferencesUtil.readInt(c, "CAR_NUM", 0));

		// Deleting id 2 removes its whole entry whatever its num, and the remaining entries keep
		// their order.
		SharedPreferencesUtil.deleteCar(c, "2");
		assertEquals(2, SharedPreferencesUtil.readInt(c, "CAR_NUM", 0));
		assertEquals("[{\"id\":\"1\",\"num\":\"5\",\"state\":\"1\"},{\"id\":\"3\",\"num\":\"1\",\"state\":\"1\"}]",
				SharedPreferencesUtil.readCar(c, SharedPreferencesUtil.CAR_LIST));
	}
}
