/*
 * Item import dialog that ItemListUI opens as a modal window with an empty context map. Every
 * method here, the constructor included, only passes its call to the method of the same name in
 * AbstractItemImportUI. All import behaviour, the state it shares and any order of calls it needs
 * therefore come from that superclass. Each override is a separate hook: code put before or after
 * one super call changes that single action and leaves the others alone.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ui.face.CoreUIObject;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class ItemImportUI extends AbstractItemImportUI
{
    /**
     * Class-level log4j logger, obtained through the CoreUIObject helper so that it is named after
     * this class.
     */
    private static final Logger logger = CoreUIObject.getLogger(ItemImportUI.class);
    
    /**
     * Declares Exception because building the superclass can throw. ItemListUI creates this dialog
     * through the UI factory, so a failure here surfaces in that import action.
     */
    public ItemImportUI() throws Exception
    {
        super();
    }

    /**
     * Forwards to the superclass, which copies the dialog's control values into its data. Any
     * extra field handling belongs after this call, so that it sees the stored values.
     */
    public void storeFields()
    {
        super.storeFields();
    }
    /**
     * Handler for the cancel button, as distinct from the cancel action further down. Both only
     * forward, and each can be changed on its own.
     */
    protected void btnCancel_actionPerformed(ActionEvent e) throws Exception
        {
            super.btnCancel_actionPerformed(e);
        }
    public void actionPageSetup_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionPageSetup_actionPerformed(e);
        }
    public void actionExitCurrent_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionExitCurrent_actionPerformed(e);
        }
    public void actionHelp_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionHelp_actionPerformed(e);
        }
    public void actionAbout_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionAbout_actionPerformed(e);
        }
    /**
     * Runs when the dialog loads. Setup that depends on the superclass's initial state has to come
     * after the super call.
     */
    public void actionOnLoad_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionOnLoad_actionPerformed(e);
        }
    public void actionSendMessage_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionSendMessage_actionPerformed(e);
        }
    public void actionCalculator_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionCalculator_actionPerformed(e);
        }
    /**
     * Both export handlers forward unchanged, so any export of this dialog's content behaves as
     * the superclass defines.
     */
    public void actionExport_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionExport_actionPerformed(e);
        }
    public void actionExportSelected_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionExportSelected_actionPerformed(e);
        }
    public void actionRegProduct_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionRegProduct_actionPerformed(e);
        }
    public void actionPersonalSite_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionPersonalSite_actionPerformed(e);
        }
    public void actionProcductVal_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionProcductVal_actionPerformed(e);
        }
    public void actionExportSave_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionExportSave_actionPerformed(e);
        }
    public void actionExportSelectedSave_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionExportSelectedSave_actionPerformed(e);
        }
    public void actionKnowStore_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionKnowStore_actionPerformed(e);
        }
    public void actionAnswer_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionAnswer_actionPerformed(e);
        }
    public void actionRemoteAssist_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionRemoteAssist_actionPerformed(e);
        }
    /**
     * The popup copy and paste handlers, the latter further down, both delegate to the superclass
     * clipboard handling.
     */
    public void actionPopupCopy_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionPopupCopy_actionPerformed(e);
        }

    public void actionHTMLForMail_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionHTMLForMail_actionPerformed(e);
    }

    public void actionExcelForMail_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionExcelForMail_actionPerformed(e);
    }

    public void actionHTMLForRpt_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionHTMLForRpt_actionPerformed(e);
    }

    public void actionExcelForRpt_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionExcelForRpt_actionPerformed(e);
    }
        public void actionLinkForRpt_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionLinkForRpt_actionPerformed(e);
        }
    public void actionPopupPaste_actionPerformed(ActionEvent e) throws Exception
        {
            super.actionPopupPaste_actionPerformed(e);
        }
/**
 * The toolbar customisation and cloud handlers below this point are also plain pass-throughs to
 * the superclass.
 */
public void actionToolBarCustom_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionToolBarCustom_actionPerformed(e);
    }
public void actionCloudFeed_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCloudFeed_actionPerformed(e);
    }
public void actionCloudShare_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCloudShare_actionPerformed(e);
    }
public void actionCloudScreen_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCloudScreen_actionPerformed(e);
    }
public void actionXunTongFeed_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionXunTongFeed_actionPerformed(e);
    }
	/**
	 * Confirm action of the import dialog. The work it does is entirely in the superclass version
	 * called here.
	 */
	public void actionConfirm_actionPerformed(ActionEvent e) throws Exception {
		super.actionConfirm_actionPerformed(e);
	}
	/**
	 * Cancel action of the dialog. It delegates as well, so closing without importing follows the
	 * superclass behaviour.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		super.actionCancel_actionPerformed(e);
	}
	
}
