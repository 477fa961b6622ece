/*
 * Every public method takes one request from the current MessageService and passes it with the
 * caller's subscriber to go. The request runs on an io thread, and its reply or error reaches the
 * subscriber on the Android main thread. service() caches the MessageService for one base url and
 * is synchronized, so two threads asking at once cause only one build. Each method returns at
 * once, and results come only through the subscriber, so callers never block.
 */
package controller.http;

import controller.model.CancelOrderModel;
import controller.newmodel.AccountingModel;
import controller.newmodel.AddCollectModel;
import controller.newmodel.AddInfoModel;
import controller.newmodel.AddUserDiary;
import controller.newmodel.AddWaitModel;
import controller.newmodel.BankCardModel;
import controller.newmodel.CapitalDeatilsModel;
import controller.newmodel.CheckCodeModel;
import controller.newmodel.DetermineTimeModel;
import controller.newmodel.DetermineTotalModel;
import controller.newmodel.DiaryCommentModel;
import controller.newmodel.DiaryIdModel;
import controller.newmodel.ForgetPasswordModel;
import controller.newmodel.JudgeCodeModel;
import controller.newmodel.MessageBackModel;
import controller.newmodel.ModifyStageModel;
import controller.newmodel.OrderCommentModel;
import controller.newmodel.PasswordModifyModel;
import controller.newmodel.PaymentUserModel;
import controller.newmodel.ExecutorCaseModel;
import controller.newmodel.EngineeringModel;
import controller.newmodel.UserSettledModel;
import controller.newmodel.PushOrderModel;
import controller.newmodel.RepairGrabModel;
import controller.newmodel.RepairModel;
import controller.newmodel.TalkCommentModel;
import controller.newmodel.UserBasicModel;
import controller.service.MessageService;
import controller.url.AppUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every backend call of the screens: each method runs the MessageService call of the same stem off
 * the main thread and hands the answer to the subscriber on the main thread.
 */
public class HttpManager1 {
    /**
     * A single instance is created when the class loads and shared by every screen, together with
     * its cached service.
     */
    private static final HttpManager1 INSTANCE = new HttpManager1();
    /**
     * This is the base url the cached service was built for. It starts null, so the first call to
     * service() always builds one.
     */
    private String base;
    private MessageService service;

    /**
     * Returns the same object every time. Because creation is eager, no locking is needed here.
     */
    public static HttpManager1 getInstance() {
        return INSTANCE;
    }

    /** Built for the current AppUrl base, and built again when that setting changes. */
    private synchronized MessageService service() {
        // The base url is read on every request, so a changed setting takes effect at the next
        // call without a restart.
        String url = AppUrl.getBaseUrl();
        // If getBaseUrl returns null, this comparison throws NullPointerException before any
        // request is made.
        if (!url.equals(base)) {
            // Gson converts each JSON reply into the model type that the service method declares.
            // The RxJava adapter makes each method return an Observable that sends its request
            // only when subscribed. Retrofit's baseUrl rejects a url whose path does not end in a
            // slash, so a badly formed setting fails here on the first request.
            service = new Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(MessageService.class);
            // base is recorded only after the build succeeds, so a failed build is tried again on
            // the next call.
            base = url;
        }
        // Requests already running keep the service they started with, even if a later call builds
        // a new one.
        return service;
    }

    /**
     * The raw Subscriber type lets any reply reach any subscriber. A mismatch between the reply
     * model and what the subscriber expects shows up only when the subscriber handles the reply.
     */
    @SuppressWarnings("unchecked")
    private void go(Observable<?> call, Subscriber subscriber) {
        // subscribeOn runs the network work on the io pool, and observeOn delivers onNext, onError
        // and onCompleted on the main thread, so subscribers may update views directly. subscribe
        // starts the request and returns at once. An RxJava Subscriber is unsubscribed when its
        // call ends, so each request needs a fresh subscriber, as CaseFragment does by creating a
        // new ProgressSubscriber for every page.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Sends only the order number. RefuseOrder and GetInspectMessage take the same single orderNo
     * form.
     */
    public void AcceptOrder(Subscriber<?> s, String orderNo) { go(service().AcceptOrder(orderNo), s); }
    /**
     * Calls that take a model pass it unchanged to the service method. How it goes on the wire is
     * decided by the declaration in MessageService.
     */
    public void AddBankCardMessage(Subscriber<?> s, BankCardModel model) { go(service().AddBankCard(model), s); }
    public void AddCapitalDetailsMessage(Subscriber<?> s, CapitalDeatilsModel address) { go(service().AddCapitalDetails(address), s); }
    public void AddCollect(Subscriber<?> s, AddCollectModel address) { go(service().AddCollect(address), s); }
    /**
     * Maps to AddCompanyOrderList, which has no Info suffix, unlike the designer and overseer
     * versions next to it.
     */
    public void AddCompanyOrderListMessage(Subscriber<?> s, AddWaitModel addWaitModeli) { go(service().AddCompanyOrderList(addWaitModeli), s); }
    /**
     * Uses the same AddWaitModel type as the company and overseer calls, but each goes to its own
     * service method.
     */
    public void AddDesignerOrderMessage(Subscriber<?> s, AddWaitModel addWaitModeli) { go(service().AddDesignerOrderInfo(addWaitModeli), s); }
    /**
     * Maps to AddDetermineEndInfo. The wrapper name has an extra letter the service name lacks, so
     * search for the service name when tracing this call.
     */
    public void AddDetermineEndInfoeMessage(Subscriber<?> s, DetermineTimeModel model) { go(service().AddDetermineEndInfo(model), s); }
    /**
     * Takes the same DetermineTimeModel as the end-time call above; only the service method
     * differs.
     */
    public void AddDetermineTimeMessage(Subscriber<?> s, DetermineTimeModel model) { go(service().AddDetermineTimeInfo(model), s); }
    /**
     * DetermineTotalModel is also sent to DetermineTotalDesigner, through
     * DetermineTotalDesignerMessage.
     */
    public void AddDetermineTotalMessage(Subscriber<?> s, DetermineTotalModel model) { go(service().AddDetermineTotalInfo(model), s); }
    public void AddDiaryCommentMessage(Subscriber<?> s, DiaryCommentModel model) { go(service().AddDiaryComment(model), s); }
    /**
     * OrderCommentModel is used by three calls: AddExecutorCommentInfo, AddOrderCommentInfo and
     * DeleteOrderCommentInfo.
     */
    public void AddExecutorCommentMessage(Subscriber<?> s, OrderCommentModel model) { go(service().AddExecutorCommentInfo(model), s); }
    public void AddInfoAfterSettledMessage(Subscriber<?> s, AddInfoModel address) { go(service().AddInfoAfterSettled(address), s); }
    /**
     * ModifyStageModel is shared with UpdateModifyListMessage near the end of the class.
     */
    public void AddInspectOKMessage(Subscriber<?> s, ModifyStageModel model) { go(service().AddInspectOKInfo(model), s); }
    public void AddMbMessage(Subscriber<?> s, MessageBackModel model) { go(service().AddMb(model), s); }
    public void AddOrderCommentMessage(Subscriber<?> s, OrderCommentModel model) { go(service().AddOrderCommentInfo(model), s); }
    public void AddOverseerOrderMessage(Subscriber<?> s, AddWaitModel addWaitModeli) { go(service().AddOverseerOrderInfo(addWaitModeli), s); }
    public void AddPaymentUserMessage(Subscriber<?> s, PaymentUserModel model) { go(service().AddPaymentUserInfo(model), s); }
    /**
     * Registration sends a ForgetPasswordModel; no other call in this class takes that type.
     */
    public void AddRegisterMessage(Subscriber<?> s, ForgetPasswordModel forgetPasswordModel) { go(service().AddRegister(forgetPasswordModel), s); }
    public void AddRepairMessage(Subscriber<?> s, RepairModel address) { go(service().AddRepair(address), s); }
    public void AddTalkComment(Subscriber<?> s, TalkCommentModel address) { go(service().AddTalkComment(address), s); }
    public void AddUserAccountingMessage(Subscriber<?> s, AccountingModel model) { go(service().AddUserAccounting(model), s); }
    public void AddUserDiaryMessage(Subscriber<?> s, AddUserDiary addUserDiary) { go(service().AddUserDiary(addUserDiary), s); }
    public void DeleteCollectMessage(Subscriber<?> s, DiaryIdModel model) { go(service().DeleteCollect(model), s); }
    public void DeleteOrderCommentInfoMessage(Subscriber<?> s, OrderCommentModel model) { go(service().DeleteOrderCommentInfo(model), s); }
    public void DetermineTotalDesignerMessage(Subscriber<?> s, DetermineTotalModel model) { go(service().DetermineTotalDesigner(model), s); }
    /**
     * From here on, most calls take plain strings, passed to the service in exactly the order the
     * wrapper receives them.
     */
    public void ForemanByUserMessage(Subscriber<?> s, String id) { go(service().ForemanByUser(id), s); }
    /**
     * Page values are strings, not ints. Callers such as CaseFragment build them from an int with
     * i + "".
     */
    public void ForemanCaseListMessage(Subscriber<?> s, String page, String areaName, String pageNum) { go(service().ForemanCaseList(page, areaName, pageNum), s); }
    public void getAddApplyOrderListMessage(Subscriber<?> s, AddWaitModel addWaitModeli) { go(service().getAddApplyOrderListInfo(addWaitModeli), s); }
    public void getAddWaitOrderMessage(Subscriber<?> s, AddWaitModel addWaitModeli) { go(service().getAddWaitOrderInfo(addWaitModeli), s); }
    /**
     * The request needs nothing but the service method itself; only the subscriber is passed in.
     */
    public void getAssureMessage(Subscriber<?> s) { go(service().getAssureInfo(), s); }
    public void GetBankCardDetailsMessage(Subscriber<?> s, String id) { go(service().GetBankCardDetails(id), s); }
    public void GetBankCardListMessage(Subscriber<?> s, String page, String query, String pageNum) { go(service().GetBankCardList(page, query, pageNum), s); }
    public void GetBeautifulImgDetails(Subscriber<?> s, String id) { go(service().GetBeautifulImgDetails(id), s); }
    /**
     * areaName comes last, after pageNum. Because all four arguments are strings, a swapped order
     * still compiles but sends the wrong values.
     */
    public void GetBeautifulImgListMessage(Subscriber<?> s, String page, String query, String pageNum, String areaName) { go(service().GetBeautifulImgList(page, query, pageNum, areaName), s); }
    public void getcancelStageMessage(Subscriber<?> s, String id, String type) { go(service().getcancelStageInfo(id, type), s); }
    public void getCartListMessage(Subscriber<?> s, String loginId) { go(service().getCartListInfo(loginId), s); }
    /**
     * CaseFragment uses this for its paging, passing id, the page number as a string and its fixed
     * type value, then casts the reply to DesignCaseListModel.
     */
    public void getCasesharePortMessage(Subscriber<?> s, String id, String page, String type) { go(service().getCasesharePortInfo(id, page, type), s); }
    public void getcheckReformMessage(Subscriber<?> s, String id, String type) { go(service().getcheckReformInfo(id, type), s); }
    public void getcheckYsMessage(Subscriber<?> s, String id, String type) { go(service().getcheckYsInfo(id, type), s); }
    public void GetCollectListMessage(Subscriber<?> s, String page, String query, String loginId, String pageNum) { go(service().GetCollectList(page, query, loginId, pageNum), s); }
    public void GetCompanyCaseMessage(Subscriber<?> s, String page, String companyNo) { go(service().GetCompanyCase(page, companyNo), s); }
    /**
     * Maps to GetCompanyHeadList, not to a name ending in Info.
     */
    public void GetCompanyHeadMessage(Subscriber<?> s, String areaName) { go(service().GetCompanyHeadList(areaName), s); }
    public void GetCompanyListMessage(Subscriber<?> s, String areaName) { go(service().GetCompanyList(areaName), s); }
    public void GetCompanyPackageListMessage(Subscriber<?> s, String packageID) { go(service().GetCompanyPackageList(packageID), s); }
    public void getCompanyTechnologyDetailMessage(Subscriber<?> s, String id) { go(service().getCompanyTechnologyDetailInfo(id), s); }
    public void getCompanyTechnologyMessage(Subscriber<?> s) { go(service().getCompanyTechnologyInfo(), s); }
    public void getDesignerCommentsMessage(Subscriber<?> s, String id, String page) { go(service().getDesignerCommentsInfo(id, page), s); }
    /**
     * The argument order is areaName, page, type, query, the same as getForemanListMessage and
     * GetOverseerListInfoMessage.
     */
    public void GetDesignerListMessage(Subscriber<?> s, String areaName, String page, String type, String query) { go(service().GetDesignerListInfo(areaName, page, type, query), s); }
    public void GetDesignerMessage(Subscriber<?> s, String id) { go(service().GetDesigner(id), s); }
    public void getDesignerPersonageMessage(Subscriber<?> s, String userid, String type) { go(service().getDesignerPersonageInfo(userid, type), s); }
    public void GetDiaryCommentListMessage(Subscriber<?> s, String page, String diaryNo, String pageNum) { go(service().GetDiaryCommentList(page, diaryNo, pageNum), s); }
    public void getDiaryMessMessage(Subscriber<?> s, String id, String userid) { go(service().getDiaryMessInfo(id, userid), s); }
    public void GetDiaryOfUserMessage(Subscriber<?> s, String id) { go(service().GetDiaryOfUser(id), s); }
    /**
     * Takes no arguments beyond the subscriber, like GethouseTypeListMessage and
     * getCompanyTechnologyMessage.
     */
    public void GetDropDownListMessage(Subscriber<?> s) { go(service().GetDropDownList(), s); }
    public void GetExecutor_typeMessage(Subscriber<?> s, String loginName) { go(service().GetExecutor_type(loginName), s); }
    public void GetExecutorCaseDetailsMessage(Subscriber<?> s, String id) { go(service().GetExecutorCaseDetails(id), s); }
    public void GetExecutorCaseListMessage(Subscriber<?> s, String id, String pageNo) { go(service().GetExecutorCaseList(id, pageNo), s); }
    public void GetExecutorCaseMessage(Subscriber<?> s, String executorId) { go(service().GetExecutorCase(executorId), s); }
    public void GetExecutorOrderDetailsMessage(Subscriber<?> s, String id) { go(service().GetExecutorOrderDetails(id), s); }
    public void GetExecutorOrderListMessage(Subscriber<?> s, String id, String pageNo) { go(service().GetExecutorOrderList(id, pageNo), s); }
    public void getForemanCommentsMessage(Subscriber<?> s, String id, String page) { go(service().getForemanCommentsInfo(id, page), s); }
    /**
     * Uses the same four-string order as GetDesignerListMessage; only the service method differs.
     */
    public void getForemanListMessage(Subscriber<?> s, String areaName, String page, String type, String query) { go(service().getForemanListInfo(areaName, page, type, query), s); }
    public void GetForemanMessage(Subscriber<?> s, String foremanID) { go(service().GetForemanInfo(foremanID), s); }
    /**
     * Differs from GetForemanMessage above only by letter case. This one takes area, page and
     * type, while the other takes a single foremanID.
     */
    public void getForemanMessage(Subscriber<?> s, String area, String page, String type) { go(service().getForemanInfo(area, page, type), s); }
    /**
     * Maps to getForemanOlderDetailInfo, which is spelled differently from the wrapper.
     */
    public void getForemanOlderDetaiMessage(Subscriber<?> s, String id, String type) { go(service().getForemanOlderDetailInfo(id, type), s); }
    public void GetForemanOrderListInfoMessage(Subscriber<?> s, String id, String pageNo, String type) { go(service().GetForemanOrderListInfo(id, pageNo, type), s); }
    public void GetGoodDiaryList(Subscriber<?> s, String page, String pageNum, String areaName) { go(service().GetGoodDiaryList(page, pageNum, areaName), s); }
    public void GethouseTypeListMessage(Subscriber<?> s) { go(service().GethouseTypeList(), s); }
    /**
     * Maps to getImmediatelyOrderHeInfo, whose service name has an extra "He".
     */
    public void getImmediatelyOrderMessage(Subscriber<?> s, String id, String userid, String type) { go(service().getImmediatelyOrderHeInfo(id, userid, type), s); }
    /**
     * Maps to getInitParamMessInfo, taking userid, itemid and type in that order.
     */
    public void getInitParamMessage(Subscriber<?> s, String userid, String itemid, String type) { go(service().getInitParamMessInfo(userid, itemid, type), s); }
    /**
     * Maps to getInsertWaitappointInfo, with a lower-case "a", and takes the same userid, itemid,
     * type triple as the call above.
     */
    public void getInsertWaitAppointMessage(Subscriber<?> s, String userid, String itemid, String type) { go(service().getInsertWaitappointInfo(userid, itemid, type), s); }
    public void GetInspectMessage(Subscriber<?> s, String orderNo) { go(service().GetInspectInfo(orderNo), s); }
    public void GetIntegrationMessage(Subscriber<?> s, String id) { go(service().GetIntegration(id), s); }
    public void GetIsPerfectMessage(Subscriber<?> s, String id) { go(service().GetIsPerfect(id), s); }
    public void getmeAppOwnerContent1Message(Subscriber<?> s, String id, String type) { go(service().getmeAppOwnerContent1Info(id, type), s); }
    /**
     * Adds page after id and type; the Content1 call above takes no page.
     */
    public void getmeAppOwnerContent2Message(Subscriber<?> s, String id, String type, String page) { go(service().getmeAppOwnerContent2Info(id, type, page), s); }
    public void getMeCouponMessage(Subscriber<?> s, String userid, String page) { go(service().getMeCouponInfo(userid, page), s); }
    public void getMeNearbyMessage(Subscriber<?> s, String address, String page) { go(service().getMeNearbyInfo(address, page), s); }
    public void getMyLovingMessage(Subscriber<?> s, String userid, String page) { go(service().getMyLovingInfo(userid, page), s); }
    public void GetMyRemainMessage(Subscriber<?> s, String id) { go(service().GetMyRemain(id), s); }
    public void GetOrderDesignerMessage(Subscriber<?> s, String orderNo, String stageNo) { go(service().GetOrderDesignerInfo(orderNo, stageNo), s); }
    /**
     * Calls GetOrderDetailsInfo; the wrapper name starts lower-case and the service name
     * upper-case.
     */
    public void getOrderDetailsMessage(Subscriber<?> s, String id, String stageNo) { go(service().GetOrderDetailsInfo(id, stageNo), s); }
    public void GetOrderOverseerMessage(Subscriber<?> s, String id, String stageNo) { go(service().GetOrderOverseerInfo(id, stageNo), s); }
    public void GetOverseerListInfoMessage(Subscriber<?> s, String areaName, String page, String type, String query) { go(service().GetOverseerListInfo(areaName, page, type, query), s); }
    public void GetOverseerMessage(Subscriber<?> s, String id) { go(service().GetOverseer(id), s); }
    public void GetOverseerProgessListMessage(Subscriber<?> s, String id) { go(service().GetOverseerProgessListInfo(id), s); }
    /**
     * type comes before id here, the reverse of getcancelStageMessage and the check calls.
     */
    public void GetPaymentTypeMessage(Subscriber<?> s, String type, String id) { go(service().GetPaymentTypeInfo(type, id), s); }
    public void getPersonZlMessage(Subscriber<?> s, String id) { go(service().getPersonZlInfo(id), s); }
    public void GetProgessListMessage(Subscriber<?> s, String id) { go(service().GetProgessListInfo(id), s); }
    /**
     * Maps to getremovecollectDiaryInfo, which is all lower-case after get.
     */
    public void getRemovecollectDiaryMessage(Subscriber<?> s, String id, String userid) { go(service().getremovecollectDiaryInfo(id, userid), s); }
    public void GetRenovationMaterialMessage(Subscriber<?> s, String areaName) { go(service().GetRenovationMaterial(areaName), s); }
    public void getRenovationOrderListMessage(Subscriber<?> s, String id, String page, String type) { go(service().getRenovationOrderListInfo(id, page, type), s); }
    public void GetRepairDetailsMessage(Subscriber<?> s, String id) { go(service().GetRepairDetails(id), s); }
    public void GetRepairGrabMessage(Subscriber<?> s, RepairGrabModel model) { go(service().GetRepairGrab(model), s); }
    public void GetRepairListMessage(Subscriber<?> s, String page) { go(service().GetRepairList(page), s); }
    public void GetRepairOrderListMessage(Subscriber<?> s, String id, String pageNo) { go(service().GetRepairOrderList(id, pageNo), s); }
    public void getResetPasswordMessage(Subscriber<?> s, String tel, String password) { go(service().getResetPasswordInfo(tel, password), s); }
    /**
     * Seven strings go out in this exact order. Swapping two of them compiles without error but
     * sends the values in the wrong fields.
     */
    public void getSaveDesignerPersonMessage(Subscriber<?> s, String type, String userid, String self_introduction, String working_years, String design_charge, String house, String style) { go(service().getSaveDesignerPersonInfo(type, userid, self_introduction, working_years, design_charge, house, style), s); }
    public void GetScrollImgListMessage(Subscriber<?> s, String type) { go(service().GetScrollImgList(type), s); }
    public void getSearchForemanMessage(Subscriber<?> s, String area, String address, String page) { go(service().getSearchForemanInfo(area, address, page), s); }
    public void GetShowTalkList(Subscriber<?> s, String page, String pageNum, String areaName) { go(service().GetShowTalkList(page, pageNum, areaName), s); }
    public void GetStrategyListMessage(Subscriber<?> s, String page, String type, String pageNum, String areaName) { go(service().GetStrategyList(page, type, pageNum, areaName), s); }
    public void GetTalkDetailsMessage(Subscriber<?> s, String id, String loginId) { go(service().GetTalkDetails(id, loginId), s); }
    public void GetTalkListMessage(Subscriber<?> s, String page, String pageNum, String areaName) { go(service().GetTalkList(page, pageNum, areaName), s); }
    public void GetUpdateOrderListMessage(Subscriber<?> s, CancelOrderModel address) { go(service().GetUpdateOrderListInfo(address), s); }
    public void GetUserDiaryListMessage(Subscriber<?> s, String page, String type, String style) { go(service().GetUserDiaryList(page, type, style), s); }
    public void GetUserPraiseMessage(Subscriber<?> s, String page, String loginId, String pageNum) { go(service().GetUserPraise(page, loginId, pageNum), s); }
    /**
     * whetherAttention comes first, before userid and itemid.
     */
    public void getWhetherAttentionMessage(Subscriber<?> s, String whetherAttention, String userid, String itemid) { go(service().getWhetherAttentionInfo(whetherAttention, userid, itemid), s); }
    public void JudgeCodeMessage(Subscriber<?> s, JudgeCodeModel address) { go(service().JudgeCode(address), s); }
    /**
     * login and pass go out as two plain strings in that order.
     */
    public void LoginInfoMessage(Subscriber<?> s, String login, String pass) { go(service().LoginInfo(login, pass), s); }
    public void MessageListMessage(Subscriber<?> s, String page, String state, String loginId, String pageNum) { go(service().MessageList(page, state, loginId, pageNum), s); }
    public void PerfectUserinfoInfoMessage(Subscriber<?> s, UserBasicModel model) { go(service().PerfectUserinfoInfo(model), s); }
    /**
     * The wrapper ends in Message1 and calls PraiseDiary1.
     */
    public void PraiseDiaryMessage1(Subscriber<?> s, String id) { go(service().PraiseDiary1(id), s); }
    /**
     * Takes a whole PushOrderModel, while AcceptOrder and RefuseOrder take only an order number.
     */
    public void ReceiveOrder(Subscriber<?> s, PushOrderModel model) { go(service().ReceiveOrder(model), s); }
    public void RefuseOrder(Subscriber<?> s, String orderNo) { go(service().RefuseOrder(orderNo), s); }
    public void SendCheckCodeMessage(Subscriber<?> s, CheckCodeModel address) { go(service().SendCheckCode(address), s); }
    /**
     * id comes first, then loginId, the same as GetTalkDetailsMessage.
     */
    public void StrategyDetailsMessage(Subscriber<?> s, String id, String loginId) { go(service().StrategyDetails(id, loginId), s); }
    public void UpdateMessageStateMessage(Subscriber<?> s, String id) { go(service().UpdateMessageState(id), s); }
    public void UpdatePasswordModifyMessage(Subscriber<?> s, PasswordModifyModel address) { go(service().UpdatePasswordModify(address), s); }

    // Called by the screens that the first commit starts but did not hold.
    public void GetAccountingLargeListMessage(Subscriber<?> s, String id) { go(service().GetAccountingLargeList(id), s); }
    /**
     * Uses the same page, loginId, pageNum order as GetUserCommentMessage and
     * GetUserPraiseMessage.
     */
    public void GetCapitalDetailsListMessage(Subscriber<?> s, String page, String loginId, String pageNum) { go(service().GetCapitalDetailsList(page, loginId, pageNum), s); }
    public void GetUserCommentMessage(Subscriber<?> s, String page, String loginId, String pageNum) { go(service().GetUserComment(page, loginId, pageNum), s); }
    /**
     * UserSettledModel goes to AddSettled, while AddInfoAfterSettledMessage takes an AddInfoModel
     * instead.
     */
    public void AddSettledMessage(Subscriber<?> s, UserSettledModel model) { go(service().AddSettled(model), s); }
    /**
     * Shares ModifyStageModel with AddInspectOKMessage but calls UpdateModifyListInfo.
     */
    public void UpdateModifyListMessage(Subscriber<?> s, ModifyStageModel model) { go(service().UpdateModifyListInfo(model), s); }
    public void AddEngineeringMessage(Subscriber<?> s, EngineeringModel model) { go(service().AddEngineeringInfo(model), s); }
    /**
     * Like every call here, this returns at once and reports its result only through the
     * subscriber on the main thread.
     */
    public void AddExecutorCaseMessage(Subscriber<?> s, ExecutorCaseModel model) { go(service().AddExecutorCase(model), s); }
}
