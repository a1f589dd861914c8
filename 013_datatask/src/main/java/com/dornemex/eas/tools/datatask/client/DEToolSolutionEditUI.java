/*
 * Edit form for solution records. New records are created with the current user as creator, and
 * saving goes through the remote solution service bound to the main organisation context.
 * verifyInput has an empty body, so this form adds no input checks of its own.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.DEtoolSolutionFactory;
import com.dornemex.eas.tools.datatask.DEtoolSolutionInfo;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class DEToolSolutionEditUI extends AbstractDEToolSolutionEditUI
{
	private static final Logger logger = CoreUIObject.getLogger(DEToolSolutionEditUI.class);

	public DEToolSolutionEditUI() throws Exception
	{
		super();
	}

	protected IObjectValue createNewData()
	{
		DEtoolSolutionInfo dEtoolInfo = new DEtoolSolutionInfo();
		dEtoolInfo.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		return dEtoolInfo;
	}

	protected void verifyInput(ActionEvent e) throws Exception
	{
	}

	protected ICoreBase getBizInterface() throws Exception {
		return DEtoolSolutionFactory.getRemoteInstanceWithObjectContext(getMainOrgContext());
	}

	

}
