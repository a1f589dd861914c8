/*
 * A Swing-based screen that subclasses AbstractTestIEUI but adds no behaviour of its own. The
 * constructor, storeFields and every action handler call the superclass version with the same
 * argument and do nothing else, so what each button or menu action does is decided entirely by
 * AbstractTestIEUI. Any custom logic goes before or after the super call in the matching override.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ui.face.CoreUIObject;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class TestIEUI extends AbstractTestIEUI
{    
    /**
     * Logger obtained through CoreUIObject for this class; no method in this class writes to it.
     */
    private static final Logger logger = CoreUIObject.getLogger(TestIEUI.class);    
    /**
     * Declared to throw Exception because the superclass constructor may throw; construction fails
     * if the generated layout cannot be built.
     */
    public TestIEUI() throws Exception
    {
        super();
    }   

	/**
	 * Forwards field storing to the superclass, which copies editor values into the bound data.
	 */
	public void storeFields()
	{
		super.storeFields();
	}

	/**
	 * Each handler below receives the dispatching ActionEvent unchanged and lets any exception
	 * from the superclass propagate to the framework that fired the action.
	 */
	public void  actionPageSetup_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionPageSetup_actionPerformed(e);
	}

	public void  actionExitCurrent_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionExitCurrent_actionPerformed(e);
	}

	public void  actionHelp_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionHelp_actionPerformed(e);
	}

	public void  actionAbout_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionAbout_actionPerformed(e);
	}

	public void  actionOnLoad_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionOnLoad_actionPerformed(e);
	}

	public void  actionSendMessage_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionSendMessage_actionPerformed(e);
	}

	public void  actionCalculator_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionCalculator_actionPerformed(e);
	}

	/**
	 * Export and ExportSelected forward separately, so the superclass alone chooses between
	 * exporting all rows and only the selected rows.
	 */
	public void  actionExport_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionExport_actionPerformed(e);
	}

	public void  actionExportSelected_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionExportSelected_actionPerformed(e);
	}

	public void  actionRegProduct_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionRegProduct_actionPerformed(e);
	}

	public void  actionPersonalSite_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionPersonalSite_actionPerformed(e);
	}

	public void  actionProcductVal_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionProcductVal_actionPerformed(e);
	}

	/**
	 * The Save variants of both export actions also forward unchanged, keeping them independent of
	 * the plain export handlers above.
	 */
	public void  actionExportSave_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionExportSave_actionPerformed(e);
	}

	public void  actionExportSelectedSave_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionExportSelectedSave_actionPerformed(e);
	}

	public void  actionKnowStore_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionKnowStore_actionPerformed(e);
	}

	public void  actionAnswer_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionAnswer_actionPerformed(e);
	}

	public void  actionRemoteAssist_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionRemoteAssist_actionPerformed(e);
	}

	public void  actionPopupCopy_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionPopupCopy_actionPerformed(e);
	}

	/**
	 * The mail and report handlers for HTML, Excel and link output all delegate, so their formats
	 * come only from the superclass.
	 */
	public void  actionHTMLForMail_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionHTMLForMail_actionPerformed(e);
	}

	public void  actionExcelForMail_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionExcelForMail_actionPerformed(e);
	}

	public void  actionHTMLForRpt_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionHTMLForRpt_actionPerformed(e);
	}

	public void  actionExcelForRpt_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionExcelForRpt_actionPerformed(e);
	}

	public void  actionLinkForRpt_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionLinkForRpt_actionPerformed(e);
	}

	public void  actionPopupPaste_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionPopupPaste_actionPerformed(e);
	}

	public void  actionToolBarCustom_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionToolBarCustom_actionPerformed(e);
	}

	/**
	 * The Cloud handlers and the handlers after them also delegate with no extra work.
	 */
	public void  actionCloudFeed_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionCloudFeed_actionPerformed(e);
	}

	public void  actionCloudShare_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionCloudShare_actionPerformed(e);
	}

	public void  actionCloudScreen_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionCloudScreen_actionPerformed(e);
	}

	public void  actionXunTongFeed_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionXunTongFeed_actionPerformed(e);
	}

	public void  actionMultiTask_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionMultiTask_actionPerformed(e);
	}

}
