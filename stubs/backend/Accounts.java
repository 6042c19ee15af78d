/*
 * Stands in for the Vicloth API server: its accounts part (register, login by password, token or
 * another platform, profile fields, body data, face uploads, collections), kept in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Accounts {
    private final BackendServer mServer;
    /** uuid -> stored fields (account, password, token, platform, name, icon, gender, height ...). */
    private final Map<String, Map<String, String>> mUsers = new LinkedHashMap<>();
    /** uuid -> collected roleIds. */
    private final Map<String, Set<String>> mCollected = new LinkedHashMap<>();

    Accounts(BackendServer server) {
        mServer = server;
    }

    void clear() {
        mUsers.clear();
        mCollected.clear();
    }

    boolean handles(String path) {
        return path.startsWith("user/");
    }

    JsonElement answer(BackendServer.Request request) {
        switch (request.path) {
            case "user/login":
                return login(request.get("usr"), request.get("pwd"));
            case "user/loginByToken":
                return loginByToken(request.get("token"));
            case "user/loginByOther":
                return loginByOther(request.json());
            case "user/register": {
                JsonObject user = request.json();
                return register(string(user, "phone"), string(user, "password"), string(user, "createtime"));
            }
            case "user/info":
                return info(request.get("uuid"));
            case "user/update":
                return update(request.get("uuid"), request.get("key"), request.get("value"), request.get("table"));
            case "user/body":
                return body(request.get("uuid"), request.json());
            default:
                return null;
        }
    }

    JsonObject register(String phone, String password, String createtime) {
        if (phone.isEmpty() || password.isEmpty()) {
            return status("400", "手机号和密码不能为空");
        }
        if (byField("account", phone) != null) {
            return status("409", "该手机号已注册");
        }
        Map<String, String> user = newUser(phone);
        user.put("password", password);
        user.put("createtime", createtime);
        return loggedIn(user, "注册成功");
    }

    private JsonObject login(String usr, String pwd) {
        Map<String, String> user = byField("account", usr);
        if (user == null || !user.containsKey("password")) {
            return status("404", "用户不存在");
        }
        if (!user.get("password").equals(pwd)) {
            return status("401", "密码错误");
        }
        return loggedIn(user, "登录成功");
    }

    private JsonObject loginByToken(String token) {
        Map<String, String> user = token.isEmpty() ? null : byField("token", token);
        if (user == null) {
            return status("401", "登录已失效");
        }
        return answerOf(user, "登录成功");
    }

    // 第三方登录: token是平台的用户id, 第一次登录时建号
    private JsonObject loginByOther(JsonObject other) {
        String platformId = string(other, "token");
        if (platformId.isEmpty()) {
            return status("400", "缺少平台用户id");
        }
        Map<String, String> user = byField("platform", platformId);
        if (user == null) {
            user = newUser(platformId);
            user.put("platform", platformId);
        }
        user.put("name", string(other, "name"));
        user.put("icon", string(other, "icon"));
        return loggedIn(user, "登录成功");
    }

    private JsonElement info(String uuid) {
        Map<String, String> user = mUsers.get(uuid);
        if (user == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"gender", "weight", "height", "waist", "hairId"}) {
            info.addProperty(key, user.get(key));
        }
        if (user.containsKey("face")) {
            info.addProperty("face", mServer.baseUrl() + user.get("face"));
        }
        return info;
    }

    private JsonObject update(String uuid, String key, String value, String table) {
        Map<String, String> user = mUsers.get(uuid);
        if (user == null) {
            return status("404", "用户不存在");
        }
        if (!table.equals("Registers") && !table.equals("UserInfos") || key.isEmpty()) {
            return status("400", "没有这个资料项");
        }
        user.put(key, value);
        return status("200", "ok");
    }

    private JsonObject body(String uuid, JsonObject body) {
        Map<String, String> user = mUsers.get(uuid);
        if (user == null) {
            return status("404", "用户不存在");
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                user.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return status("200", "ok");
    }

    // face包上传: 存到 /upload/<uuid>/<文件名>, 成为用户的face
    JsonObject upload(BackendServer.Request request) {
        Map<String, String> user = mUsers.get(request.get("uuid"));
        if (user == null) {
            return status("404", "用户不存在");
        }
        if (request.file == null || request.file.length == 0) {
            return status("400", "没有收到文件");
        }
        String path = "/upload/" + request.get("uuid") + "/" + new File(request.fileName).getName();
        mServer.putFile(path, request.file);
        user.put("face", path);
        user.put("color", request.get("color"));
        if (!request.get("gender").isEmpty()) {
            user.put("gender", request.get("gender"));
        }
        return status("200", "ok");
    }

    /** Collections: add/delete answer a status, query the collected roles. */
    JsonElement collect(String cmd, String roleId, String uuid, Catalogue catalogue) {
        if (!mUsers.containsKey(uuid)) {
            return "query".equals(cmd) ? new JsonArray() : status("404", "用户不存在");
        }
        Set<String> collected = mCollected.computeIfAbsent(uuid, k -> new LinkedHashSet<>());
        switch (cmd) {
            case "add":
                collected.add(roleId);
                return status("200", "ok");
            case "delete":
                collected.remove(roleId);
                return status("200", "ok");
            case "query": {
                JsonArray roles = new JsonArray();
                for (String id : collected) {
                    JsonObject role = catalogue.role(id);
                    if (role != null) {
                        roles.add(role);
                    }
                }
                return roles;
            }
            default:
                return status("400", "未知命令");
        }
    }

    boolean collected(String uuid, String roleId) {
        return mCollected.containsKey(uuid) && mCollected.get(uuid).contains(roleId);
    }

    /** The stored fields of a known user, or null. */
    Map<String, String> find(String uuid) {
        return mUsers.get(uuid);
    }

    Map<String, String> user(String uuid) {
        Map<String, String> user = mUsers.get(uuid);
        if (user == null) {
            throw new IllegalArgumentException("no user " + uuid);
        }
        return user;
    }

    private Map<String, String> newUser(String account) {
        Map<String, String> user = new LinkedHashMap<>();
        String uuid = UUID.randomUUID().toString().replace("-", "");
        user.put("id", uuid);
        user.put("account", account);
        mUsers.put(uuid, user);
        return user;
    }

    private JsonObject loggedIn(Map<String, String> user, String message) {
        user.put("token", UUID.randomUUID().toString());
        return answerOf(user, message);
    }

    private static JsonObject answerOf(Map<String, String> user, String message) {
        JsonObject answer = status("200", message);
        for (String key : new String[]{"id", "token", "account", "name", "icon"}) {
            answer.addProperty(key, user.get(key));
        }
        return answer;
    }

    private Map<String, String> byField(String key, String value) {
        for (Map<String, String> user : mUsers.values()) {
            if (value.equals(user.get(key))) {
                return user;
            }
        }
        return null;
    }

    static JsonObject status(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", code);
        answer.addProperty("message", message);
        return answer;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
