/*
 * Stands in for the Vicloth API server: its catalogue part. Every answer is filtered from the
 * catalogue data file (stubs/backend/catalogue.json or the one a run names), whose lists hold
 * objects keyed by the app's domain field names plus the keys they are filtered by.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Catalogue {
    private static final String[] SIZES = {"XS", "S", "M", "L", "XL", "XXL"};
    // 腰围(cm)上限对应的尺码 XS..XL, 超过为XXL
    private static final float[] MALE_WAIST = {72, 78, 84, 90, 96};
    private static final float[] FEMALE_WAIST = {62, 68, 74, 80, 86};
    private static final int PAGE_SIZE = 10;

    private JsonObject mData = new JsonObject();

    void load(String json) {
        mData = BackendServer.parse(json).getAsJsonObject();
    }

    void put(String list, JsonObject entry) {
        if (!mData.has(list)) {
            mData.add(list, new JsonArray());
        }
        mData.getAsJsonArray(list).add(entry);
    }

    JsonElement answer(BackendServer.Request r, Accounts accounts) {
        switch (r.path) {
            case "version":
                return mData.has("version") ? mData.get("version") : new JsonObject();
            case "shop/home":
                return shopHome();
            case "shop/cloth":
                return select("cloth", false, "gender", r.get("gender"));
            case "shop/cloth/brand":
                return select("cloth", true, "brandId", r.get("brandId"));
            case "shop/cloth/one":
                return first("cloth", "clothId", r.get("clothId"));
            case "shop/cloth/detail":
                return select("detail", true, "clothId", r.get("clothId"));
            case "shop/cloth/taobao":
                return select("taobao", true, "clothId", r.get("clothId"));
            case "dress":
                return dress(r.get("clothId"), accounts.find(r.get("uuid")));
            case "face/start":
                return list("startFace");
            case "hair":
                return select("hair", false, "gender", r.get("gender"), "color", r.get("color"));
            case "pose":
                return matching("pose", r, "roleId");
            case "render": {
                JsonArray renders = matching("render", r, "roleId");
                if (renders.size() == 0) {
                    return Accounts.status("404", "没有渲染图");
                }
                JsonObject render = Accounts.status("200", "ok");
                render.add("url", renders.get(0).getAsJsonObject().get("url"));
                return render;
            }
            case "search":
                return search(r.get("tag"), r.get("page"));
            case "vicloth":
                return roles(select("vicloth", true, "subject", r.get("subject")));
            case "vicloth/detail": {
                JsonObject detail = new JsonObject();
                boolean collected = r.get("isLogin").equals("yes") && accounts.collected(r.get("uuid"), r.get("roleId"));
                detail.addProperty("collected", collected ? "yes" : "no");
                detail.add("vicloth", select("vicloth", true, "roleId", r.get("roleId")));
                return detail;
            }
            case "collect":
                return accounts.collect(r.get("cmd"), r.get("roleId"), r.get("uuid"), this);
            case "weather":
                return weather(r.get("city"));
            case "v2/home": {
                JsonObject home = new JsonObject();
                home.add("mix", select("mix", false, "gender", r.get("gender")));
                return v2(home);
            }
            case "v2/brand":
                return v2(brandPage(r.get("gender")));
            case "v2/style/cloth":
                return v2(select("clothV2", true, "styleId", r.get("styleId"), "gender", r.get("gender")));
            case "v2/sort/cloth":
                return v2(select("clothV2", true, "sortId", r.get("sortId"), "gender", r.get("gender")));
            default:
                return null;
        }
    }

    /** The first picture of a role, as the role lists show it. */
    JsonObject role(String roleId) {
        return first("vicloth", "roleId", roleId);
    }

    private JsonObject shopHome() {
        JsonObject home = Accounts.status("200", "ok");
        home.add("banner", list("banner"));
        JsonArray today = new JsonArray();
        for (JsonElement id : list("today")) {
            JsonObject cloth = first("cloth", "clothId", id.getAsString());
            if (cloth != null) {
                today.add(cloth);
            }
        }
        home.add("today", today);
        JsonArray hot = new JsonArray();
        for (JsonElement brand : list("hot")) {
            JsonObject item = new JsonObject();
            item.add("head", brand.getAsJsonObject().get("head"));
            item.add("cloth", select("cloth", true, "brandId", Accounts.string(brand.getAsJsonObject(), "brandId")));
            hot.add(item);
        }
        home.add("hot", hot);
        return home;
    }

    // 按用户的腰围推荐尺码: 在衣服的尺码范围内为合身(fit=1), zip包换到推荐尺码的目录
    private JsonObject dress(String clothId, Map<String, String> user) {
        JsonObject spec = first("dress", "clothId", clothId);
        if (spec == null) {
            return Accounts.status("404", "没有可以试穿的尺码");
        }
        int lo = spec.get("min").getAsInt();
        int hi = spec.get("max").getAsInt();
        Integer size = null;
        if (user != null && user.get("waist") != null) {
            String gender = user.get("gender") != null ? user.get("gender") : Accounts.string(first("cloth", "clothId", clothId), "gender");
            size = sizeOf("female".equals(gender) ? FEMALE_WAIST : MALE_WAIST, Float.parseFloat(user.get("waist")));
        }
        int best = size == null ? lo : Math.max(lo, Math.min(hi, size));
        JsonObject dress = Accounts.status("200", "ok");
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
            dress.add(e.getKey(), e.getValue());
        }
        dress.addProperty("min", best);
        dress.addProperty("fit", size != null && size == best ? 1 : 0);
        dress.addProperty("zipUrl", Accounts.string(spec, "zipUrl").replace("/" + SIZES[lo] + "/", "/" + SIZES[best] + "/"));
        return dress;
    }

    private static int sizeOf(float[] limits, float waist) {
        int size = 0;
        while (size < limits.length && waist >= limits[size]) {
            size++;
        }
        return size;
    }

    private JsonArray search(String tag, String page) {
        String word = tag.toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement e : list("vicloth")) {
            JsonObject role = e.getAsJsonObject();
            String text = (Accounts.string(role, "tag") + " " + Accounts.string(role, "role") + " " + Accounts.string(role, "subject")).toLowerCase(Locale.ROOT);
            if (text.contains(word)) {
                found.add(role);
            }
        }
        JsonArray roles = roles(found);
        int from = (page.isEmpty() ? 0 : Integer.parseInt(page) - 1) * PAGE_SIZE;
        JsonArray result = new JsonArray();
        for (int i = from; i < Math.min(roles.size(), from + PAGE_SIZE); i++) {
            result.add(roles.get(i));
        }
        return result;
    }

    private JsonObject weather(String city) {
        JsonObject now = new JsonObject();
        JsonObject entry = first("weather", "city", city);
        JsonObject item = new JsonObject();
        item.addProperty("status", entry == null ? "unknown city" : "ok");
        if (entry != null) {
            JsonObject cond = new JsonObject();
            cond.addProperty("txt", Accounts.string(entry, "txt"));
            now.add("cond", cond);
            now.addProperty("tmp", Accounts.string(entry, "tmp"));
            item.add("now", now);
        }
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject weather = new JsonObject();
        weather.add("HeWeather5", list);
        return weather;
    }

    private JsonObject brandPage(String gender) {
        JsonArray brands = select("brandV2", false, "gender", gender);
        JsonArray banner = new JsonArray();
        JsonArray newest = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement e : brands) {
            JsonObject brand = e.getAsJsonObject();
            if (!Accounts.string(brand, "bannerUrl").isEmpty()) {
                banner.add(brand);
            }
            JsonArray cloth = select("clothV2", true, "brandId", Accounts.string(brand, "brandId"), "gender", gender);
            if (cloth.size() > 0) {
                JsonObject item = new JsonObject();
                item.add("brand", brand);
                item.add("cloth", cloth);
                newest.add(item);
            }
            if ("1".equals(Accounts.string(brand, "hot"))) {
                hot.add(brand);
            }
        }
        JsonObject page = new JsonObject();
        page.add("banner", banner);
        page.add("newest", newest);
        page.add("hot", hot);
        return page;
    }

    private static JsonObject v2(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 200);
        result.add("data", data);
        return result;
    }

    /** Entries of a role list by the request's roleId; an entry with a hairId must match the request's. */
    private JsonArray matching(String list, BackendServer.Request r, String key) {
        return select(list, true, key, r.get(key), "hairId", r.get("hairId"));
    }

    /** One entry per roleId, in catalogue order. */
    private static JsonArray roles(JsonArray entries) {
        Set<String> seen = new LinkedHashSet<>();
        JsonArray roles = new JsonArray();
        for (JsonElement e : entries) {
            if (seen.add(Accounts.string(e.getAsJsonObject(), "roleId"))) {
                roles.add(e);
            }
        }
        return roles;
    }

    private JsonArray list(String name) {
        return mData.has(name) ? mData.getAsJsonArray(name) : new JsonArray();
    }

    private JsonObject first(String list, String key, String value) {
        JsonArray found = select(list, true, key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /**
     * Entries whose keys match the pairs (key, value, key, value ...). The first key must match when
     * strict; every other pair (and all pairs when not strict) matches also when the asked value is
     * empty or "-1" or the entry lacks the key.
     */
    private JsonArray select(String list, boolean strict, String... pairs) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list(list)) {
            JsonObject entry = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < pairs.length && match; i += 2) {
                String have = Accounts.string(entry, pairs[i]);
                String want = pairs[i + 1];
                boolean loose = !(strict && i == 0) && (want.isEmpty() || want.equals("-1") || !entry.has(pairs[i]));
                match = loose || have.equals(want);
            }
            if (match) {
                found.add(entry);
            }
        }
        return found;
    }
}
