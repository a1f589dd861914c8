/*
 * Dialog that downloads issued invoices through the Pwy services for one or more companies over a
 * date range. On load it defaults the range to the current month and limits the company picker to
 * business units the user may download for. On OK it builds one request per chosen company and has
 * the remote facade turn them into invoke parameters. It runs each service in this client, sums
 * the results per company and builds a text summary. It then sets isComplete, isOk and
 * completeMsg, which the opener reads after the dialog closes.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.NewOrgViewHelper;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.MakeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoiceBillQueryBaseService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class DownLoadMakeInvoiceUI extends AbstractDownLoadMakeInvoiceUI
{
    private static final Logger logger = CoreUIObject.getLogger(DownLoadMakeInvoiceUI.class);
    
    private PwyHelper pwyHelper = new PwyHelper();
    
    /** 是否同步完成 **/
    private boolean isComplete = false;
    
    // 用户点击确定按钮 
    private boolean isOk = false;
    
    /** 完成提示信息 */
    private String completeMsg = "";
    
    /**
     * 构造函数
     */
    public DownLoadMakeInvoiceUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
        super.onLoad();
        
        this.initUI();
    }
    
    /**
     * 初始化界面
     */
    private void initUI()
    {
        Calendar cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, 0);
        // Day 1 of the current month; adding zero months leaves the date unchanged.
        cale.set(Calendar.DATE, 1);
        
        this.dpStartDate.setValue(cale.getTime());
        
        cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, 1);
        // Day 0 of next month rolls back to the last day of the current month, so the end date
        // fits months of 28 to 31 days. Both dates keep the current time of day, which buildParam
        // drops by formatting them as yyyy-MM-dd.
        cale.set(Calendar.DATE, 0);
        this.dpEndDate.setValue(cale.getTime());
        
        ObjectUuidPK treePK = new ObjectUuidPK(NewOrgViewHelper.convert2TreeId(OrgType.Company));
        try
        {
            Set orgIds = PermissionFactory.getRemoteInstance().getAuthorizedOrgIds(getUserPk(),
                OrgType.Company, treePK, "im_makeInvoice_download");
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            
            // Restricts the picker to companies the user is authorized for under this permission
            // item that are also business units.
            filter.getFilterItems().add(new FilterItemInfo("id", orgIds, CompareType.INCLUDE));
            filter.getFilterItems().add(new FilterItemInfo("isBizUnit", new Boolean(true), CompareType.EQUALS));
            
            view.setFilter(filter);
            this.prmtCompanyOrg.setEntityViewInfo(view);
            
            // Preselects a company resolved for the same permission item.
            CompanyOrgUnitInfo companyInfo = IMUtils.getPermissionCompany("im_makeInvoice_download");
            this.prmtCompanyOrg.setData(companyInfo);
        }
        catch (Exception e)
        {
            // A failure is reported, but the dialog still opens with its dates set and possibly
            // without the picker filter.
            handleException(e);
        }
    }
    
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        Object[] companyOrg = null;
        // The picker yields either a single CompanyOrgUnitInfo or an array when several are
        // chosen; both are turned into an array.
        if (this.prmtCompanyOrg.getValue() instanceof CompanyOrgUnitInfo)
        {
            companyOrg = new Object[] { this.prmtCompanyOrg.getValue() };
        }
        else
        {
            companyOrg = (Object[])this.prmtCompanyOrg.getValue();
        }
        
        // A null value, whose cast also gives null, or a null first entry stops here with a
        // message and a plain return, so the dialog stays open.
        if (companyOrg == null || companyOrg[0] == null)
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "CompanyNotNULL",
                    IMUtils.getLocale()));
            return;
        }
        
        Date start = (Date)this.dpStartDate.getValue();
        if (start == null)
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "StartDateNotNULL",
                    IMUtils.getLocale()));
            return;
        }
        
        Date end = (Date)this.dpEndDate.getValue();
        if (end == null)
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "EndDateNotNULL",
                    IMUtils.getLocale()));
            return;
        }
        
        List errorList = new ArrayList();
        StringBuffer detailMsg = new StringBuffer();
        
        List resultList = new ArrayList();
        
        List paramList = new ArrayList();
        PwyActionParam actionParam = null;
        String orgID = null;
        CompanyOrgUnitInfo company = null;
        Map params = null;
        // One action parameter per company, each with that company's own tax number from
        // buildParam but the same dates and filters.
        for (int i = 0; i < companyOrg.length; ++i)
        {
            company = (CompanyOrgUnitInfo) companyOrg[i];
            orgID = company.getId().toString();
            
            params = this.buildParam(company);
            
            actionParam = new PwyActionParam();
            actionParam.setMsgType(PwyServiceType.OPR_WEB_DOWNLOAD_MAKEINV);
            actionParam.setOwnerSystem(TransSrcSystemEnum.easgui);
            actionParam.setOrgId(orgID);
            actionParam.setParams(params);
            
            // When an invoice code or number is typed, every company's request switches to the
            // single-invoice download type.
            if (!StringUtils.isEmpty(this.txtInvCode.getText())
                    || !StringUtils.isEmpty(this.txtInvNumber.getText()))
            {
                actionParam.setMsgType(PwyServiceType.OPR_WEB_DOWNLOAD_SINGLE_MAKEINV);
            }

            paramList.add(actionParam);
        }

        // The remote facade turns the actions into invoke parameters, and each one may come back
        // flagged as an error instead.
        List list = PwyServiceFacadeFactory.getRemoteInstance().buildPwyParam(paramList);

        PwyInvokeParam invokeParam = null;
        for (int i = 0; i < list.size(); ++i)
        {
            invokeParam = (PwyInvokeParam) list.get(i);
            if (invokeParam.isError())
            {
                errorList.add(invokeParam.getExceptionMsg());
            }
            else
            {
                // The service runs in this client: a failed run adds its error list, and a
                // successful one adds the collection under "result", whose items are later cast to
                // MakeInvoiceDownloadResult.
                MakeInvoiceBillQueryBaseService pwyService = (MakeInvoiceBillQueryBaseService) PwyServiceHelper.getPwyService(null, invokeParam);
                pwyService.invoke();
                if (!pwyService.isSuccess())
                {
                    errorList.addAll(pwyService.getErrorList());
                }
                else
                {
                    resultList.addAll((Collection) pwyService.getInvokeActionMap().get(
                            "result"));
                }
            }
        }

        // Errors go first in the summary, before the per-company lines.
        detailMsg.append(buildErrorMsg(errorList));
        
        int successCount = 0;
        if (resultList.size() > 0)
        {
            // Results are merged by company id, so each company gets a single summary line.
            Map companyTotalMap = buildCompanyTotalMap(resultList);
            
            MakeInvoiceDownloadResult result = null;
            Iterator it = companyTotalMap.keySet().iterator();
            while (it.hasNext())
            {
                String companyID = (String) it.next();
                result = (MakeInvoiceDownloadResult) companyTotalMap.get(companyID);
                
                String companyName = result.getCompany().getName();
                // A company whose total is zero gets a not-downloaded line and leaves successCount
                // untouched.
                if (result.getSuccessCount() == 0)
                {
                    detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
                            "NotDownloadInvoice", IMUtils.getLocale(), new Object[] { companyName })
                            + "\r\n");
                    continue;
                }
                
                // successCount is overwritten per company, not summed, so after the loop it is
                // non-zero if any company downloaded at least one invoice.
                successCount = Integer.valueOf(result.getSuccessCount());
                detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DownloadInvoice",
                        IMUtils.getLocale(), new Object[] { companyName,
                        Integer.valueOf(successCount), result.getTaxAmt(), result.getPriceTax() })
                        + "\r\n");
            }
        }
        
        // Outcome rules: any error gives isComplete false with isOk true; no errors and no
        // downloads give isOk false with isComplete true; otherwise both are true.
        this.setComplete(true);
        this.setOk(true);
        
        if (errorList.size() > 0)
        {
            this.setComplete(false);
        } 
        else if (successCount == 0)
        {
            this.setOk(false);
        }
        
        // The summary is stored before closing, so the opener can read it after the dialog is
        // gone.
        this.setCompleteMsg(detailMsg.toString());
        this.actionExitCurrent_actionPerformed(e);
    }

    /**
     * 分公司合计
     * @param list
     * @return
     */
    private Map buildCompanyTotalMap(List list)
    {
        // Keyed by company id string; the first result seen for each company becomes that
        // company's running total.
        Map companyTotalMap = new HashMap();

        MakeInvoiceDownloadResult result = null;
        MakeInvoiceDownloadResult curResult = null;
        for (int i = 0; i < list.size(); ++i)
        {
            result = (MakeInvoiceDownloadResult) list.get(i);
            // Null entries in the list are skipped.
            if (result != null)
            {
                // For example, two results for one company with counts 3 and 2 and tax 10.00 and
                // 6.00 leave the first object at 5 and 16.00; that first object is changed in
                // place, so the input list sees the totals too.
                if (companyTotalMap.containsKey(result.getCompany().getId().toString()))
                {
                    curResult = (MakeInvoiceDownloadResult) companyTotalMap.get(result.getCompany()
                            .getId().toString());

                    curResult.setSuccessCount(curResult.getSuccessCount() + result.getSuccessCount());
                    curResult.setTaxAmt(curResult.getTaxAmt().add(result.getTaxAmt()));
                    curResult.setPriceTax(curResult.getPriceTax().add(result.getPriceTax()));
                }
                else
                {
                    companyTotalMap.put(result.getCompany().getId().toString(), result);
                }
            }
        }
        
        return companyTotalMap;
    }
    
    private Map buildParam(CompanyOrgUnitInfo company)
    {
        // The tax number is trimmed when present; an empty value is passed on unchanged.
        String taxNo = company.getTaxNumber();
        if (!StringUtils.isEmpty(taxNo))
        {
            taxNo = taxNo.trim();
        }

        SimpleDateFormat slp = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = (Date) this.dpStartDate.getValue();
        Date endDate = (Date) this.dpEndDate.getValue();
        String invoiceCode = this.txtInvCode.getText();
        if (invoiceCode != null)
        {
            invoiceCode = invoiceCode.trim();
        }
        String invoiceNo = this.txtInvNumber.getText();
        if (invoiceNo != null)
        {
            invoiceNo = invoiceNo.trim();
        }
        // Default list of type codes used when the picked type matches none of the branches below;
        // each branch narrows it to a subset of these codes.
        String invoiceType = "1,2,3,4,5,26,27";
        // getSelectedItem is dereferenced here, so the combo box must have a selection.
        if (cbxInvoiceType.getSelectedItem().equals(PayInvoiceTypeEnum.ELECTRONICINVOICE))
        {
            invoiceType = "1";
        }
        else if (cbxInvoiceType.getSelectedItem().equals(PayInvoiceTypeEnum.VALUEADDEDTAXINV))
        {
            invoiceType = "4";
        }
        else if (cbxInvoiceType.getSelectedItem().equals(PayInvoiceTypeEnum.COMMONINVOICE))
        {
            invoiceType = "3,5";
        }
        else if (cbxInvoiceType.getSelectedItem().equals(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE))
        {
            invoiceType = "2";
        }
        else if (cbxInvoiceType.getSelectedItem().equals(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE))
        {
            invoiceType = "26";
        }
        else if (cbxInvoiceType.getSelectedItem().equals(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE))
        {
            invoiceType = "27";
        }

        HashMap accountData = new HashMap();
        accountData.put("taxNo", taxNo);
        // Dates are sent as yyyy-MM-dd strings, so the time of day is dropped.
        accountData.put("startTime", slp.format(startDate));
        accountData.put("endTime", slp.format(endDate));
        accountData.put("invoiceType", invoiceType);
        accountData.put("invoiceCode", invoiceCode);
        accountData.put("invoiceNo", invoiceNo);
        // This parameter map requests only the first page, with 50 items per page.
        accountData.put("pageNo", 1);
        accountData.put("pageSize", 50);
        
        return accountData;
    }
    
    private String buildErrorMsg(List errorList)
    {
        StringBuffer sb = new StringBuffer();
        int size = errorList.size();
        for (int i = 0; i < size; ++i)
        {
            // Each error becomes one CRLF-terminated line through its string form; an empty list
            // gives an empty string.
            sb.append(errorList.get(i)).append("\r\n");
        }
        
        return sb.toString();
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        this.actionExitCurrent_actionPerformed(e);
    }
    
    /**
     * @return isComplete
     */
    public boolean isComplete()
    {
        return isComplete;
    }

    /**
     * @param isComplete 要设置的 isComplete
     */
    public void setComplete(boolean isComplete)
    {
        this.isComplete = isComplete;
    }

    /**
     * @return completeMsg
     */
    public String getCompleteMsg()
    {
        return completeMsg;
    }

    /**
     * @param completeMsg 要设置的 completeMsg
     */
    public void setCompleteMsg(String completeMsg)
    {
        this.completeMsg = completeMsg;
    }
    
    /**
     * @return isOk
     */
    public boolean isOk()
    {
        return isOk;
    }

    /**
     * @param isOk 要设置的 isOk
     */
    public void setOk(boolean isOk)
    {
        this.isOk = isOk;
    }
    
    public void handUIException(Throwable exc) {
        // TMMsgBox handles the exception under the "IMK" key first; the default handling also runs
        // only when that call returns true.
        if (TMMsgBox.handUIException(this,exc,"IMK")) {
            super.handUIException(exc);
        }
    }
}
