/*
 * Condition panel for the risk screening report, built on DataFetchAnalysisConditionUI, with a
 * filter for the prmtDataFetch prompt.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.client;

import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;

public class RiskScreeningAnalysisConditionUI extends DataFetchAnalysisConditionUI {
	private static final long serialVersionUID = -613556847779038392L;

	public RiskScreeningAnalysisConditionUI() throws Exception {
		super();
	}
	
	/**
	 * Builds a view whose filter keeps only records with state 1 and fetchType 1, then installs it
	 * on the prmtDataFetch prompt so the prompt lists only those rules.
	 */
	@SuppressWarnings("unused")
	private void initDataFetchFilter() {
		EntityViewInfo view = new EntityViewInfo();
		
		FilterInfo filter = new FilterInfo();
		//启用状态
		filter.getFilterItems().add(new FilterItemInfo("state", Integer.valueOf(1), CompareType.EQUALS));
		//仅显示风险筛查取数规则
		filter.getFilterItems().add(new FilterItemInfo("fetchType", Integer.valueOf(1), CompareType.EQUALS));
		
		view.setFilter(filter);
		
		this.prmtDataFetch.setEntityViewInfo(view);
	}
}
