package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.UIDialog;
import com.dornemex.eas.framework.client.wizard.IWizardPage;

import java.awt.Component;
import java.awt.Rectangle;

/**
 * A dialog that hosts the pages of one DIETemplateWizard. getInstance creates it on the first call
 * and returns that same dialog afterwards. setCurrentPage swaps the dialog's content to the named
 * page and sizes the dialog to that page's bounds.
 */
public class WizardDialog extends UIDialog{       
    DIETemplateWizard wizard = null;
    private WizardDialog(IUIObject uiObject)
    {
        super(uiObject);
        wizard = new DIETemplateWizard();
    }
    
    private static WizardDialog wdlg = null;
    public static WizardDialog getInstance(){
        if(wdlg == null) wdlg = new WizardDialog(null);
        return wdlg;
    }
    
    public void setCurrentPage(String pageName){
        // The page must be an IUIObject, a Component and a CoreUIObject, or one of the casts below
        // throws. The content is cleared first, so only one page is shown at a time.
        IWizardPage page = wizard.getPage(pageName);
        IUIObject uiObject = (IUIObject)page;
        getContentPane().removeAll();
        getContentPane().add((Component)uiObject);
        setUIObject(uiObject);
        Rectangle r = ((CoreUIObject)page).getBounds();
        setBounds(r);
        initPosition();
        invalidate();
    }
    
    /**
     * This override is empty, so the call in setCurrentPage does no positioning beyond setBounds.
     */
    protected void initPosition()
    {

    }
}
