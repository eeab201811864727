// Stand-in for the Hyphenate IM SDK's EMClient, written for this project's callers. Login needs
// no server: it records the current user (kept in SharedPreferences once init was called, so the
// session comes back after a restart) and, while someone is logged in, a thread polls the stub
// server's IM relay (GET /im/fetch.do?account=...) about once a second and hands new messages to
// the chat manager on the main thread. Server: system property "fountain.server".
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EMClient {
    static final OkHttpClient http = new OkHttpClient();
    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SharedPreferences prefs;
    private volatile String currentUser;
    private volatile Thread poller;

    public static EMClient getInstance() {
        return instance;
    }

    static String serverUrl() {
        return System.getProperty("fountain.server", "http://127.0.0.1:8080");
    }

    /** Restores the user who was logged in when the app last ran. */
    public void init(Context context, EMOptions options) {
        // EMOptions is ignored here, while Hyphenate reads its settings, such as the app key, from
        // the options passed to init.
        prefs = context.getApplicationContext().getSharedPreferences("hyphenate_stand_in", Context.MODE_PRIVATE);
        String user = prefs.getString("currentUser", null);
        if (user != null && currentUser == null) {
            currentUser = user;
            startPolling();
        }
    }

    /**
     * The password is ignored and onSuccess is called at once on the caller's thread, unlike
     * Hyphenate, which checks the credentials with its server and can report failure through
     * onError.
     */
    public void login(String userName, String password, EMCallBack callBack) {
        if (!userName.equals(currentUser)) chatManager.clear();
        currentUser = userName;
        if (prefs != null) prefs.edit().putString("currentUser", userName).apply();
        startPolling();
        callBack.onSuccess();
    }

    /**
     * unbindToken is ignored here, while Hyphenate uses it to decide whether to unbind the device
     * from push notifications.
     */
    public void logout(boolean unbindToken, EMCallBack callBack) {
        currentUser = null;
        poller = null;
        if (prefs != null) prefs.edit().remove("currentUser").apply();
        chatManager.clear();
        if (callBack != null) callBack.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    private synchronized void startPolling() {
        if (poller != null) return;
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (poller == Thread.currentThread()) {
                    String user = currentUser;
                    if (user != null) fetch(user);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "im-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private void fetch(final String user) {
        try {
            Request request = new Request.Builder()
                    .url(serverUrl() + "/im/fetch.do?account=" + URLEncoder.encode(user, "UTF-8")).build();
            Response response = http.newCall(request).execute();
            JsonObject result = new JsonParser().parse(response.body().string()).getAsJsonObject();
            response.close();
            JsonArray array = result.getAsJsonArray("messages");
            if (array == null || array.size() == 0) return;
            final List<EMMessage> messages = new ArrayList<>();
            for (JsonElement element : array) {
                JsonObject m = element.getAsJsonObject();
                String body = m.get("body").getAsString();
                EMMessage message = new EMMessage(m.get("msgId").getAsString(), m.get("from").getAsString(),
                        m.get("to").getAsString(), m.get("time").getAsLong(),
                        "cmd".equals(m.get("type").getAsString()) ? new EMCmdMessageBody(body) : new EMTextMessageBody(body));
                JsonElement ext = m.get("ext");
                if (ext != null && !ext.isJsonNull()) {
                    if (ext.isJsonPrimitive()) ext = new JsonParser().parse(ext.getAsString());
                    Map<String, String> attributes = new Gson().fromJson(ext, new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (attributes != null) message.attributes.putAll(attributes);
                }
                messages.add(message);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (user.equals(currentUser)) chatManager.receive(messages);
                }
            });
        } catch (Exception e) {
            Log.e("EMClient", "fetch failed: " + e);
        }
    }
}
