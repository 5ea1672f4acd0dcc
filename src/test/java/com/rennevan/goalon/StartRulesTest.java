/*
 * Checks rules of the start path without screens. These cover how StringUtils compares versions,
 * the signing fields each request carries, SpUtil values read through a new instance and the
 * cookie after the trade host is rebuilt. Tests that need the server sign in first through
 * AppTest.signIn and then read what the server last received for a path.
 */
package com.rennevan.goalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.server.StandInServer;
import com.rennevan.goalon.ui.activity.StartPathTest;
import com.rennevan.goalon.ui.activity.UserInfoActivityTest;
import com.rennevan.goalon.utils.SpUtil;
import com.rennevan.goalon.utils.StringUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the start path rests on: version order, request signing, stored values and cookies. */
public class StartRulesTest extends AppTest {

    @Test
    public void comparesVersionsPartByPart() {
        assertTrue(StringUtils.compareVersion("2.7.0", "2.6.1") > 0);
        // Parts compare as numbers, not as text: 10 > 6 makes 2.6.1 smaller than 2.10.0.
        assertTrue(StringUtils.compareVersion("2.6.1", "2.10.0") < 0);
        // A missing part compares as 0, while an extra nonzero part makes the longer version
        // larger.
        assertEquals(0, StringUtils.compareVersion("2.6", "2.6.0"));
        assertTrue(StringUtils.compareVersion("2.6.1.1", "2.6.1") > 0);
    }

    @Test
    public void requestsCarryTheSigningParameters() {
        LoginModel login = signIn();
        UserInfoActivityTest.loadUserInfo();
        // The sign-in and the user-info request must carry the same fields. Only lengths are
        // checked for uuid (36, the dashed UUID form), idfa and the signature s.
        for (String path : new String[]{"oauth", "account/info"}) {
            StandInServer.Request request = server.last.get(path);
            assertEquals("com.rennevan.supergoalon", request.get("identity"));
            assertEquals("2", request.get("platform"));
            assertEquals("2.6.1", request.get("version"));
            assertEquals(36, request.get("uuid").length());
            assertEquals(32, request.get("idfa").length());
            // t must be in milliseconds and within a minute of now.
            assertTrue(Math.abs(Long.parseLong(request.get("t")) - System.currentTimeMillis()) < 60000);
            assertEquals(32, request.get("s").length());
        }
        // Only the user-info request is checked for the bearer token taken from sign-in.
        assertEquals("Bearer " + login.getData().getToken().getTokenValue(),
                server.last.get("account/info").headers.get("authorization"));
    }

    @Test
    public void requestsSignedAtOnceAllGoThrough() {
        signIn();
        int[] answered = new int[2];
        // Forty requests go out at once, and the test passes only if none reaches
        // onGetDataFailure.
        for (int i = 0; i < 40; i++) {
            UserInfoModel.requestUserInfo(new BaseHttpCallBack() {
                @Override
                public void onGetDataSucceed(BaseModel data) {
                    answered[0]++;
                }

                @Override
                public void onGetDataFailure(String message) {
                    answered[1]++;
                }
            });
        }
        // Waits for all 40 callbacks, success or failure, before counting failures.
        idleUntil(() -> answered[0] + answered[1] == 40);
        assertEquals(0, answered[1]);
    }

    @Test
    public void storedValuesOutliveTheirSpUtil() {
        SpUtil sp = new SpUtil(RuntimeEnvironment.getApplication());
        sp.putString("CODE", "52");
        // 0.1 + 0.2 is not exactly 0.3, so the zero delta below shows that the double comes back
        // bit for bit.
        sp.putDouble("D", 0.1 + 0.2);
        SpUtil later = new SpUtil(RuntimeEnvironment.getApplication());
        assertEquals("52", later.getString("CODE", null));
        assertEquals(0.1 + 0.2, later.getDouble("D", 0), 0);
    }

    @Test
    public void serverCookieComesBackAfterHostRebuild() throws Exception {
        StartPathTest.newProcess();
        long uid = signIn().getData().getUid();
        // The trade host is rebuilt between sign-in and the next request; the cookie the server
        // set must still go out as sid=<uid>.
        BaseRetrofit.updateTradeHost("http://127.0.0.1:18080/trade/");
        UserInfoActivityTest.loadUserInfo();
        assertEquals("sid=" + uid, server.last.get("account/info").headers.get("cookie"));
    }
}
