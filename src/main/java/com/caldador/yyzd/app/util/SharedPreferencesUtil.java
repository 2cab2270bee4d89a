/*
 * Wraps one private SharedPreferences file, named by INFO_NAME, holding string, boolean, int and
 * long values plus a list of CarBean entries stored as Gson JSON under CAR_LIST. Most writers do
 * nothing when the Context is null and persist with commit, which writes synchronously; readers
 * use the Context without a null check. writeCar and deleteCar read the JSON, change the list and
 * write it back along with the entry count under CAR_NUM, while upCar overwrites the list as
 * given. A UserBean's uid and code are kept under the UID and CODE keys, set by writeUser and
 * removed by clearUser.
 */
package com.caldador.yyzd.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldador.yyzd.app.activity.user.bean.UserBean;
import com.caldador.yyzd.app.bean.CarBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据存储工具类
 */
public class SharedPreferencesUtil {

    // 文件名称
    private static final String INFO_NAME = "yyzd.cfg";


    /**
     * Key of the JSON array of CarBean entries that writeCar, upCar and deleteCar read or rewrite.
     */
    public static final String CAR_LIST = "CAR_LIST";

    /**
     * Key of a boolean in the preference file that writeCar uses to carry whether a matching id
     * was found, from its merge loop to its add-or-skip decision. writeCar sets it back to false
     * whenever the stored list was non-empty.
     */
    public static final String IS_REPET = "IS_REPET";

    /*
     * 存储多个值,节省记录打开文件次数
     */
    public static void write(Context con, Map<String, String> map) {
        // A null Context makes the call do nothing.
        if (con != null) {
            SharedPreferences preferences = con.getSharedPreferences(
                    INFO_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // All entries go into one editor and one commit, so the file is written once for the
            // whole map.
            for (String key : map.keySet()) {
                editor.putString(key, map.get(key));
            }
            editor.commit();
        }

    }

    public static void write(Context con, String key, String value) {
        if (con != null) {
            SharedPreferences preferences = con.getSharedPreferences(
                    INFO_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public static void writeUser(Context con, UserBean d) {
        // Performs two separate commits; d is dereferenced without a null check.
        write(con, "UID", d.getUid());
        write(con, "CODE", d.getCode());
    }

    public static void writeBoolean(Context context, String key, boolean flag) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, flag);
            editor.commit();
        }
    }

    public static void writeInt(Context context, String key, int flag) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, flag);
            editor.commit();
        }
    }

    public static void writeLong(Context context, String key, long flag) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, flag);
            editor.commit();
        }
    }

	/*
     *  读取单个信息
	 */

    public static String read(Context con, String key) {

        SharedPreferences preferences = con.getSharedPreferences(INFO_NAME,
                Context.MODE_PRIVATE);
        // Returns null when the key is absent or has been cleared.
        return preferences.getString(key, null);
    }

    public static boolean readBoolean(Context context, String key) {
        // Defaults to false when the key is absent.
        return readBoolean(context, key, false);
    }

    public static boolean readBoolean(Context context, String key, boolean default_value) {
        SharedPreferences preferences = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, default_value);
    }

    public static int readInt(Context context, String key, int defValue) {
        SharedPreferences preferences = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    public static long readLong(Context context, String key, long defValue) {
        SharedPreferences preferences = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(key, defValue);
    }


    public static void writeCar(Context con, String id, String num, String state) {
        if (con != null) {
            SharedPreferences preferences = con.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            //第一步:取出字符串形式的list
            List<CarBean> mData = new ArrayList<CarBean>();
            // An absent or empty CAR_LIST leaves mData as a new empty list.
            String data = readCar(con, CAR_LIST);
            System.out.println("------------读取data ：" + data);
            //第二步:利用Gson将字符串转换为list
            if (data != null && !data.equals("")) {
                // The anonymous TypeToken subclass keeps the generic List<CarBean> type, so Gson
                // builds CarBean objects rather than maps.
                Type type = new TypeToken<List<CarBean>>() {
                }.getType();
                mData = new Gson().fromJson(data, type);
            }

            //第三步:若列表中已有相同id则累加数量，否则新增
            if (mData.size() != 0) {
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId().equals(id)) {
                        // Quantities are stored as strings, so both are parsed as int, added and
                        // stored back; a non-numeric num throws NumberFormatException. For
                        // example, a stored "2" plus a num of "3" becomes "5" and the list size is
                        // unchanged. The existing entry's state is left as it was.
                        mData.get(i).setNum(String.valueOf(Integer.parseInt(mData.get(i).getNum()) + Integer.parseInt(num)));
                        writeBoolean(con, IS_REPET, true);
                    }
                }
                // The flag is read back from the file. False, which is also its default, means no
                // entry matched, so a new entry is appended with the given state.
                if (readBoolean(con, IS_REPET) == false) {
                    CarBean bean = new CarBean();
                    bean.setId(id);
                    bean.setNum(num);
                    bean.setState(state);
                    mData.add(bean);
                    writeBoolean(con, IS_REPET, false);
                } else {
                    writeBoolean(con, IS_REPET, false);
                }
            } else {
                CarBean bean = new CarBean();
                bean.setId(id);
                bean.setNum(num);
                bean.setState(state);
                mData.add(bean);
            }
            // CAR_NUM counts distinct entries, not the summed quantities.
            writeInt(con, "CAR_NUM", mData.size());
            //第四步:将该list转换为字符串形式，并保存到sp中
            Gson gson = new Gson();
            String gsonData = gson.toJson(mData);
            System.out.println("----------存 ：" + gsonData.trim());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(CAR_LIST, gsonData.trim());
            editor.commit();
        }
    }

    public static void clearUser(Context context) {
        // Passing null to putString removes the key, so read returns null afterwards.
        write(context, "UID", null);
        write(context, "CODE", null);
    }

    public static String readCar(Context con, String key) {

        SharedPreferences preferences = con.getSharedPreferences(INFO_NAME,
                Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }


    /**
     * Replaces the stored list as given and leaves CAR_NUM unchanged; con must not be null.
     */
    public static void upCar(Context con, List<CarBean> list) {

        SharedPreferences preferences = con.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        //将该list转换为字符串形式，并保存到sp中
        Gson gson = new Gson();
        String gsonData = gson.toJson(list);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(CAR_LIST, gsonData.trim());
        editor.commit();
        System.out.println("------------更新存：" + gsonData);
    }


    public static void deleteCar(Context con, String id) {

        if (con != null) {
            SharedPreferences preferences = con.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            //第一步:取出字符串形式的list
            List<CarBean> mData = new ArrayList<CarBean>();
            String data = readCar(con, CAR_LIST);
            System.out.println("------------删除时读取data ：" + data);
            //第二步:利用Gson将字符串转换为list
            if (data != null && !data.equals("")) {
                Type type = new TypeToken<List<CarBean>>() {
                }.getType();
                mData = new Gson().fromJson(data, type);
            }
            // Removes entries whose id equals the given id. An id not in the list leaves the list
            // unchanged, though it is still rewritten.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId().equals(id)) {
                    mData.remove(i);
                }
            }
            // Keeps CAR_NUM in step with the number of remaining entries.
            writeInt(con, "CAR_NUM", mData.size());
            //第四步:将该list转换为字符串形式，并保存到sp中
            Gson gson = new Gson();
            String gsonData = gson.toJson(mData);
            System.out.println("----------删除后存 ：" + gsonData.trim());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(CAR_LIST, gsonData.trim());
            editor.commit();
        }
    }
}
