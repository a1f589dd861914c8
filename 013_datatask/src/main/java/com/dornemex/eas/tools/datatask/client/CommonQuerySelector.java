/*
 * Prompt selector that opens a common query dialog for the query name set by setQueryInfo and
 * returns the filter and view the user built as an EntityViewInfo.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;

import java.awt.Component;

public class CommonQuerySelector implements KDPromptSelector {
	private Component parent = null;

	public CommonQuerySelector(Component parentComp) {
		super();
		this.parent = parentComp;
	}

	/**
	 * Keeps the last accepted result; a cancelled dialog sets isCanceled but leaves the previous
	 * result, so getData can still return it.
	 */
	private EntityViewInfo resultInfo = null;
	private String queryStr = null;
	private boolean isCanceled = false;

	public EntityViewInfo getQueryInfo() {
		return resultInfo;
	}

	public void setQueryInfo(String query) {
		queryStr = query;
	}

	/**
	 * setQueryInfo has to be called first, because the query name builds the MetaDataPK; the
	 * dialog shows filter and toolbar but no sorter.
	 */
	public void show() {
		CommonQueryDialog dlg = new CommonQueryDialog();
		dlg.setOwner(this.parent);
		dlg.setQueryObjectPK(new MetaDataPK(queryStr));
		dlg.setParentUIClassName(parent.getClass().getName());
		dlg.setShowFilter(true);
		dlg.setShowSorter(false);
		dlg.setShowToolbar(true);
		if (dlg.show()) {
			resultInfo = dlg.getEntityViewInfoResult();
			isCanceled = false;
		} else {
			isCanceled = true;
		}
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	public Object getData() {
		return this.getQueryInfo();
	}

}
