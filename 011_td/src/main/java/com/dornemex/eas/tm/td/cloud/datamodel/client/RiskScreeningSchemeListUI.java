/*
 * Lists risk-screening schemes. It opens RiskScreeningSchemeEditUI as its edit window and reports
 * the RiskScreening fetch type. After loading it hides the data-sync button and records the
 * current control unit for permission checks.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.FetchTypeEnum;

import org.apache.log4j.Logger;

/**
 * 
 *  @ClassName RiskScreeningSchemeListUI   
 *  @Description 风险筛查方案列表界面
 */
public class RiskScreeningSchemeListUI extends AbstractRiskScreeningSchemeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(RiskScreeningSchemeListUI.class);
    
    public RiskScreeningSchemeListUI() throws Exception
    {
        super();
    }
    
    /**
     * 
     *  @Description onLoad之后设置界面
     *  @throws Exception
     */
    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        afterLoad();
        
        // currentCUID is a field of the base list class; it is set only after super.onLoad and
        // afterLoad finish, so it is not yet available while loading.
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }
    
    /**
     * 
     *  @Description afterLoad
     */
    protected void afterLoad() {
        //隐藏数据同步按钮
        this.btnSyncData.setVisible(false);
    }
    
    protected String getEditUIName()
    {
        return RiskScreeningSchemeEditUI.class.getName();
    }
    
    
    protected FetchTypeEnum getFetchType() {
        return FetchTypeEnum.RiskScreening;
    }

    /**
    * @description 控制的org
    * @throws BOSException
    * @throws EASBizException
    */
    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // Returns the same CU answer as the edit UI, regardless of orgType.
        return "CU";
    }
    
    /**
    * @throws Exception 
    * @description 获取权限interface
    */
    public ICoreBase getPermInterface() throws Exception {
        return getBizInterface();
    }

}
