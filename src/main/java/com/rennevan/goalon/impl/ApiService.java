/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps to one relative
 * path, and Retrofit builds the request from the annotations, putting @Query values in the URL
 * and, under @FormUrlEncoded, @Field and @FieldMap values in a form body. Methods returning
 * Observable need an RxJava 2 call adapter on the Retrofit instance, send nothing until
 * subscribed, and issue a fresh request per subscription; downloadFile alone returns a plain Call.
 * Many endpoints share one response model, and the server receives the annotation names, not the
 * Java parameter names.
 */
package com.rennevan.goalon.impl;

import com.rennevan.SuperLotto.model.Ball5DrawDetailModel;
import com.rennevan.SuperLotto.model.Ball5DrawModel;
import com.rennevan.SuperLotto.model.Ball5RecordModel;
import com.rennevan.SuperLotto.model.LastIssueModel;
import com.rennevan.SuperLotto.model.LottoAwardListModel;
import com.rennevan.SuperLotto.model.LottoBuySucceedModel;
import com.rennevan.SuperLotto.model.LottoCheckModel;
import com.rennevan.SuperLotto.model.LottoRecordModel;
import com.rennevan.SuperLotto.model.LottoResultHistoryModel;
import com.rennevan.SuperLotto.model.PickRecordModel;
import com.rennevan.SuperLotto.model.Super5BallTipsModel;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.goalon.banner.AdAlertViewModel;
import com.rennevan.goalon.model.AccountHistoryModel;
import com.rennevan.goalon.model.AddressListModel;
import com.rennevan.goalon.model.BadgeModel;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BetRecordModel;
import com.rennevan.goalon.model.CountryAndCodesModel;
import com.rennevan.goalon.model.DefaultAddressModel;
import com.rennevan.goalon.model.DistributionModel;
import com.rennevan.goalon.model.EmailCheckModel;
import com.rennevan.goalon.model.EventModel;
import com.rennevan.goalon.model.ExchangeModel;
import com.rennevan.goalon.model.ExchangePropModel;
import com.rennevan.goalon.model.ExchangeRecordModel;
import com.rennevan.goalon.model.FeedbackHistoryModel;
import com.rennevan.goalon.model.FramesModel;
import com.rennevan.goalon.model.GameListModel;
import com.rennevan.goalon.model.GuideRewardModel;
import com.rennevan.goalon.model.HostConfigModel;
import com.rennevan.goalon.model.ImageCaptchaModel;
import com.rennevan.goalon.model.InviteFriendsRecordModel;
import com.rennevan.goalon.model.InviteRecordModel;
import com.rennevan.goalon.model.InviteTipsModel;
import com.rennevan.goalon.model.JackpotGetModel;
import com.rennevan.goalon.model.JackpotInfoModel;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.model.LoginSendAutoCodeModel;
import com.rennevan.goalon.model.MainModel;
import com.rennevan.goalon.model.MatchBetModel;
import com.rennevan.goalon.model.MatchBetNumModel;
import com.rennevan.goalon.model.MatchBetRankModel;
import com.rennevan.goalon.model.MatchBetRecordModel;
import com.rennevan.goalon.model.MatchCasePrimaryModel;
import com.rennevan.goalon.model.MatchLineupModel;
import com.rennevan.goalon.model.MatchListModel;
import com.rennevan.goalon.model.MessageDetailModel;
import com.rennevan.goalon.model.MessageModel;
import com.rennevan.goalon.model.MissionDailyModel;
import com.rennevan.goalon.model.MissionSignModel;
import com.rennevan.goalon.model.MoneyExchangeDiamondModel;
import com.rennevan.goalon.model.NoticeAwardModel;
import com.rennevan.goalon.model.RankModel;
import com.rennevan.goalon.model.RechargeCallbackModel;
import com.rennevan.goalon.model.RechargeGoModel;
import com.rennevan.goalon.model.RechargeInfoModel;
import com.rennevan.goalon.model.RecommendedModel;
import com.rennevan.goalon.model.SaleRechargeModel;
import com.rennevan.goalon.model.SellProjectModel;
import com.rennevan.goalon.model.ServiceTimeModel;
import com.rennevan.goalon.model.SetAvatarModel;
import com.rennevan.goalon.model.SetEmailModel;
import com.rennevan.goalon.model.SetFramesModel;
import com.rennevan.goalon.model.TicketDrawSpinModel;
import com.rennevan.goalon.model.TicketDrawWinnersModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.model.WatchAdvertModel;
import com.rennevan.goalon.model.WithdrawAccountModel;
import com.rennevan.goalon.model.WithdrawModel;
import com.rennevan.goalon.model.WorldCupBillModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求API集合
 */
public interface ApiService {

    /**
     * Paths carry no leading slash, so Retrofit resolves them against the base URL's path instead
     * of replacing it; adding a leading slash would drop any path segment of the base URL.
     */
    @GET("Config")
    Observable<HostConfigModel> initHostConfig();

    /**
     * Both sizes go into the URL, for example width 120 and height 40 produce
     * Oauth/Captcha?width=120&height=40.
     */
    @GET("Oauth/Captcha")
    Observable<ImageCaptchaModel> getImageCapcha(@Query("width") int width, @Query("height") int height);

    /**
     * All four values travel as query parameters, so the account and captcha answer appear in the
     * URL; Retrofit leaves out a query parameter whose String argument is null instead of sending
     * it empty.
     */
    @GET("oauth/send")
    Observable<LoginSendAutoCodeModel> sendAuthCode(@Query("userType") String usertype, @Query("account") String account, @Query("captcha") String captchaCode, @Query("captchaToken") String captchaToken);

    /**
     * Each map entry becomes one form field; Retrofit throws IllegalArgumentException when
     * building the request if the map holds a null key or value, so absent fields must be left out
     * of the map.
     */
    @FormUrlEncoded
    @POST("oauth")
    Observable<LoginModel> login(@FieldMap Map<String,String> params);

    /**
     * Both token type and token are sent in the URL query, not in a body or header.
     */
    @GET("Oauth/Logout")
    Observable<BaseModel> logout(@Query("tokenType") String tokenType, @Query("token") String loginToken);

    /**
     * Declares no parameters, and the reply is parsed into the same LoginModel type as login, so
     * one handler can serve both results.
     */
    @GET("Oauth/Token")
    Observable<LoginModel> refreshToken();

    /**
     * The version and MD5 strings are passed as given; nothing here computes or checks the hash.
     */
    @GET("Common/Version")
    Observable<VersionCheckModel> versionCheck(@Query("packetVersion") String version, @Query("packetMd5") String md5);



    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    @GET("Common/Games")
    Observable<GameListModel> getGameList();

    @GET("Common/Index")
    Observable<MainModel> getMainInfo();

    @FormUrlEncoded
    @POST("Common/AccessLog")
    Observable<BaseModel> accessLog(@Field("time") int time);

    /**
     * Path case is sent exactly as written, so lowercase mission here and Mission/... below are
     * distinct strings on the wire.
     */
    @GET("mission")
    Observable<MissionDailyModel> getMissionDailyList();

    /**
     * Returns the same MissionDailyModel as getMissionDailyList, so the reply to claiming one
     * record can be handled like the task list; recordId travels in the query of a GET.
     */
    @GET("Mission/Receive")
    Observable<MissionDailyModel> missionReceive(@Query("recordId") int recordId);

    @GET("Mission/Sign")
    Observable<MissionSignModel> missionSign();

    @GET("Mission/BeginnerGuide")
    Observable<GuideRewardModel> receiveGuideReward();

    @GET("Mission/Share")
    Observable<BaseModel> receiveShareReward();

    @GET("Mission/Praise")
    Observable<BaseModel> receivePraiseReward();

    @GET("MatchInfo/BetList")
    Observable<MatchListModel> getMatchMyBetList();

    @GET("Match/Lineup")
    Observable<MatchLineupModel> getMatchLineup(@Query("matchId") int matchId);

    @GET("MatchTrade/MatchBetNum")
    Observable<MatchBetNumModel> getMatchBetNum(@Query("matchId") int matchId);

    /**
     * Paging order here is page then limit, while several list calls below take limit first, so
     * positional arguments must follow each method's own order.
     */
    @GET("MatchTrade/MatchBetRecord")
    Observable<MatchBetRecordModel> getMatchBetRecord(@Query("matchId") int matchId, @Query("page") int page, @Query("limit") int limit);

    @GET("MatchTrade/BetRecord")
    Observable<BetRecordModel> getBetRecord(@Query("type") int type, @Query("page") int page, @Query("limit") int limit);

    @GET("Match/Stat/Primary")
    Observable<DistributionModel> getDistribution(@Query("matchId") int matchId);

    /**
     * Both exchange list calls parse into ExchangePropModel, whose DataBean is what ExchangeEvent
     * carries.
     */
    @GET("Exchange/material")
    Observable<ExchangePropModel> getExchangeMaterial();

    @GET("Exchange/prop")
    Observable<ExchangePropModel> getExchangePropList();

    @FormUrlEncoded
    @POST("Exchange")
    Observable<ExchangeModel> exchange(@FieldMap Map<String,String> params);

    /**
     * Takes limit, page and type in that order; for example (20, 1, 0) requests
     * Account/Record?limit=20&page=1&type=0.
     */
    @GET("Account/Record")
    Observable<AccountHistoryModel> getAccountRecordList(@Query("limit") int limit, @Query("page") int page, @Query("type") int type);

    @GET("Exchange/Record")
    Observable<ExchangeRecordModel> getExchangeRecordList(@Query("limit") int limit, @Query("page") int page);

    /**
     * Shares the Invite path with inviteFriendsRecord but parses InviteRecordModel.
     */
    @GET("Invite")
    Observable<InviteRecordModel> getInviteRecordList(@Query("limit") int limit, @Query("page") int page);

    /**
     * All three values are int form fields, so promotionId is always sent; an int cannot be
     * omitted the way a null object can.
     */
    @FormUrlEncoded
    @POST("Recharge/Go")
    Observable<RechargeGoModel> rechargeGo(@Field("id") int id, @Field("payType") int payType, @Field("promotionId") int promotionId);

    /**
     * The flag is an int query value, not a boolean, so the caller passes a number.
     */
    @GET("Recharge")
    Observable<RechargeInfoModel> getRechargeInfo(@Query("iap") int isIap);

    /**
     * payment is a long, so it is not limited to the int range used for ids elsewhere; all five
     * values go into the form body, and a null rechargeNo or orderData is skipped.
     */
    @FormUrlEncoded
    @POST("Recharge/Callback")
    Observable<RechargeCallbackModel> rechargeCallback(@Field("payment") long payment, @Field("rechargeNo") String rechargeNo,
                                                       @Field("orderStatus") int orderStatus, @Field("orderData") String orderData, @Field("payType") int payType);

    /**
     * watchAdvert and getAdvertConfig both parse into WatchAdvertModel.
     */
    @GET("WatchAdvert/Coin")
    Observable<WatchAdvertModel> watchAdvert();

    @GET("WatchAdvert/Config")
    Observable<WatchAdvertModel> getAdvertConfig();

    /**
     * getMessageList and getNoticeList share MessageModel, and their detail calls share
     * MessageDetailModel, so message and notice screens can reuse parsing.
     */
    @GET("Message")
    Observable<MessageModel> getMessageList(@Query("limit") int limit, @Query("page") int page);

    @GET("Message/Detail")
    Observable<MessageDetailModel> messageDetail(@Query("id") int id);

    @GET("Common/Country/Codes")
    Observable<CountryAndCodesModel> getCountryAndCodes();

    @GET("Advert")
    Observable<AdAlertViewModel> getBanner(@Query("location") int location);

    @GET("Party")
    Observable<EventModel> getEventList(@Query("page") int page, @Query("limit") int limit);


    @GET("Recommend")
    Observable<RecommendedModel> getRecommendedList();

    @FormUrlEncoded
    @POST("Feedback")
    Observable<BaseModel> feedback(@Field("email") String email, @Field("content") String content);

    @FormUrlEncoded
    @POST("Feedback/GetHistory")
    Observable<FeedbackHistoryModel> getFeedbackHistory(@FieldMap Map<String,String> params);

    /**
     * ids is one String field, so several ids must already be joined into that single string; no
     * separator is fixed here.
     */
    @FormUrlEncoded
    @POST("Feedback/Read")
    Observable<BaseModel> readFeedbackHistory(@Field("ids") String ids);

    @GET("Rank")
    Observable<RankModel> getRankInfo(@Query("type") int type, @Query("prev") int prev);

    /**
     * The lotto, 5-ball and pick phase calls all parse into SuperLottoIndexModel and differ only
     * in path.
     */
    @GET("LottoIssue/Issue")
    Observable<SuperLottoIndexModel> getSuperLottoPhase(@Query("issue") int issue);

    @GET("LottoIssue/History")
    Observable<LottoResultHistoryModel> getResultHistory(@Query("limit") int limit, @Query("page") int page);

    @GET("Lotto/Rule")
    Observable<LottoAwardListModel> getAwardList();

    /**
     * Form keys in the lottery calls are capitalized, such as Issue and OpenCodes, and go out
     * exactly as the annotations spell them.
     */
    @FormUrlEncoded
    @POST("LottoIssue/CheckNums")
    Observable<LottoCheckModel> checkNums(@Field("Issue") int issue, @Field("OpenCodes") String OpenCodes);

    /**
     * Same endpoint as buySuperLottoOrderInt, differing only in Total's type; Retrofit turns a
     * double into text with String.valueOf, so a total of 10 is sent as 10.0 here and as 10
     * through the Int variant.
     */
    @FormUrlEncoded
    @POST("Lotto/PlaceOrder")
    Observable<LottoBuySucceedModel> buySuperLottoOrder(@Field("Issue") int issue, @Field("BetCodes") String BetCodes,
                                                        @Field("Multiple") int Multiple, @Field("Total") double Total,
                                                        @Field("Lines") int Lines, @Field("ChoiceForm") int ChoiceForm);

    @FormUrlEncoded
    @POST("Lotto/PlaceOrder")
    Observable<LottoBuySucceedModel> buySuperLottoOrderInt(@Field("Issue") int issue, @Field("BetCodes") String BetCodes,
                                                        @Field("Multiple") int Multiple, @Field("Total") int Total,
                                                        @Field("Lines") int Lines, @Field("ChoiceForm") int ChoiceForm);

    /**
     * Paging and Status are posted as form fields rather than query values, unlike most list calls
     * above.
     */
    @FormUrlEncoded
    @POST("Lotto/Projects")
    Observable<LottoRecordModel> getLottoRecordList(@Field("Limit") int Limit, @Field("Page") int Page,
                                                    @Field("Status") int Status);

    @GET("Ball5Issue/Issue")
    Observable<SuperLottoIndexModel> getSuper5BallPhase(@Query("issue") int issue);

    @GET("Ball5Issue/Tips")
    Observable<Super5BallTipsModel> getSuper5BallTipsModel();

    /**
     * The lotto, 5-ball and pick rule calls all parse into LottoAwardListModel.
     */
    @GET("Ball5/Rule")
    Observable<LottoAwardListModel> get5BallAwardList();

    @GET("Notice")
    Observable<MessageModel> getNoticeList(@Query("limit") int limit, @Query("page") int page);

    /**
     * orderId takes the id argument; v1 to v3 and requestPrice are doubles written with
     * String.valueOf, and a null placedResult is left out of the form.
     */
    @FormUrlEncoded
    @POST("MatchTrade/CashOut/Order")
    Observable<SellProjectModel> sellProject(@Field("orderId") int id,
                                             @Field("v1") double v1,
                                             @Field("v2") double v2,
                                             @Field("v3") double v3,
                                             @Field("placedResult") String placedResult,
                                             @Field("requestPrice") double requestPrice);

    /**
     * Same path as matchBetInt; a double amount of 5 is sent as 5.0 here, while matchBetInt sends
     * 5.
     */
    @FormUrlEncoded
    @POST("matchtrade/bet")
    Observable<MatchBetModel> matchBet(@Field("amount") double amount, @Field("matchId") int matchId,
                                       @Field("content") String content);

    @FormUrlEncoded
    @POST("matchtrade/bet")
    Observable<MatchBetModel> matchBetInt(@Field("amount") int amount, @Field("matchId") int matchId,
                                       @Field("content") String content);


    /**
     * Both jackpot calls send the match id under the query key id, not matchId as the match calls
     * above do; their result types are the ones JackpotView's two success callbacks take.
     */
    @GET("MatchTrade/Jackpot/Get")
    Observable<JackpotGetModel> getJackpot(@Query("id") int matchId);

    @GET("MatchInfo/Jackpot")
    Observable<JackpotInfoModel> getJackpotInfo(@Query("id") int matchId);

    /**
     * Multiple and IssueCount are long while Total stays int, so Total must fit the int range;
     * this order also sends IssueCount and Type, which the lotto and pick orders do not.
     */
    @FormUrlEncoded
    @POST("Ball5/PlaceOrder")
    Observable<LottoBuySucceedModel> buySuper5Ball(@Field("Issue") int issue, @Field("BetCodes") String BetCodes,
                                                            @Field("Multiple") long Multiple, @Field("Total") int Total,
                                                            @Field("Lines") int Lines, @Field("ChoiceForm") int ChoiceForm,
                                                            @Field("IssueCount") long IssueCount,@Field("Type") int Type);

    @FormUrlEncoded
    @POST("Ball5/MultiDetail")
    Observable<Ball5DrawDetailModel> get5BallDrawDetail(@Field("IssueOrderId") int IssueOrderId, @Field("Limit") int Limit,
                                                        @Field("Page") int Page);

    @FormUrlEncoded
    @POST("Ball5/MultiRecord")
    Observable<Ball5DrawModel> get5BallDrawList(@Field("Limit") int Limit, @Field("Page") int Page);

    @FormUrlEncoded
    @POST("Ball5/Projects")
    Observable<Ball5RecordModel> get5BallRecordList(@Field("Limit") int Limit, @Field("Page") int Page,
                                                    @Field("Status") int Status);

    /**
     * The lotto, 5-ball and pick number checks all parse into LottoCheckModel.
     */
    @FormUrlEncoded
    @POST("Ball5Issue/CheckNums")
    Observable<LottoCheckModel> ball5CheckNums(@Field("Issue") int issue, @Field("OpenCodes") String OpenCodes);

    /**
     * getNoticeAwaed and get5BallAward both parse into NoticeAwardModel.
     */
    @GET("Notice/Award")
    Observable<NoticeAwardModel> getNoticeAwaed();

    @GET("Notice/Detail")
    Observable<MessageDetailModel> getNoticeDetail(@Query("id")int id);

    @GET("common/time")
    Observable<ServiceTimeModel> getServiceTime();

    @GET("Invite/Tips")
    Observable<InviteTipsModel> inviteTips();

    /**
     * A null invitedCode is skipped, leaving a form body with no fields.
     */
    @FormUrlEncoded
    @POST("Invite/Invited")
    Observable<BaseModel> setInviter(@Field("invitedCode") String invitedCode);

    @GET("account/info")
    Observable<UserInfoModel> getUserInfo();

    @FormUrlEncoded
    @POST("Account/Avatar/Frame")
    Observable<SetFramesModel> setFrame(@Field("itemId") int itemId);

    @GET("Account/Avatar/Frames")
    Observable<FramesModel> getFrames();

    @Multipart
    @POST("Account/Avatar")
    Observable<SetAvatarModel> setAvatar(@Part MultipartBody.Part coverPicPart);

    @FormUrlEncoded
    @POST("Account/Email")
    Observable<SetEmailModel> setEmail(@Field("email") String mailAddress);

    @GET("Account/Email/Check")
    Observable<EmailCheckModel> emailCheck();

    @FormUrlEncoded
    @POST("Account/Username")
    Observable<BaseModel> createUsername(@Field("name") String userName);

    @GET("Account/Withdraw/Account")
    Observable<WithdrawAccountModel> getWithdrawAccount();

    /**
     * Same path as getWithdrawAccount, told apart only by POST; type is an int form field and null
     * strings are skipped.
     */
    @FormUrlEncoded
    @POST("Account/Withdraw/Account")
    Observable<BaseModel> setWithdrawAccount(@Field("account") String account,
                                             @Field("name") String realName,
                                             @Field("bankName") String bankName,
                                             @Field("type") int type);

    /**
     * amount is written with String.valueOf, so 12.5 is sent as 12.5 but 10000000.0 is sent as
     * 1.0E7 in exponent form.
     */
    @FormUrlEncoded
    @POST("Account/Withdraw")
    Observable<WithdrawModel> withdraw(@Field("accountId") int accountId, @Field("amount") double amount);

    @GET("Exchange/Cash/Ratio")
    Observable<MoneyExchangeDiamondModel> getExchangeRatio();

    /**
     * Returns the same MoneyExchangeDiamondModel as getExchangeRatio; ratio is sent as an int form
     * field.
     */
    @FormUrlEncoded
    @POST("Exchange/Cash")
    Observable<MoneyExchangeDiamondModel> moneyExchangeDiamond(@Field("amount") double amount, @Field("ratio") int ratio);

    /**
     * Arguments go matchId, type, pager, limit, and the paging key on the wire is pager.
     */
    @GET("Match/Rank/Bet")
    Observable<MatchBetRankModel> getMatchBetRank(@Query("matchId")int matchId,
                                                  @Query("type")int Type,
                                                  @Query("pager")int pager,
                                                  @Query("limit")int limit);

    @GET("Notice/Badge")
    Observable<BadgeModel> getBadge();

    @GET("Notice/Ball5Award")
    Observable<NoticeAwardModel> get5BallAward();

    /**
     * showPromotion and getSaleRechargeInfo both parse into SaleRechargeModel.
     */
    @FormUrlEncoded
    @POST("promotion/showPromotion")
    Observable<SaleRechargeModel> showPromotion(@Field("id")int id);

    @GET("promotion")
    Observable<SaleRechargeModel> getSaleRechargeInfo();

    @GET("Ball5Issue/History")
    Observable<LottoResultHistoryModel> get5BallResultHistory(@Query("limit") int limit, @Query("page") int page);

    @GET("PickIssue/History")
    Observable<LottoResultHistoryModel> getPickResultHistory(@Query("limit") int limit, @Query("page") int page);
    
    @FormUrlEncoded
    @POST("PickIssue/CheckNums")
    Observable<LottoCheckModel> pickCheckNums(@Field("Issue") int issue, @Field("OpenCodes") String OpenCodes);

    /**
     * Unlike the lotto order, this pick order has only an int Total variant, so a fractional total
     * cannot be sent through it.
     */
    @FormUrlEncoded
    @POST("Pick/PlaceOrder")
    Observable<LottoBuySucceedModel> buySuperPick(@Field("Issue") int issue, @Field("BetCodes") String BetCodes,
                                                        @Field("Multiple") int Multiple, @Field("Total") int Total,
                                                        @Field("Lines") int Lines, @Field("ChoiceForm") int ChoiceForm);

    @FormUrlEncoded
    @POST("Pick/Projects")
    Observable<PickRecordModel> getPickRecordList(@Field("Limit") int Limit, @Field("Page") int Page,
                                                  @Field("Status") int Status);

    @GET("PickIssue/Issue")
    Observable<SuperLottoIndexModel> getSuperPickPhase(@Query("issue") int issue);

    @GET("Draw")
    Observable<TicketDrawWinnersModel> getTicketDrawWinners();

    @FormUrlEncoded
    @POST("Draw/Go")
    Observable<TicketDrawSpinModel> requestDraw(@Field("type") int type, @Field("times") int times);

    @GET("Pick/Rule")
    Observable<LottoAwardListModel> getPickAwardList();

    @GET("Account/Address/Default")
    Observable<DefaultAddressModel> getDefaultAddress();

    /**
     * The DataBean nested in this AddressListModel is the entry type that EditAddressEvent
     * carries.
     */
    @GET("Account/Address")
    Observable<AddressListModel> addressList();

    @FormUrlEncoded
    @POST("Account/Address/Del")
    Observable<BaseModel> delAddress(@Field("id") int id);

    /**
     * Values are Objects, so Retrofit turns each into text with its string converter, toString by
     * default; a null key or value throws, and POST is what separates saving from addressList's
     * GET on the same path.
     */
    @FormUrlEncoded
    @POST("Account/Address")
    Observable<BaseModel>setAddress(@FieldMap Map<String, Object> address);

    @GET("Match/Case/Primary")
    Observable<MatchCasePrimaryModel> getCasePrimary(@Query("matchId") int matchId);

    /**
     * A null token is left out of the query while tokenType, an int, is always sent.
     */
    @GET("Common/ReportToken")
    Observable<BaseModel> reportToken(@Query(value = "token") String token, @Query(value = "tokenType") int tokenType);

    @GET("SimulateCup/History")
    Observable<WorldCupBillModel> getWorldCupBill(@Query("page") int page,
                                                  @Query("limit") int Limit);

    /**
     * The annotations send the first argument as limit and the second as page, the same order as
     * getInviteRecordList, which hits the same Invite path but parses InviteRecordModel.
     */
    @GET("Invite")
    Observable<InviteFriendsRecordModel> inviteFriendsRecord(@Query("limit") int page,
                                                             @Query("page") int Limit);

    /**
     * start is a long form field written with String.valueOf, for example 1234 is sent as
     * start=1234.
     */
    @FormUrlEncoded
    @POST("Ball5Issue/DayLastIssue")
    Observable<LastIssueModel> getLastIssues(@Field("start") long timestamp);
}
