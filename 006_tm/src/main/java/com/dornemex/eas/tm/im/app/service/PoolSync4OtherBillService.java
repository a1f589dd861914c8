/*
 * Keeps the invoice pool in step with payable bills by sending PwyActionParam requests tagged
 * OTHERBILL. The invoice-status methods copy the caller's params (minus ctx) into the payload and
 * send it through baseInvoiceCall. They skip payment-request bill types, and on failure they log
 * and rethrow only under the flags each one checks. updateVoucherInfo takes batched voucher-link
 * changes, splits them by operation and drives deleteVoucherInfo and saveVoucherInfo. Those two
 * load bills, invoices and vouchers in bulk and send one poolAsyncCall request per row. The
 * voucher methods pass their data through keys written into the caller's params map.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.fi.ap.OtherBillInfo;
import com.dornemex.eas.fi.arap.invoiceMatch.util.MatchConstant;
import com.dornemex.eas.fi.gl.VoucherCollection;
import com.dornemex.eas.fi.gl.VoucherInfo;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.constant.PoolSyncConstant;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolSyncPwyHelper;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolSyncUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Descrip：应付单处理
 */
public class PoolSync4OtherBillService {

    public static TMTraceLogger logger = TMLoggerFactory.getTraceLogger(PoolSync4OtherBillService.class.getSimpleName());

    /**
     * 保存和更新发票状态
     *
     * @param params 参数列表:
     *               ctx 上下文
     *               companyId 公司id
     *               billId 费用单ID
     *               bizBillType 单据类型
     *               bizBillNumber 单据编码
     *               isSubmit 是否是提交环节
     *               isIntegratedByPWY 是否启用集成
     * @param fidArray 发票明细ID数组
     */
    public void saveAndUpdateInvoiceStatus(Map params, ArrayList<String> fidArray) throws Exception {
        // The save step runs unconditionally; the follow-up update with status "30" runs only when
        // isSubmit is true, and a missing isSubmit counts as false. A save failure that
        // saveInvoiceStatus swallows still lets the update run.
        saveInvoiceStatus(params, fidArray);
        Boolean isSubmit = params.get("isSubmit") == null ? false : (Boolean) params.get("isSubmit");
        if(isSubmit) {
            updateInvoiceStatus(params, "30");
        }
    }

    /**
     * 保存发票状态
     *
     * @param params 参数列表:
     *               ctx 上下文
     *               companyId 公司id
     *               billId 费用单ID
     *               bizBillType 单据类型
     *               bizBillNumber 单据编码
     *               isSubmit 是否是提交环节
     *               isIntegratedByPWY 是否启用集成
     * @param fidArray 发票明细ID数组
     */
    public void saveInvoiceStatus(Map params, ArrayList<String> fidArray) throws Exception {
        Context ctx = (Context) params.get("ctx");
        String companyId = (String) params.get("companyId");
        String billId = (String) params.get("billId");
        String bizBillNumber = (String) params.get("bizBillNumber");

        // Both flags default to false when absent. A value that is present but not a Boolean fails
        // the cast here, before the try block, so that exception reaches the caller whatever the
        // flags are.
        Boolean isSubmit = params.get("isSubmit")== null?false:(Boolean) params.get("isSubmit");
        Boolean isIntegratedByPWY = params.get("isIntegratedByPWY")== null?false:(Boolean) params.get("isIntegratedByPWY");
        String bizBillType = (String) params.get("bizBillType");

        // Payment-request bills return before any request is built, so none of the status methods
        // sends anything for them.
        if (MatchConstant.TYPEID_PAYREQUESTBILL.equals(bizBillType)) { // 支付申请 跳过
            return;
        }
        try {
            Map paramMap = new HashMap<>();
            // The payload carries every caller key (companyId, billId, flags and so on) plus
            // fidArray and sourceType. Only the copy loses ctx, which travels separately to
            // baseInvoiceCall; the caller's map keeps it.
            paramMap.putAll(params);
            paramMap.put("fidArray",fidArray);
            paramMap.put("sourceType", PoolSyncConstant.SourceTypeEnum.OTHERBILL);
            paramMap.remove("ctx");
            PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_FPZS_SAVE_INVOICE_STATUS);
            actionParam.setOwnerSystem(TransSrcSystemEnum.easgui);
            actionParam.setBillId(billId);
            actionParam.setBillNumber(bizBillNumber);
            actionParam.setOrgId(companyId);
            actionParam.setParams(paramMap);
            baseInvoiceCall(ctx,actionParam,isIntegratedByPWY);
        } catch (Exception e) {
            logger.error("saveInvoiceStatus error,e=" + e);
            if(isIntegratedByPWY && isSubmit) { //异常则事务回滚 否则只写日志
                throw e;
            }
        }
    }

    /**
     * 更新发票状态
     *
     * @param params 参数列表:
     *               ctx 上下文
     *               companyId 公司id
     *               billId 费用单ID
     *               bizBillType 单据类型
     *               bizBillNumber 单据编码
     *               isSubmit 是否是提交环节
     *               isIntegratedByPWY 是否启用集成
     * @param expenseStatus 费用单状态
     */
    public void updateInvoiceStatus(Map params, String expenseStatus) throws Exception {
        Context ctx = (Context) params.get("ctx");
        String companyId = (String) params.get("companyId");
        String billId = (String) params.get("billId");
        String bizBillNumber = (String) params.get("bizBillNumber");
        Boolean isIntegratedByPWY = params.get("isIntegratedByPWY")== null?false:(Boolean) params.get("isIntegratedByPWY");
        String bizBillType = (String) params.get("bizBillType");

        if (MatchConstant.TYPEID_PAYREQUESTBILL.equals(bizBillType)) { // 支付申请 跳过
            return;
        }
        try {
            Map paramMap = new HashMap<>();
            paramMap.putAll(params);
            // Inside saveAndUpdateInvoiceStatus this status is "30"; other callers pass their own
            // value.
            paramMap.put("expenseStatus",expenseStatus);
            paramMap.put("sourceType", PoolSyncConstant.SourceTypeEnum.OTHERBILL);
            paramMap.remove("ctx");
            PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_FPZS_UPATE_INVOICE_STATUS);
            actionParam.setOwnerSystem(TransSrcSystemEnum.easgui);
            actionParam.setBillId(billId);
            actionParam.setBillNumber(bizBillNumber);
            actionParam.setOrgId(companyId);
            actionParam.setParams(paramMap);
            baseInvoiceCall(ctx,actionParam,isIntegratedByPWY);
        } catch (Exception e) {
            logger.error("updateInvoiceStatus error,e=" + e + ",isIntegratedByPWY="+isIntegratedByPWY);
            if(isIntegratedByPWY) { //异常则事务回滚 否则只写日志
                throw e;
            }
        }
    }

    /**
     * 删除发票状态
     *
     * @param params 参数列表:
     *               ctx 上下文
     *               companyId 公司id
     *               billId 费用单ID
     *               bizBillType 单据类型
     *               bizBillNumber 单据编码
     *               isSubmit 是否是提交环节
     *               isIntegratedByPWY 是否启用集成
     */
    public void deleteInvoiceStatus(Map params) throws Exception {
        Context ctx = (Context) params.get("ctx");
        String companyId = (String) params.get("companyId");
        String billId = (String) params.get("billId");
        String bizBillNumber = (String) params.get("bizBillNumber");
        String bizBillType = (String) params.get("bizBillType");
        Boolean isIntegratedByPWY = params.get("isIntegratedByPWY")== null?false:(Boolean) params.get("isIntegratedByPWY");

        if (MatchConstant.TYPEID_PAYREQUESTBILL.equals(bizBillType)) { // 支付申请 跳过
            return;
        }
        // Any isSubmit key, even Boolean.FALSE, makes delete a no-op. For example, {isSubmit:
        // false} returns here, so only callers that omit the key reach the pool.
        if(params.get("isSubmit")!= null) { // 带提交标识时不做处理
            return;
        }
        try {
            Map paramMap = new HashMap<>();
            paramMap.putAll(params);
            paramMap.put("sourceType", PoolSyncConstant.SourceTypeEnum.OTHERBILL);
            paramMap.remove("ctx");
            PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_FPZS_DEL_INVOICE_STATUS);
            actionParam.setOwnerSystem(TransSrcSystemEnum.easgui);
            actionParam.setBillId(billId);
            actionParam.setBillNumber(bizBillNumber);
            actionParam.setOrgId(companyId);
            actionParam.setParams(paramMap);
            baseInvoiceCall(ctx,actionParam,isIntegratedByPWY);
        } catch (Exception e) {
            logger.error("deleteInvoiceStatus error,e=" + e);
            if(isIntegratedByPWY) { //异常则事务回滚 否则只写日志
                throw e;
            }
        }
    }

    /**
     * 更新发票与凭证关联
     *
     * @param params 参数列表:
     *               ctx 上下文
     *               data 发票与凭证关联
     */
    public void updateVoucherInfo(Map params) throws Exception {
        // data must be present. An empty list returns before anything is written into params.
        List data = (List) params.get("data");
        Context ctx = (Context) params.get("ctx");
        if(data.size()==0) {
            return ;
        }
        Map param = null;
        String billId = null;
        String operation = null;
        List updateDataList = new ArrayList<>();
        List deleteDataList = new ArrayList<>();
        Set updateIdSet = new HashSet<>();
        Set deleteIdSet = new HashSet<>();

        Set<String> voucherIdSet = new HashSet<>();
        String voucherId = null;

        int size = data.size();
        // Each row supplies billId, voucherId and operation. Rows whose operation is neither
        // "update" nor "delete" are ignored. Update rows record both bill and voucher IDs, while
        // delete rows record only bill IDs. Duplicate bill IDs collapse in the sets, but every row
        // stays in its list and is processed.
        for (int i = 0; i < size; i++) {
            param = (Map) data.get(i);
            billId = (String) param.get("billId");
            voucherId = (String) param.get("voucherId");
            operation = (String) param.get("operation");
            if("update".equals(operation)) {
                updateDataList.add(param);
                updateIdSet.add(billId);
                voucherIdSet.add(voucherId);
            }else if ("delete".equals(operation)) {
                deleteDataList.add(param);
                deleteIdSet.add(billId);
            }
        }
        // For updates the old link is dropped before the new one is saved, both driven by the
        // update rows. deleteVoucherInfo also needs oldInvoiceList, which only the caller can put
        // into params. The dataList, billIdSet and voucherIdSet keys remain in the caller's map
        // after return.
        if(updateDataList.size() > 0) {
            //先删除
            params.put("dataList",updateDataList);
            params.put("billIdSet",updateIdSet);
            deleteVoucherInfo(ctx,params);
            //再异步保存
            params.put("dataList",updateDataList);
            params.put("billIdSet",updateIdSet);
            params.put("voucherIdSet",voucherIdSet);
            saveVoucherInfo(ctx,params);
        }
        // Delete rows only remove links. If an update branch ran first, dataList and billIdSet are
        // overwritten here, while voucherIdSet stays behind unused.
        if(deleteDataList.size() > 0) {
            //删除
            params.put("dataList",deleteDataList);
            params.put("billIdSet",deleteIdSet);
            deleteVoucherInfo(ctx,params);
        }
    }

    /**
     * 保存凭证 明细更新
     * @param ctx 上下文
     * @throws Exception
     */
    protected void saveVoucherInfo(Context ctx, Map params) throws Exception {
        List dataList = (List) params.get("dataList");
        Set billIdSet = (Set) params.get("billIdSet");
        Set<String> voucherIdSet = (Set<String>) params.get("voucherIdSet");

        // Bills and their current invoices are loaded in one query each for all IDs in billIdSet.
        Map<String, OtherBillInfo> billMap = getBillMap(ctx, billIdSet);
        List invoiceList = PoolSyncUtil.getInvoiceList(ctx, billIdSet);
        Map invoiceObject = null;
        String serialNo = null;
        String bizBillId = null;

        String voucherId = null;
        String voucherNumber = null;
        VoucherInfo voucherInfo = null;
        Map<String,List<String>> serialNoMap = new HashMap<>();
        Map<String,VoucherInfo> invoiceVoucherMap = new HashMap<>();

        // One pass groups serial numbers by FBIZBILLID and keeps the voucher of the first invoice,
        // in list order, whose FVOUCHERID is non-empty. For example, bill B with invoices S1 (no
        // voucher), S2 (V, number N2) and S3 (V, number N3) gives serials [S1,S2,S3] and voucher
        // V/N2.
        for (int i = 0; i < invoiceList.size(); i++) {
            invoiceObject = (Map) invoiceList.get(i);
            serialNo = (String) invoiceObject.get("FSERIALNO");
            bizBillId = (String) invoiceObject.get("FBIZBILLID");
            voucherId = (String) invoiceObject.get("FVOUCHERID");
            voucherNumber = (String) invoiceObject.get("FVOUCHERNUMBER");
            if(!serialNoMap.containsKey(bizBillId)) {
                serialNoMap.put(bizBillId,new ArrayList<>());
            }
            serialNoMap.get(bizBillId).add(serialNo);
            if(!StringUtils.isEmpty(voucherId) && !invoiceVoucherMap.containsKey(bizBillId)) {
                //每个单据取其第一张带凭证的发票
                voucherInfo = new VoucherInfo();
                voucherInfo.setId(BOSUuid.read(voucherId));
                voucherInfo.setNumber(voucherNumber);
                invoiceVoucherMap.put(bizBillId,voucherInfo);
            }
        }
        //获取凭证信息
        Map<String,VoucherInfo> voucherMap = getVoucherMap(ctx, voucherIdSet);
        String bizBillNumber = null;
        String companyId = null;
        OtherBillInfo objectValue = null;
        Map paramMap = null;
        PwyActionParam actionParam = null;
        String billId = null;
        Map data = null;
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            data = (Map) dataList.get(i);
            billId = (String) data.get("billId");
            voucherId = (String) data.get("voucherId");
            objectValue = billMap.get(billId);
            voucherInfo = voucherMap.get(voucherId);
            // A row whose bill or voucher was not found is skipped without error, so the rest of
            // the batch still sends.
            if(objectValue == null || voucherInfo == null) {
                continue;
            }
            //保证凭证信息与发票中保存的一致
            if(invoiceVoucherMap.get(billId)!=null) {
                // The voucher comes from the voucher table, but its number is replaced by the one
                // on the bill's first current invoice that carries a voucher.
                voucherInfo.setNumber(invoiceVoucherMap.get(billId).getNumber());
            }
            bizBillNumber = objectValue.getNumber();
            // The org id comes from the bill's company, which getBillSelectors loads as
            // company.id.
            companyId = objectValue.getCompany().getId().toString();
            //参数组装
            paramMap = new HashMap<>();
            List<String> expenseIdArray = new ArrayList<>();
            expenseIdArray.add(billId);
            paramMap.put("expenseIdArray", expenseIdArray);
            paramMap.put("voucherInfo", PoolSyncPwyHelper.getVoucherInfoMap(voucherInfo));
            // A bill with no current invoices has no serialNoMap entry, so it sends a null
            // serialNoArray.
            paramMap.put("serialNoArray", serialNoMap.get(billId));
            paramMap.put("sourceType", PoolSyncConstant.SourceTypeEnum.OTHERBILL);
            actionParam = new PwyActionParam(PwyServiceType.OPR_INV_FPZS_SAVE_VOUCHER);
            actionParam.setOwnerSystem(TransSrcSystemEnum.easgui);
            actionParam.setBillId(billId);
            actionParam.setBillNumber(bizBillNumber);
            actionParam.setOrgId(companyId);
            actionParam.setParams(paramMap);
            // One request is sent per processed data row, so two rows for the same bill send two
            // requests.
            PoolSyncUtil.poolAsyncCall(ctx, actionParam);
        }
    }

    /**
     * 删除凭证 明细更新
     * @param params
     * @throws Exception
     */
    protected void deleteVoucherInfo(Context ctx, Map params) throws Exception {
        // dataList and billIdSet come from updateVoucherInfo. oldInvoiceList is the caller's
        // snapshot of the invoices as they were before the change.
        List dataList = (List) params.get("dataList");
        Set billIdSet = (Set) params.get("billIdSet");
        Map<String, OtherBillInfo> billMap = getBillMap(ctx, billIdSet);
        List invoiceList = (List) params.get("oldInvoiceList");
        Map invoiceObject = null;
        String bizBillId = null;
        String voucherId = null;
        String voucherNumber = null;
        VoucherInfo voucherInfo = null;
        Map<String,VoucherInfo> invoiceVoucherMap = new HashMap<>();
        // Applies the same first-voucher-per-bill rule as saveVoucherInfo, but to the old
        // invoices, so the removal names the voucher the bill carried before the change.
        for (int i = 0; i < invoiceList.size(); i++) {
            invoiceObject = (Map) invoiceList.get(i);
            bizBillId = (String) invoiceObject.get("FBIZBILLID");
            voucherId = (String) invoiceObject.get("FVOUCHERID");
            voucherNumber = (String) invoiceObject.get("FVOUCHERNUMBER");
            //非空 新建凭证信息
            if(StringUtils.isEmpty(voucherId) || invoiceVoucherMap.containsKey(bizBillId)) {
                continue;
            }
            //每个单据取其第一张带凭证的发票
            voucherInfo = new VoucherInfo();
            voucherInfo.setId(BOSUuid.read(voucherId));
            voucherInfo.setNumber(voucherNumber);
            invoiceVoucherMap.put(bizBillId,voucherInfo);
        }
        Map paramMap = null;
        PwyActionParam actionParam = null;
        String bizBillNumber = null;
        String companyId = null;
        OtherBillInfo objectValue = null;
        String billId = null;
        Map data = null;
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            data = (Map) dataList.get(i);
            billId = (String) data.get("billId");
            //使用旧发票中记录的凭证
            voucherInfo = invoiceVoucherMap.get(billId);
            objectValue = billMap.get(billId);
            if(voucherInfo==null|| objectValue==null) {
                continue;
            }
            bizBillNumber = objectValue.getNumber();
            companyId = objectValue.getCompany().getId().toString();
            //参数组装
            paramMap = new HashMap<>();
            List<String> expenseIdArray = new ArrayList<>();
            expenseIdArray.add(billId);
            paramMap.put("expenseIdArray", expenseIdArray);
            paramMap.put("voucherId", voucherInfo.getId().toString());
            paramMap.put("voucherNumber", voucherInfo.getNumber());
            paramMap.put("sourceType", PoolSyncConstant.SourceTypeEnum.OTHERBILL);
            actionParam = new PwyActionParam(PwyServiceType.OPR_INV_FPZS_DEL_VOUCHER);
            actionParam.setOwnerSystem(TransSrcSystemEnum.easgui);
            actionParam.setBillId(billId);
            actionParam.setBillNumber(bizBillNumber);
            actionParam.setOrgId(companyId);
            actionParam.setParams(paramMap);
            PoolSyncUtil.poolAsyncCall(ctx, actionParam);
        }
    }

    /**
     * Bills not returned by the query are simply absent from the map. It is keyed by id string so
     * rows can be matched by their billId.
     */
    protected Map<String,OtherBillInfo> getBillMap(Context ctx, Set<String> billIdSet) throws BOSException {
        IObjectCollection billCollection = PoolSyncUtil.getBillCollection(ctx, billIdSet, getBillSelectors());
        Map<String,OtherBillInfo> billMap = new HashMap<>();
        OtherBillInfo objectValue = null;
        for (int i = 0; i < billCollection.size(); i++) {
            objectValue = (OtherBillInfo) billCollection.getObject(i);
            billMap.put(objectValue.getId().toString(), objectValue);
        }
        return billMap;
    }

    /**
     * Voucher IDs with no match in the table are absent from the map, which is how saveVoucherInfo
     * detects a missing voucher.
     */
    protected Map<String,VoucherInfo> getVoucherMap(Context ctx,Set<String> voucherIdSet) throws BOSException {
        VoucherCollection voucherCollection = PoolSyncUtil.getVoucherCollection(ctx, voucherIdSet);
        Map<String,VoucherInfo> voucherMap = new HashMap<>();
        VoucherInfo voucherInfo = null;
        for (int i = 0; i < voucherCollection.size(); i++) {
            voucherInfo = voucherCollection.get(i);
            voucherMap.put(voucherInfo.getId().toString(),voucherInfo);
        }
        return voucherMap;
    }

    /**
     * Selects exactly the fields read elsewhere: id for the map key, number for the bill number
     * and company.id for the org id.
     */
    protected SelectorItemCollection getBillSelectors() {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("company.id"));
        return sic;
    }

    /**
     * 默认同步调用方式
     * 供子类扩展 调用方式
     */
    public void baseInvoiceCall(Context ctx,PwyActionParam ap,Boolean isIntegratedByPWY) throws Exception {
        // The default ignores isIntegratedByPWY and calls poolSyncCall directly. Any exception it
        // throws lands in the status methods' catch blocks, where their flags decide whether it
        // propagates.
        PoolSyncUtil.poolSyncCall(ctx,ap);
    }

}
