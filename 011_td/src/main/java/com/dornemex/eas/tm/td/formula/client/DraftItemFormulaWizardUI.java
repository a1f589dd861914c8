/*
 * Sets up a formula wizard for picking a draft item, limiting the choices to items linked to the
 * chosen organisation and tax type. onOpen resolves the company prompt's starting value, attaches
 * listeners to the company and org manager prompts, and then computes the filter once, and each
 * later change to either prompt computes it again. The filter is built in two steps: a remote
 * query of org-to-draft-item relations yields draft item ids, and the draft item prompt is then
 * restricted to those ids.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgTreeFactory;
import com.dornemex.eas.basedata.org.OrgTreeInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemCollection;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;

import java.util.HashSet;
import java.util.Set;

public class DraftItemFormulaWizardUI extends FormulaWizardUI
{
	/**
	 * 归属组织
	 */
    private KDBizPromptBox companyOrgUnitF7 = null;
    /**
	 * 归属组织
	 */
    private KDTextField companyOrgUnit = null;
    
    public DraftItemFormulaWizardUI() throws Exception
    {
    }

    protected void onOpen()
    { 
    	// Initialisation runs before the listeners are attached, so the setValue calls inside it
    	// do not trigger setFilter, which is then called once explicitly.
    	initCompanyF7();	

        addLisener();
        
        setFilter();
    }

    
    private void initCompanyF7(){  
    	
    	this.companyOrgUnitF7 = (KDBizPromptBox)getParamComponent("companyOrgUnit");	     		
		this.companyOrgUnit = (KDTextField)getBaseParamComponent("companyOrgUnit");
		CompanyOrgUnitInfo companyOrgUnitInfo = null;
        // The value may be a company number string or a loaded company. An empty string means no
        // company, and a non-empty one is looked up remotely by Number, with single quotes doubled
        // so they stay inside the literal.
        if (companyOrgUnitF7.getValue() instanceof String) {
            if ("".equals(companyOrgUnitF7.getValue())) {
            	companyOrgUnitF7.setValue(null);
            } else {
                 try {
					companyOrgUnitInfo = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo("where Number ='" + ((String) companyOrgUnitF7.getValue()).replace("'", "''") + "'");
	                 	
				}catch (EASBizException e) {
					// If the lookup fails, companyOrgUnitInfo stays null and the prompt is left
					// empty.
					handUIException(e);
				} catch (BOSException e) {
					handUIException(e);
				}   
            }		            
        } else {
        	companyOrgUnitInfo = (CompanyOrgUnitInfo) companyOrgUnitF7.getValue();
        } 
        
        // The box is cleared and locked to single, non-editable selection without history before
        // the resolved company, if any, is put back.
        this.companyOrgUnitF7.setValue(null);
        this.companyOrgUnitF7.setEditable(false);
        this.companyOrgUnitF7.setEnabledMultiSelection(false);
        this.companyOrgUnitF7.setHistoryRecordEnabled(false);
        if (companyOrgUnitInfo != null) {
        	companyOrgUnitF7.setValue(companyOrgUnitInfo);
            if (!"".equals(companyOrgUnitInfo.getName())) {
                this.companyOrgUnit.setText(companyOrgUnitInfo.getName());
            }                                    
        }        
    }

    private void addLisener() {
    	companyOrgUnitF7.setHistoryRecordEnabled(false);
    	companyOrgUnitF7.addDataChangeListener(new DataChangeListener() {
        	
        	public void dataChanged(DataChangeEvent e) {
		        setFilter();		
        	}
        });
        
        KDBizPromptBox orgManagerF7 = (KDBizPromptBox) getParamComponent("orgManager");
        orgManagerF7.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                setFilter();
            }
        });

    }
    
    private void setFilter() {
        try {
            setDraftItemFilter();
        } catch (Exception e) {
            // Any failure, including the remote calls, goes to handUIException instead of escaping
            // the listener.
            handUIException(e);
        }
    }
    
    private void setDraftItemFilter() throws BOSException, EASBizException {
	
    	// When a report context exists, its editData property supplies fallbacks for the
    	// organisation and the tax type.
    	IObjectValue info=null;
    	
    	if(getRptContext()!=null)
    	{
        	
        	info=(IObjectValue)getRptContext().getPropertyAdapter().getReportProperty("editData");
    	}
    	
		KDBizPromptBox companyOrgUnitF7 = (KDBizPromptBox) getParamComponent("companyOrgUnit");	
		KDBizPromptBox orgManagerF7 = (KDBizPromptBox) getParamComponent("orgManager");	
		Set orgID = new HashSet();
		CompanyOrgUnitInfo company = null;
		OrgTreeInfo orgTreeInfo = null;
		// Organisations come from the first source present, in this order: org manager tree,
		// company prompt, editData orgTree, editData companyOrgUnit. For example, with both an org
		// manager and a company chosen, only the tree's unit ids are used.
		if(orgManagerF7.getValue() != null && !"".equals(orgManagerF7.getValue())){
			if (orgManagerF7.getValue() instanceof String) {
				orgTreeInfo = OrgTreeFactory.getRemoteInstance().getOrgTreeInfo(" where NUMBER ='" + ((String) orgManagerF7.getValue()).replace("'", "''") + "'");
			} else {
				orgTreeInfo = (OrgTreeInfo) orgManagerF7.getValue();
			}
			orgID.addAll(TDFacadeFactory.getRemoteInstance().getUnitIdsByOrgTree(orgTreeInfo.getId().toString()));            	
		}
		else if(companyOrgUnitF7.getValue() != null){
			company = (CompanyOrgUnitInfo)companyOrgUnitF7.getValue();
	    	orgID.add(company.getId().toString());
		}
		else if(info!=null&&info.get("orgTree")!=null)
		{  
			orgTreeInfo=(OrgTreeInfo)info.get("orgTree");
			
			orgID.addAll(TDFacadeFactory.getRemoteInstance().getUnitIdsByOrgTree(orgTreeInfo.getId().toString()));        
		}
		else if(info!=null&&info.get("companyOrgUnit")!=null)
		{
		   orgID.add(((CompanyOrgUnitInfo)info.get("companyOrgUnit")).getId().toString());
		}
		
	
		TaxItemTypeInfo taxType=null;
		
		
		// Only editData of these two types provides a tax type, and otherwise no tax type
		// condition is added.
		if(info instanceof TaxReportTemplateInfo)
		{
			TaxReportTemplateInfo value=(TaxReportTemplateInfo)info;
			
			taxType=value.getTaxType();
		}
		else if(info instanceof TaxDraftRecordInfo)
		{
			TaxDraftRecordInfo value=(TaxDraftRecordInfo)info;
			
			taxType=value.getTaxType();
		}
		
		//税种项目
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		
		if(taxType!=null)
	    {
			filter.getFilterItems().add(new FilterItemInfo("taxTypeItem.id",taxType.getId().toString(),CompareType.EQUALS));
	    }
		
	    // When no organisation is found, the relation query is not limited by company.
	    if(orgID.size()>0)
	    {
	    	filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",orgID,CompareType.INCLUDE));
	    }
	 
	    // Only relations with state "1" are returned, whatever other conditions apply.
	    filter.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
		ev.setFilter(filter);

		OrgToDraftItemCollection relationColl = OrgToDraftItemFactory.getRemoteInstance().getOrgToDraftItemCollection(ev);
		
		//过滤权限未控制当前组织的项目
		
		Set ids=new HashSet();
		
		// A draft item linked to several organisations is recorded once, since ids is a set.
		int size=relationColl.size();
		
		for(int i=0;i<size;i++)
		{
			ids.add(relationColl.get(i).getDraftItem().getId().toString());
		}
		
		KDBizPromptBox f7Box = (KDBizPromptBox)getParamComponent("draftItem");	
		
		// A fresh view replaces the draft item prompt's earlier filter, so each call resets its
		// choices completely.
		ev=new EntityViewInfo();	
		
		filter=new FilterInfo();
		
		filter.getFilterItems().add(new FilterItemInfo("id",ids,CompareType.INCLUDE));
		
		ev.setFilter(filter);
		
		f7Box.setEntityViewInfo(ev);	
		
		KDComboBox calType = (KDComboBox)getParamComponent("calType");
		// The calculation type combo is set non-editable again on every filter refresh.
		calType.setEditable(false) ;
    }
}
