/*
 * The wizard's first page, where the user chooses between adding a new template and editing an
 * existing one. The constructor makes sure editData and tcInfo exist and wires the two buttons to
 * switch the message label. loadFields restores the choice from tcInfo, and storeFields saves it
 * back. getNextPage sends add mode to UserDefineTemplateBasicMessageUI and edit mode to
 * UserDefineTemplateSltUI, so this choice decides the path through the wizard.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.client.wizard.IWizardPage;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.TemplateConfigInfo;
import com.dornemex.eas.util.client.EASResource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Logger;

public class UserDefineTemplateWizardFirstUI extends AbstractUserDefineTemplateWizardFirstUI
{
    private static final Logger logger = CoreUIObject.getLogger(UserDefineTemplateWizardFirstUI.class);
    private static final String RESOURCE = "com.dornemex.eas.tools.datatask.DatataskResource";

    public UserDefineTemplateWizardFirstUI() throws Exception
    {
        super();
        // The shared editData and tcInfo are created here if absent, so later pages get non-null
        // objects from onPageChanged.
        if (editData == null)
        {
            editData = new DIETemplateInfo();
        }
        if(tcInfo==null)
        {
            tcInfo=new TemplateConfigInfo();
        }
        
        // The starting text matches add mode, which is also the default in loadFields.
        labMsg.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "33_UserDefineTemplateWizardFirstUI"));
        
        btnAddTemplate.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                selectedChanged(true);
            }
            
        });
        btnEditTemplate.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                selectedChanged(false);
            }
            
        });
    }
    
    private void selectedChanged(boolean isSltedAddTemplate)
    {
        if(isSltedAddTemplate)
        {
            labMsg.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "33_UserDefineTemplateWizardFirstUI"));
        }else
        {
            labMsg.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "34_UserDefineTemplateWizardFirstUI"));
        }
    }

    public void loadFields()
    {
        super.loadFields();
        // Add mode is chosen when tcInfo is null.
        boolean b=true;
        if(tcInfo!=null)
        {
            b=tcInfo.isAddTemplateType();
        }
        if(b)
            this.btnAddTemplate.setSelected(true);
        else
            this.btnEditTemplate.setSelected(true);
        // Syncs the label directly, because calling setSelected in code may not reach the
        // listeners.
        selectedChanged(b);
    }

    public void storeFields()
    {
        super.storeFields();
        // Saves the mode into tcInfo, where UserDefineTemplateSltUI.loadFields later reads it.
        tcInfo.setAddTemplateType(isSelectAddTemplate());
        isStored=true;
    }
    
    public void onLoad() throws Exception
    {
        super.onLoad();
    }
    
    public boolean isSelectAddTemplate()
    {
        return this.btnAddTemplate.isSelected();
    }
    
    public IWizardPage getNextPage()
    {
        try
        {
            // Pages are looked up by class name, so each page must be registered under its class's
            // fully qualified name. If the lookup throws, the error is logged and null is
            // returned, and actionNext then does nothing.
            if(isSelectAddTemplate())
                return this.getWizard().getPage(UserDefineTemplateBasicMessageUI.class.getName());
            return this.getWizard().getPage(UserDefineTemplateSltUI.class.getName());
        }
        catch (Exception e)
        {
            logger.error(e);
        }
        return null;
    }
    
    public void onPageChanged(IWizardPage oldPage, IWizardPage currentPage)
    {
        super.onPageChanged(oldPage, currentPage);
    }
    
    /**
     * Nothing on this page can be invalid, because one of the two modes is always chosen.
     */
    protected boolean verifyInput()
    {
        return true;
    }
    
    public boolean isPageComplete()
    {
        return true;
    }

}
