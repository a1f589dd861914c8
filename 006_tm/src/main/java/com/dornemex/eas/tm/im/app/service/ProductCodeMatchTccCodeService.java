/*
 * Matches products to tax classification codes through a remote goods-code lookup. match stores
 * the context, products and options in fields, then init reads the result limit, picks the base
 * URL and log settings, resolves the company's PwySetting and fetches an access token before
 * matchTccCode runs. For each product to be matched, its name is queried, the returned codes are
 * loaded as leaf TaxClassificationCode records, put back in the service's order and given to
 * ProductCodeMatchTccCodeStrategy to choose one. With more than one product the work runs on a
 * thread pool sharing this instance's fields and tccInfoMap.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.MatchTccStrategyEnum;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetFactory;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.TransDestSystemEnum;
import com.dornemex.eas.tm.im.common.comm.TransOperTypeEnum;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.service.LogService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

/**
 * 
 * 描述：物料税收分类编码匹配服务类
 *
 */
public class ProductCodeMatchTccCodeService {

    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.service.ProductCodeMatchTccCodeService");
    private Context ctx = null;
    private IObjectCollection productCodes = null;
    private String baseURL = null;
    private PwySettingInfo setting = null;
    private String token = null;
    /**
     * Number of candidate codes requested per product name; 5 unless the goodsCodeInfoLimit
     * parameter is set when loadParams runs.
     */
    private int goodsCodeInfoLimit = 5;
    private String defaultTaxNumber = null;
    /**
     * When true, products that already carry a tax classification code are skipped, both in the
     * sequential loop and at the start of matchTccCodeSingle.
     */
    private boolean ignoreMatched = true;
    /**
     * Maps product id to the leaf tax codes found for it, in database order; worker threads write
     * it under this instance's lock, and entries are never removed by this class.
     */
    private Map<String, IObjectCollection> tccInfoMap = new HashMap<String, IObjectCollection>();
    private MatchTccStrategyEnum matchTccStrategy = MatchTccStrategyEnum.KeyMatch;
    // 记录token日志设置
    private TaxMsgSettingInfo tokenSettingInfo = null;
    // 记录模糊查询日志设置
    private TaxMsgSettingInfo tccQuerySettingInfo = null;


    /**
     * 
     * 描述：匹配商品编码的税收分类代码（多线程操作）
     * 
     * @param ctx 上下文
     * @param productCodes 物料编码，ProductCodeCollection对象
     * @throws EASBizException
     * @throws BOSException
     */
    public void match(Context ctx, IObjectCollection productCodes, MatchTccStrategyEnum matchTccStrategy, 
            boolean ignoreMatched) throws EASBizException, BOSException {
        // The whole run's state lives in instance fields that worker threads read, so a second
        // concurrent match on the same instance would overwrite them.
        this.ctx = ctx;
        this.productCodes = productCodes;
        this.matchTccStrategy = matchTccStrategy;
        this.ignoreMatched = ignoreMatched;
        // init must complete first because every request needs the base URL, the setting's company
        // and the token it sets up.
        boolean isInitSuccess = init();
        if (!isInitSuccess) {
            return;
        }

        matchTccCode();
    }

    /**
     * 
     * 描述：初始化参数
     * 
     * @throws BOSException
     * @throws EASBizException
     */
    protected boolean init() throws BOSException, EASBizException {
        loadParams();
        initCommunicationSet();
        initPwysetting();
        initToken();

        // initPwysetting and initToken already throw when the setting or token is null, so this
        // check also turns an empty token string into a silent return without matching.
        if (setting == null || StringUtils.isEmpty(token)) {
            return false;
        } else {
            return true;
        }
    }

    protected void loadParams() throws EASBizException, BOSException {
        String goodsCodeInfoLimitParam = IMFacadeFactory.getLocalInstance(ctx).getParamByKey("goodsCodeInfoLimit");
        if (!StringUtils.isEmpty(goodsCodeInfoLimitParam)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric value, which ends
            // init before any request is sent.
            this.goodsCodeInfoLimit = Integer.valueOf(goodsCodeInfoLimitParam);
        }

        logger.error("[matchTccCode] loadParam,goodsCodeInfoLimitParam:" + goodsCodeInfoLimitParam);
    }

    /**
     * 
     * 描述：初始化通信设置
     * 
     * @throws BOSException
     */
    protected void initCommunicationSet() throws BOSException {
        String baseUrl = "https://api.piaozone.com";
        CommunicationSetInfo info = CommunicationSetFactory.getLocalInstance(ctx)
                .getCommunicationSetCollection()
                .get(0);
        // Both branches overwrite the default above, so whichever URL the flag selects, even a
        // null one, becomes the base URL.
        if (info.isIsPwyDev()) {
            baseUrl = info.getPwyURL();
        } else {
            baseUrl = info.getPwyDevURL();
        }

        setBaseURL(baseUrl);
        setDefaultTaxNumber(info.getDefaultTaxNumber());

        logger.error("[matchTccCode] initCommunicationSet,baseUrl:" + baseUrl + ",defaultTaxNumber" + this.defaultTaxNumber);
        // These message settings decide in isNeedWriterLog whether token and code-query requests
        // are logged; a missing setting means the log is written.
        this.tokenSettingInfo = PwyServiceHelper.getMsgSetting(this.ctx, "9003");
        this.tccQuerySettingInfo =  PwyServiceHelper.getMsgSetting(this.ctx, "CODE0001");
    }

    /**
     * 
     * 描述：初始化企业参数
     * 
     * @throws EASBizException
     * @throws BOSException
     */
    protected void initPwysetting() throws EASBizException, BOSException {
        CompanyOrgUnitInfo currentFIUnit = ContextUtil.getCurrentFIUnit(getCtx());

        CompanyOrgUnitInfo company = currentFIUnit;
        // Without a default tax number the current finance unit is used directly; otherwise a
        // company holding that tax number may replace it.
        if (!StringUtils.isEmpty(getDefaultTaxNumber())) {
            CompanyOrgUnitCollection companys = CompanyOrgUnitFactory.getLocalInstance(getCtx())
                    .getCompanyOrgUnitCollection(
                            "where taxNumber = '" + getDefaultTaxNumber().replace("'", "''") + "'");
            if (companys.size() > 0) {
                int index = -1;
                int size = companys.size();
                // The loop does not stop at a hit; index only records whether the current unit is
                // among the matches. Example: matches [X, Current] give index 1 and the current
                // unit is kept; matches [X, Y] give -1 and X is used.
                for (int i = 0; i < size; i++) {
                    if (currentFIUnit.equals(companys.getObject(i))) {
                        index = i;
                    }
                }

                if (index == -1) {
                    company = companys.get(0);
                }
            }
        }

        // The invoicing setting of the chosen company supplies the client id and secret for the
        // token call and the company stamped on every log.
        PwySettingInfo setting = (PwySettingInfo) PwySettingFactory.getLocalInstance(getCtx())
                .getPwySetting(
                        company.getId().toString(), OPTypeEnum.MakeInvoice, null, null);

        setSetting(setting);
        // Throwing here means init never reaches its own null check through this path.
        if (setting == null) {
            logger.error("[matchTccCode] not pwysetting : companyID:" + company.getId().toString() + 
                    ",companyName:" + company.getName().toString());
            throw new IMException(IMException.ERRORMSG, new Object[] { 
                    company.getName() + IMUtils.getIMResource(getCtx(), "NO_PWYSETTING") });
        }
    }

    /**
     * 
     * 描述：初始化Token
     * 
     * @throws EASBizException
     * @throws BOSException
     */
    protected void initToken() throws EASBizException, BOSException {
        if (getSetting() == null) {
            return;
        }

        String token = null;
        // The client id and secret are turned into a JSON body by PwyHelper.getSfrz and Kson, and
        // only an errcode of 0000 yields a token.
        String url = getBaseURL() + "/base/oauth/token";
        Map tokenParamMap = PwyHelper.getSfrz(getSetting().getClientId(),
                getSetting().getClientSecret());
        String tokenParam = Kson.getGson().toJson(tokenParamMap);

        // 日志对象
        TaxTransLogInfo pwyLog = createPwyLog();
        pwyLog.setCompany(getSetting().getCompany());
        pwyLog.setUrl(url);
        pwyLog.setLogType(PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV);
        pwyLog.setSendMsg(tokenParam);
        pwyLog.setSendTime(new Timestamp(System.currentTimeMillis()));

        try {
            // A transport failure lands in the outer catch and an unparsable body in the inner
            // one; in both cases, as with a non-0000 errcode, token stays null.
            String result = HttpClientUtil.doPost(url, tokenParam);
            pwyLog.setIsSended(true);
            pwyLog.setRevMsg(result);
            pwyLog.setRevTime(new Timestamp(System.currentTimeMillis()));

            try {
                JSONObject resultJson = new JSONObject(result);

                String errcode = resultJson.getString("errcode");
                if ("0000".equals(errcode)) {
                    token = resultJson.getString("access_token");
                    pwyLog.setLogStatus(LogStatusEnum.FINISH);
                } else {
                    String description = resultJson.getString("description");

                    logger.error("[matchTccCode] get token failure : " + description);
                    pwyLog.setLogStatus(LogStatusEnum.FAILURE);
                    pwyLog.setDescription(description);
                    pwyLog.setLogDetail(description);
                }
            } catch (JSONException e) {
                logger.error("[matchTccCode] parse token error : \n" + result.toString());
                logger.error(e.getMessage(), e);
                // 如果异常仍然认为是成功
                pwyLog.setLogStatus(LogStatusEnum.SUCCESS);
                pwyLog.setDescription(e.getMessage());
            }
        } catch (Exception e) {
            logger.error("[matchTccCode] get token failure, url : " + url);
            logger.error(e.getMessage(), e);
            pwyLog.setLogStatus(LogStatusEnum.FAILURE);
            pwyLog.setDescription(e.getMessage());
        }

        setToken(token);
        // The log is queued before the null check so a failed token request is still recorded when
        // logging is enabled.
        addLog2Queue(pwyLog);

        if (token == null) {
            String errorMsg = IMUtils.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "GET_TOKEN_ERROR", ctx.getLocale());

            // Only the non-0000 branch fills the log detail, so the service's own description is
            // shown then; transport and parse failures fall back to the GET_TOKEN_ERROR resource
            // text.
            throw new IMException(IMException.ERRORMSG, new Object[] { 
                    pwyLog.getLogDetail() != null ? pwyLog.getLogDetail() : errorMsg });
        }
    }

    /**
     * 
     * 描述：创建日志对象
     * 
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    protected TaxTransLogInfo createPwyLog() throws EASBizException, BOSException {
        // Every log from this class shares these source, destination and operation values; callers
        // add company, URL, type and timing.
        TaxTransLogInfo pwyLog = TaxTransLogFactory.getLocalInstance(this.ctx).createNewData();
        pwyLog.setSrcSystem(TransSrcSystemEnum.easgui);
        pwyLog.setDestSystem(TransDestSystemEnum.pwy);
        pwyLog.setOperType(TransOperTypeEnum.makeinvoice);

        return pwyLog;
    }


    public void addLog2Queue(TaxTransLogInfo pwyLog) throws EASBizException, BOSException {
        if (isNeedWriterLog(pwyLog.getLogType())) {
            new LogService().addLog2Queue(this.ctx, pwyLog);
        }
    }

    /**
     * 
     * 描述：是否需要记录到日志
     * 
     * @param logType
     * @return
     */
    protected boolean isNeedWriterLog(PwyServiceType logType) {
        // Without a message setting of the type the log is written, as PwyInvokeParam.isNeedWriterLog does.
        if (PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV.equals(logType)) {
            return this.tokenSettingInfo == null || this.tokenSettingInfo.isIsWriterLog();
        } else if (PwyServiceType.OPR_INV_GOODSCODEINFO_QUERY.equals(logType)) {
            return this.tccQuerySettingInfo == null || this.tccQuerySettingInfo.isIsWriterLog();
        }

        // Log types other than the token request and the code query are never written by this
        // class.
        return false;
    }

    /**
     * 
     * 描述：匹配商品编码
     * 
     * @throws EASBizException
     * @throws BOSException
     */

    protected void matchTccCode() throws BOSException, EASBizException {
        // With a single product no pool is created; the loop below handles zero or one product on
        // the calling thread.
        if (isInvokeMultithread()) {
            matchTccCodeWithMultithread();
        } else {
            ProductCodeInfo product = null;
            int size = getProductCodes().size();
            for (int i = 0; i < size; i++) {
                product = (ProductCodeInfo) getProductCodes().getObject(i);
                if (isIgnoreMatched() && product.getTaxClassificationCode() != null) {
                    continue;
                }
                matchTccCodeSingle(getCtx(), product);
            }
        }
    }

    protected boolean isInvokeMultithread() {
        // 如果需要匹配物料的多于一个才使用多线程
        if (this.productCodes.size() > 1) {
            return true;
        } 
        return false;
    }

    /**
     * 
     * 描述：匹配商品编码的税收分类代码
     * 
     * @param ctx
     * @param product
     * @throws EASBizException
     * @throws BOSException
     */
    protected void matchTccCodeSingle(Context ctx, ProductCodeInfo product)
            throws EASBizException, BOSException {
        // This repeat of the caller's check matters for the threaded path, which submits every
        // product without filtering.
        if (isIgnoreMatched() && product.getTaxClassificationCode() != null) {
            return;
        }

        String goodsNameEncode = "";
        String goodsName = product.getName(ctx.getLocale());
        // A product with no name in the context's locale gets no request and no log entry.
        if (StringUtils.isEmpty(goodsName)) {
            return;
        }

        try {
            // Only the URL carries the encoded name; the logged send message below keeps the raw
            // name for readability.
            goodsNameEncode = URLEncoder.encode(goodsName, "utf-8");
        } catch (Exception e) {
            logger.error("[matchTccCode] goodsCodeInfo:" + e.getMessage(), e);
            throw new BOSException(e);
        }

        String url = getBaseURL() + "/m7/bill/invoice/goodsCodeInfo/query?access_token=" + this.token
                + "&goodsName=" + goodsNameEncode + "&limit=" + getGoodsCodeInfoLimit();
        // 日志对象
        TaxTransLogInfo pwyLog = createPwyLog();
        pwyLog.setCompany(getSetting().getCompany());
        pwyLog.setUrl(url);
        pwyLog.setSendMsg("?access_token=" + this.token + "&goodsName=" + goodsName
                + "&limit=" + getGoodsCodeInfoLimit());
        pwyLog.setLogType(PwyServiceType.OPR_INV_GOODSCODEINFO_QUERY);
        pwyLog.setSendTime(new Timestamp(System.currentTimeMillis()));

        // Holds the goodsCode values in the order the service returned them, which orderBySort
        // later restores.
        List tcccodes = new ArrayList();
        try {
            String result = HttpClientUtil.doGet(url);
            pwyLog.setIsSended(true);
            pwyLog.setRevMsg(result);
            pwyLog.setRevTime(new Timestamp(System.currentTimeMillis()));

            try {
                logger.error("[matchTccCode] goodsCodeInfo result : \n" + result);
                JSONObject resultJson = new JSONObject(result);
                String errcode = resultJson.getString("errcode");
                if ("0000".equals(errcode)) {
                    JSONObject dataJson = resultJson.getJSONObject("data");
                    JSONArray listJson = dataJson.getJSONArray("list");

                    String taxClassificationCode = null;
                    if (listJson.length() > 0) {
                        // Each list entry contributes its goodsCode, so a code returned twice
                        // appears twice in tcccodes.
                        for (int i = 0; i < listJson.length(); i++) {
                            taxClassificationCode = listJson.getJSONObject(i).getString("goodsCode");
                            tcccodes.add(taxClassificationCode);
                        }
                    }

                    pwyLog.setLogStatus(LogStatusEnum.FINISH);
                } else {
                    String description = resultJson.getString("description");

                    logger.error("[matchTccCode] goodsCodeInfo failure : \n" + description);
                    pwyLog.setLogStatus(LogStatusEnum.FAILURE);
                    pwyLog.setDescription(description);
                }

            } catch (JSONException e) {
                logger.error("[matchTccCode] parse goodsCodeInfo error : \n" + e.getMessage(), e);
                // 如果异常仍然认为是成功
                pwyLog.setLogStatus(LogStatusEnum.SUCCESS);
                pwyLog.setDescription(e.getMessage());
            }
        } catch (Exception e) {
            logger.error("[matchTccCode] goodsCodeInfo failure, url : " + url + "\n");
            logger.error(e.getMessage(), e);
            pwyLog.setLogStatus(LogStatusEnum.FAILURE);
            pwyLog.setDescription(e.getMessage());
        }

        // 将日志加入队列
        addLog2Queue(pwyLog);

        // A failed call, an unparsable body, a non-0000 errcode or an empty list all leave
        // tcccodes empty, so the product is left unchanged.
        if (tcccodes.isEmpty()) {
            return;
        }

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Only leaf codes whose mergeCode is among the returned values are loaded; the HashSet
        // removes duplicates for the query but loses the service's order.
        filter.getFilterItems().add(
                new FilterItemInfo("mergeCode", new HashSet(tcccodes), CompareType.INCLUDE));
        filter.getFilterItems().add(
                new FilterItemInfo("isLeaf", Boolean.valueOf(true), CompareType.EQUALS));

        view.setFilter(filter);
        TaxClassificationCodeCollection taxCodeColl = TaxClassificationCodeFactory
                .getLocalInstance(ctx).getTaxClassificationCodeCollection(view);
        // The lock guards the shared HashMap against simultaneous puts from pool threads.
        synchronized (this) {
            tccInfoMap.put(product.getId().toString(), taxCodeColl);
        }

        TaxClassificationCodeCollection orderTaxCodeColl = orderBySort(tcccodes, taxCodeColl);

        setProductTccCode(product, orderTaxCodeColl);
    }

    protected TaxClassificationCodeCollection orderBySort(List tcccodes,
            TaxClassificationCodeCollection taxCodeColl) {
        // Indexes the loaded codes by mergeCode, then walks the service's list so the result
        // follows its ranking. Example: service returns [B, A, C] and the database holds A and B,
        // giving [B, A]; C is dropped, and a code listed twice is added twice.
        Map<String, TaxClassificationCodeInfo> tccMap = new HashMap<String, TaxClassificationCodeInfo>();

        TaxClassificationCodeInfo tccInfo = null;
        int size = taxCodeColl.size();
        for (int i = 0; i < size; i++) {
            tccInfo = taxCodeColl.get(i);
            tccMap.put(tccInfo.getMergeCode(), tccInfo);
        }

        TaxClassificationCodeCollection orderTaxCodeColl = new TaxClassificationCodeCollection();
        int size1 = tcccodes.size();
        for (int i = 0; i < size1; i++) {
            String taxCode = (String) tcccodes.get(i);
            tccInfo = tccMap.get(taxCode);
            if (tccInfo != null) {
                orderTaxCodeColl.add(tccInfo);
            }
        }

        return orderTaxCodeColl;
    }

    protected void setProductTccCode(ProductCodeInfo product, TaxClassificationCodeCollection taxCodeColl) {
        ProductCodeMatchTccCodeStrategy strategy = new ProductCodeMatchTccCodeStrategy();
        // When the strategy returns null the product keeps its current values; all changes are
        // made only on the passed product object, which this class never saves.
        TaxClassificationCodeInfo tccInfo = strategy.getProductTccCode(product, taxCodeColl, getMatchTccStrategy());

        if (tccInfo != null) {
            product.setTaxClassificationCode(tccInfo);
            
            String vatSpecialManagement = tccInfo.getVATSpecialManagement();
            // The rate is compared by value, so a rate stored as 0.00 counts as zero.
            if (PreferentialPoliciesEnum.NoTaxation.getAlias().equals(vatSpecialManagement) && 
                    tccInfo.getTaxRate() != null && BigDecimal.ZERO.compareTo(tccInfo.getTaxRate()) == 0) {
                // The zero rate written here is overwritten below by the code's own rate, which
                // this branch already found to equal zero.
                product.setTaxRate(BigDecimal.ZERO);
                product.setHasPreferential(true);
                product.setPreferentialPolicies(PreferentialPoliciesEnum.NoTaxation);
            } else {
                product.setHasPreferential(false);
                product.setPreferentialPolicies(PreferentialPoliciesEnum.Null);
            }

            
            // These run for every chosen code, so the parent becomes the product's tax class and
            // its rate comes from the code in both branches.
            product.setTaxClass(tccInfo.getParent());
            product.setTaxRate(tccInfo.getTaxRate());
        }
    }

    
    
    public Context getCtx() {
        return ctx;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }

    public IObjectCollection getProductCodes() {
        return productCodes;
    }

    public void setProductCodes(IObjectCollection productCodes) {
        this.productCodes = productCodes;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public PwySettingInfo getSetting() {
        return setting;
    }

    public void setSetting(PwySettingInfo setting) {
        this.setting = setting;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public int getGoodsCodeInfoLimit() {
        return goodsCodeInfoLimit;
    }

    public void setGoodsCodeInfoLimit(int goodsCodeInfoLimit) {
        this.goodsCodeInfoLimit = goodsCodeInfoLimit;
    }

    public String getDefaultTaxNumber() {
        return defaultTaxNumber;
    }

    public void setDefaultTaxNumber(String defaultTaxNumber) {
        this.defaultTaxNumber = defaultTaxNumber;
    }

    public Map<String, IObjectCollection> getTccInfoMap() {
        return tccInfoMap;
    }

    public void setTccInfoMap(Map<String, IObjectCollection> tccInfoMap) {
        this.tccInfoMap = tccInfoMap;
    }

    public boolean isIgnoreMatched() {
        return ignoreMatched;
    }

    public void setIgnoreMatched(boolean ignoreMatched) {
        this.ignoreMatched = ignoreMatched;
    }

    public MatchTccStrategyEnum getMatchTccStrategy() {
        return matchTccStrategy;
    }

    public void setMatchTccStrategy(MatchTccStrategyEnum matchTccStrategy) {
        this.matchTccStrategy = matchTccStrategy;
    }


    /**
     * 
     * 描述：多线程匹配商品编码
     *
     */
    class MatchTccCodeTask implements Runnable {

        private Context ctx = null;
        private CountDownLatch latch = null;
        private ProductCodeInfo product = null;

        public MatchTccCodeTask(Context ctx, ProductCodeInfo product, CountDownLatch latch) {
            this.ctx = ctx;
            this.latch = latch;
            this.product = product;
        }

        /**
         * Calls the outer instance's matchTccCodeSingle, so it reads the shared token, setting and
         * options of that instance.
         */
        public void run() {
            
            try {
                matchTccCodeSingle(this.ctx, this.product);
            } catch (Exception e) {
                // A failure for one product is only logged, letting the remaining products still
                // be matched.
                logger.error(e.getMessage(), e);
            } finally {
                // Counting down in finally guarantees the waiting thread is released even when a
                // product fails.
                this.latch.countDown();
            }
        }
    }

    protected void matchTccCodeWithMultithread() throws BOSException {

        ExecutorService service = null;
        try {
            // 默认线程池为8
            int defaultThreadPoolSize = 8;

            int size = this.productCodes.size();
            // The pool holds at most eight threads: 3 products give 3 threads, 20 products give 8
            // with the rest queued.
            int threadPoolsize = size > defaultThreadPoolSize ? defaultThreadPoolSize : size;

            service = Executors.newFixedThreadPool(threadPoolsize);
            // One count per submitted product, including already matched ones that return at once.
            CountDownLatch latch = new CountDownLatch(size);

            ProductCodeInfo product = null;
            for (int i = 0; i < size; i++) {
                product = (ProductCodeInfo) this.productCodes.getObject(i);

                MatchTccCodeTask task = new MatchTccCodeTask(this.ctx, product, latch);
                service.execute(task);
            }

            // Blocks the caller until every task has counted down, so all matches are complete
            // when this method returns; an interruption here is wrapped in BOSException.
            latch.await();
        } catch (Exception e) {
            throw new BOSException(e);
        } finally {
            if (service != null) {
                // shutdown lets the pool's threads end once work is done instead of leaving them
                // alive after each call.
                service.shutdown();
            }
        }
    }



}
