/*
 * Builds the user and version fields that every request carries, from the UserInfo stored in
 * SDKPreference. getCommunalParams renders them as a query string for GET URLs, while
 * getPostParams returns them as a key-sorted map for form and multipart bodies. Both skip empty
 * user fields, always send version 3 and comment_version 2, and set priority_params to 2 when
 * phone is the verification priority, otherwise 1.
 */
package com.cyvelix.internet;

import android.content.Context;
import android.text.TextUtils;

import com.cyvelix.init.UserInfo;
import com.cyvelix.init.VerifyPriorityType;
import com.cyvelix.utils.SDKPreference;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class HttpRequestParams {
    /**
     * 拼接get请求的参数
     */
    public static String getCommunalParams(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        // Any exception, such as a null UserInfo, is printed, and whatever was appended up to then
        // is returned, which can be an empty string.
        try {
            UserInfo userInfo = SDKPreference.getUserInfo(context);
            if (!TextUtils.isEmpty(userInfo.getAppId())) {
                // appid comes first and has no leading '&'; each later field brings its own, and
                // the caller adds the '&' that joins this string to the URL.
                stringBuilder.append("appid=").append(userInfo.getAppId());
            }
            if (!TextUtils.isEmpty(userInfo.getEmail())) {
                // email, phone and name are URL-encoded; appid and device_token are appended as
                // they are.
                stringBuilder.append("&email=").append(URLEncoder.encode(userInfo.getEmail()));
            }
            if (!TextUtils.isEmpty(userInfo.getDeviceToken())) {
                stringBuilder.append("&device_token=").append(userInfo.getDeviceToken());
            }
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                stringBuilder.append("&phone=").append(URLEncoder.encode(userInfo.getPhone()));
            }
            stringBuilder.append("&version=").append(3);
            stringBuilder.append("&").append("comment_version").append("=").append(2);
            if (!TextUtils.isEmpty(userInfo.getName())) {
                stringBuilder.append("&name=").append(URLEncoder.encode(userInfo.getName()));
            }
            // A phone priority gives priority_params=2; a null or any other type gives 1.
            if (userInfo.getVerifyPriorityType() != null&&userInfo.getVerifyPriorityType()== VerifyPriorityType.VerifyPriorityTypePhone) {
                stringBuilder.append("&").append("priority_params").append("=").append(2);
            }else {
                stringBuilder.append("&").append("priority_params").append("=").append(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 获取请求的参数
     */
    public static Map<String, String> getPostParams(Context context) {
        // A TreeMap keeps the keys sorted, so the params come out alphabetically, from appid
        // through to version.
        Map<String, String> map = new TreeMap<>();

        // On an exception the map returned holds only the entries put before it.
        try {
            UserInfo userInfo = SDKPreference.getUserInfo(context);
            if (!TextUtils.isEmpty(userInfo.getAppId())) {
                map.put("appid", userInfo.getAppId());
            }

            if (!TextUtils.isEmpty(userInfo.getEmail())) {
                // Values are stored raw; the form body encodes them when it is built.
                map.put("email", userInfo.getEmail());
            }

            if (!TextUtils.isEmpty(userInfo.getDeviceToken())) {
                map.put("device_token", userInfo.getDeviceToken());
            }

            if (!TextUtils.isEmpty(userInfo.getName())) {
                map.put("name", userInfo.getName());
            }

            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                map.put("phone", userInfo.getPhone());
            }
            map.put("version", String.valueOf(3));
            map.put("comment_version", String.valueOf(2));
            if (userInfo.verifyPriorityType!=null && userInfo.getVerifyPriorityType() == VerifyPriorityType.VerifyPriorityTypePhone) {
                map.put("priority_params", String.valueOf(2));
            }else {
                map.put("priority_params", String.valueOf(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
