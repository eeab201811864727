/*
 * Keeps the account, login state, ids, chat display data, flags and a message count in one private
 * SharedPreferences file. getUserInfo must run first, because it fills the static sp and editor
 * that every other method reads and returns the one shared instance. Each setter writes its key
 * with a synchronous commit, and each getter returns a default when the key is absent.
 */
package com.prinenor.fountain.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinenor.fountain.InkApplication;

public class SPUserInfo {

    private static final String SP_NAME = "ink_fountain";

    /**
     * Shared instance; all state lives in the statics below, not in the instance.
     */
    static SPUserInfo userInfo = new SPUserInfo();

    static SharedPreferences sp;
    static SharedPreferences.Editor editor;

    public static SPUserInfo getUserInfo() {
        // Fetches the preferences and a new editor on every call, replacing the statics used by
        // every method.
        sp = InkApplication.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
        return userInfo;
    }

    public void savedInfo(String account) {
        editor.putString("account", account);
        // Drops any stored password in the same commit as the account.
        editor.remove("password");
        editor.commit();
    }

    public String getAccount() {
        return sp.getString("account", "");
    }

    public String getPassword() {
        return sp.getString("password", "");
    }

    public void setLoginState(boolean b) {
        editor.putBoolean("isLogin", b);
        editor.commit();
    }

    public boolean isLoginState() {
        // False when the key was never written.
        return sp.getBoolean("isLogin", false);
    }

    public void setUserId(String userId) {
        editor.putString("userId", userId);
        editor.commit();
    }

    public String getUserId() {
        return sp.getString("userId", "");
    }

    public void setUserName(String name) {
        editor.putString("userName", name);
        editor.commit();
    }

    public String getUserName() {
        return sp.getString("userName", "");
    }

    public void setHXUserInfo(String id, String name, String head) {
        // Keys are derived from id: id 42 gives 42_name and 42_url.
        String hxName = id + "_name";
        String hxHeadUrl = id + "_url";
        editor.putString(hxName, name);
        editor.putString(hxHeadUrl, head);
        editor.commit();
    }

    public String getHXName(String id) {
        String hxName = id + "_name";
        return sp.getString(hxName, "");
    }
    public String getHXHeadUrl(String id) {
        String hxHeadUrl = id + "_url";
        return sp.getString(hxHeadUrl, "");
    }

    public void setDynamicNewId(String id) {
        editor.putString("newId",id);
        editor.commit();
    }

    public String getDynamicNewId(){
        return sp.getString("newId", "");
    }

    public void setJPushAliasId(String allis) {
        editor.putString("allis",allis);
        editor.commit();
    }

    public String getJPushAliasId(){
        return sp.getString("allis", "");
    }

    public void setFirstStart(boolean b) {
        editor.putBoolean("isFirst", b);
        editor.commit();
    }

    public boolean isFirstStart() {
        // True when the key was never written.
        return sp.getBoolean("isFirst", true);
    }

    public void setSystemMessage(int messageCount) {
        editor.putInt("messageCount", messageCount);
        editor.commit();
    }

    public int getSystemMessage() {
        return sp.getInt("messageCount", 0);
    }
}
