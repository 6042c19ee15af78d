/*
 * Declares the backend's JSON endpoints for accounts, the shop, dressing and rendering, outfits
 * and collections, weather and the v2 pages. Every method returns an Observable, so when built
 * through getJsonInstance each request runs on the io scheduler and delivers on the main thread.
 * Gson maps each response to the named domain type.
 */
package com.calririx.vicloth2.component;

import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.domain.DressAPI;
import com.calririx.vicloth2.domain.HairAPI;
import com.calririx.vicloth2.domain.HomePageV2API;
import com.calririx.vicloth2.domain.LoginAPI;
import com.calririx.vicloth2.domain.PoseAPI;
import com.calririx.vicloth2.domain.RenderAPI;
import com.calririx.vicloth2.domain.ResponseAPI;
import com.calririx.vicloth2.domain.SearchAPI;
import com.calririx.vicloth2.domain.ShopHomePageAPI;
import com.calririx.vicloth2.domain.StartFaceAPI;
import com.calririx.vicloth2.domain.TaoBaoClothDetailAPI;
import com.calririx.vicloth2.domain.UserInfoAPI;
import com.calririx.vicloth2.domain.VResponse;
import com.calririx.vicloth2.domain.VersionAPI;
import com.calririx.vicloth2.domain.ViclothAPI;
import com.calririx.vicloth2.domain.ViclothDatailAPI;
import com.calririx.vicloth2.domain.WeatherAPI;
import com.calririx.vicloth2.domain.v2.BrandPageV2;
import com.calririx.vicloth2.domain.v2.ClothV2API;
import com.calririx.vicloth2.domain.v2.ResultV2API;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 后台JSON接口 (路径相对于 R.string.api_base_url)
 */
public interface ViclothService {

    // 账户
    @FormUrlEncoded
    @POST("user/login")
    Observable<LoginAPI> login(@Field("usr") String usr, @Field("pwd") String pwd);

    /**
     * Signs in again with a stored token sent as a query parameter, unlike the form-encoded login
     * above.
     */
    @GET("user/loginByToken")
    Observable<LoginAPI> loginByToken(@Query("token") String token);

    /**
     * Sends the caller-built RequestBody as is, so its content type comes from that body and not
     * from this interface.
     */
    @POST("user/loginByOther")
    Observable<LoginAPI> loginByOther(@Body RequestBody user);

    @POST("user/register")
    Observable<LoginAPI> register(@Body RequestBody user);

    /**
     * Despite the name, this reads the user's info by uuid with a GET.
     */
    @GET("user/info")
    Observable<UserInfoAPI> updateUserInfo(@Query("uuid") String uuid);

    /**
     * Sends one key, value and table triple for the uuid as form fields.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<ResponseAPI> upLoadUserInfo(@Field("uuid") String uuid, @Field("key") String key,
                                           @Field("value") String value, @Field("table") String table);

    /**
     * Mixes a uuid query parameter with a body that the caller builds.
     */
    @POST("user/body")
    Observable<VResponse> humanData(@Query("uuid") String uuid, @Body RequestBody body);

    @GET("version")
    Observable<VersionAPI> checkVersion();

    // 商城
    @GET("shop/home")
    Observable<ShopHomePageAPI> shopHomePage();

    /**
     * The shop cloth lists come back as bare JSON arrays, unlike the v2 calls below, which wrap
     * their results in ResultV2API.
     */
    @GET("shop/cloth")
    Observable<List<ClothAPI>> loadShopClothByGender(@Query("gender") String gender);

    @GET("shop/cloth/brand")
    Observable<List<ClothAPI>> loadShopClothByBrand(@Query("brandId") String brandId);

    /**
     * Returns a single ClothAPI, while shop/cloth/detail with the same clothId returns a list.
     */
    @GET("shop/cloth/one")
    Observable<ClothAPI> loadSingleCloth(@Query("clothId") String clothId);

    @GET("shop/cloth/detail")
    Observable<List<ClothAPI>> shopClothDetail(@Query("clothId") String clothId);

    @GET("shop/cloth/taobao")
    Observable<List<TaoBaoClothDetailAPI>> loadTaoBaoClothDetail(@Query("clothId") String clothId);

    @GET("dress")
    Observable<DressAPI> dress(@Query("clothId") String clothId, @Query("uuid") String uuid);

    @GET("face/start")
    Observable<List<StartFaceAPI>> loadStartFace();

    @GET("hair")
    Observable<List<HairAPI>> hairAPI(@Query("gender") String gender, @Query("color") String color);

    /**
     * pose and renderByPose take the same uuid, roleId and hairId triple.
     */
    @GET("pose")
    Observable<List<PoseAPI>> pose(@Query("uuid") String uuid, @Query("roleId") String roleId, @Query("hairId") String hairId);

    // 搭配
    @GET("render")
    Observable<RenderAPI> renderByPose(@Query("uuid") String uuid, @Query("roleId") String roleId, @Query("hairId") String hairId);

    /**
     * The page number travels as a string query value.
     */
    @GET("search")
    Observable<List<SearchAPI>> search(@Query("tag") String tag, @Query("page") String page);

    @GET("vicloth")
    Observable<List<ViclothAPI>> viclothSubject(@Query("subject") String subject);

    /**
     * isLogin is also a string, sent as a query value together with roleId and uuid.
     */
    @GET("vicloth/detail")
    Observable<ViclothDatailAPI> viclothDatail(@Query("roleId") String roleId, @Query("uuid") String uuid, @Query("isLogin") String isLogin);

    /**
     * collect and myCollected share one path. The cmd value the caller passes selects the action,
     * and each method maps the reply to its own type.
     */
    @GET("collect")
    Observable<ResponseAPI> collect(@Query("cmd") String cmd, @Query("roleId") String roleId, @Query("uuid") String uuid);

    @GET("collect")
    Observable<List<ViclothAPI>> myCollected(@Query("uuid") String uuid, @Query("cmd") String cmd);

    /**
     * The caller supplies the weather key as a query parameter.
     */
    @GET("weather")
    Observable<WeatherAPI> weather(@Query("city") String city, @Query("key") String key);

    // v2
    @GET("v2/home")
    Observable<ResultV2API<HomePageV2API>> loadHomePageV2(@Query("gender") String gender);

    @GET("v2/brand")
    Observable<ResultV2API<BrandPageV2>> loadBrandPageV2(@Query("gender") String gender);

    /**
     * The style and sort listings differ only in path and id parameter; both also send gender and
     * return a wrapped list.
     */
    @GET("v2/style/cloth")
    Observable<ResultV2API<List<ClothV2API>>> loadStyleClothV2(@Query("styleId") String styleId, @Query("gender") String gender);

    @GET("v2/sort/cloth")
    Observable<ResultV2API<List<ClothV2API>>> loadSortClothV2(@Query("sortId") String sortId, @Query("gender") String gender);
}
