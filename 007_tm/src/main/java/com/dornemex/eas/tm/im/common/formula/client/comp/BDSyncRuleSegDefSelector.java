/*
 * Specializes the rule segment selector for base data sync rules, reading its segment info and
 * destination property name from the inherited dataObject as a BDSyncRuleSegmentInfo.
 */
package com.dornemex.eas.tm.im.common.formula.client.comp;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleSegmentInfo;
import com.dornemex.eas.tm.im.common.formula.model.RuleSegementInfo;

public class BDSyncRuleSegDefSelector extends RuleSegDefSelector{

	public BDSyncRuleSegDefSelector(IUIWindow ruleSegDefUI,EntityObjectInfo srcEntityInfo,
			EntityObjectInfo destEntityInfo,IObjectValue dataObject){
		super(ruleSegDefUI, srcEntityInfo, destEntityInfo, dataObject);
	}
	/**
	 * 构造规则分段信息对象
	 */
	protected RuleSegementInfo getRuleSegementInfo() {
		// Both casts throw ClassCastException if dataObject holds any other type, so callers must
		// pass a BDSyncRuleSegmentInfo.
		return RuleSegementInfo.build((BDSyncRuleSegmentInfo)dataObject);
	}
	/**
	 * 取得目标属性名
	 */
	protected String getDestPropertyName() {
		return ((BDSyncRuleSegmentInfo)dataObject).getDestPropertyName();
	}
}
