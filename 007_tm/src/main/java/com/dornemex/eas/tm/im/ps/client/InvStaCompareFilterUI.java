/*
 * Builds the filter dialog for the inventory statistic comparison report, centred on a
 * multi-select company prompt. On load, setDefaultMainBizOrg preselects a default company and
 * setPrmtOrgUnitFilter then limits the prompt's choices to companies the current user may view
 * under getViewPermission. Both steps fetch the permitted companies separately. clear restores the
 * stored defaultOrgUnit, and verify rejects an empty selection. getCustomCondition hands the
 * selection on as "companyIds", and setCustomCondition reloads it after dropping companies the
 * user can no longer view.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.im.util.IMPermissionUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class InvStaCompareFilterUI extends AbstractInvStaCompareFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(InvStaCompareFilterUI.class);
    /**
     * Chosen once in setDefaultMainBizOrg and reused by clear; it stays null when the user has no
     * permitted company.
     */
    private OrgUnitInfo defaultOrgUnit;
    
    public InvStaCompareFilterUI() throws Exception
    {
        super();
    }

	public void onLoad() throws Exception {
		super.onLoad();
		
		setDefaultMainBizOrg();
		setPrmtOrgUnitFilter();
	}
	
	/**
	 * 组织F7只显示当前用户有查看权限的组织
	 */
	private void setPrmtOrgUnitFilter() throws EASBizException, BOSException{
		EntityViewInfo ev = new EntityViewInfo();
   		FilterInfo filter = new FilterInfo();
   	     UserInfo userInfo = (UserInfo)SysContext.getSysContext().getCurrentUserInfo();
		// Asks for companies of getMainBizOrgType that the current user holds the view permission
		// item on.
		OrgUnitInfo[] orgUnits=IMPermissionUtil.getAuthOrgByPermItem(null,new ObjectUuidPK(userInfo.getId()),getMainBizOrgType(),getViewPermission());
		OrgUnitInfo orgUnitInfo = null;
		Set existIDs = new HashSet();
		   for(int i=0;i<orgUnits.length;i++){
 			    orgUnitInfo=orgUnits[i];
		        existIDs.add(orgUnitInfo.getId().toString()); 
		     }
  		   // An INCLUDE item on id means the prompt lists only the collected permitted company
  		   // ids.
  		   filter.getFilterItems().add(new FilterItemInfo("id",existIDs,CompareType.INCLUDE));
  		   ev.setFilter(filter);
		prmtCompanyOrgUnit.setEntityViewInfo(ev);
			
	}
	
    /**
     * 设置主业务组织F7的默认值
     */
    protected void setDefaultMainBizOrg() throws Exception
    {
    	
    	// Multi-selection is enabled, so the prompt's value may be a single object or an array,
    	// which setCustomCondition allows for.
    	prmtCompanyOrgUnit.setEnabledMultiSelection(true);
    	prmtCompanyOrgUnit.setEditFormat("$number$");
    	prmtCompanyOrgUnit.setDisplayFormat("$name$");
    	prmtCompanyOrgUnit.setCommitFormat("$number$");
    	prmtCompanyOrgUnit.setEnabled(true);
    	
    	
    	
        UserInfo userInfo = (UserInfo)SysContext.getSysContext().getCurrentUserInfo();
        OrgUnitInfo[] orgUnits=IMPermissionUtil.getAuthOrgByPermItem(null,new ObjectUuidPK(userInfo.getId()),getMainBizOrgType(),getViewPermission());
        CompanyOrgUnitInfo  companyOrgUnitInfo = null;
        OrgUnitInfo currentMainOrg = SysContext.getSysContext().getCurrentOrgUnit(OrgType.Company);
        // With no permitted company, no default is chosen and the prompt is left as it is.
        if(orgUnits!=null && orgUnits.length>0){	
        	for(int i=0;i<orgUnits.length;i++){
        		companyOrgUnitInfo=(CompanyOrgUnitInfo)orgUnits[i];
        		// Ids are compared as strings, so a match on the login company makes it the
        		// default.
        		if(companyOrgUnitInfo.getId().toString().equals(currentMainOrg.getId().toString())){
        			this.defaultOrgUnit=currentMainOrg;
        		}
        	}
        	
        	if(this.defaultOrgUnit==null){
        		// If the login company is not permitted, the first permitted company becomes the
        		// default.
        		this.defaultOrgUnit=orgUnits[0];
        	}
        
           this.getMainBizOrgF7().setValue(this.defaultOrgUnit);
           	
        }
    }

    
    protected OrgType getMainBizOrgType()
    {
    	// Sets the org type used by every permission lookup in this dialog.
    	return OrgType.Company;
    }
    

	
    /**
     * 查看权限项
     * 
     * @return
     */
    protected String getViewPermission() {

    	
    	// Names the permission item checked in all three permission lookups.
    	return "im_InvStatisticCompare_view";
    }
    
    public KDBizPromptBox getMainBizOrgF7()
    {
        return this.prmtCompanyOrgUnit;
    }

    /**
	 *  初始化查询条件对话框界面数据
	 *  @param initParams  传入参数
	 **/
    public void onInit(com.dornemex.eas.framework.report.util.RptParams initParams) throws Exception{
    }
	 
	 
	 
    /**
	 *  清空界面值，恢复为默认组织
	 */
    public void clear() {
    	
    	// May set null when setDefaultMainBizOrg found no permitted company.
    	this.getMainBizOrgF7().setValue(this.defaultOrgUnit);

    	
    	
    }
	 
	

   public boolean verify() {
	   
	   Object obj = this.prmtCompanyOrgUnit.getValue();
	   
	   // A value whose string form is empty counts as no selection.
	   if(obj == null || StringUtils.isEmpty(obj.toString()))
	   {

		  	MsgBox.showError(this, EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "OrgUnit_NOTNULL"));
		  	return false;
		   
	   }
	   
	   return true;
	}
	
	/**
	 *  重载实现新的取值逻辑,自定义方法
	 **/
	public com.dornemex.eas.framework.report.util.RptParams getCustomCondition() {
		RptParams para = new RptParams();
		// Stores whatever the prompt holds, a single company or an array of them.
		para.setObject("companyIds",this.prmtCompanyOrgUnit.getValue());
		
		return para;
	}
	
	/**
	 *  根据传入参数设置组织F7，只保留当前用户有权限的组织
	 *  @param params  传入参数
	 **/
	 public void setCustomCondition(com.dornemex.eas.framework.report.util.RptParams params){
		 
		 	Object [] obj = null;
			// A single stored company is wrapped so both shapes go through the same loops.
			if(params.getObject("companyIds") instanceof Object[])
			{	
	 			obj = (Object [])params.getObject("companyIds");
			}
			else
			{
				obj = new Object [] {params.getObject("companyIds")};
			}
		 	Set perOrgIds=new HashSet();	
		 	int unitsLength = 0;
		 	int j = 0;
		 	
			try{
				UserInfo userInfo = (UserInfo)SysContext.getSysContext().getCurrentUserInfo();
				CompanyOrgUnitInfo  companyOrgUnitInfo = null;
				OrgUnitInfo[] perOrgs=IMPermissionUtil.getAuthOrgByPermItem(null,new ObjectUuidPK(userInfo.getId()),getMainBizOrgType(),getViewPermission());
				
				if(perOrgs !=null && perOrgs.length>0){	
	 				for(int i=0;i<perOrgs.length;i++){
	 					companyOrgUnitInfo=(CompanyOrgUnitInfo)perOrgs[i];
	 					perOrgIds.add(companyOrgUnitInfo.getId().toString());
	 				}
				} else {
					
					// A user with no permitted company gets an empty prompt.
					this.prmtCompanyOrgUnit.setValue(null);
					return;
				}
	
			}catch (Exception e)
			{
				// After a reported failure perOrgIds is empty, so the loop below drops every entry
				// and the prompt ends up null.
				this.handUIException(e);
			}
			 
			for(int i=0;i<obj.length;i++){
	 			if(obj[i]!=null){
		 			if(!perOrgIds.contains(((CompanyOrgUnitInfo)obj[i]).getId().toString())){
		 				// Entries are nulled in place, which also changes the array held in
		 				// params. For example, stored [A, B, C] with only A and C permitted
		 				// becomes [A, null, C] and unitsLength is 2.
		 				obj[i]=null;
		 			} else {
		 			
		 				
		 				unitsLength++;
		 			}
				}
				
	 		}	
			
			if(unitsLength == 0) {
				
				this.prmtCompanyOrgUnit.setValue(null);
				return;
			}
			
			// Sized to the count of kept entries, so the compaction loop below fills it exactly,
			// giving [A, C] in the example.
			OrgUnitInfo [] units = new OrgUnitInfo[unitsLength];
			
			for(int i=0;i<obj.length;i++){
	 			
				if(obj[i]!=null){
		 			
					units[j++] =(OrgUnitInfo)obj[i];
				}
				
	 		}	
			
			this.prmtCompanyOrgUnit.setValue(units);
	 }

}
