/*
 * Dialog that lets the user pick one company to claim a batch of invoices for. On load it reads
 * the invoice ids, the buyer tax number and an invoice type key from the UI context. It then
 * limits the company picker to authorized company business units, and to the buyer's tax number
 * when one is given, and hooks a change listener on the picker. On OK it sends the ids and the
 * chosen company id to one of two remote facades, chosen by the type key. It then closes itself
 * and reports either the returned error or a success count.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.tm.im.FullElecInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class ClaimInvoiceUI extends AbstractClaimInvoiceUI
{
    private static final Logger logger = CoreUIObject.getLogger(ClaimInvoiceUI.class);
    
    /** 数据id集合 */
    private ArrayList ids = new ArrayList();
    
    /** 购方税号 */
    private String buyerTaxNo = "";
    
    /** 认领公司F7改变 */
    private DataChangeListener claimCompanyF7Change = null;

    /**
     * Type key from the UI context: one literal value routes both the permission item and the
     * claim call to the full electronic invoice facade, and any other value routes them to the
     * income invoice facade.
     */
    private String invoiceBosType = "";
    
    /**
     * 构造函数
     */
    public ClaimInvoiceUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
        // Detaches a listener left from an earlier load, so initListeners, which reuses the same
        // instance, does not register it twice; on the first load the field is null and nothing is
        // removed.
        this.removeListener();
        
        super.onLoad();
        
        // Must run before the filter is built, because setClaimCompanyF7Filter reads
        // invoiceBosType and buyerTaxNo.
        this.initUI();
        
        this.btnOK.setEnabled(true);
        this.btnCancel.setEnabled(true);
        
        this.setClaimCompanyF7Filter();
        
        this.initListeners();
    }
    
    public void loadFields()
    {
        super.loadFields();
    }
    
    /**
     * 移除监听
     */
    private void removeListener()
    {
        if (claimCompanyF7Change != null)
        {
            this.claimCompanyF7.removeDataChangeListener(claimCompanyF7Change);
        }
    }
    
    /**
     * 添加监听
     */
    private void initListeners()
    {
        if (this.claimCompanyF7Change == null)
        {
            this.claimCompanyF7Change = new DataChangeListener()
            {
                public void dataChanged(DataChangeEvent e)
                {
                    claimCompanyF7_dataChanged(e);
                }
            };
        }
        this.claimCompanyF7.addDataChangeListener(this.claimCompanyF7Change);
    }
    
    /**
     * 认领公司
     * @param e
     */
    private void claimCompanyF7_dataChanged(DataChangeEvent e)
    {
        // Any change of the picked company moves focus to the OK button; the value itself is not
        // checked here.
        this.btnOK.requestFocus();
    }
    
    /**
     * 初始化界面
     */
    private void initUI()
    {
        Map uiCtx = this.getUIContext();
        // The casts assume the opener stored an ArrayList and Strings under these keys; a value of
        // another type raises ClassCastException here.
        this.ids = (ArrayList)uiCtx.get("ids");
        this.buyerTaxNo = (String)uiCtx.get("buyerTaxNo");
        this.invoiceBosType = (String)uiCtx.get("invoiceBosType");
    }
    
    /**
     * 设置认领公司F7过滤
     */
    protected void setClaimCompanyF7Filter()
    {
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filterInfo = new FilterInfo();
        
        // 占位id，保证权限组织为空时过滤结果为空
        Set idset = new HashSet();
        idset.add("111111111111111111111111111=");
        
        try
        {
            // Both branches assign a non-empty item, so the permission branch below always runs
            // and the id filter is always added.
            String permItem = null;
            if ("AF83503C".equals(invoiceBosType)) {
                permItem = "im_fullElecInvoice_claimInvoice";
            } else {
                permItem = "im_incomeInvoice_claimInvoice";
            }
            // 权限组织
            if (!StringUtils.isEmpty(permItem))
            {
                OrgUnitCollection orgColl = IMFacadeFactory.getRemoteInstance().getAuthOrgsByType(OrgType.Company, permItem);
                if (orgColl != null && orgColl.size() > 0)
                {
                    OrgUnitInfo orgInfo;
                    for (int i = 0; i < orgColl.size(); ++i)
                    {
                        orgInfo = orgColl.get(i);
                        // Only orgs that are company units and flagged isBizUnit are kept; for
                        // example, authorized A (company, business unit) and B (company, not
                        // business unit) give an idset of the placeholder plus A's id.
                        if (orgInfo != null && orgInfo.isIsCompanyOrgUnit()
                                && orgInfo.getBoolean("isBizUnit"))
                        {
                            idset.add(orgInfo.getId().toString());
                        }
                    }
                }
                
                filterInfo.getFilterItems().add(new FilterItemInfo("id", idset, CompareType.INCLUDE));
            }
            
            // 购方税号过滤
            if (!StringUtils.isEmpty(buyerTaxNo))
            {
                filterInfo.getFilterItems().add(
                        new FilterItemInfo("taxNumber", buyerTaxNo, CompareType.EQUALS));
            }
            
            ev.setFilter(filterInfo);
            this.claimCompanyF7.setEntityViewInfo(ev);
        }
        catch (Exception e)
        {
            // A failure in the permission lookup or in building the filter is shown to the user
            // before the action is aborted.
            handUIException(e);
            SysUtil.abort();
        }
    }
    
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        // With no company picked, the message is shown and SysUtil.abort is relied on to stop
        // here, since the lines below dereference the picked value.
        if (this.claimCompanyF7.getValue() == null)
        {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "claimCompanyIsNull",
                    IMUtils.getLocale()));
            SysUtil.abort();
        }
        
        CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) this.claimCompanyF7.getValue();
        
        Map retMap = new HashMap();
        
        // Same type key as in the filter, so the claim goes to the facade that matches the
        // permission item used to list companies.
        if ("AF83503C".equals(invoiceBosType)) {
            retMap = FullElecInvoiceFacadeFactory.getRemoteInstance().claimInvoice(ids, companyInfo.getId().toString());
        } else {
            retMap = IncomeInvoiceFactory.getRemoteInstance().claimInvoice(ids, companyInfo.getId().toString());
        }
        
        // The dialog closes before the result is shown, so the messages below appear after it is
        // gone.
        this.actionExitCurrent_actionPerformed(e);
        
        String errorMsg = (String)retMap.get("errorMsg");
        // A non-empty errorMsg means failure: if detailMsg is present it becomes the detail under
        // errorMsg as headline; otherwise a generic failure headline is used and errorMsg becomes
        // the detail.
        if (!StringUtils.isEmpty(errorMsg))
        {
            String detailMsg = (String)retMap.get("detailMsg");
            if (!StringUtils.isEmpty(detailMsg))
            {
                MsgBox.showDetailAndOK(this, errorMsg, detailMsg, 0);
            }
            else
            {
                MsgBox.showDetailAndOK(this,
                        IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "ClaimInvoiceFailed",
                        IMUtils.getLocale()), errorMsg, 0);
            }
        } 
        else
        {
            // Success reports ids.size() as the count; for example, 3 selected ids give 3,
            // whatever else the facade returned.
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "ClaimInvoiceComplete",
                    IMUtils.getLocale(), new Object[]{Integer.valueOf(ids.size())}));
        }
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        this.actionExitCurrent_actionPerformed(e);
    }
}
