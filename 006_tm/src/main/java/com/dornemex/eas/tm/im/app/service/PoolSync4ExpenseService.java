/*
 * Pushes a voucher change on an expense reimbursement bill to the invoice pool. updateVoucherInfo
 * reads a params map holding ctx, bizBillID, an InvoiceUpdateParams under "params" and an
 * oldVoucherMap. It first runs the delete step, which does nothing when there is no old voucher
 * id, and then runs the save step only when a new voucher id is given. Both steps build their
 * request the same way. They load the bill through getBillInfo for its number and applier company,
 * assemble a payload, and hand a PwyActionParam tagged with the EXPENSE source type to
 * PoolSyncUtil.poolAsyncCall.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.cp.bc.BizCollBillBaseInfo;
import com.dornemex.eas.fi.gl.VoucherCollection;
import com.dornemex.eas.fi.gl.VoucherInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.InvoiceUpdateParams;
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
 * @Descrip：费用报销单处理
 */
public class PoolSync4ExpenseService {

    public static TMTraceLogger logger = TMLoggerFactory.getTraceLogger(PoolSync4ExpenseService.class.getSimpleName());

    /**
     * The branch depends only on the new voucher ID in updateParams. A non-empty ID replaces the
     * link: the old one is removed and the new one sent. An empty ID just removes the bill's
     * existing link. In the replace case the delete request is issued before the save request, so
     * the pool receives the removal of the old voucher first.
     */
    public void updateVoucherInfo(Map params) throws Exception {
        InvoiceUpdateParams updateParams = (InvoiceUpdateParams) params.get("params");
        //非空保存
        if(!StringUtils.isEmpty(updateParams.getVoucherID())){
            //先删除
            deleteVoucherInfo(params);
            //再异步保存
            saveVoucherInfo(params);
        }else {//为空 删除
            deleteVoucherInfo(params);
        }
    }

    /**
     * 保存凭证 明细更新
     * @param params
     * @throws BOSException
     * @throws EASBizException
     */
    protected void saveVoucherInfo(Map params) throws BOSException, EASBizException {
        // Callers must supply ctx, bizBillID and params; the voucher ID read from params is known
        // to be non-empty because updateVoucherInfo only calls this in that case.
        Context ctx = (Context) params.get("ctx");
        String bizBillID = (String) params.get("bizBillID");
        InvoiceUpdateParams updateParams = (InvoiceUpdateParams) params.get("params");

        // getBillInfo throws BOSException when the bill is missing or has no applier company, so
        // in that case no save request is sent.
        BizCollBillBaseInfo objectValue = getBillInfo(ctx, bizBillID);
        String companyId = objectValue.getApplierCompany().getId().toString();
        String bizBillNumber = objectValue.getNumber();

        // Serial numbers of every invoice currently attached to the bill; the save request pairs
        // the voucher with exactly these invoices.
        List serialNoArray = getInvoiceSerialNoArray(ctx, bizBillID);
        // The voucher is loaded by the new ID, but its number is then replaced by the caller's
        // voucher number. For example, a stored number V-001 with V-002 in updateParams sends
        // V-002.
        VoucherInfo voucherInfo = getVoucherInfo(ctx, updateParams.getVoucherID());
        voucherInfo.setNumber(updateParams.getVoucherNumber());

        // The payload takes a list of bill IDs; here it always holds just this one bill.
        List<String> expenseIdArray = new ArrayList<>();
        expenseIdArray.add(bizBillID);
        Map paramMap = new HashMap<>();
        paramMap.put("expenseIdArray", expenseIdArray);
        paramMap.put("voucherInfo", PoolSyncPwyHelper.getVoucherInfoMap(voucherInfo));
        paramMap.put("serialNoArray", serialNoArray);
        paramMap.put("sourceType", PoolSyncConstant.SourceTypeEnum.EXPENSE);
        PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_FPZS_SAVE_VOUCHER);
        actionParam.setOwnerSystem(TransSrcSystemEnum.easgui);
        actionParam.setBillId(bizBillID);
        actionParam.setBillNumber(bizBillNumber);
        actionParam.setOrgId(companyId);
        actionParam.setParams(paramMap);
        PoolSyncUtil.poolAsyncCall(ctx, actionParam);
    }

    /**
     * 删除凭证 明细更新
     * @param params
     * @throws BOSException
     * @throws EASBizException
     */
    protected void deleteVoucherInfo(Map params) throws BOSException, EASBizException {
        // Unlike the save step, this reads the old voucher from the caller's oldVoucherMap
        // snapshot rather than from the voucher table, so the request names the voucher the bill
        // was linked to before the change.
        Context ctx = (Context) params.get("ctx");
        String bizBillID = (String) params.get("bizBillID");
        Map<String, String> oldVoucherMap = (Map<String, String>) params.get("oldVoucherMap");
        //需要删除的凭证是否不为空
        if(StringUtils.isEmpty(oldVoucherMap.get("voucherId"))){
            return;
        }
        BizCollBillBaseInfo objectValue = getBillInfo(ctx, bizBillID);
        String companyId = objectValue.getApplierCompany().getId().toString();
        String bizBillNumber = objectValue.getNumber();

        List<String> expenseIdArray = new ArrayList<>();
        expenseIdArray.add(bizBillID);
        Map paramMap = new HashMap<>();
        paramMap.put("expenseIdArray", expenseIdArray);
        paramMap.put("voucherId", oldVoucherMap.get("voucherId"));
        paramMap.put("voucherNumber", oldVoucherMap.get("voucherNumber"));
        paramMap.put("sourceType", PoolSyncConstant.SourceTypeEnum.EXPENSE);
        PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_FPZS_DEL_VOUCHER);
        actionParam.setOwnerSystem(TransSrcSystemEnum.easgui);
        actionParam.setBillId(bizBillID);
        actionParam.setBillNumber(bizBillNumber);
        actionParam.setOrgId(companyId);
        actionParam.setParams(paramMap);
        PoolSyncUtil.poolAsyncCall(ctx, actionParam);
    }

    /**
     * Queries a one-element ID set with the three selectors from getBillSelectors and takes the
     * first result. Both a missing bill and a bill without an applier company are logged and
     * turned into a BOSException, so callers can dereference getApplierCompany() directly.
     */
    protected BizCollBillBaseInfo getBillInfo(Context ctx, String bizBillID) throws BOSException {
        Set<String> billIdSet = new HashSet<>();
        billIdSet.add(bizBillID);
        IObjectCollection billCollection = PoolSyncUtil.getBillCollection(ctx, billIdSet, getBillSelectors());
        BizCollBillBaseInfo objectValue = null;
        if (billCollection.size() > 0) {
            objectValue = (BizCollBillBaseInfo) billCollection.getObject(0);
        }
        if (objectValue == null) {
            String msg = "BizCollBillBaseInfo not Found,bizBillID:" + bizBillID;
            logger.error(msg);
            throw new BOSException(msg);
        }
        if (objectValue.getApplierCompany() == null) {
            String msg = "BizCollBillBaseInfo applierCompany is null,bizBillID:" + bizBillID;
            logger.error(msg);
            throw new BOSException(msg);
        }
        return objectValue;
    }

    /**
     * Returns FSERIALNO from each invoice row in the order PoolSyncUtil.getInvoiceList yields
     * them. Rows lacking that column add a null entry, and a bill with no invoices gives an empty
     * list.
     */
    protected List getInvoiceSerialNoArray(Context ctx, String bizBillID) throws BOSException {
        Set<String> billIdSet = new HashSet<>();
        billIdSet.add(bizBillID);
        List invoiceList = PoolSyncUtil.getInvoiceList(ctx, billIdSet);
        Map invoiceObject = null;
        String serialNo = null;
        List<String> serialNoArray = new ArrayList<>();
        for (int i = 0; i < invoiceList.size(); i++) {
            invoiceObject = (Map) invoiceList.get(i);
            serialNo = (String) invoiceObject.get("FSERIALNO");
            serialNoArray.add(serialNo);
        }
        return serialNoArray;
    }

    /**
     * Returns null when no voucher has the given ID; otherwise returns the first match.
     */
    protected VoucherInfo getVoucherInfo(Context ctx, String voucherId) throws BOSException {
        Set<String> voucherIdSet = new HashSet<>();
        voucherIdSet.add(voucherId);
        VoucherCollection voucherCollection = PoolSyncUtil.getVoucherCollection(ctx, voucherIdSet);
        VoucherInfo voucherInfo = null;
        if (voucherCollection.size() > 0) {
            voucherInfo = voucherCollection.get(0);
        }
        return voucherInfo;
    }

    /**
     * Selects only what getBillInfo's callers read: id, number and applierCompany, whose id
     * becomes the request's org id.
     */
    protected SelectorItemCollection getBillSelectors() {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("applierCompany"));
        return sic;
    }
}
