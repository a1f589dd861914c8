/*
 * The base class for the template wizard pages. It holds the template (editData), the wizard
 * settings (tcInfo) and a stored flag. When a page moves forward, onPageChanged stores the old
 * page's fields and hands the same editData and tcInfo objects to the next page, which then
 * reloads. Previous and Next each store fields first, then open the target page as a modal dialog
 * through showUI, with a context holding editData and this page as "Owner".
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.client.wizard.IWizardPage;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.TemplateConfigInfo;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class UserDefineTemplateWizardUI extends AbstractUserDefineTemplateWizardUI
{
    private static final Logger logger = CoreUIObject.getLogger(UserDefineTemplateWizardUI.class);
    protected DIETemplateInfo editData = null;//模板信息
    protected TemplateConfigInfo tcInfo=null;//向导参数
    /**
     * Set by subclasses' storeFields once a page has saved its fields.
     */
    protected boolean isStored=false;
    public UserDefineTemplateWizardUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception
    {
        super.onLoad();
        // Fills the controls from editData and tcInfo as soon as the page loads.
        loadFields();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }
    
    protected void cancelUI()
    {
        getUIWindow().close();
    }
    
    protected void showUI(String uiName, Map context, String status) throws Exception
    {
        // The caller's map is modified, so "Owner" becomes visible to the caller as well.
        context.put("Owner", this);
        IUIFactory uiFactory = null;
        try
        {
            // A UIException is printed and not rethrown, so the wizard stays on the current page
            // without telling the caller.
            uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
            IUIWindow curDialog = uiFactory.create(uiName,context, null, status);
            curDialog.show();
        }
        catch (UIException ex1)
        {
            ex1.printStackTrace();
        }
    }

    public String getName()
    {
        return this.getClass().getName();
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        cancelUI();
    }

    public void actionPrevious_actionPerformed(ActionEvent e) throws Exception {
        // Saves the current input before leaving. onPageChanged hands over state only when moving
        // forward, so going back copies nothing.
        storeFields();
        
    	IWizardPage previous = this.getPreviousPage();
        Map context = this.getContext();
        if (previous != null)
        {
        	onPageChanged(this, previous);
            showUI(previous.getClass().getName(), context, OprtState.EDIT);
        }
        
    }
    
    /**
     * storeFields runs here and again inside onPageChanged, because oldPage is this. storeFields
     * must tolerate repeated calls. The state is handed over before the dialog is shown.
     */
    public void actionNext_actionPerformed(ActionEvent e) throws Exception {
    	storeFields();       
        IWizardPage next = this.getNextPage();
        Map context = this.getContext();
        if (next != null)
        {
            onPageChanged(this, next);
            showUI(next.getClass().getName(), context, OprtState.EDIT);
        }
    }

    public void actionFinish_actionPerformed(ActionEvent e) throws Exception {
    }
    
    public void onPageChanged(IWizardPage oldPage, IWizardPage currentPage)
    {
        // Acts only when the old page comes before the new one in the wizard's page order. Both
        // pages must be UserDefineTemplateWizardUI, or the casts throw ClassCastException. The
        // setters assign references, so after a move from page 0 to page 1 both pages share the
        // same editData and tcInfo objects, and edits on either page are seen by the other.
        if(this.getWizard().indexOfPage(oldPage)<this.getWizard().indexOfPage(currentPage))
        {
            UserDefineTemplateWizardUI oldUI=(UserDefineTemplateWizardUI)oldPage;
            oldUI.storeFields();
            UserDefineTemplateWizardUI currentUI=(UserDefineTemplateWizardUI)currentPage;
            currentUI.setEditData(oldUI.getEditData());
            currentUI.setTcInfo(oldUI.getTcInfo());
            // loadPage ends with loadFields, so the new page shows the data it just received.
            currentUI.loadPage();
        }
    }

    protected Map getContext()
    {
        // A new map is built on each call and holds only editData.
        Map context = new HashMap();
        context.put("editData", editData);
        return context;
    }
    
    protected DIETemplateInfo getEditData()
    {
        return editData;
    }

    public TemplateConfigInfo getTcInfo()
    {
        return tcInfo;
    }

    public void setTcInfo(TemplateConfigInfo newInfo)
    {
        tcInfo=newInfo;
    }
    
    public void setEditData(DIETemplateInfo newInfo)
    {
        editData=newInfo;
    }
    
    public void loadPage()
    {
        super.loadPage();
        loadFields();
    }
    
    public boolean canFlipToNextPage()
    {
        return super.canFlipToNextPage();
    }
    
    protected boolean verifyInput()
    {
        return true;
    }
    
    public IWizardPage getNextPage()
    {
        return super.getNextPage();
    }
}
