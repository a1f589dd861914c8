/*
 * Lets the user pick one or more permitted companies, a date range and optional buyer tax number,
 * seller tax number and info number, then runs the red-invoice query service once per company.
 * onLoad fills in the defaults and limits the company picker. actionOK validates the input, loops
 * over the companies, logs each call and builds a message of per-company failures followed by
 * per-company success counts. The outcome is left in fields (complete flag, ok flag, message,
 * total count) that the getters expose after the dialog closes itself. Two private helpers wrap
 * other remote calls.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.im.OutputInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.GoldTaxDiskInfoPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMPermissionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class DownLoadRedInvoiceUI extends AbstractDownLoadRedInvoiceUI
{
    private static final Logger logger = CoreUIObject.getLogger(DownLoadRedInvoiceUI.class);
    /**
     * Set together with isOk and completeMsg at the end of an actionOK run; they stay false or
     * empty if the user cancels or a validation check returns early.
     */
    private boolean isComplete = false;
    private boolean isOk = false;
    private String completeMsg = "";
    /**
     * Sum of the successCount values over the companies whose query succeeded; actionOK adds to it
     * rather than starting from zero.
     */
    private int totalCount = 0;

    public DownLoadRedInvoiceUI() throws Exception
    {
        super();

    }

    public void onLoad() throws Exception
    {
        super.onLoad();
        initUI();
    }

    /**
     * Defaults the range to the whole current month and limits the company picker to companies the
     * user holds the im_makeInvoice_downred permission on. Any exception is passed to
     * handleException, so the dialog still opens.
     */
    private void initUI()
    {
        // first day of the current month
        Calendar cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        this.startDate.setValue(cale.getTime());

        // last day of the current month
        cale = Calendar.getInstance();
        // Moving a month ahead and then setting day 0 rolls back to the last day of the current
        // month: on 15 March this gives 15 April, then 31 March.
        cale.add(Calendar.MONTH, 1);
        cale.set(Calendar.DAY_OF_MONTH, 0);
        this.endDate.setValue(cale.getTime());

        try
        {
            OrgUnitInfo[] orgUnits = IMPermissionUtil.getAuthOrgByPermItem(null, this.getUserPk(), OrgType.Company, "im_makeInvoice_downred");
            OrgUnitInfo orgInfo = null;
            Set idset = new HashSet();
            if (orgUnits != null && orgUnits.length > 0)
            {
                for (int i = 0; i < orgUnits.length; i++)
                {
                    orgInfo = orgUnits[i];
                    // Only org units flagged isBizUnit go into the id set that the picker filter
                    // uses.
                    if (orgInfo != null && orgInfo.getBoolean("isBizUnit"))
                    {
                        idset.add(orgInfo.getId().toString());
                    }
                }
            }
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("id", idset, CompareType.INCLUDE));
            view.setFilter(filter);
            this.prmtCompany.setEntityViewInfo(view);
            CompanyOrgUnitInfo initCompany = null;
            // Preselects the user's permitted company when one is found; otherwise the picker
            // stays empty and actionOK will refuse to run.
            initCompany = IMUtils.getPermissionCompany("im_makeInvoice_downred");
            if (initCompany != null)
            {
                this.prmtCompany.setValue(initCompany);
            }

        }
        catch (Exception e)
        {
            this.handleException(e);
        }

    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        this.actionExitCurrent_actionPerformed(e);
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        SimpleDateFormat slp = new SimpleDateFormat("yyyy-MM-dd");
        Object[] companyOrg = null;
        // The picker may return a single company or an array, so both are normalised to an array
        // and the loop below handles them alike.
        if (this.prmtCompany.getValue() != null)
        {
            if (this.prmtCompany.getValue() instanceof Object[])
            {
                companyOrg = (Object[]) this.prmtCompany.getValue();
            }
            else
            {
                companyOrg = new Object[] { this.prmtCompany.getValue() };
            }
        }
        // An empty picker or a null first entry stops here with a message, before any service
        // call.
        if (companyOrg == null || companyOrg[0] == null)
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "CompanyNotNULL", IMUtils.getLocale()));
            return;
        }

        Date start = (Date) this.startDate.getValue();
        if (start == null)
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "StartDateNotNULL", IMUtils.getLocale()));
            return;
        }
        Date end = (Date) this.endDate.getValue();
        if (end == null)
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "EndDateNotNULL", IMUtils.getLocale()));
            return;
        }
        String buyTaxNum = this.buyerTaxNum.getText();
        String saleTaxNum = this.salerTaxNum.getText();
        String infoNum = this.redNumber.getText();
        HashMap param = new HashMap();
        // Dates are sent as yyyy-MM-dd strings, so the time of day on the pickers is dropped; the
        // tax and info numbers are passed exactly as the text fields give them.
        param.put("beginDate", slp.format(start));
        param.put("endDate", slp.format(end));
        param.put("purchaserTaxNum", buyTaxNum);
        param.put("salesTaxNum", saleTaxNum);
        param.put("infoNum", infoNum);

        List result = new ArrayList();
        StringBuffer detailMsg = new StringBuffer();
        String openDiskFailure = IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "OpenDiskFailure", IMUtils.getLocale());
        // Both maps are keyed by company id: companyMap holds the name and companyTotalMap the
        // successCount. They are filled only for companies whose query succeeded.
        Map companyMap = new HashMap();
        Map companyTotalMap = new HashMap();
        for (int i = 0; i < companyOrg.length; i++)
        {
            CompanyOrgUnitInfo orgUnitInfo = (CompanyOrgUnitInfo) companyOrg[i];
            String orgID = orgUnitInfo.getId().toString();

            // A log entry is opened for each company before its call; afterLog closes it on the
            // success branch.
            IObjectPK logPk = LogUtils.beginLog(null, "downRedNumber", BOSObjectType.create("412A6F98"), new ObjectUuidPK(orgID), orgUnitInfo.getName(), "im_mkInvoice_downRedNumber", "");

            PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_REDINVOICE_QUERY, TransSrcSystemEnum.easgui, orgID, param);
            // The remote facade builds the invoke parameter for the action, and
            // PwyServiceHelper.invoke carries it out and returns the parameter that holds the
            // outcome.
            PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getRemoteInstance().invoke(actionParam);
            invokeParam = PwyServiceHelper.invoke(null, invokeParam);

            if (invokeParam.isSuccess())
            {
                companyMap.put(orgUnitInfo.getId().toString(), orgUnitInfo.getName());
                companyTotalMap.put(orgUnitInfo.getId().toString(), invokeParam.getInvokeActionMap().get("successCount"));
                // successCount is read from the action map and unboxed into the running total; for
                // example, counts 3 and 5 for two companies give a totalCount of 8.
                totalCount += (Integer) invokeParam.getInvokeActionMap().get("successCount");
                LogUtils.afterLog(null, logPk);
            }
            else
            {
                // A failure adds one line naming the company and the service's description, and
                // the loop goes on with the next company.
                detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource","DownLoadRedFailure",IMUtils.getLocale(),new Object[]{orgUnitInfo.getName() ,invokeParam.getDescription()})).append("\r\n");
            }
        }
        // Success lines are appended after all failure lines, and their order follows the HashMap,
        // not the picker.
        for (Object key : companyMap.keySet())
        {
            detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "DownLoadRedSuccess", IMUtils.getLocale(), new Object[] { companyMap.get(key),companyTotalMap.get(key) })).append(
                    "\r\n");
        }
        setTotalCount(totalCount);

        // The dialog marks itself complete and ok even when some or all companies failed; the
        // details appear only in completeMsg.
        setComplete(true);
        setOk(true);
        setCompleteMsg(detailMsg.toString());

        this.actionExitCurrent_actionPerformed(e);
    }

    /**
     * Asks the output-invoice facade for a request body and target URL under accountData and
     * accountUrl, posts the body to that URL and returns what HttpClientUtil.doPost returns.
     */
    private String downRedInvoice(String companyOrgID, HashMap param) throws EASBizException, BOSException
    {

        Map retValue = OutputInvoiceFacadeFactory.getRemoteInstance().invoke(PwyServiceType.OPR_REDINVOICE_QUERY, companyOrgID, null, param);
        String accountData = retValue.get("accountData").toString();
        String accountUrl = retValue.get("accountUrl").toString();
        return HttpClientUtil.doPost(accountUrl, accountData);
    }

    /**
     * Runs the tax-card base-info service for the company. On success, its received message is
     * parsed as JSON whose sjd field is itself a JSON string, and three fields of that inner
     * object are copied into the returned map. Returns null when the service reports failure.
     */
    private HashMap getDeviceInfo(String companyOrgID) throws JSONException, EASBizException, BOSException
    {
        PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_PAPER_TAXCARD_BASE, TransSrcSystemEnum.easgui, companyOrgID, null);
        PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getRemoteInstance().invoke(actionParam);
        GoldTaxDiskInfoPwyService pwyService = (GoldTaxDiskInfoPwyService) PwyServiceHelper.getPwyService(null, invokeParam);
        pwyService.invoke();
        if (pwyService.isSuccess())
        {

            JSONObject jsonObj = new JSONObject(pwyService.getInvokeParam().getRevMsg());
            String sjd = jsonObj.get("sjd").toString();
            JSONObject sjdJson = new JSONObject(sjd);
            String jsph = sjdJson.get("jsph").toString();
            String jspjh = sjdJson.get("jspjh").toString();
            String qynsrsbh = sjdJson.get("qynsrsbh").toString();

            HashMap map = new HashMap();
            map.put("jsph", jsph);
            map.put("jspjh", jspjh);
            map.put("qynsrsbh", qynsrsbh);

            return map;
        }
        return null;
    }

    public boolean isComplete()
    {
        return isComplete;
    }

    public void setComplete(boolean isComplete)
    {
        this.isComplete = isComplete;
    }

    public String getCompleteMsg()
    {
        return completeMsg;
    }

    public void setCompleteMsg(String completeMsg)
    {
        this.completeMsg = completeMsg;
    }

    public boolean isOk()
    {
        return isOk;
    }

    public void setOk(boolean isOk)
    {
        this.isOk = isOk;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }

    /**
     * TMMsgBox handles the exception first with this module's codes; the default handling runs
     * only when it returns true.
     */
    public void handUIException(Throwable exc)
    {
        if (TMMsgBox.handUIException(this, exc, "IMK", "DownRedNum"))
        {
            super.handUIException(exc);
        }
    }
}
