package com.calririx.vicloth2.component;

import static com.calririx.vicloth2.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.domain.BodyAPI;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.domain.LoginAPI;
import com.calririx.vicloth2.domain.UserAPI;
import com.calririx.vicloth2.domain.UserInfoAPI;
import com.calririx.vicloth2.domain.VResponse;
import com.calririx.vicloth2.domain.v2.BrandPageV2;
import com.calririx.vicloth2.domain.v2.ResultV2API;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RetrofitSingletonTest {
    private final ViclothService api = RetrofitSingleton.getJsonInstance();

    @Test
    public void accountsRegisterLogInAndKeepTheirData() {
        TestSupport.backend();
        UserAPI user = new UserAPI();
        user.setPhone("13800000000");
        user.setPassword("secret");
        LoginAPI registered = await(api.register(json(user)));
        assertEquals("200", registered.getStatusCode());

        assertEquals("401", await(api.login("13800000000", "wrong")).getStatusCode());
        assertEquals("404", await(api.login("13900000000", "secret")).getStatusCode());
        LoginAPI login = await(api.login("13800000000", "secret"));
        assertEquals("200", login.getStatusCode());
        assertEquals(registered.getId(), login.getId());
        assertEquals("200", await(api.loginByToken(login.getToken())).getStatusCode());
        assertEquals("401", await(api.loginByToken(registered.getToken())).getStatusCode());

        String uuid = login.getId();
        await(api.humanData(uuid, json(new BodyAPI("176.0", "70.0", "80.0", null, "male", "1001"))));
        await(api.upLoadUserInfo(uuid, "gender", "female", "UserInfos"));
        UserInfoAPI info = await(api.updateUserInfo(uuid));
        assertEquals("female", info.getGender());
        assertEquals("80.0", info.getWaist());
        assertEquals("1001", info.getHairId());
    }

    @Test
    public void catalogueAnswersArriveAsDomainObjects() {
        TestSupport.backend();
        List<ClothAPI> female = await(api.loadShopClothByGender("female"));
        assertEquals(2, female.size());
        for (ClothAPI cloth : female) {
            assertEquals("female", cloth.getGender());
        }

        ResultV2API<BrandPageV2> brands = await(api.loadBrandPageV2("male"));
        assertEquals(200, brands.getCode());
        assertEquals(2, brands.getData().getNewest().size());
        assertEquals("Pumpkin", brands.getData().getNewest().get(0).getCloth().get(0).getBrandName());
    }

    @Test
    public void uploadedFaceComesBackFromTheOldServerAndFilesDownload() throws IOException {
        BackendServer backend = TestSupport.backend();
        String uuid = backend.registerUser("13600000000", "pw");
        byte[] zip = {'P', 'K', 3, 4, 1, 2, 3};
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "13600000000.zip",
                RequestBody.create(MediaType.parse("multipart/form-data"), zip));
        assertEquals("ok", await(FileUploadRetrofit.getInstance().uploadSingle(uuid, "male", "2e2e2e", part)).getMessage());

        String face = await(api.updateUserInfo(uuid)).getFace();
        String oldServer = RuntimeEnvironment.getApplication().getString(R.string.old_server_url);
        assertTrue(face, face.startsWith(oldServer));
        assertArrayEquals(zip, download(OldFileDownloadRetrofit.getInstance().downloadFile(face.substring(oldServer.length()))));

        backend.putFile("/Hair/1001_176.0_70.0_70004_hair_ID_1.png", new byte[]{9, 8, 7});
        assertArrayEquals(new byte[]{9, 8, 7}, download(FileDownloadRetrofit.getInstance().downloadFile("/Hair/1001_176.0_70.0_70004_hair_ID_1.png")));
        assertArrayEquals(zip, download(FileDownloadRetrofit.getInstance().downloadFile(face)));

        AtomicReference<VResponse> legacy = new AtomicReference<>();
        part = MultipartBody.Part.createFormData("file", "x_face.zip", RequestBody.create(MediaType.parse("multipart/form-data"), zip));
        FileUploadRetrofit.getInstance().upLoad("unknown", "male", "#222222", part).enqueue(new Callback<VResponse>() {
            @Override
            public void onResponse(Call<VResponse> call, Response<VResponse> response) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                legacy.set(response.body());
            }

            @Override
            public void onFailure(Call<VResponse> call, Throwable t) {
            }
        });
        assertTrue(waitFor(() -> legacy.get() != null));
        assertEquals("404", legacy.get().getStatusCode());
    }

    @Test
    public void serverDownReachesNetWorkErrorManager() {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer.stop();
        try {
            api.shopHomePage().subscribe(home -> {
            }, t -> NetWorkErrorManager.managerEror(t, app));
            assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
            assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        } finally {
            TestSupport.backend();
        }
    }

    /** Subscribes, idles the main looper until the result arrives, and checks it arrived on the main thread. */
    private static <T> T await(Observable<T> observable) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(value -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            result.set(value);
        }, error::set);
        assertTrue(waitFor(() -> result.get() != null || error.get() != null));
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    private static byte[] download(Call<ResponseBody> call) throws IOException {
        Response<ResponseBody> response = call.execute();
        assertTrue(response.toString(), response.isSuccessful());
        return response.body().bytes();
    }

    private static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }
}
