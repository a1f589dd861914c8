/*
 * Dialog for choosing a source merge rule and a destination merge rule. It queries enabled rules
 * whose bill type is either the fixed type string or the optional srcBosType from the UI context.
 * Each rule becomes a RuleItem. Rules of the fixed type fill the destination combo and all others
 * the source combo. On OK the selected items and a confirm flag are stored for the caller to read
 * through the getters after the dialog closes.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.CombinRuleSettingCollection;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class SelectCombinRuleUI extends AbstractSelectCombinRuleUI
{
    private static final Logger logger = CoreUIObject.getLogger(SelectCombinRuleUI.class);
    
    /**
     * 所选合并规则的中文
     */
    private RuleItem srcRule = null;
    
    /**
     * 所选合并规则的英文
     */
    private RuleItem destRule = null;
    
    /**
     * 确定按钮标识：true确定生成、false取消生成
     */
    private boolean isConfirm = false;
    
    public SelectCombinRuleUI() throws Exception
    {
        super();
    }

    /**
     * output onLoad method
     */
    public void onLoad() throws Exception
    {
        super.onLoad();
        initUI();
    }

    private void initUI() throws EASBizException,BOSException{
    	// srcBosType is optional. Without it, only rules of the fixed type are loaded, so the
    	// source combo stays empty.
    	Map ctx = this.getUIContext();
		Object srcBosType = ctx.get("srcBosType");
    	Set bosType = new HashSet();
    	bosType.add("412A6F98");
    	if(srcBosType!=null)
    	  bosType.add(srcBosType);
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("billBosType",bosType,CompareType.INCLUDE));
		filter.getFilterItems().add(new FilterItemInfo("status",new Integer(0),CompareType.EQUALS));//状态为启用
		ev.setFilter(filter);
    	CombinRuleSettingCollection combinRuleColl = CombinRuleSettingFactory.getRemoteInstance().getCombinRuleSettingCollection(ev);
    	for(int i = 0;i<combinRuleColl.size();i++){
    		CombinRuleSettingInfo info = combinRuleColl.get(i);
    		String id = info.getId().toString();
    		String name = info.getRuleName();
    		RuleItem item = new RuleItem();
    		// Uses the same "merge fields;split fields" text as buildRule in
    		// SelectCombinRuleSchemeUI. Merge "A" with a null split gives "A;".
    		String FieldsName = "";
    		if(info.getCombinFieldsName()!=null){
    			FieldsName += info.getCombinFieldsName()+";";
    		}else{
    			FieldsName +=";";
    		}
    		if(info.getSplitFieldsName()!=null){
    			FieldsName+= info.getSplitFieldsName();
    		}
    		item.setId(id);
    		item.setRuleName(name);
    		item.setFieldsName(FieldsName);
    		// The type test uses the same fixed string as the filter, so only rules of srcBosType
    		// reach the source combo.
    		if("412A6F98".equals(info.getBillBosType())){
    			kdcombDestRule.addItem(item);
    		}else{
    			kdcombSrcRule.addItem(item);
    		}
    	}
    	
    }
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    	// The selections are copied as they are, so either rule may be null when its combo is
    	// empty. Callers must check for null even when isConfirm is true.
    	srcRule = (RuleItem)this.kdcombSrcRule.getSelectedItem();
    	destRule = (RuleItem)this.kdcombDestRule.getSelectedItem();
    	this.setConfirm(true);
    	this.actionExitCurrent_actionPerformed(e);
    }

	public RuleItem getSrcRule() {
		return srcRule;
	}

	public void setSrcRule(RuleItem srcRule) {
		this.srcRule = srcRule;
	}

	public RuleItem getDestRule() {
		return destRule;
	}

	public void setDestRule(RuleItem destRule) {
		this.destRule = destRule;
	}

	public boolean isConfirm() {
		return isConfirm;
	}

	public void setConfirm(boolean isConfirm) {
		this.isConfirm = isConfirm;
	}

}
