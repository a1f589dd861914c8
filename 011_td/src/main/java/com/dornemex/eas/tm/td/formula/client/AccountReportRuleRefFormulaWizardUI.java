/*
 * Sets up a formula wizard that picks an account type and a tax item type. onOpen limits the tax
 * item type box to records whose sign is "1". Each time the account selector opens, it rebuilds
 * the account filter from the tax item type chosen at that moment. Choosing a new tax item type
 * clears the account box and its base text field, so a chosen account always belongs to the
 * current tax type.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;

/**
 * 科目申报暂估规则引用 公式编辑器
 */
public class AccountReportRuleRefFormulaWizardUI extends FormulaWizardUI {
  
    public AccountReportRuleRefFormulaWizardUI() throws Exception {
        super();
    }

    protected void onOpen() {
    	final KDBizPromptBox f7Box  = (KDBizPromptBox) this.getParamComponent("accountType");
		final KDTextField baseF7Box = (KDTextField) getBaseParamComponent("accountType");
		final KDBizPromptBox taxType = (KDBizPromptBox) this.getParamComponent("TaxItemType");
		
		// This view is set once, so the tax item type selector always shows only records with sign
		// "1".
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo signFilter = new FilterInfo();
		signFilter.getFilterItems().add(new FilterItemInfo("sign","1"));
		view.setFilter(signFilter);
		
		taxType.setEntityViewInfo(view);
		
		//科目
    	f7Box.addSelectorListener(new SelectorListener() {
    		  //选择器弹出前修改filter及查询器参数
    		  public void willShow(SelectorEvent e) {
    			// A new view is built on each popup so that the filter follows the tax item type
    			// chosen now, not the one chosen when the wizard opened.
    			EntityViewInfo ev = new EntityViewInfo();
  				FilterInfo filter = new FilterInfo();
  				filter.getFilterItems().add(new FilterItemInfo("relation.state", "2", CompareType.EQUALS));
  				// With no tax item type chosen, only the relation.state filter applies and
  				// accounts of every tax type are listed.
  				if(taxType.getValue() != null && taxType.getValue() instanceof TaxItemTypeInfo){
	  				TaxItemTypeInfo info = (TaxItemTypeInfo) taxType.getValue();
	  				
	  				String taxTypeId  = info.getId().toString();
	  		
	  				filter.getFilterItems().add(new FilterItemInfo("accountType.taxTypeItem.id", taxTypeId, CompareType.EQUALS));
  				}
  				ev.setFilter(filter);
  				f7Box.setEntityViewInfo(ev);
  				
    		 }
    	});
    	//税种变化时清空科目
    	 taxType.addDataChangeListener(new DataChangeListener() {
			
			public void dataChanged(DataChangeEvent e) {
				// Only a non-null new value clears the account, so emptying the tax item type
				// keeps the account already chosen.
				if(e.getNewValue() != null){
						f7Box.setValue(null);
						baseF7Box.setText(null);
				}
			}
		});
	}
    
    
    
   
 
}
