/*
 * Holds the per-request state that all invoice plugins share: the request context, the business
 * bill type derived from the request's source system, and lazy caches of invoice parameter configs
 * and material measure-unit rows. The service builds one instance per invoice request and passes
 * it to every plugin before calling that plugin, so cached lookups are reused across entries.
 * Measure-unit data for all materials in the request is loaded in one batch the first time either
 * getter is called. After that, both getters read the same map.
 */
package com.dornemex.eas.tm.im.app.plugin;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.material.MultiMeasureUnitInfo;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.tm.im.basedata.ParamConfigBizBillTypeEnum;
import com.dornemex.eas.tm.im.basedata.util.InvoiceParamConfigUtil;
import com.dornemex.eas.tm.im.common.constant.IMConstant;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class InvoicePluginContext {
    private Context ctx = null; // 上下文环境

    private InvoiceReqInfo invoiceReq = null; // 开票申请

    private ParamConfigBizBillTypeEnum bizBillType = null; // 业务单据类型

    private Map<String, InvoiceParamConfigInfo> paramConfigCache = new HashMap<String, InvoiceParamConfigInfo>(); // 开票参数配置卡片缓存，Map<FCompanyID_biztype, InvoiceParamConfigInfo>

    private Map<String, MultiMeasureUnitInfo> mutiMeasureUnitCache = new HashMap<String, MultiMeasureUnitInfo>(); // key是物料ID，如果用物料ID获取基本单位；或者用物料ID_计量单位ID，获取对应的转换率；

    private Map<String, String> srcMap = new HashMap<String, String>(); // 来源映射关系

    private Map<String, String> destMap = new HashMap<String, String>(); // 目标映射关系

    private Map<String, BigDecimal> discountAmtMap = new HashMap<String, BigDecimal>(); // 折扣金额

    /**
     * Upper bound on the number of rows that limit-amount splitting may produce, exposed for
     * plugins to read. Defaults to 10000.
     */
    private int splitLimitAmtMaxCount = 10000; // 超限额拆分的最大拆分行数

    /**
     * The bill type stays null for any source system other than the two checked here.
     * isSupportPlugin accepts exactly those two, so callers that check it first never see a null
     * bill type.
     */
    public InvoicePluginContext(Context ctx, InvoiceReqInfo invoiceReq) {
        this.ctx = ctx;
        this.invoiceReq = invoiceReq;
        if (IMConstant.SRCTYPE_FI_AR.equals(invoiceReq.getSrcSystem())) {
            // 来源是应收
            this.bizBillType = ParamConfigBizBillTypeEnum.AROtherBill;
        } else if (IMConstant.SRCTYPE_IM_INVOICEREQ.equals(invoiceReq.getSrcSystem())) {
            // 来源是开票申请
            this.bizBillType = ParamConfigBizBillTypeEnum.MakeInvoiceReq;
        }
    }

    public Context getCtx() {
        return ctx;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }

    public InvoiceReqInfo getInvoiceReq() {
        return invoiceReq;
    }

    public void setInvoiceReq(InvoiceReqInfo invoiceReq) {
        this.invoiceReq = invoiceReq;
    }

    public ParamConfigBizBillTypeEnum getBizBillType() {
        return bizBillType;
    }

    public void setBizBillType(ParamConfigBizBillTypeEnum bizBillType) {
        this.bizBillType = bizBillType;
    }

    /**
     * 获取物料某个计量单位对应的转换率
     * 
     * @param materialID
     * @param unitID
     * @return
     * @throws BOSException
     */
    public MultiMeasureUnitInfo getMutiMeasureUnit(String materialID, String unitID) throws BOSException {
        // An empty map triggers the batch load for every material in the request. If the load
        // finds no rows, the map stays empty and the next call queries again.
        if (mutiMeasureUnitCache.size() == 0) {
            Set<String> materialIDs = InvoicePluginUtil.getMaterialIDs(invoiceReq);
            mutiMeasureUnitCache = InvoicePluginUtil.betchFetchMutiMeasureUnit(ctx, materialIDs);
        }
        // Keys have the form materialID_unitID, e.g. material M with unit U is looked up as "M_U".
        // A pair that is not present returns null.
        return mutiMeasureUnitCache.get(materialID + "_" + unitID);
    }

    /**
     * 获取物料基本计量单位
     * 
     * @param materialID
     * @return
     * @throws BOSException
     */
    public MeasureUnitInfo getBaseUnit(String materialID) throws BOSException {
        if (mutiMeasureUnitCache.size() == 0) {
            Set<String> materialIDs = InvoicePluginUtil.getMaterialIDs(invoiceReq);
            mutiMeasureUnitCache = InvoicePluginUtil.betchFetchMutiMeasureUnit(ctx, materialIDs);
        }
        // A bare material ID key exists only for the row flagged as the basic unit, so a material
        // with no such row yields null.
        MultiMeasureUnitInfo multiMeasureUnitInfo = mutiMeasureUnitCache.get(materialID);
        return multiMeasureUnitInfo != null ? multiMeasureUnitInfo.getMeasureUnit() : null;
    }

    public InvoiceParamConfigInfo getInvoiceParam(String companyID) throws BOSException {
        // The cache key combines the company with the bill type value, so the same company is
        // cached separately for each bill type. bizBillType must be non-null here.
        String key = companyID + "_" + bizBillType.getValue();
        InvoiceParamConfigInfo paramConfigInfo = this.paramConfigCache.get(key);
        if (paramConfigInfo == null) {
            paramConfigInfo = InvoiceParamConfigUtil.getInvoiceParam(ctx, companyID, bizBillType);
            paramConfigCache.put(key, paramConfigInfo);
        }
        return paramConfigInfo;
    }

    public Map<String, String> getSrcMap() {
        return srcMap;
    }

    public void setSrcMap(Map<String, String> srcMap) {
        this.srcMap = srcMap;
    }

    public Map<String, String> getDestMap() {
        return destMap;
    }

    public void setDestMap(Map<String, String> destMap) {
        this.destMap = destMap;
    }

    public Map<String, BigDecimal> getDiscountAmtMap() {
        return discountAmtMap;
    }

    public void setDiscountAmtMap(Map<String, BigDecimal> discountAmtMap) {
        this.discountAmtMap = discountAmtMap;
    }

    public int getSplitLimitAmtMaxCount() {
        return splitLimitAmtMaxCount;
    }

    public void setSplitLimitAmtMaxCount(int splitLimitAmtMaxCount) {
        this.splitLimitAmtMaxCount = splitLimitAmtMaxCount;
    }

}
