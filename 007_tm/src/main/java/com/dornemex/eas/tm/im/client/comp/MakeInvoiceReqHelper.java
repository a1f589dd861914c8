/*
 * Issues and prints invoices for selected invoice-request bills from a client list or edit screen.
 * doMakeInvoice confirms with the user, asks for a combine rule and packs the selected ids into a
 * MakeInvoiceParam. It then runs a background job that locks the ids, opens a log entry per
 * request, calls the remote makeInvoice facade and closes the logs of requests that did not fail.
 * It then either shows a summary or issues the generated bills (volume path or per-bill service
 * calls) while they are locked. invoicePercent is shared between the worker, which raises it while
 * issuing, and the progress callback of each async job; printing runs as a separate background
 * job.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.UIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.util.invoice.MakeInvoiceClientService;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the owning screen, the UIHelper built from it and the progress value, so one instance
 * serves one screen.
 */
public class MakeInvoiceReqHelper {
    private CoreUI comp = null;
    private UIHelper uiHelper = null;
    /**
     * Starts as the constructor value; both async jobs report it through getProgress, and
     * doMakeInvoiceRequest overwrites it while bills are issued.
     */
    private int invoicePercent = 0;

    public MakeInvoiceReqHelper(CoreUI comp, int invoicePercent) {
        this.comp = comp;
        this.invoicePercent = invoicePercent;
        uiHelper = new UIHelper(comp);
    }

    /**
     * makeInvType 2 sets the request flag and the "invoice" log item, 3 takes the volume-invoice
     * path, and any other value uses the one-key log item. job.execute runs only after the work
     * succeeds, inside the same try, so its exceptions also reach handUIException.
     */
    public void doMakeInvoice(ActionEvent e, final int makeInvType, final int invoiceType, final ArrayList ids, final IAsyncJob job) throws Exception {
        // The selection check runs before the ids are looked at, so it still runs when ids is
        // empty.
        if (comp instanceof CoreBillListUI) {
            ((CoreBillListUI) comp).checkSelected();
        } else if (comp instanceof CoreBillEditUI) {
            ((CoreBillEditUI) comp).checkSelected();
        }
        // A null or empty id list ends the call silently, before any dialog is shown.
        if (ids == null || ids.size() == 0) {
            return;
        }
        int retValue = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "TO_MAKEINVOICE"));
        // A confirm result of 2 ends the call without doing anything.
        if (retValue == 2) {
            return;
        }
        // The rule dialog is tied to the same bos type used for the source type and the log
        // entries; a null result stops the call.
        final HashMap combinRuleParams = (HashMap) uiHelper.chooseCombinRule(comp, "AC368D2D");
        if (combinRuleParams == null) return;
        final HashMap ruleIDs = (HashMap) combinRuleParams.get("ruleIDs");
        final Map otherParams = (Map) combinRuleParams.get("otherParams");
        // Ids are joined with a trailing comma, so [a, b] becomes "a,b,".
        StringBuffer paramID = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            paramID.append(ids.get(i)).append(",");
        }
        final MakeInvoiceParam param = new MakeInvoiceParam();
        param.setBilBillIds(paramID.toString());
        param.setInvoiceType(invoiceType + "");
        param.setPrint(false);
        param.setReq(makeInvType == 2);
        param.setRuleIDs(ruleIDs);
        param.setSrcBosType("AC368D2D");
        param.setSrcSystem(com.dornemex.eas.tm.im.common.constant.IMConstant.SRCTYPE_IM_INVOICEREQ);
        param.setOtherParams(otherParams);

        uiHelper.doInDeamon(e, new IAsyncJob() {
            public CoreUI getOwner() {
                return comp;
            }

            public int getProgress() {
                return invoicePercent;
            }

            public Object execute() {
                try {
                    // The id count is passed as billSize and later used as the number of source
                    // bills in the result messages.
                    innerMakeInvoiceWithLock(makeInvType, invoiceType, ids.size(), param, ids);
                    job.execute();
                } catch (Exception e) {
                    comp.handUIException(e);
                }
                return null;
            }
        });
    }

    /**
     * The lock is released in finally, so it is freed even when issuing throws.
     */
    private void innerMakeInvoiceWithLock(int makeInvType, int invoiceType, int billSize, MakeInvoiceParam param, List ids) throws BOSException, EASBizException, JSONException {
        try {
            IMUtils.tryLock(ids);
            innerMakeInvoice(makeInvType, invoiceType, billSize, param, ids);
        } finally {
            IMUtils.releaseLock(ids);
        }
    }

    private void innerMakeInvoice(int makeInvType, int invoiceType, int billSize, MakeInvoiceParam param, List ids) throws BOSException, EASBizException, JSONException {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        view.setFilter(filter);
        HashSet idSet = new HashSet();
        idSet.addAll(ids);
        // The INCLUDE filter loads only the selected requests, and the HashSet drops duplicate ids
        // before querying.
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        SelectorItemCollection sic = new SelectorItemCollection();
        // id, number and company are the only fields read, all of them for the log entries below.
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("company"));
        view.setSelector(sic);
        MakeInvoiceReqCollection mkReqColl = MakeInvoiceReqFactory.getRemoteInstance().getMakeInvoiceReqCollection(view);
        IObjectPK logPk = null;
        HashMap<String, IObjectPK> logMap = new HashMap<String, IObjectPK>();
        // The log item name follows makeInvType: 2 gives "invoice", 3 gives "oneKeyVolInv",
        // anything else keeps "oneKeyInvoice".
        String logItemName = "im_makeInvoiceReq_oneKeyInvoice";
        if (makeInvType == 2) {
            logItemName = "im_makeInvoiceReq_invoice";
        } else if (makeInvType == 3) {
            logItemName = "im_makeInvoiceReq_oneKeyVolInv";
        }
        MakeInvoiceReqInfo makeInvoiceReqInfo = null;
        int reqCount = mkReqColl.size();
        for (int i = 0; i < reqCount; i++) {
            makeInvoiceReqInfo = mkReqColl.get(i);
            // One log is opened per loaded request and keyed by the id string, so it can later be
            // matched against failure lists.
            logPk = LogUtils.beginLog(null, "invoiceReq", BOSObjectType.create("AC368D2D"), new ObjectUuidPK(makeInvoiceReqInfo.getId().toString()), makeInvoiceReqInfo.getNumber(), logItemName, makeInvoiceReqInfo.getCompany().getId()
                    .toString());
            logMap.put(makeInvoiceReqInfo.getId().toString(), logPk);
        }
        InvoiceRespInfo resp = IMInvoiceFacadeFactory.getRemoteInstance().makeInvoice(param);

        // The returned message is not used here; it is read again when the results are shown.
        resp.getErrorMsg();

        ArrayList mkBillIds = resp.getMkSucessBillIds();
        ArrayList mkfailBills = resp.getMkFailBills();
        ArrayList arFailBills = resp.getBizFailBills();

        // Requests in the business-failure list are dropped from logMap, and afterLog runs only
        // for the rest. Failure ids go through String.valueOf so they match the string keys.
        if (logMap.size() > 0) {
            //记过日志
            int failCount = arFailBills.size();
            for (int i = 0; i < failCount; i++) {
                logMap.remove(String.valueOf(arFailBills.get(i)));
            }
            HashMap.Entry<String, IObjectPK> entry = null;
            for (Iterator<Map.Entry<String, IObjectPK>> iterator = logMap.entrySet().iterator(); iterator.hasNext(); ) {
                entry = iterator.next();
                LogUtils.afterLog(null, entry.getValue());
            }
        }
        StringBuffer mkmsg = new StringBuffer();
        PwyServiceType serviceType = PwyServiceType.OPR_INV_PAPER_MAKE;
        // Invoice types 3, 5 and 6 use the disk-electronic service; every other type uses the
        // paper service.
        if (invoiceType == 3 || invoiceType == 5 || invoiceType == 6) {
            serviceType = PwyServiceType.OPR_INV_DISKELECT_MAKE;
        }

        // For requests only source counts are shown: billSize 5 with 2 failures gives 3 and 2.
        // mkmsg is still empty here, so the detail is just the response error.
        if (makeInvType == 2) {
            String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "MKINVOICEREQ_MSG", new Object[]{billSize - arFailBills.size(), arFailBills.size()});
            IMClientUtils.showMsgAfterCurrentThread(comp, msg, resp.getErrorMsg() + mkmsg.toString(), 1, TMMsgURLUtil.getMsgURL("IMK"));
        } else if (mkBillIds.size() == 0) {
            String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "ALL_MAKEINVOICE_REQ_MSG",
                    new Object[]{billSize - arFailBills.size(), arFailBills.size(), mkBillIds.size(), mkfailBills.size()});
            IMClientUtils.showMsgAfterCurrentThread(comp, msg, resp.getErrorMsg() + mkmsg.toString(), 1, TMMsgURLUtil.getMsgURL("IMK"));
        } else {
            try {
                // The generated bill ids stay locked while they are issued, and finally releases
                // them even on failure.
                IMUtils.tryLock(mkBillIds);
                if (makeInvType == 3) {
                    //一键开票
                    Map msgParam = new HashMap();
                    msgParam.put("billSize", billSize);
                    msgParam.put("fromSrc", com.dornemex.eas.tm.im.common.constant.IMConstant.SRCTYPE_IM_INVOICEREQ);
                    msgParam.put("mkBillIds", mkBillIds);
                    msgParam.put("mkfailBills", mkfailBills);
                    msgParam.put("srcFailBills", arFailBills);
                    msgParam.put("logMap", logMap);

                    // The volume service gets the counts, the failure lists and the remaining logs
                    // in msgParam.
                    MakeVolumnInvoiceClientService service = new MakeVolumnInvoiceClientService(comp, msgParam);
                    service.invoice(mkBillIds);
                } else {
                    //开纸质发票申请 或开电子发票申请
                    this.doMakeInvoiceRequest(billSize, logMap, resp, mkBillIds, mkfailBills, arFailBills, mkmsg, serviceType);
                }
            } finally {
                IMUtils.releaseLock(mkBillIds);
            }
        }
    }

    /**
     * Builds one parameter map per generated bill remotely, then calls the service for each in
     * turn, counts successes and gathers error text into mkmsg before showing one summary.
     */
    protected void doMakeInvoiceRequest(int billSize, HashMap<String, IObjectPK> logMap, InvoiceRespInfo resp, ArrayList mkBillIds, ArrayList mkfailBills, ArrayList srcFailBills, StringBuffer mkmsg, PwyServiceType serviceType) throws BOSException, EASBizException {
        ArrayList list = IMInvoiceFacadeFactory.getRemoteInstance().buildPwyParam(mkBillIds, serviceType, TransSrcSystemEnum.easgui);
        // total counts both generated bills and those that failed to generate, so the latter count
        // as failures in total - sucess.
        int total = mkBillIds.size() + mkfailBills.size();
        int sucess = 0;
        PwyInvokeParam invokeParam = null;
        Map resultMap = null;
        // Progress runs from 10 over a range of 90: step is 90 divided by the list size to two
        // decimals. With 4 entries step is 22.50 and the percent goes 10, 32, 55, 77.
        BigDecimal percentRange = new BigDecimal(90);
        BigDecimal listSize = new BigDecimal(list.size());
        BigDecimal step = BigDecimal.ZERO;
        if (list.size() > 0) {
            step = percentRange.divide(listSize, 2, RoundingMode.HALF_UP);
        }
        for (int i = 0; i < list.size(); i++) {
            this.invoicePercent = 10 + step.multiply(new BigDecimal(i)).intValue();
            resultMap = (Map) list.get(i);
            // An "error" entry holds the key of its message. The value "exception" means the text
            // is under "exception"; otherwise the text sits under that key and is prefixed with
            // the bill number.
            if (resultMap.get("error") != null) {
                String id = resultMap.get("error").toString();
                if (id.equals("exception")) {
                    mkmsg.append(resultMap.get("exception") + "\r\n");
                } else {
                    mkmsg.append(resultMap.get("number") + ":" + resultMap.get(id) + "\r\n");
                }
            } else {
                String invoiceNum = (String) resultMap.get("number");
                invokeParam = (PwyInvokeParam) resultMap.get("invokeParam");
                MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper.getPwyService(null, invokeParam);
                pwyService.invoke();
                if (pwyService.isSuccess()) {
                    sucess++;
                } else {
                    // The heading line is added only while mkmsg is still empty.
                    if (mkmsg.length() == 0) {
                        mkmsg.append("\r\n").append(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "MAKEINVOICE_ERROR")).append("\r\n");
                    }
                    mkmsg.append(invoiceNum).append("-").append(pwyService.getInvokeParam().getDescription()).append("\r\n");
                }
            }
        }
        // The placeholders are source successes, source failures, issued successes and total minus
        // successes.
        String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "ALL_MAKEINVOICE_REQ_MSG", new Object[]{billSize - srcFailBills.size(), srcFailBills.size(), sucess, total - sucess});
        String detailMsg = resp.getErrorMsg() + mkmsg.toString();
        IMClientUtils.showMsgAfterCurrentThread(comp, msg, detailMsg, 1, TMMsgURLUtil.getMsgURL("IMK"));
    }

    /**
     * Printing runs in the background and reports the same shared progress value; errors go to the
     * screen's exception handler.
     */
    public void doInvoicePrintWithLock(ActionEvent e, final boolean isPrintList, final boolean isRePrint, final ArrayList ids) throws Exception {
        uiHelper.doInDeamon(e, new IAsyncJob() {
            public CoreUI getOwner() {
                return comp;
            }

            public int getProgress() {
                return invoicePercent;
            }

            public Object execute() {
                try {
                    doPrintInvoice(isPrintList, isRePrint, ids);
                } catch (Exception e) {
                    comp.handUIException(e);
                }
                return null;
            }
        });
    }

    /**
     * The selection is checked inside the worker, then the screen, ids and flags are passed in a
     * map under fixed keys, with the source type "makeInvoiceReq".
     */
    private void doPrintInvoice(boolean isPrintList, boolean isRePrint, ArrayList ids) throws EASBizException, BOSException, JSONException {
        if (comp instanceof CoreBillListUI) {
            ((CoreBillListUI) comp).checkSelected();
        } else if (comp instanceof CoreBillEditUI) {
            ((CoreBillEditUI) comp).checkSelected();
        }
        MakeInvoiceClientService service = new MakeInvoiceClientService();
        Map params = new HashMap();
        params.put("coreUI", comp);
        params.put("ids", ids);
        params.put("isPrintList", isPrintList);
        params.put("isRePrint", isRePrint);
        params.put("sourceType", "makeInvoiceReq");
        service.doInvoicePrint(params);
    }
}
