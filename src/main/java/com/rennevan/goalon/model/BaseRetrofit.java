/*
 * Builds and caches Retrofit ApiService clients for four hosts and signs every outgoing request.
 * Each getter lazily creates its service from a host saved in shared preferences, falling back to
 * a string resource, and each update method rebuilds that service for a new host with its own
 * timeout. Every client carries a persistent cookie jar and HttpInterceptor, which appends device
 * and version fields to a POST form or to the query string, hashes the sorted fields plus a cached
 * key with MD5, and sets User-Agent, language and, when logged in, Authorization headers.
 * setParameter applies the same signing to a URL string built outside Retrofit.
 */
package com.rennevan.goalon.model;

import android.util.Log;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.IdentityConstants;
import com.rennevan.goalon.base.Installation;
import com.rennevan.goalon.base.LanguageType;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.ApiService;
import com.rennevan.goalon.utils.MD5Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseRetrofit<T> {

    /**
     * In seconds; only setBaseUrl uses it, the four services pass their own timeout.
     */
    private static final long DEFAULT_TIMEOUT = 10; // 默认超时时长
    private static Retrofit mApiRetrofit; // Retrofit实例
    private static OkHttpClient mApiClient; // OkHttp实例
    private static ApiService mTradeService; // 交易服务
    private static ApiService mConfigService; // 配置服务
    private static ApiService mInfoService; // 信息服务
    private static ApiService mPartyService; // party服务
    private static ApiService mApiService; // ApiService
    /**
     * Scratch map shared by setParameter and the interceptor. Each signing clears it first, holding
     * its lock, since requests are signed on several threads at once.
     */
    private static Map<String, String> mParams = new HashMap<>();
    /**
     * Signing key, built by key() on first use and reused afterwards.
     */
    private static String mKey;
    /**
     * User-Agent after getUserAgent has escaped its control and non-ASCII characters; built once.
     */
    private static String mUserAgent;

    /**
     * 实现单例
     */
    public static ApiService getTradeRetrofit() {
        // The host comes from the preference TRADE_HOST_KEY, or the resource default when none is
        // saved; later calls reuse the service until updateTradeHost replaces it.
        if (mTradeService == null) {
            updateTradeHost(BaseApplication.getSpUtil().getString("TRADE_HOST_KEY", ResourceUtils.hcString(R.string.trade_host_url_define)));
        }
        return mTradeService;
    }

    public static void updateTradeHost(String host) {
        // Uses a 60 second timeout. Code still holding the previous ApiService keeps talking to
        // the old host.
        mTradeService = createService(host,60);
    }

    public static ApiService getConfigRetrofit() {
        if (mConfigService == null) {
            updateConfigHost(BaseApplication.getSpUtil().getString("CONFIG_HOST_KEY", ResourceUtils.hcString(R.string.config_host_url_define)));
        }
        return mConfigService;
    }

    public static void updateConfigHost(String host) {
        // The config service uses 3 seconds for connect, read and write.
        mConfigService = createService(host, 3);
    }

    public static ApiService getInfoRetrofit() {
        if (mInfoService == null) {
            updateInfoHost(BaseApplication.getSpUtil().getString("INFO_HOST_KEY", ResourceUtils.hcString(R.string.info_host_url_define)));
        }
        return mInfoService;
    }

    public static void updateInfoHost(String host) {
        // The info service also uses 3 seconds.
        mInfoService = createService(host, 3);
    }

    /*
    获取party服务
     */
    public static ApiService getPartyRetrofit() {
        if (mPartyService == null) {
            // The saved host is read under the key INFO_PARTY_KEY.
            updatePartyHost(BaseApplication.getSpUtil().getString("INFO_PARTY_KEY", ResourceUtils.hcString(R.string.party_host_url_define)));
        }
        return mPartyService;
    }

    public static void updatePartyHost(String host) {
        // The party service uses 20 seconds.
        mPartyService = createService(host, 20);
    }

    /*
    创建service
     */
    private static ApiService createService(String host, int timeout) {
        // Every call builds a fresh OkHttpClient and cookie jar; cookies persist through
        // SharedPrefsCookiePersistor, while each jar keeps its own in-memory SetCookieCache.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(BaseApplication.getContext()));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // One timeout value covers connect, read and write alike; for the trade service each of
        // these phases may take up to 60 seconds.
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        //设置需要保存cookie
        builder.cookieJar(cookieJar);
        //拦截器
        builder.addInterceptor(new HttpInterceptor());
        // HttpInterceptor is added as an application interceptor, so OkHttp runs it once per call,
        // not again for each redirect or retry.
        OkHttpClient mhttpClient = builder.build();
        Log.i("mytest", "host = " + host);
        // Order matters. Retrofit asks converter factories in the order they were added and uses
        // the first one that accepts the type: scalars take String and primitive answers as plain
        // text, Gson takes every model.
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(mhttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
    }

    /**
     * 设置服务器地址
     */
    public static void setBaseUrl(String baseUrl) {
        // Builds a client and Retrofit with the 10 second default and stores both in static
        // fields; unlike the service getters it returns nothing and creates no ApiService.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(BaseApplication.getContext()));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //设置需要保存cookie
        builder.cookieJar(cookieJar);
        //拦截器
        builder.addInterceptor(new HttpInterceptor());
        mApiClient = builder.build();
        mApiRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mApiClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Signs a full URL string: it appends identity, t, platform, version, uuid and idfa, copies
     * every query pair into mParams, and hashes path, "?", the sorted pairs and the key. Example:
     * for /list?page=2 the hashed text is
     * /list?identity=..&idfa=..&page=2&platform=2&t=..&uuid=..&version=.. followed by the key. A
     * string HttpUrl.parse cannot read makes it return null, so newBuilder throws
     * NullPointerException.
     */
    public static String setParameter(String baseUrl) {
        HttpUrl.Builder httpBuilder = HttpUrl.parse(baseUrl).newBuilder();
        httpBuilder.addQueryParameter("identity", IdentityConstants.getIdentity());
        // String.format with %s simply yields the current time as decimal text.
        httpBuilder.addQueryParameter("t", String.format("%s", "" + BaseApplication.getCurrentTime()));
        httpBuilder.addQueryParameter("platform", "2");
        httpBuilder.addQueryParameter("version", BaseApplication.getVersion());
        httpBuilder.addQueryParameter("uuid", Installation.id(BaseApplication.getContext()));
        httpBuilder.addQueryParameter("idfa", Installation.idfa(BaseApplication.getContext()));
        String str;
        synchronized (mParams) {
        mParams.clear();
        // build() runs again on each pass. If a name appears twice, the map keeps only its last
        // value, so the hash covers one copy while the URL keeps both.
        for (int i = 0; i < httpBuilder.build().querySize(); i++) {
            mParams.put(httpBuilder.build().queryParameterName(i), httpBuilder.build().queryParameterValue(i));
        }
        // Only the path is signed, not scheme or host, and the key follows the last pair with no
        // separator.
        str = String.format("%s?%s%s", httpBuilder.build().uri().getPath(), createLinkString(mParams), key());
        }
        try {
            // Decoding after joining means the hash covers the plain text of percent-encoded
            // values; URLDecoder also turns each "+" into a space.
            str = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String md5 = MD5Utils.md5(str);
        // Added after hashing, so s is not part of its own signed text.
        httpBuilder.addEncodedQueryParameter("s", md5);
        return httpBuilder.build().url().toString();
    }

    /**
     * Rewrites each request before it is sent: a form POST gets the common fields and s in its
     * body, any other request gets them in its query string. Both branches sign the way
     * setParameter does.
     */
    public static class HttpInterceptor implements Interceptor {

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            // Read before any lock is taken; key() builds the key only on first use.
            String keyStr = key();
            Request request = chain.request();
            // Only a POST whose body is a FormBody is rebuilt; a POST with a JSON or multipart
            // body goes to the else branch and is signed in its URL instead.
            if (request.method().equals("POST") && request.body() instanceof FormBody) {
                FormBody.Builder post = new FormBody.Builder();
                FormBody mBody = (FormBody) request.body();
                for (int i = 0; i < mBody.size(); i++) {
                    // Copies the existing pairs in encoded form so they are not encoded a second
                    // time.
                    post.addEncoded(mBody.encodedName(i), mBody.encodedValue(i));
                }
                post.addEncoded("identity", URLDecoder.decode(IdentityConstants.getIdentity(), "UTF-8"));
                post.addEncoded("platform", "2");
                post.addEncoded("version", URLDecoder.decode(BaseApplication.getVersion(), "UTF-8"));
                post.addEncoded("uuid", URLDecoder.decode(Installation.id(FacebookSdk.getApplicationContext()), "UTF-8"));
                post.addEncoded("idfa", Installation.idfa(BaseApplication.getContext()));
                post.addEncoded("t", String.format("%s", "" + BaseApplication.getCurrentTime()));
                synchronized (mParams) {
                mParams.clear();
                for (int i = 0; i < post.build().size(); i++) {
                    // Names and values go in encoded form; the joined text is decoded before
                    // hashing, as in setParameter.
                    mParams.put(post.build().encodedName(i), post.build().encodedValue(i));
                }
                // Only the path of the request URL is used; query parameters already on that URL
                // are not signed in this branch.
                String data = String.format("%s?%s%s", request.newBuilder().build().url().uri().getPath(), createLinkString(mParams), keyStr);
                // s is appended after the map was filled, so it is excluded from its own hash.
                post.addEncoded("s", MD5Utils.md5(URLDecoder.decode(data, "UTF-8")));
                }
                // The old User-Agent is removed first so only one is sent, and the rebuilt form
                // replaces the original body.
                request = request.newBuilder().removeHeader("User-Agent")
                        .addHeader("User-Agent", getUserAgent())
                        .addHeader("accept-language", LanguageType.getSaveLanguage(BaseApplication.getContext()))
                        .post(post.build()).build();

                // Authorization is sent only when a login model with a token exists, as the token
                // type and token value joined by one space.
                if (LoginModel.getLoginModel() != null && LoginModel.getLoginModel().getData() != null && LoginModel.getLoginModel().getData().getToken() != null) {
                    String value = String.format("%s %s", LoginModel.getLoginModel().getData().getToken().getTokenType(), LoginModel.getLoginModel().getData().getToken().getTokenValue());
                    request = request.newBuilder().addHeader("Authorization", value).build();
                }

                return chain.proceed(request);
            } else {
                // These values are treated as already encoded, so OkHttp keeps any existing %XX
                // sequences instead of encoding them again.
                HttpUrl.Builder urlBuilder = request.url().newBuilder()
                        .addEncodedQueryParameter("identity", IdentityConstants.getIdentity())
                        .addEncodedQueryParameter("platform", "2")
                        .addEncodedQueryParameter("version", BaseApplication.getVersion())
                        .addEncodedQueryParameter("uuid", Installation.id(FacebookSdk.getApplicationContext()))
                        .addEncodedQueryParameter("idfa", Installation.idfa(BaseApplication.getContext()))
                        .addEncodedQueryParameter("t", String.format("%s", "" + BaseApplication.getCurrentTime()));
                synchronized (mParams) {
                mParams.clear();
                // The request's own query pairs are copied too, so the hash covers the caller's
                // parameters as well as the added ones.
                for (int i = 0; i < urlBuilder.build().querySize(); i++) {
                    mParams.put(urlBuilder.build().queryParameterName(i), urlBuilder.build().queryParameterValue(i));
                }
                String data = String.format("%s?%s%s", urlBuilder.build().uri().getPath(), createLinkString(mParams), keyStr);
                data = URLDecoder.decode(data, "UTF-8");
                urlBuilder.addEncodedQueryParameter("s", MD5Utils.md5(data));
                }
                HttpUrl url = urlBuilder.build();
                Request.Builder builder = request.newBuilder().url(url).removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
                // 判断链接是否需要添加Authorization到headers里面
                if (LoginModel.getLoginModel() != null && LoginModel.getLoginModel().getData() != null && LoginModel.getLoginModel().getData().getToken() != null) {
                    String value = String.format("%s %s", LoginModel.getLoginModel().getData().getToken().getTokenType(), LoginModel.getLoginModel().getData().getToken().getTokenValue());
                    builder.addHeader("Authorization", value);
                }
                builder.addHeader("accept-language", LanguageType.getSaveLanguage(BaseApplication.getContext()));
                request = builder.build();
                Log.e("url", url.toString());
                return chain.proceed(request);
            }
        }
    }

    /**
     * 获取key
     */
    private static String key() {
        if (mKey == null) {
            String tKey = "tcm";
            String gKey = "GoalOn";
            String num = "20";
            String digits = String.format("%s,%s", tKey, "#").toLowerCase().substring(1, 3).replace("o", "");
            String innerKey = String.format("%s,%s-,%s%s,%s", tKey, gKey, num, digits, "On");
            String charKey = String.format("%s,%s-,%s=?%s", tKey, gKey, num, innerKey).substring(3, 5);
            String key = String.format("%s%s", tKey, String.format("%s%s", "Tcm", charKey.replaceAll(charKey, "")));
            key = String.format("%s%s%s", key, gKey, "#");
            key = String.format("%s%s%s", key, num, num).replaceAll("tcm", "");
            mKey = key;
        }
        return mKey;
    }

    public static String getUserAgent() {
        if (mUserAgent == null) {
            try {
                mUserAgent = WebSettings.getDefaultUserAgent(BaseApplication.getContext());
            } catch (Exception e) {
                mUserAgent = System.getProperty("http.agent");
            }
            StringBuffer sb = new StringBuffer();
            for (int i = 0, length = mUserAgent.length(); i < length; i++) {
                char c = mUserAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            mUserAgent = sb.toString();
        }
        return mUserAgent;
    }

    /**
     * Joins pairs as key=value, sorted by key in String order (uppercase before lowercase), with
     * "&" between them and none at the end. Example: {t=5, a=1} gives a=1&t=5. An empty map gives
     * an empty string, and a null value prints as the word null.
     */
    public static String createLinkString(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys); //字典排序
        String prestr = "";
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key); // 这里只拼接 key value 连接起来，最后加key
            if (i == keys.size() - 1) { // 拼接时，不包括最后一个&字符
                prestr = prestr + key + "=" + value;
            } else {
                prestr = prestr + key + "=" + value + "&";
            }
        }
        return prestr;
    }

    /**
     * Sorts the caller's list in place and looks each name up in mParams, so the result depends on
     * what the last signing left in that map.
     */
    public static String createLinkString(List<String> params, List<String> values) {
        Collections.sort(params); //字典排序
        String prestr = "";
        for (int i = 0; i < params.size(); i++) {
            String key = params.get(i);
            String value = mParams.get(key); // 这里只拼接 key value 连接起来，最后加key
            if (i == params.size() - 1) { // 拼接时，不包括最后一个&字符
                prestr = prestr + key + "=" + value;
            } else {
                prestr = prestr + key + "=" + value + "&";
            }
        }
        return prestr;
    }
}
