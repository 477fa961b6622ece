/*
 * Declares a Retrofit client contract for a large remote API: each abstract method becomes one
 * HTTP request, and its annotations set the verb, the path relative to the base URL, and how each
 * argument is encoded. Two request styles appear. Paths ending in ".action" are mostly POSTs whose
 * arguments all travel as URL query parameters, so their request body is empty. Paths under
 * segments such as "UserProcess/", "BasicInstall/", "ForemanProcess/", "DesignerProcess/" and
 * "OverseerProcess/" use either GET with query parameters or POST with one @Body object that the
 * configured converter serializes. Every method returns an rx.Observable that sends its request
 * only when subscribed, and no state is shared between methods.
 */
package controller.service;

import controller.model.AboutOurModel;
import controller.model.AccountBookDetail;
import controller.model.AccountBookModel;
import controller.model.AddUserBankCardModel;
import controller.model.ArriveAccountModel;
import controller.model.AssureModel;
import controller.model.AttentionModel;
import controller.model.BankCardTypeModel;
import controller.model.CancelOrderModel;
import controller.model.CardTypeModel;
import controller.model.CaseDetailModel;
import controller.model.CaseShareModel;
import controller.model.CaseShareMoreListModel;
import controller.model.CertificateModel;
import controller.model.CommentListModel;
import controller.model.CompanyCaseshareIdModel;
import controller.model.CompanyDetailModel;
import controller.model.CompanyInformationModel;
import controller.model.CompanyModel;
import controller.model.CompanyRegistModel;
import controller.model.CompanyTechDetailModel;
import controller.model.CompanyTechModel;
import controller.model.ComplainModel;
import controller.model.ConstructionSiteDetailModel;
import controller.model.ConstructionSiteModel;
import controller.model.CurrentVersionModel;
import controller.model.DecorationOlderDetailModel;
import controller.model.DecorationOlderModel;
import controller.model.DecorationStyleIdModel;
import controller.model.DesignCaseDetailModel;
import controller.model.DesignCaseListModel;
import controller.model.DesignDetailModel;
import controller.model.DesignEvaluateListModel;
import controller.model.DesignListModel;
import controller.model.DesinerListModel;
import controller.model.DesingerPersonModel;
import controller.model.DiaryPictureModel;
import controller.model.DiaryUserMessModel;
import controller.model.FitmentDataTypeIdModel;
import controller.model.FitmentDataTypeModel;
import controller.model.ForemanCaseListModel;
import controller.model.ForemanCaseModel;
import controller.model.ForemanCaseshareDescModel;
import controller.model.ForemanCommentsModel;
import controller.model.ForemanDetailModel;
import controller.model.ForemanMessageOlderModel;
import controller.model.ForemanModel;
import controller.model.ForemanOlderIdDetail;
import controller.model.ForemanOlderInformation;
import controller.model.ForemanPersonModel;
import controller.model.HotTopic;
import controller.model.HouseStyleModel;
import controller.model.ImmediatelyOrderModel;
import controller.model.InitCountModel;
import controller.model.InitModel;
import controller.model.InitParamModel;
import controller.model.InitRepairTypeModel;
import controller.model.InitShoppingModel;
import controller.model.InsertAppoint;
import controller.model.InsertCommonModel;
import controller.model.InsertDesignerOrderModel;
import controller.model.InsertForemanOrderModel;
import controller.model.InsertRepairModel;
import controller.model.InsertSupervisionOederModel;
import controller.model.InsertWaitAppoint;
import controller.model.LoginModel;
import controller.model.MaterialIdModel;
import controller.model.MaterialMoreModel;
import controller.model.MeBankCardIdModel;
import controller.model.MeBankCardModel;
import controller.model.MeCollectModel;
import controller.model.MeCouponModel;
import controller.model.MeIntegralModal;
import controller.model.MeMoneyModel;
import controller.model.MeNearbyModel;
import controller.model.MeRecommendModel;
import controller.model.MiTuModel;
import controller.model.MitolistModel;
import controller.model.MyCommentModel;
import controller.model.MyDesignerOlderPicModel;
import controller.model.MyLovingModel;
import controller.model.MySupervisionOlderModel;
import controller.model.NotiesModel;
import controller.model.OwerCircleModel;
import controller.model.OwnerEvaluationDetailModel;
import controller.model.OwnerEvaluationModel;
import controller.model.PersonZLModel;
import controller.model.PersonageIntroModel;
import controller.model.PicModel;
import controller.model.PullDownModel;
import controller.model.QdRepairTaModel;
import controller.model.QueryCurrentUserModel;
import controller.model.QueryTaModel;
import controller.model.RandomIdModel;
import controller.model.RecommendModel;
import controller.model.RegistModel;
import controller.model.SendPhone;
import controller.model.SupervisionCaseModel;
import controller.model.SupervisionCommentModel;
import controller.model.SupervisionListIdModel;
import controller.model.SupervisionSiteModel;
import controller.model.TXMoneyModel;
import controller.model.TotalCostModel;
import controller.model.UpLoadHeadPortraitModel;
import controller.model.UpLoadTypeModel;
import controller.model.UpdataPersonMessageModel;
import controller.model.UserDiaryModel;
import controller.model.WaitAppointModel;
import controller.model.WeiXinModel;
import controller.model.WriteAccountModel;
import controller.model.WriteDiaryModel;
import controller.newmodel.AccountLargeListModel;
import controller.newmodel.AccountingModel;
import controller.newmodel.AddCollectModel;
import controller.newmodel.AddInfoModel;
import controller.newmodel.AddUserDiary;
import controller.newmodel.AddWaitModel;
import controller.newmodel.AddWaitOrderModel;
import controller.newmodel.BankCardDetailModel;
import controller.newmodel.BankCardListModel;
import controller.newmodel.BankCardModel;
import controller.newmodel.BeautifullDetailodel;
import controller.newmodel.BeautitufullPictureModel;
import controller.newmodel.CapitalDeatilsModel;
import controller.newmodel.CapitalDetailListModel;
import controller.newmodel.CartListModel;
import controller.newmodel.CheckCodeModel;
import controller.newmodel.CheckDetermineTime;
import controller.newmodel.CheckModel;
import controller.newmodel.CompanyCaseDetailModel;
import controller.newmodel.CompanyCaseListModel;
import controller.newmodel.CompanyDropDownListModel;
import controller.newmodel.CompanyHeadPic;
import controller.newmodel.CompanyPackageDetailModel;
import controller.newmodel.CompanyPackageModel;
import controller.newmodel.DesignerDetailModel;
import controller.newmodel.DesignerListModel;
import controller.newmodel.DesignerOrderDetailModel;
import controller.newmodel.DetermineTimeModel;
import controller.newmodel.DetermineTotalModel;
import controller.newmodel.DiaryCommentModel;
import controller.newmodel.DiaryDetailModel;
import controller.newmodel.DiaryIdModel;
import controller.newmodel.DiaryListModel;
import controller.newmodel.DiaryPariseModel;
import controller.newmodel.EngineeringModel;
import controller.newmodel.ExecutorCase;
import controller.newmodel.ExecutorCaseDetailModel;
import controller.newmodel.ExecutorCaseListModel;
import controller.newmodel.ExecutorCaseModel;
import controller.newmodel.ExecutorOrderListModel;
import controller.newmodel.ExecutorWorkSite;
import controller.newmodel.FeedBackModel;
import controller.newmodel.ForemanInfo;
import controller.newmodel.ForemanListModel;
import controller.newmodel.ForgetPasswordModel;
import controller.newmodel.GenerateIDModel;
import controller.newmodel.GoodDiaryListModel;
import controller.newmodel.InspectModel;
import controller.newmodel.IntegrationModel;
import controller.newmodel.JudgeCodeModel;
import controller.newmodel.LoginInfoModel;
import controller.newmodel.LoginTYpeModel;
import controller.newmodel.MessageBackModel;
import controller.newmodel.MessageModel;
import controller.newmodel.ModifyStageModel;
import controller.newmodel.MyCollectionModel;
import controller.newmodel.MyDiaryCommentModel;
import controller.newmodel.MyRemainModel;
import controller.newmodel.MyUserDiaryModel;
import controller.newmodel.NewFormanListOrderModel;
import controller.newmodel.NotiesDetailModel;
import controller.newmodel.OrderCommentModel;
import controller.newmodel.PForemanOlderDetail;
import controller.newmodel.PasswordModifyModel;
import controller.newmodel.PaymentTypeModel;
import controller.newmodel.PaymentUserModel;
import controller.newmodel.ProgessListDetailModel;
import controller.newmodel.PushOrderModel;
import controller.newmodel.RegisterModel;
import controller.newmodel.RenovationMaterialModel;
import controller.newmodel.RepairDetailModel;
import controller.newmodel.RepairGrabModel;
import controller.newmodel.RepairListModel;
import controller.newmodel.RepairModel;
import controller.newmodel.ScrollImgModel;
import controller.newmodel.SetPassModel;
import controller.newmodel.StrateDetailModel;
import controller.newmodel.StrategyListModel;
import controller.newmodel.SupervisionDetailModel;
import controller.newmodel.SupervisionListModel;
import controller.newmodel.SupervisionOrderDetailModel;
import controller.newmodel.SupervisionProgessDEtailModel;
import controller.newmodel.TalkCommentModel;
import controller.newmodel.TalkDetailModel;
import controller.newmodel.TalkListModel;
import controller.newmodel.TopTalkListModel;
import controller.newmodel.TrasnOrIntroduceModel;
import controller.newmodel.TypeModel;
import controller.newmodel.UpDateOrder;
import controller.newmodel.UserBasicModel;
import controller.newmodel.UserFormanModel;
import controller.newmodel.UserPraiseModel;
import controller.newmodel.UserSettledModel;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit.create builds the implementation of this interface, so it declares no fields or default
 * methods. Every path is relative and has no leading slash, so it is resolved against the base
 * URL, which Retrofit requires to end in "/". Because return types are RxJava 1 Observables, the
 * Retrofit instance needs an RxJava 1 call adapter, and a converter for each model type. The
 * interface enforces no call order. Each subscription to a returned Observable performs its own
 * separate HTTP call.
 */
public interface MessageService {

    /**
     * The response is delivered as a raw String rather than a model, so the converter in use must
     * be able to produce String. The json argument is sent as a URL-encoded query value, not as
     * the request body, so its full text counts toward the URL length.
     */
    @POST("addPost.action")
    Observable<String> addPostInfo(@Query("json") String json);

    /**
     * Paging is passed as a String, so the caller formats the page number. A null userid or page
     * makes Retrofit leave that key out of the URL instead of sending an empty value.
     */
    @POST("accountBooks.action")
    Observable<AccountBookModel> getAccountBookInfo(@Query("userid") String userid,
                                                    @Query("page") String page);

    /**
     * Uses the same userid and page keys as getAccountBookInfo plus a type key, and posts to a
     * separate path. It parses into its own detail model.
     */
    @POST("accountBooksdetails.action")
    Observable<AccountBookDetail> getAccountBookDetailInfo(@Query("userid") String userid,
                                                           @Query("page") String page,
                                                           @Query("type") String type);

    /**
     * The AddWaitModel is serialized by the converter and sent as the POST body. The same request
     * model and the same AddWaitOrderModel response also serve AddApplyOrderList,
     * AddOverseerOrder, AddCompanyOrderList and AddDesignerOrder, so a change to either class
     * affects all five calls.
     */
    @POST("UserProcess/AddWaitOrderList")
    Observable<AddWaitOrderModel> getAddWaitOrderInfo(@Body AddWaitModel addWaitModeli);

    /**
     * Same body and response types as getAddWaitOrderInfo; only the path differs.
     */
    @POST("UserProcess/AddApplyOrderList")
    Observable<AddWaitOrderModel> getAddApplyOrderListInfo(@Body AddWaitModel addWaitModeli);

    /**
     * The response is a raw String, like addPostInfo. total_amount is a String, so the caller
     * decides its formatting before sending, for example "12.50" is passed through unchanged.
     */
    @POST("getorderInfo.action")
    Observable<String> getAppPayInfo(@Query("total_amount") String total_amount,
                                     @Query("body") String body,
                                     @Query("subject") String subject);

    /**
     * Only the user id is sent; the POST body is empty because every argument is a query
     * parameter.
     */
    @POST("arriveAccount.action")
    Observable<ArriveAccountModel> getArriveAccountInfo(@Query("userid") String userid);

    /**
     * Takes no arguments, so the request is a bare POST with an empty body and no query string.
     */
    @POST("meGuarantee.action")
    Observable<AssureModel> getAssureInfo();

    /**
     * A parameterless POST like getAssureInfo; the whole result comes from the CardTypeModel
     * response.
     */
    @POST("cardType.action")
    Observable<CardTypeModel> getCardTypeInfo();

    /**
     * The id and page are both query keys, so the same id with different pages gives distinct
     * URLs.
     */
    @POST("caseId.action")
    Observable<CaseDetailModel> getCaseIdInfo(@Query("id") String id,
                                              @Query("page") String page);

    /**
     * Shares its path with getCaseshareInfo below. This variant sends no type key at all and
     * parses the reply as CaseShareModel.
     */
    @POST("foremanCaseshare.action")
    Observable<CaseShareModel> getCaseShareInfo();

    /**
     * Same path as getCaseShareInfo, but it adds a type query key and parses the reply as
     * RegistModel, so the two methods are not interchangeable even though they hit one endpoint.
     */
    @POST("foremanCaseshare.action")
    Observable<RegistModel> getCaseshareInfo(@Query("type") String type);

    /**
     * Three query keys; any of them passed as null is dropped from the URL rather than sent empty.
     */
    @POST("caseshareList.action")
    Observable<CaseShareMoreListModel> getCaseshareListInfo(@Query("type") String type,
                                                            @Query("page") String page,
                                                            @Query("itemid") String itemid);

    /**
     * Takes id, page and type and parses the reply as DesignCaseListModel.
     */
    @POST("casesharePort.action")
    Observable<DesignCaseListModel> getCasesharePortInfo(@Query("id") String id,
                                                         @Query("page") String page,
                                                         @Query("type") String type);

    @POST("personEdit.action")
    Observable<TXMoneyModel> getChangePersonEditInfo(@Query("id") String id,
                                                     @Query("nickname") String nickname,
                                                     @Query("city") String city,
                                                     @Query("xiaoqu") String xiaoqu,
                                                     @Query("style") String style,
                                                     @Query("huxing") String huxing,
                                                     @Query("mianji") String mianji,
                                                     @Query("yusaun") String yusaun,
                                                     @Query("xqstyle") String xqstyle);

    /**
     * Sends only loginname; the RegistModel response carries the result.
     */
    @POST("repetitionUserLogin.action")
    Observable<RegistModel> getCheckLoginInfo(@Query("loginname") String loginname);

    /**
     * Pairs with getremovecollectDiaryInfo, which takes the same id and userid keys on a different
     * path; both return ComplainModel.
     */
    @POST("collectDiary.action")
    Observable<ComplainModel> getCollectDiaryInfo(@Query("id") String id,
                                                  @Query("userid") String userid);

    /**
     * A single-id lookup; like the next few methods it posts an empty body with id in the query
     * string.
     */
    @POST("commerceIdMess.action")
    Observable<CompanyRegistModel> getCommerceIdMessInfo(@Query("id") String id);

    /**
     * A single-id lookup returning CompanyCaseshareIdModel.
     */
    @POST("companyCaseshareId.action")
    Observable<CompanyCaseshareIdModel> getCompanyCaseshareIdInfo(@Query("id") String id);

    /**
     * A single-id lookup returning CompanyDetailModel.
     */
    @POST("companyId.action")
    Observable<CompanyDetailModel> getCompanyDetailInfo(@Query("id") String id);

    /**
     * The area, page and type keys are all optional at the HTTP level, because a null argument is
     * simply omitted.
     */
    @POST("seekCompany.action")
    Observable<CompanyModel> getCompanyInfo(@Query("area") String area,
                                            @Query("page") String page,
                                            @Query("type") String type);

    /**
     * A single-id lookup returning CompanyInformationModel.
     */
    @POST("companyintroIdMess.action")
    Observable<CompanyInformationModel> getCompanyintroIdMessInfo(@Query("id") String id);

    /**
     * A single-id lookup returning CertificateModel.
     */
    @POST("companyzsIdMess.action")
    Observable<CertificateModel> getCompanyzsIdMessInfo(@Query("id") String id);

    /**
     * The id and page keys select the page of results parsed into ConstructionSiteModel.
     */
    @POST("constructionSiteId.action")
    Observable<ConstructionSiteModel> getConstructionSiteIdInfo(@Query("id") String id,
                                                                @Query("page") String page);

    /**
     * Only the type key is sent; the reply parses into CurrentVersionModel.
     */
    @POST("currentVersion.action")
    Observable<CurrentVersionModel> getCurrentVersionInfo(@Query("type") String type);

    /**
     * A single-id lookup returning DecorationStyleIdModel.
     */
    @POST("decorationstyleId.action")
    Observable<DecorationStyleIdModel> getDecorationstyleIdInfo(@Query("id") String id);

    /**
     * Shares the diarycomment.action path with getDiarycommentInfo. This variant sends only id,
     * while the other sends userid, content and id; both parse into ComplainModel.
     */
    @POST("diarycomment.action")
    Observable<ComplainModel> getDeleteDiarycommentInfo(@Query("id") String id);

    /**
     * The id and page keys select a page of results parsed into DesignEvaluateListModel.
     */
    @POST("designerComments.action")
    Observable<DesignEvaluateListModel> getDesignerCommentsInfo(@Query("id") String id,
                                                                @Query("page") String page);

    /**
     * A single-id lookup returning PersonageIntroModel.
     */
    @POST("personageIntro.action")
    Observable<PersonageIntroModel> getPersonageIntroInfo(@Query("id") String id);

    /**
     * A parameterless POST with an empty body, returning OwerCircleModel.
     */
    @POST("ownerCircle.action")
    Observable<OwerCircleModel> getOwnerCircleInfo();

    /**
     * A parameterless POST with an empty body, returning PullDownModel.
     */
    @POST("pullDown.action")
    Observable<PullDownModel> getPullDownInfo();

    /**
     * Sends userid, id and type together. A null userid leaves that key out while still sending id
     * and type.
     */
    @POST("queryDesignerListId.action")
    Observable<DesignDetailModel> getDesignerDetailInfo(@Query("userid") String userid,
                                                        @Query("id") String id,
                                                        @Query("type") String type);

    /**
     * Six filter keys are sent in parameter order. Any null filter is dropped, so for example
     * passing only page "1" and area yields a URL carrying just those two keys.
     */
    @POST("queryDesignerList.action")
    Observable<DesignListModel> getDesignerListInfo(@Query("page") String page,
                                                    @Query("area") String area,
                                                    @Query("style") String style,
                                                    @Query("house_type") String house_type,
                                                    @Query("synthesize") String synthesize,
                                                    @Query("name") String name);

    /**
     * Shares appPersonage.action with getappPersonageInfo, using the same userid and type keys,
     * but parses into DesingerPersonModel instead of ForemanPersonModel. The caller has to pick
     * the method whose model matches the reply.
     */
    @POST("appPersonage.action")
    Observable<DesingerPersonModel> getDesignerPersonageInfo(@Query("userid") String userid,
                                                             @Query("type") String type);

    /**
     * Returns the same DiaryDetailModel as DiaryDeatils, but through the .action path with id and
     * userid keys.
     */
    @POST("diaryMess.action")
    Observable<DiaryDetailModel> getDiaryMessInfo(@Query("id") String id,
                                                  @Query("userid") String userid);

    @Multipart
    @POST("fileuploaddiarypicture.action")
    Observable<DiaryPictureModel> getDiaryPictureInfo(@Query("fileFileName") String fileFileName,
                                                      @Part MultipartBody.Part file,
                                                      @Query("itemid") String itemid);

    /**
     * Besides type and userid, six keys are sent with dotted names such as diaryUserMess.userid,
     * passed literally after URL encoding. userid and diaryUserMess.userid are separate keys, and
     * each is omitted if its argument is null.
     */
    @POST("diaryUserMess.action")
    Observable<DiaryUserMessModel> getDiaryUserMessInfo(@Query("type") String type,
                                                        @Query("userid") String userid,
                                                        @Query("diaryUserMess.userid") String diaryUserMessUserid,
                                                        @Query("diaryUserMess.house_style") String diaryUserMessHouseStyle,
                                                        @Query("diaryUserMess.house_type") String diaryUserMessHouseType,
                                                        @Query("diaryUserMess.village") String diaryUserMessVillage,
                                                        @Query("diaryUserMess.area") String diaryUserMessArea,
                                                        @Query("diaryUserMess.spruce_way") String spruceWay);

    /**
     * A single-id lookup returning FitmentDataTypeIdModel.
     */
    @POST("fitmentdataTypeId.action")
    Observable<FitmentDataTypeIdModel> getFitmentDataTypeIdInfo(@Query("id") String id);

    /**
     * The type and page keys are sent; the reply parses into FitmentDataTypeModel.
     */
    @POST("fitmentdataType.action")
    Observable<FitmentDataTypeModel> getFitmentDataTypeInfo(@Query("type") String type,
                                                            @Query("page") String page);

    /**
     * Same id and page shape as getDesignerCommentsInfo, but on its own path and model.
     */
    @POST("foremanComments.action")
    Observable<ForemanCommentsModel> getForemanCommentsInfo(@Query("id") String id,
                                                            @Query("page") String page);

    /**
     * A single-id lookup returning ForemanDetailModel.
     */
    @POST("foremanId.action")
    Observable<ForemanDetailModel> getForemanIdInfo(@Query("id") String id);

    /**
     * A GET, so all four values go in the query string with no body. GetOverseerListInfo and
     * GetDesignerListInfo use the same areaName, page, type and query keys.
     */
    @GET("UserProcess/GetForemanList")
    Observable<ForemanListModel> getForemanListInfo(@Query("areaName") String areaName, @Query("page") String page,
                                                    @Query("type") String type, @Query("query") String query);

    /**
     * Returns ForemanModel, the same type as getSearchForemanInfo, which uses an address key in
     * place of type.
     */
    @POST("nearby.action")
    Observable<ForemanModel> getForemanInfo(@Query("area") String area,
                                            @Query("page") String page,
                                            @Query("type") String type);


    /**
     * The id and type keys are sent; the reply parses into ForemanOlderIdDetail.
     */
    @POST("meFitmentId.action")
    Observable<ForemanOlderIdDetail> getForemanOlderInfo(@Query("id") String id,
                                                         @Query("type") String type);

    /**
     * Takes the same id and type keys as getForemanOlderInfo but a different path and model.
     */
    @POST("meFitmentlook.action")
    Observable<DecorationOlderDetailModel> getForemanOlderDetailInfo(@Query("id") String id,
                                                                     @Query("type") String type);

    /**
     * A JSONObject is not a String, so Retrofit turns it into a query value through the string
     * converter, by default toString(). The JSON text is therefore URL-encoded into the address
     * rather than sent as a body.
     */
    @POST("gzmessage.action")
    Observable<ForemanMessageOlderModel> getGZMessageInfo(@Query("json") JSONObject jsonObject);

    /**
     * A parameterless POST returning PicModel.
     */
    @POST("homeSlideshow.action")
    Observable<PicModel> getHomePic();

    /**
     * Only the page key is sent; the reply parses into HotTopic.
     */
    @POST("hotTopic.action")
    Observable<HotTopic> getHotTopicInfo(@Query("page") String page);

    /**
     * A parameterless POST returning HouseStyleModel.
     */
    @POST("houseStyle.action")
    Observable<HouseStyleModel> getHouseStyleInfo();

    /**
     * Returns ImmediatelyOrderModel, the same type as the parameterless getXianShiQiangInfo.
     */
    @POST("immediatelyOrderHe.action")
    Observable<ImmediatelyOrderModel> getImmediatelyOrderHeInfo(@Query("id") String id,
                                                                @Query("userid") String userid,
                                                                @Query("type") String type);

    /**
     * The userid, type and itemid keys are sent; the reply parses into InitCountModel.
     */
    @POST("initCount.action")
    Observable<InitCountModel> getInitCountInfo(@Query("userid") String userid,
                                                @Query("type") String type,
                                                @Query("itemid") String itemid);

    /**
     * The userid, type and page keys are sent; the reply parses into MeCollectModel.
     */
    @POST("meCollect.action")
    Observable<MeCollectModel> getMeCollectInfo(@Query("userid") String userid,
                                                @Query("type") String type,
                                                @Query("page") String page);

    /**
     * The userid and page keys are sent; the reply parses into MeCouponModel.
     */
    @POST("meCoupon.action")
    Observable<MeCouponModel> getMeCouponInfo(@Query("userid") String userid,
                                              @Query("page") String page);

    /**
     * Seven order fields are sent as query keys. A null argument drops its key, so a missing
     * remark is absent from the URL rather than blank.
     */
    @POST("insertDesignerOrder.action")
    Observable<InsertDesignerOrderModel> getInsertDesignerOrderInfo(@Query("userid") String userid,
                                                                    @Query("username") String username,
                                                                    @Query("userphone") String userphone,
                                                                    @Query("housearea") String housearea,
                                                                    @Query("itemid") String itemid,
                                                                    @Query("remark") String remark,
                                                                    @Query("housecity") String housecity);

    /**
     * Has the same leading keys as the supervision insert below but without jgcount.
     */
    @POST("insertForemanOrder.action")
    Observable<InsertForemanOrderModel> getInsertForemanOrderInfo(@Query("userid") String userid,
                                                                  @Query("username") String username,
                                                                  @Query("userphone") String userphone,
                                                                  @Query("fitment_finish") String fitment_finish,
                                                                  @Query("area") String area,
                                                                  @Query("itemid") String itemid);

    /**
     * Matches getInsertForemanOrderInfo key for key and adds jgcount.
     */
    @POST("insertSupervisionOrder.action")
    Observable<InsertSupervisionOederModel> getInsertSupervisionOrderInfo(@Query("userid") String userid,
                                                                          @Query("username") String username,
                                                                          @Query("userphone") String userphone,
                                                                          @Query("fitment_finish") String fitment_finish,
                                                                          @Query("area") String area,
                                                                          @Query("itemid") String itemid,
                                                                          @Query("jgcount") String jgcount);

    /**
     * The id and itemid keys are sent; the reply parses into QdRepairTaModel.
     */
    @POST("qdRepairTa.action")
    Observable<QdRepairTaModel> getQdRepairTaInfo(@Query("id") String id,
                                                  @Query("itemid") String itemid);

    /**
     * Only userid is sent; the reply parses into QueryCurrentUserModel.
     */
    @POST("queryCurrentUser.action")
    Observable<QueryCurrentUserModel> getQueryCurrentUserInfo(@Query("userid") String userid);

    /**
     * A single-id lookup returning DesignCaseDetailModel.
     */
    @POST("queryDesignerCaseshareId.action")
    Observable<DesignCaseDetailModel> getQueryDesignerCaseshareIdInfo(@Query("id") String id);

    /**
     * A single-id lookup returning QueryTaModel.
     */
    @POST("queryTa.action")
    Observable<QueryTaModel> getQueryTaInfo(@Query("id") String id);

    /**
     * Takes no arguments; the whole result comes from RandomIdModel.
     */
    @POST("randomId.action")
    Observable<RandomIdModel> getRandomIdInfo();

    /**
     * A parameterless POST returning RecommendModel.
     */
    @POST("recommend.action")
    Observable<RecommendModel> getRecommendInfo();

    /**
     * The three values are sent as query keys, so they appear in the request URL. The reply parses
     * into RegistModel, the same type used by getCheckLoginInfo.
     */
    @POST("userRegister.action")
    Observable<RegistModel> getRegisInfo(@Query("loginAccount") String loginAccount,
                                         @Query("loginPassword") String loginPassword,
                                         @Query("telphone") String telphone);

    /**
     * Returns RepairListModel, the same type as GetRepairList, which sends only page.
     */
    @POST("baoxiuList.action")
    Observable<RepairListModel> getRepairListInfo(@Query("userid") String userid,
                                                  @Query("type") String type,
                                                  @Query("page") String page,
                                                  @Query("shi") String shi);

    /**
     * Shares ForemanModel with getForemanInfo but filters by area and address.
     */
    @POST("searchForeman.action")
    Observable<ForemanModel> getSearchForemanInfo(@Query("area") String area,
                                                  @Query("address") String address,
                                                  @Query("page") String page);

    /**
     * Only phone is sent; the reply parses into ComplainModel.
     */
    @POST("selectPhoneReg.action")
    Observable<ComplainModel> getSelectPhoneRegInfo(@Query("phone") String phone);

    /**
     * Only phone is sent; the reply parses into SendPhone.
     */
    @POST("sendPhone.action")
    Observable<SendPhone> getSendPhoneInfo(@Query("phone") String phone);

    /**
     * The id and page shape is shared by the two following supervision calls, which differ only in
     * path and model.
     */
    @POST("supervisionAnli.action")
    Observable<SupervisionCaseModel> getSupervisionCaseInfo(@Query("id") String id,
                                                            @Query("page") String page);

    /**
     * Same id and page keys as getSupervisionCaseInfo, parsed into SupervisionCommentModel.
     */
    @POST("supervisionPingjia.action")
    Observable<SupervisionCommentModel> getSupervisionCommentInfo(@Query("id") String id,
                                                                  @Query("page") String page);

    /**
     * Same id and page keys again, parsed into SupervisionSiteModel.
     */
    @POST("supervisionGongdi.action")
    Observable<SupervisionSiteModel> getSupervisionGongdiInfo(@Query("id") String id,
                                                              @Query("page") String page);

    /**
     * A single-id lookup returning SupervisionListIdModel.
     */
    @POST("supervisionListId.action")
    Observable<SupervisionListIdModel> getSupervisionListIdInfo(@Query("id") String id);

    /**
     * The fully qualified type is needed because the simple name SupervisionListModel is imported
     * from controller.newmodel, which GetOverseerListInfo uses.
     */
    @POST("supervisionList.action")
    Observable<controller.model.SupervisionListModel> getSupervisionListInfo(@Query("type") String type,
                                                                             @Query("page") String page,
                                                                             @Query("area") String area);

    /**
     * Also uses the fully qualified controller.model type, for the same name clash. It swaps the
     * type key for address.
     */
    @POST("supervisionSearch.action")
    Observable<controller.model.SupervisionListModel> getSupervisionSearchInfo(@Query("address") String address,
                                                                               @Query("page") String page,
                                                                               @Query("area") String area);

    /**
     * Only userid is sent; the reply parses into TotalCostModel.
     */
    @POST("totalCosts.action")
    Observable<TotalCostModel> getTotalCostInfo(@Query("userid") String userid);

    /**
     * Multipart like getDiaryPictureInfo: the file travels in the body, while fileFileName and
     * userid stay in the query string.
     */
    @Multipart
    @POST("uploadHeadPortrait.action")
    Observable<UpLoadHeadPortraitModel> getUpLoadHeadPortraitInfo(@Query("fileFileName") String fileFileName,
                                                                  @Part MultipartBody.Part file,
                                                                  @Query("userid") String userid);

    /**
     * The body holds one file part. id, type, fileFileName and parttype are all query keys, each
     * omitted when null.
     */
    @Multipart
    @POST("uploadType.action")
    Observable<UpLoadTypeModel> getUpLoadTypeInfo(@Query("id") String id,
                                                  @Query("type") String type,
                                                  @Query("fileFileName") String fileFileName,
                                                  @Part MultipartBody.Part file,
                                                  @Query("parttype") String parttype);

    /**
     * The page, house_style and house_type keys are sent; the reply parses into UserDiaryModel.
     */
    @POST("userDiary.action")
    Observable<UserDiaryModel> getUserDiaryInfo(@Query("page") String page,
                                                @Query("house_style") String house_style,
                                                @Query("house_type") String house_type);

    /**
     * The userid and type keys are sent; the reply parses into WaitAppointModel.
     */
    @POST("waitAppoint.action")
    Observable<WaitAppointModel> getWaitAppointInfo(@Query("userid") String userid,
                                                    @Query("type") String type);

    /**
     * whetherAttention is sent under the key whether_attention, alongside userid and itemid.
     */
    @POST("whetherAttention.action")
    Observable<AttentionModel> getWhetherAttentionInfo(@Query("whether_attention") String whetherAttention,
                                                       @Query("userid") String userid,
                                                       @Query("itemid") String itemid);

    /**
     * The keys carry a literal "model." prefix, so the URL holds entries such as model.money=...
     * and not plain money.
     */
    @POST("keepAccount.action")
    Observable<WriteAccountModel> getWriteAccountInfo(@Query("model.userid") String userid,
                                                      @Query("model.spending_time") String spending_time,
                                                      @Query("model.money") String money,
                                                      @Query("model.spending_type") String spending_type,
                                                      @Query("model.content") String content,
                                                      @Query("model.remark") String remark);

    /**
     * The userid, context, phase, time and title keys are sent; the reply parses into
     * WriteDiaryModel.
     */
    @POST("writeDiary.action")
    Observable<WriteDiaryModel> getWriteDiaryInfo(@Query("userid") String userid,
                                                  @Query("context") String context,
                                                  @Query("phase") String phase,
                                                  @Query("time") String time,
                                                  @Query("title") String title);

    /**
     * A parameterless POST that parses into ImmediatelyOrderModel.
     */
    @POST("shiQiang.action")
    Observable<ImmediatelyOrderModel> getXianShiQiangInfo();

    /**
     * The userid and page keys are sent; the reply parses into MyCommentModel.
     */
    @POST("meContent.action")
    Observable<MyCommentModel> getMyCommentInfo(@Query("userid") String userid,
                                                @Query("page") String page);

    /**
     * Sends loginname and password as query keys on userLogin.action. LoginInfo instead posts
     * login and pass as form fields to a different path.
     */
    @POST("userLogin.action")
    Observable<LoginModel> getLoginInfo(@Query("loginname") String loginname,
                                        @Query("password") String password);

    /**
     * The address and page keys are sent; the reply parses into MeNearbyModel.
     */
    @POST("meNearby.action")
    Observable<MeNearbyModel> getMeNearbyInfo(@Query("address") String address,
                                              @Query("page") String page);

    /**
     * Shares meSynthesize.action with getMeSynthesizeInfo. Retrofit writes query keys in parameter
     * order, so this sends userid, content, type while the other sends userid, type, content. The
     * two also parse into different models.
     */
    @POST("meSynthesize.action")
    Observable<ComplainModel> getmeSynthesizeInfo(@Query("userid") String userid,
                                                  @Query("content") String content,
                                                  @Query("type") String type);

    /**
     * Only userid and content are sent; the reply parses into ComplainModel.
     */
    @POST("meComplain.action")
    Observable<ComplainModel> getmeComplainInfo(@Query("userid") String userid,
                                                @Query("content") String content);

    /**
     * Parses into NotiesDetailModel, the model also used by getmeInformDetaiInfo and
     * GetNoticeDetails.
     */
    @POST("meOpinion.action")
    Observable<NotiesDetailModel> getOpinionDetaiInfo(@Query("userid") String userid,
                                                      @Query("content") String content);

    /**
     * The userid, page and type keys are sent; the reply parses into ForemanCaseModel.
     */
    @POST("meAPPCareshare.action")
    Observable<ForemanCaseModel> getmeAPPCareshareInfo(@Query("userid") String userid,
                                                       @Query("page") String page,
                                                       @Query("type") String type);

    /**
     * Both tel and password are query keys; the reply parses into ComplainModel.
     */
    @POST("resetpassword.action")
    Observable<ComplainModel> getResetPasswordInfo(@Query("tel") String tel,
                                                   @Query("password") String password);

    /**
     * The type and page keys are sent; the reply parses into NotiesModel.
     */
    @POST("meInform.action")
    Observable<NotiesModel> getmeInformInfo(@Query("type") String type,
                                            @Query("page") String page);

    /**
     * A single-id lookup returning NotiesDetailModel.
     */
    @POST("meInformId.action")
    Observable<NotiesDetailModel> getmeInformDetaiInfo(@Query("id") String id);

    /**
     * A single-id lookup returning MeBankCardIdModel.
     */
    @POST("meBankcardId.action")
    Observable<MeBankCardIdModel> getMeBankCardIdInfo(@Query("id") String id);

    /**
     * A parameterless POST returning BankCardTypeModel.
     */
    @POST("meBankcardtype.action")
    Observable<BankCardTypeModel> getMeBankcardTypeMessInfo();

    /**
     * Four keys, including status, are sent; any that is null is left out.
     */
    @POST("meForemanPort.action")
    Observable<ForemanOlderInformation> getMeForemanPortInfo(@Query("id") String id,
                                                             @Query("type") String type,
                                                             @Query("page") String page,
                                                             @Query("status") String status);

    /**
     * Pairs with getmeAppOwnerContent2Info, which adds page and returns a detail model.
     */
    @POST("meAppOwnerContent1.action")
    Observable<OwnerEvaluationModel> getmeAppOwnerContent1Info(@Query("id") String id,
                                                               @Query("type") String type);

    /**
     * Sends the same id and type as the Content1 call plus page.
     */
    @POST("meAppOwnerContent2.action")
    Observable<OwnerEvaluationDetailModel> getmeAppOwnerContent2Info(@Query("id") String id,
                                                                     @Query("type") String type,
                                                                     @Query("page") String page);

    /**
     * Same path and keys as getDesignerPersonageInfo but parsed as ForemanPersonModel.
     */
    @POST("appPersonage.action")
    Observable<ForemanPersonModel> getappPersonageInfo(@Query("userid") String userid,
                                                       @Query("type") String type);

    /**
     * One of three calls sharing an id and type shape with ComplainModel replies: checkYs,
     * cancelStage and checkReform.
     */
    @POST("checkYs.action")
    Observable<ComplainModel> getcheckYsInfo(@Query("id") String id,
                                             @Query("type") String type);

    /**
     * Same id and type keys as getcheckYsInfo, on the cancelStage.action path.
     */
    @POST("cancelStage.action")
    Observable<ComplainModel> getcancelStageInfo(@Query("id") String id,
                                                 @Query("type") String type);

    /**
     * Same id and type keys as getcheckYsInfo, on the checkReform.action path.
     */
    @POST("checkReform.action")
    Observable<ComplainModel> getcheckReformInfo(@Query("id") String id,
                                                 @Query("type") String type);

    /**
     * The userid, name, phone, address and productid keys are sent; the reply parses into
     * InsertAppoint.
     */
    @POST("insertAppointment.action")
    Observable<InsertAppoint> getInsertAppointmentInfo(@Query("userid") String userid,
                                                       @Query("name") String name,
                                                       @Query("phone") String phone,
                                                       @Query("address") String address,
                                                       @Query("productid") String productid);

    /**
     * The userid, itemid and type keys are sent; the reply parses into InsertWaitAppoint.
     */
    @POST("insertWaitappoint.action")
    Observable<InsertWaitAppoint> getInsertWaitappointInfo(@Query("userid") String userid,
                                                           @Query("itemid") String itemid,
                                                           @Query("type") String type);

    /**
     * A single-id lookup returning ConstructionSiteDetailModel.
     */
    @POST("constructionSite.action")
    Observable<ConstructionSiteDetailModel> getconstructionSiteInfo(@Query("id") String id);

    /**
     * A single-id lookup returning ForemanCaseshareDescModel.
     */
    @POST("foremanCaseshareId.action")
    Observable<ForemanCaseshareDescModel> getforemanCaseshareIdInfo(@Query("id") String id);

    /**
     * The id and type keys are sent; the reply parses into InitModel.
     */
    @POST("initModel.action")
    Observable<InitModel> getInitModelInfo(@Query("id") String id,
                                           @Query("type") String type);

    /**
     * A single-id lookup returning PersonZLModel.
     */
    @POST("personZl.action")
    Observable<PersonZLModel> getPersonZlInfo(@Query("id") String id);

    /**
     * Uses the same three key names as getInitCountInfo, in a different order, on a different
     * path.
     */
    @POST("initParam.action")
    Observable<InitParamModel> getInitParamMessInfo(@Query("userid") String userid,
                                                    @Query("itemid") String itemid,
                                                    @Query("type") String type);

    /**
     * total_fee is sent as given, so the caller owns its unit and formatting.
     */
    @POST("getOrderWX.action")
    Observable<WeiXinModel> getWeiXinPayInfo(@Query("total_fee") String total_fee,
                                             @Query("body") String body);

    /**
     * Shares appSave.action with getSaveDesignerPersonInfo. This variant sends the
     * construction_team, working_years, nativeplace, construction_area, characteristic and
     * self_introduction keys and parses ForemanPersonModel.
     */
    @POST("appSave.action")
    Observable<ForemanPersonModel> getSaveForemanPersonInfo(@Query("type") String type,
                                                            @Query("userid") String userid,
                                                            @Query("construction_team") String construction_team,
                                                            @Query("working_years") String working_years,
                                                            @Query("nativeplace") String nativeplace,
                                                            @Query("construction_area") String construction_area,
                                                            @Query("characteristic") String characteristic,
                                                            @Query("self_introduction") String self_introduction);

    /**
     * Same path as getSaveForemanPersonInfo but a different key set (design_charge, house, style)
     * and a DesingerPersonModel reply. Only type and userid are common to both.
     */
    @POST("appSave.action")
    Observable<DesingerPersonModel> getSaveDesignerPersonInfo(@Query("type") String type,
                                                              @Query("userid") String userid,
                                                              @Query("self_introduction") String self_introduction,
                                                              @Query("working_years") String working_years,
                                                              @Query("design_charge") String design_charge,
                                                              @Query("house") String house,
                                                              @Query("style") String style);

    /**
     * The id, password and phone keys are sent; the reply parses into ComplainModel.
     */
    @POST("updateAppPersonage.action")
    Observable<ComplainModel> getupdateAppPersonageInfo(@Query("id") String id,
                                                        @Query("password") String password,
                                                        @Query("phone") String phone);

    /**
     * Six card fields go in the query string. The newer AddBankCard call sends a BankCardModel
     * body instead.
     */
    @POST("insertUserbankcard.action")
    Observable<AddUserBankCardModel> getInsertUserbankcardInfo(@Query("userid") String userid,
                                                               @Query("bankcardnum") String bankcardnum,
                                                               @Query("phone") String phone,
                                                               @Query("bankorganizationid") String bankorganizationid,
                                                               @Query("openbank") String openbank,
                                                               @Query("cardholder") String cardholder);

    /**
     * Another user of the shared AddWaitModel body and AddWaitOrderModel reply.
     */
    @POST("UserProcess/AddOverseerOrder")
    Observable<AddWaitOrderModel> AddOverseerOrderInfo(@Body AddWaitModel addWaitModeli);

    /**
     * The userid, page and type keys are sent; the reply parses into DecorationOlderModel.
     */
    @POST("meFitment.action")
    Observable<DecorationOlderModel> getMyDecorationOdlerInfo(@Query("userid") String userid,
                                                              @Query("page") String page,
                                                              @Query("type") String type);

    /**
     * Thirteen keys are sent, including three image-related keys (idcardfront, idcardreverse,
     * idcardhand) as plain strings, not file parts. Null arguments drop their keys.
     */
    @POST("insertCommon.action")
    Observable<InsertCommonModel> getInsertCommonInfo(@Query("id") String id,
                                                      @Query("type") String type,
                                                      @Query("realname") String realname,
                                                      @Query("servicearea") String servicearea,
                                                      @Query("experience") String experience,
                                                      @Query("companyid") String companyid,
                                                      @Query("idcardfront") String idcardfront,
                                                      @Query("idcardreverse") String idcardreverse,
                                                      @Query("idcardhand") String idcardhand,
                                                      @Query("idcard") String idcard,
                                                      @Query("phone") String phone,
                                                      @Query("address") String address,
                                                      @Query("nativeplace") String nativeplace);

    /**
     * Seventeen query keys. The six room content fields are text values, so long content enlarges
     * the URL rather than a body.
     */
    @POST("newCaseshare.action")
    Observable<ComplainModel> getNewCaseshareInfo(@Query("id") String id,
                                                  @Query("userid") String userid,
                                                  @Query("type") String type,
                                                  @Query("title") String title,
                                                  @Query("construction") String construction,
                                                  @Query("area") String area,
                                                  @Query("housetype") String housetype,
                                                  @Query("style") String style,
                                                  @Query("starttime") String starttime,
                                                  @Query("endtime") String endtime,
                                                  @Query("ketingcontent") String ketingcontent,
                                                  @Query("cantingcontent") String cantingcontent,
                                                  @Query("chufangcontent") String chufangcontent,
                                                  @Query("woshicontent") String woshicontent,
                                                  @Query("roomcontent") String roomcontent,
                                                  @Query("yangtaicontent") String yangtaicontent,
                                                  @Query("particularsid") String particularsid);

    /**
     * The fuller form on diarycomment.action, sending userid, content and id.
     */
    @POST("diarycomment.action")
    Observable<ComplainModel> getDiarycommentInfo(@Query("userid") String userid,
                                                  @Query("content") String content,
                                                  @Query("id") String id);

    /**
     * Counterpart of getCollectDiaryInfo with the same id and userid keys.
     */
    @POST("removecollectDiary.action")
    Observable<ComplainModel> getremovecollectDiaryInfo(@Query("id") String id,
                                                        @Query("userid") String userid);

    /**
     * Only userid is sent; the reply parses into MeMoneyModel.
     */
    @POST("meMoney.action")
    Observable<MeMoneyModel> getMyMoneyInfo(@Query("userid") String userid);

    /**
     * Only userid is sent; the reply parses into MeBankCardModel.
     */
    @POST("meBankcard.action")
    Observable<MeBankCardModel> getMeBankCardInfo(@Query("userid") String userid);

    /**
     * A parameterless POST returning MeRecommendModel.
     */
    @POST("meRecommend.action")
    Observable<MeRecommendModel> getMeRecommendInfo();

    /**
     * Only userid is sent; the reply parses into MeIntegralModal.
     */
    @POST("meIntegral.action")
    Observable<MeIntegralModal> getMeIntegralInfo(@Query("userid") String userid);

    /**
     * Only type is sent; the reply parses into InitShoppingModel.
     */
    @POST("initShopping.action")
    Observable<InitShoppingModel> getInitShoppingInfo(@Query("type") String type);

    /**
     * A single-id lookup returning MaterialIdModel.
     */
    @POST("materialId.action")
    Observable<MaterialIdModel> getMaterialIdInfo(@Query("id") String id);

    /**
     * The id, userid, village, repaircontent and type keys are sent; the newer AddRepair posts a
     * RepairModel body instead.
     */
    @POST("insertRepair.action")
    Observable<InsertRepairModel> getInsertRepairInfo(@Query("id") String id,
                                                      @Query("userid") String userid,
                                                      @Query("village") String village,
                                                      @Query("repaircontent") String repaircontent,
                                                      @Query("type") String type);

    /**
     * A parameterless POST returning InitRepairTypeModel.
     */
    @POST("initBaoxiuType.action")
    Observable<InitRepairTypeModel> getInitRepairTypeInfo();

    /**
     * The page and type keys are sent; the reply parses into MitolistModel.
     */
    @POST("mitoList.action")
    Observable<MitolistModel> getMitoListInfo(@Query("page") String page,
                                              @Query("type") String type);

    /**
     * A single-id lookup returning MiTuModel.
     */
    @POST("mitoListId.action")
    Observable<MiTuModel> getMiToListIdInfo(@Query("id") String id);

    /**
     * The companyid and page keys are sent; the reply parses into MaterialMoreModel.
     */
    @POST("materialMore.action")
    Observable<MaterialMoreModel> getMaterialMoreInfo(@Query("companyid") String companyid,
                                                      @Query("page") String page);

    /**
     * Parses into BankCardDetailModel, the same type as GetBankCardDetails.
     */
    @POST("meMoneydetail.action")
    Observable<BankCardDetailModel> getMeMoneyDetailInfo(@Query("userid") String userid,
                                                         @Query("page") String page);

    /**
     * Second method on meSynthesize.action; see getmeSynthesizeInfo for how the two differ.
     */
    @POST("meSynthesize.action")
    Observable<TXMoneyModel> getMeSynthesizeInfo(@Query("userid") String userid,
                                                 @Query("type") String type,
                                                 @Query("content") String content);

    /**
     * money is passed as a String, so the caller decides its formatting before sending.
     */
    @POST("txMoney.action")
    Observable<TXMoneyModel> getTXMoneyInfo(@Query("id") String id,
                                            @Query("userid") String userid,
                                            @Query("money") String money);

    /**
     * A parameterless POST returning CompanyTechModel.
     */
    @POST("stageCraft.action")
    Observable<CompanyTechModel> getCompanyTechnologyInfo();

    /**
     * A single-id lookup returning CompanyTechDetailModel.
     */
    @POST("stageCraftId.action")
    Observable<CompanyTechDetailModel> getCompanyTechnologyDetailInfo(@Query("id") String id);

    /**
     * A single-id lookup returning UpdataPersonMessageModel.
     */
    @POST("modificationPersonal.action")
    Observable<UpdataPersonMessageModel> getModificationPersonalInfo(@Query("id") String id);

    /**
     * A GET with no parameters, so the URL is just the base plus this path.
     */
    @GET("BasicInstall/GethouseTypeList")
    Observable<TypeModel> GethouseTypeList();

    /**
     * A GET whose only query key is type.
     */
    @GET("BasicInstall/GetScrollImgList")
    Observable<ScrollImgModel> GetScrollImgList(@Query("type") String type);

    /**
     * The Java parameter id is sent under the key userID; only the annotation value reaches the
     * server.
     */
    @GET("UserProcess/GetRenovationOrderList")
    Observable<NewFormanListOrderModel> getRenovationOrderListInfo(@Query("userID") String id,
                                                                   @Query("page") String page,
                                                                   @Query("type") String type);

    /**
     * Same query shape as getForemanListInfo, returning the controller.newmodel
     * SupervisionListModel.
     */
    @GET("UserProcess/GetOverseerList")
    Observable<SupervisionListModel> GetOverseerListInfo(@Query("areaName") String areaName, @Query("page") String page,
                                                    @Query("type") String type, @Query("query") String query);

    /**
     * Same query shape as getForemanListInfo, returning DesignerListModel.
     */
    @GET("UserProcess/GetDesignerList")
    Observable<DesignerListModel> GetDesignerListInfo(@Query("areaName") String areaName, @Query("page") String page,
                                                    @Query("type") String type, @Query("query") String query);

    /**
     * The CancelOrderModel argument, despite its parameter name, is the serialized POST body.
     */
    @POST("UserProcess/UpdateOrderList")
    Observable<UpDateOrder> GetUpdateOrderListInfo(@Body CancelOrderModel address);

    /**
     * The type and id keys are sent; the reply parses into DesinerListModel.
     */
    @POST("sjsorderbytypeList.action")
    Observable<DesinerListModel> DesignerOlderInfo(@Query("type") String type,
                                             @Query("id") String id);

    /**
     * Same type and id keys on the supervision path, parsed into MySupervisionOlderModel.
     */
    @POST("jlorderbytypeList.action")
    Observable<MySupervisionOlderModel> SupervisionOlderInfo(@Query("type") String type,
                                                             @Query("id") String id);

    /**
     * A single-id POST returning ComplainModel.
     */
    @POST("meAppDelcaseshare.action")
    Observable<ComplainModel> getmeAppDelcaseshareSiteInfo(@Query("id") String id);

    /**
     * Only type is sent; the reply parses into AboutOurModel.
     */
    @POST("meAndServiceClause.action")
    Observable<AboutOurModel> getmeAndServiceClauseInfo(@Query("type") String type);

    /**
     * Shares MyDesignerOlderPicModel with sjseffectInfo, but sends type instead of id.
     */
    @POST("jltypeModify.action")
    Observable<MyDesignerOlderPicModel> jltypeModifyInfo(@Query("type") String type);

    /**
     * A single-id POST returning MyDesignerOlderPicModel.
     */
    @POST("sjseffect.action")
    Observable<MyDesignerOlderPicModel> sjseffectInfo(@Query("id") String id);

    /**
     * The userid and page keys are sent; the reply parses into MyLovingModel.
     */
    @POST("meLike.action")
    Observable<MyLovingModel> getMyLovingInfo(@Query("userid") String userid,
                                              @Query("page") String page);

    /**
     * A GET with no parameters returning CompanyDropDownListModel.
     */
    @GET("UserProcess/GetDropDownList")
    Observable<CompanyDropDownListModel> GetDropDownList();

    /**
     * A GET that sends only packageID.
     */
    @GET("UserProcess/GetCompanyPackageList")
    Observable<CompanyPackageDetailModel> GetCompanyPackageList(@Query("packageID") String packageID);

    /**
     * A GET whose page and companyNo keys are sent in that order.
     */
    @GET("UserProcess/GetCompanyCase")
    Observable<CompanyCaseListModel> GetCompanyCase(@Query("page") String page, @Query("companyNo") String companyNo);

    /**
     * A GET that sends only foremanID.
     */
    @GET("ForemanProcess/GetForeman")
    Observable<ForemanInfo> GetForemanInfo(@Query("foremanID") String foremanID);

    /**
     * A GET whose only key is areaName; GetCompanyHeadList uses the same key.
     */
    @GET("UserProcess/GetCompanyList")
    Observable<CompanyPackageModel> GetCompanyList(@Query("areaName") String areaName);

    /**
     * Shares RegisterModel as its reply type with SendCheckCode. The request body is a
     * JudgeCodeModel.
     */
    @POST("UserProcess/JudgeCode")
    Observable<RegisterModel> JudgeCode(@Body JudgeCodeModel address);

    /**
     * The CheckCodeModel is sent as the serialized POST body.
     */
    @POST("UserProcess/SendCheckCode")
    Observable<RegisterModel> SendCheckCode(@Body CheckCodeModel address);

    /**
     * The request body is a ForgetPasswordModel even though the path is AddRegister, and the reply
     * is a SetPassModel.
     */
    @POST("UserProcess/AddRegister")
    Observable<SetPassModel> AddRegister(@Body ForgetPasswordModel forgetPasswordModel);

    @FormUrlEncoded
    @POST("UserProcess/GetUserInfoList")
    Observable<LoginInfoModel> LoginInfo(@Field("login") String login, @Field("pass") String pass);

    /**
     * Like most BasicInstall POSTs it returns CheckModel for a serialized body.
     */
    @POST("BasicInstall/UpdatePasswordModify")
    Observable<CheckModel> UpdatePasswordModify(@Body PasswordModifyModel address);

    /**
     * Uses the same UserBasicModel body and CheckModel reply as PerfectUserinfoInfo, on a
     * different path.
     */
    @POST("UserProcess/UpdateUserinfoInfo")
    Observable<CheckModel> UpdateUserinfoInfo(@Body UserBasicModel model);

    /**
     * The BankCardModel is the serialized POST body.
     */
    @POST("BasicInstall/AddBankCard")
    Observable<CheckModel> AddBankCard(@Body BankCardModel model);

    /**
     * Takes the same DiaryIdModel body as DeleteMessage and DeleteDiary, so one request class
     * serves all three deletions.
     */
    @POST("BasicInstall/DeleteCollect")
    Observable<CheckModel> DeleteCollect(@Body DiaryIdModel model);

    /**
     * Takes the same DiaryIdModel body as DeleteCollect.
     */
    @POST("BasicInstall/DeleteMessage")
    Observable<CheckModel> DeleteMessage(@Body DiaryIdModel model);

    /**
     * A GET with only id, parsed into FeedBackModel rather than CheckModel.
     */
    @GET("BasicInstall/UpdateMessageState")
    Observable<FeedBackModel> UpdateMessageState(@Query("id") String id);

    /**
     * The AddCollectModel is the serialized POST body.
     */
    @POST("BasicInstall/AddCollect")
    Observable<CheckModel> AddCollect(@Body AddCollectModel address);

    /**
     * The CapitalDeatilsModel is the serialized POST body.
     */
    @POST("BasicInstall/AddCapitalDetails")
    Observable<CheckModel> AddCapitalDetails(@Body CapitalDeatilsModel address);

    /**
     * The RepairModel is the serialized POST body.
     */
    @POST("UserProcess/AddRepair")
    Observable<CheckModel> AddRepair(@Body RepairModel address);

    /**
     * Another user of the AddWaitModel body and AddWaitOrderModel reply.
     */
    @POST("UserProcess/AddCompanyOrderList")
    Observable<AddWaitOrderModel> AddCompanyOrderList(@Body AddWaitModel addWaitModeli);

    /**
     * Another user of the AddWaitModel body and AddWaitOrderModel reply.
     */
    @POST("UserProcess/AddDesignerOrder")
    Observable<AddWaitOrderModel> AddDesignerOrderInfo(@Body AddWaitModel addWaitModeli);

    /**
     * The Java parameter id is sent under the key designerID.
     */
    @GET("DesignerProcess/GetDesigner")
    Observable<DesignerDetailModel> GetDesigner(@Query("designerID") String id);

    /**
     * orderNo and stageNo together select one stage of an order; GetOrderDetailsInfo and
     * GetOrderOverseerInfo use the same pair of keys.
     */
    @GET("DesignerProcess/GetOrderDesigner")
    Observable<DesignerOrderDetailModel> GetOrderDesignerInfo(@Query("orderNo") String orderNo, @Query("stageNo") String stageNo);

    /**
     * A GET whose only key is areaName.
     */
    @GET("UserProcess/GetCompanyHead")
    Observable<CompanyHeadPic> GetCompanyHeadList(@Query("areaName") String areaName);

    /**
     * Sends page, diaryNo and pageNum; like the other lists with pageNum, both values are Strings
     * the caller formats.
     */
    @GET("UserProcess/GetDiaryCommentList")
    Observable<MyDiaryCommentModel> GetDiaryCommentList(@Query("page") String page,
                                                        @Query("diaryNo") String diaryNo, @Query("pageNum") String pageNum);

    /**
     * The Java id is sent as loginID.
     */
    @GET("UserProcess/GetAccountingLargeList")
    Observable<AccountLargeListModel> GetAccountingLargeList(@Query("loginID") String id);

    /**
     * Parses into MyRemainModel, the same type GetMyRemain returns, and sends largeClass with
     * loginID.
     */
    @GET("UserProcess/GetAccountingSmallList")
    Observable<MyRemainModel> GetAccountingSmallList(@Query("largeClass") String largeClass, @Query("loginID") String id);

    /**
     * The AccountingModel is the serialized POST body.
     */
    @POST("UserProcess/AddUserAccounting")
    Observable<CheckModel> AddUserAccounting(@Body AccountingModel model);

    /**
     * The keys page, query, login_id and pageNum are sent in that order.
     */
    @GET("BasicInstall/GetCollectList")
    Observable<MyCollectionModel> GetCollectList(@Query("page") String page, @Query("query") String query,
                                                 @Query("login_id") String loginId, @Query("pageNum") String pageNum);

    /**
     * The page, pageNum and area_name keys are sent; the reply parses into TopTalkListModel.
     */
    @GET("UserProcess/GetShowTalkList")
    Observable<TopTalkListModel> GetShowTalkList(@Query("page") String page, @Query("pageNum") String pageNum, @Query("area_name") String areaName);

    /**
     * Same three keys as GetShowTalkList, parsed into TalkListModel.
     */
    @GET("UserProcess/GetTalkList")
    Observable<TalkListModel> GetTalkList(@Query("page") String page, @Query("pageNum") String pageNum, @Query("area_name") String areaName);

    /**
     * The Java parameter named query is sent under the key state. This method and MessageList
     * share the same path and keys but parse the reply into MyCollectionModel and MessageModel
     * respectively.
     */
    @GET("BasicInstall/GetMessageList")
    Observable<MyCollectionModel> GetMessageList(@Query("page") String page, @Query("state") String query,
                                                 @Query("login_id") String loginId, @Query("pageNum") String pageNum);

    /**
     * Same request as GetMessageList, parsed as MessageModel.
     */
    @GET("BasicInstall/GetMessageList")
    Observable<MessageModel> MessageList(@Query("page") String page, @Query("state") String state,
                                         @Query("login_id") String loginId, @Query("pageNum") String pageNum);

    /**
     * A GET with only id, returning NotiesDetailModel.
     */
    @GET("Notice/GetNoticeDetails")
    Observable<NotiesDetailModel> GetNoticeDetails(@Query("id") String id);

    /**
     * The parameter named query is sent as login_id.
     */
    @GET("BasicInstall/GetBankCardList")
    Observable<BankCardListModel> GetBankCardList(@Query("page") String page, @Query("login_id") String query,
                                                  @Query("pageNum") String pageNum);

    /**
     * A GET with only id, returning BankCardDetailModel.
     */
    @GET("BasicInstall/GetBankCardDetails")
    Observable<BankCardDetailModel> GetBankCardDetails(@Query("id") String id);

    /**
     * As in GetBankCardList, the query parameter carries login_id.
     */
    @GET("BasicInstall/GetCapitalDetailsList")
    Observable<CapitalDetailListModel> GetCapitalDetailsList(@Query("page") String page, @Query("login_id") String query,
                                                             @Query("pageNum") String pageNum);

    /**
     * The AddInfoModel is the serialized POST body.
     */
    @POST("UserProcess/AddInfoAfterSettled")
    Observable<CheckModel> AddInfoAfterSettled(@Body AddInfoModel address);

    /**
     * The AddUserDiary object is the serialized POST body.
     */
    @POST("UserProcess/AddUserDiary")
    Observable<CheckModel> AddUserDiary(@Body AddUserDiary addUserDiary);

    /**
     * The Java id is sent under the key userID.
     */
    @GET("UserProcess/GetDiaryOfUser")
    Observable<MyUserDiaryModel> GetDiaryOfUser(@Query("userID") String id);


    /**
     * The Java id is sent as login_id; the reply parses into MyRemainModel.
     */
    @GET("BasicInstall/GetMyRemain")
    Observable<MyRemainModel> GetMyRemain(@Query("login_id") String id);

    /**
     * The page, type and style keys are sent; the reply parses into DiaryListModel.
     */
    @GET("UserProcess/GetUserDiaryList")
    Observable<DiaryListModel> GetUserDiaryList(@Query("page") String page,@Query("type") String type,@Query("style") String style);

    /**
     * The Java id is sent as diaryID; the result type matches getDiaryMessInfo.
     */
    @GET("UserProcess/DiaryDeatils")
    Observable<DiaryDetailModel> DiaryDeatils(@Query("diaryID") String id);

    /**
     * The page, login_id and pageNum keys are sent; the reply parses into UserPraiseModel.
     */
    @GET("BasicInstall/GetUserPraise")
    Observable<UserPraiseModel> GetUserPraise(@Query("page") String page,@Query("login_id") String loginId,@Query("pageNum") String pageNum);

    /**
     * Same three keys as GetUserPraise, parsed into CommentListModel.
     */
    @GET("BasicInstall/GetUserComment")
    Observable<CommentListModel> GetUserComment(@Query("page") String page,@Query("login_id") String id,@Query("pageNum") String pageNum);

    /**
     * The path ends in GetTalkDetailsF, and id is sent as talkID along with login_id.
     */
    @GET("UserProcess/GetTalkDetailsF")
    Observable<TalkDetailModel> GetTalkDetails(@Query("talkID") String id,@Query("login_id") String loginId);

    /**
     * Returns FeedBackModel rather than CheckModel for the serialized TalkCommentModel body.
     */
    @POST("UserProcess/AddTalkComment")
    Observable<FeedBackModel> AddTalkComment(@Body TalkCommentModel address);

    /**
     * Same UserBasicModel body as UpdateUserinfoInfo, on a different path.
     */
    @POST("UserProcess/PerfectUserinfoInfo")
    Observable<CheckModel> PerfectUserinfoInfo(@Body UserBasicModel model);

    /**
     * A GET with only id, returning IntegrationModel.
     */
    @GET("BasicInstall/GetIntegration")
    Observable<IntegrationModel> GetIntegration(@Query("id") String id);

    /**
     * A GET whose only key is area_name.
     */
    @GET("UserProcess/GetRenovationMaterial")
    Observable<RenovationMaterialModel> GetRenovationMaterial(@Query("area_name") String areaName);

    /**
     * The UserSettledModel is the serialized POST body.
     */
    @POST("UserProcess/AddSettled")
    Observable<CheckModel> AddSettled(@Body UserSettledModel model);

    /**
     * The loginId argument is sent under the key userID.
     */
    @GET("UserProcess/GetCartList")
    Observable<CartListModel> getCartListInfo(@Query("userID") String loginId);

    /**
     * Four keys are sent in order: page, query, pageNum and area_name.
     */
    @GET("UserProcess/GetBeautifulImgList")
    Observable<BeautitufullPictureModel> GetBeautifulImgList(@Query("page") String page,@Query("query") String query,@Query("pageNum") String pageNum,@Query("area_name") String areaName);

    /**
     * A GET with only id, returning BeautifullDetailodel.
     */
    @GET("UserProcess/GetBeautifulImgDetails")
    Observable<BeautifullDetailodel> GetBeautifulImgDetails(@Query("id") String id);

    /**
     * The page, area_name and pageNum keys are sent; the reply parses into ForemanCaseListModel.
     */
    @GET("BasicInstall/ForemanCaseList")
    Observable<ForemanCaseListModel> ForemanCaseList(@Query("page") String page,@Query("area_name") String areaName,@Query("pageNum") String pageNum);

    /**
     * Sends executorID, the key shared by most ForemanProcess queries that follow.
     */
    @GET("ForemanProcess/GetExecutorCase")
    Observable<ExecutorCase> GetExecutorCase(@Query("executorID") String executorId);

    /**
     * Same single executorID key as GetExecutorCase, parsed into ExecutorWorkSite.
     */
    @GET("ForemanProcess/GetExecutorWorkSite")
    Observable<ExecutorWorkSite> GetExecutorWorkSite(@Query("executorID") String executorId);

    /**
     * A GET whose only key is login_name.
     */
    @GET("UserProcess/GetExecutor_type")
    Observable<LoginTYpeModel> GetExecutor_type(@Query("login_name") String loginName);

    /**
     * Sends the orderNo and stageNo pair; the reply parses into PForemanOlderDetail.
     */
    @GET("ForemanProcess/GetOrderDetails")
    Observable<PForemanOlderDetail> GetOrderDetailsInfo(@Query("orderNo") String id,@Query("stageNo") String stageNo);

    /**
     * Returns ExecutorOrderListModel, the same type as GetRepairOrderList and GetExecutorComment.
     * All three send executorID and page.
     */
    @GET("ForemanProcess/GetExecutorOrderList")
    Observable<ExecutorOrderListModel> GetExecutorOrderList(@Query("executorID") String id,@Query("page") String pageNo);

    /**
     * Adds a type key to the executorID and page pair and parses NewFormanListOrderModel, the same
     * type as getRenovationOrderListInfo.
     */
    @GET("ForemanProcess/GetForemanOrderList")
    Observable<NewFormanListOrderModel> GetForemanOrderListInfo(@Query("executorID") String id,@Query("page") String pageNo,@Query("type") String type);

    /**
     * Same executorID and page keys and model as GetExecutorOrderList.
     */
    @GET("ForemanProcess/GetRepairOrderList")
    Observable<ExecutorOrderListModel> GetRepairOrderList(@Query("executorID") String id,@Query("page") String pageNo);

    /**
     * Same executorID and page keys and model as GetExecutorOrderList.
     */
    @GET("ForemanProcess/GetExecutorComment")
    Observable<ExecutorOrderListModel> GetExecutorComment(@Query("executorID") String id,@Query("page") String pageNo);

    /**
     * The page, pageNum and area_name keys are sent; the reply parses into GoodDiaryListModel.
     */
    @GET("UserProcess/GetGoodDiaryList")
    Observable<GoodDiaryListModel> GetGoodDiaryList(@Query("page") String page,@Query("pageNum") String pageNum,@Query("area_name") String areaName);

    /**
     * The page, type, pageNum and area_name keys are sent; the reply parses into
     * StrategyListModel.
     */
    @GET("UserProcess/GetStrategyList")
    Observable<StrategyListModel> GetStrategyList(@Query("page") String page,@Query("type") String type,@Query("pageNum") String pageNum,@Query("area_name") String areaName);

    /**
     * The id and login_id keys are sent; the reply parses into StrateDetailModel.
     */
    @GET("UserProcess/StrategyDetails")
    Observable<StrateDetailModel> StrategyDetails(@Query("id") String id,@Query("login_id") String loginId);

    /**
     * A GET whose only key is type.
     */
    @GET("UserProcess/GetTrasnOrIntroduce")
    Observable<TrasnOrIntroduceModel> TrasnOrIntroduce(@Query("type") String type);

    /**
     * A POST with a PushOrderModel body, while RefuseOrder and AcceptOrder are GETs that send only
     * orderNo. All three return FeedBackModel.
     */
    @POST("ForemanProcess/ReceiveOrder")
    Observable<FeedBackModel> ReceiveOrder(@Body PushOrderModel model);

    /**
     * A GET carrying only orderNo.
     */
    @GET("ForemanProcess/RefuseOrder")
    Observable<FeedBackModel> RefuseOrder(@Query("orderNo") String orderNo);

    /**
     * A GET carrying only orderNo.
     */
    @GET("ForemanProcess/AcceptOrder")
    Observable<FeedBackModel> AcceptOrder(@Query("orderNo") String orderNo);

    /**
     * The MessageBackModel is the serialized POST body.
     */
    @POST("Message/AddMb")
    Observable<FeedBackModel> AddMb(@Body MessageBackModel model);

    /**
     * Despite the Get prefix this is a POST whose RepairGrabModel is the serialized body.
     */
    @POST("ForemanProcess/GetRepairGrab")
    Observable<CheckModel> GetRepairGrab(@Body RepairGrabModel model);

    /**
     * Only page is sent; the reply parses into RepairListModel, the type getRepairListInfo also
     * returns.
     */
    @GET("ForemanProcess/GetRepairList")
    Observable<RepairListModel> GetRepairList(@Query("page") String page);

    /**
     * The Java id is sent as repairID.
     */
    @GET("ForemanProcess/GetRepairDetails")
    Observable<RepairDetailModel> GetRepairDetails(@Query("repairID") String id);

    /**
     * A GET with no parameters returning GenerateIDModel.
     */
    @GET("ForemanProcess/GetGenerateID")
    Observable<GenerateIDModel> GetGenerateID();

    /**
     * Only orderNo is sent; the reply parses into ProgessListDetailModel.
     */
    @GET("ForemanProcess/GetProgessList")
    Observable<ProgessListDetailModel> GetProgessListInfo(@Query("orderNo") String id);

    /**
     * The DiaryCommentModel is the serialized POST body.
     */
    @POST("UserProcess/AddDiaryComment")
    Observable<CheckModel> AddDiaryComment(@Body DiaryCommentModel model);

    /**
     * A POST with only a query key, so repairID goes in the URL and the body is empty.
     */
    @POST("BasicInstall/DeleteRepair")
    Observable<CheckModel> DeleteRepair(@Query("repairID") String id);

    /**
     * PraiseDiary and PraiseDiary1 hit the same path. This one sends a DiaryPariseModel body,
     * while PraiseDiary1 sends diaryID as a query key with an empty body.
     */
    @POST("UserProcess/PraiseDiary")
    Observable<CheckModel> PraiseDiary(@Body DiaryPariseModel model);

    /**
     * The query-key form of PraiseDiary described above.
     */
    @POST("UserProcess/PraiseDiary")
    Observable<CheckModel> PraiseDiary1(@Query("diaryID") String id);

    /**
     * Uses the same DiaryIdModel body as DeleteCollect and DeleteMessage.
     */
    @POST("UserProcess/DeleteDiary")
    Observable<CheckModel> DeleteDiary(@Body DiaryIdModel model);

    /**
     * A GET with only loginID, returning CheckModel.
     */
    @GET("UserProcess/GetIsPerfect")
    Observable<CheckModel> GetIsPerfect(@Query("loginID") String id);

    /**
     * A GET with only userID, returning UserFormanModel.
     */
    @GET("UserProcess/ForemanByUser")
    Observable<UserFormanModel> ForemanByUser(@Query("userID") String id);

    /**
     * A GET with only orderNo, returning InspectModel.
     */
    @GET("UserProcess/GetInspect")
    Observable<InspectModel> GetInspectInfo(@Query("orderNo") String orderNo);

    /**
     * Takes the same ModifyStageModel body as UpdateModifyListInfo. Like every stage call through
     * AddExamineInfo, it parses CheckDetermineTime.
     */
    @POST("UserProcess/AddInspectOK")
    Observable<CheckDetermineTime> AddInspectOKInfo(@Body ModifyStageModel model);

    /**
     * Same ModifyStageModel body as AddInspectOKInfo, on a different path.
     */
    @POST("UserProcess/UpdateModifyList")
    Observable<CheckDetermineTime> UpdateModifyListInfo(@Body ModifyStageModel model);

    /**
     * Uses DetermineTimeModel as its body, as do AddDetermineTimeInfo, AddDetermineEndInfo and
     * AddExamineInfo, so one request class feeds all four.
     */
    @POST("DesignerProcess/AddUpload")
    Observable<CheckDetermineTime> AddUpload(@Body DetermineTimeModel model);

    /**
     * The DetermineTimeModel is the serialized POST body.
     */
    @POST("ForemanProcess/AddDetermineTime")
    Observable<CheckDetermineTime> AddDetermineTimeInfo(@Body DetermineTimeModel model);

    /**
     * Shares the DetermineTotalModel body with DetermineTotalDesigner.
     */
    @POST("ForemanProcess/AddDetermineTotal")
    Observable<CheckDetermineTime> AddDetermineTotalInfo(@Body DetermineTotalModel model);

    /**
     * The DetermineTimeModel is the serialized POST body.
     */
    @POST("ForemanProcess/AddDetermineEnd")
    Observable<CheckDetermineTime> AddDetermineEndInfo(@Body DetermineTimeModel model);

    /**
     * The EngineeringModel is the serialized POST body.
     */
    @POST("ForemanProcess/AddEngineering")
    Observable<CheckDetermineTime> AddEngineeringInfo(@Body EngineeringModel model);

    /**
     * The PaymentUserModel is the serialized POST body.
     */
    @POST("UserProcess/AddPaymentUser")
    Observable<CheckDetermineTime> AddPaymentUserInfo(@Body PaymentUserModel model);

    /**
     * The Java type is sent as payType and id as orderNo.
     */
    @GET("UserProcess/GetPaymentType")
    Observable<PaymentTypeModel> GetPaymentTypeInfo(@Query("payType") String type,@Query("orderNo") String id);

    /**
     * AddOrderCommentInfo, AddExecutorCommentInfo and DeleteOrderCommentInfo all post an
     * OrderCommentModel body; they differ only by path.
     */
    @POST("UserProcess/AddOrderComment")
    Observable<CheckDetermineTime> AddOrderCommentInfo(@Body OrderCommentModel model);

    /**
     * Same OrderCommentModel body as AddOrderCommentInfo, on its own path.
     */
    @POST("UserProcess/AddExecutorComment")
    Observable<CheckDetermineTime> AddExecutorCommentInfo(@Body OrderCommentModel model);

    /**
     * Same OrderCommentModel body as AddOrderCommentInfo, on its own path.
     */
    @POST("UserProcess/DeleteOrderComment")
    Observable<CheckDetermineTime> DeleteOrderCommentInfo(@Body OrderCommentModel model);

    /**
     * Same DetermineTotalModel body as AddDetermineTotalInfo, on the designer path.
     */
    @POST("DesignerProcess/DetermineTotalDesigner")
    Observable<CheckDetermineTime> DetermineTotalDesigner(@Body DetermineTotalModel model);

    /**
     * Sends the orderNo and stageNo pair on the overseer path.
     */
    @GET("OverseerProcess/GetOrderOverseer")
    Observable<SupervisionOrderDetailModel> GetOrderOverseerInfo(@Query("orderNo") String id,@Query("stageNo") String stageNo);

    /**
     * The Java id is sent as overseerID.
     */
    @GET("OverseerProcess/GetOverseer")
    Observable<SupervisionDetailModel> GetOverseer(@Query("overseerID") String id);

    /**
     * Only orderNo is sent; the reply parses into SupervisionProgessDEtailModel.
     */
    @GET("OverseerProcess/GetOverseerProgessList")
    Observable<SupervisionProgessDEtailModel> GetOverseerProgessListInfo(@Query("orderNo") String id);

    /**
     * The DetermineTimeModel is the serialized POST body.
     */
    @POST("OverseerProcess/AddExamine")
    Observable<CheckDetermineTime> AddExamineInfo(@Body DetermineTimeModel model);

    /**
     * The Java id is sent as orderNo.
     */
    @GET("ForemanProcess/GetExecutorOrderDetails")
    Observable<ExecutorCaseDetailModel> GetExecutorOrderDetails(@Query("orderNo") String id);

    /**
     * Sends executorID and page; pageNo is only the Java name.
     */
    @GET("ForemanProcess/GetExecutorCaseList")
    Observable<ExecutorCaseListModel> GetExecutorCaseList(@Query("executorID") String id, @Query("page") String pageNo);

    /**
     * The Java id is sent as caseID, and the reply reuses CompanyCaseDetailModel.
     */
    @GET("ForemanProcess/GetExecutorCaseDetails")
    Observable<CompanyCaseDetailModel> GetExecutorCaseDetails(@Query("caseID") String id);

    /**
     * The ExecutorCaseModel is the serialized POST body, and the reply is a CheckModel.
     */
    @POST("ForemanProcess/AddExecutorCase")
    Observable<CheckModel> AddExecutorCase(@Body ExecutorCaseModel model);
}
