package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxDraftImportUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractTaxDraftImportUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxDraftImportUI.class);
    protected KDButton btnChooseFile;
    protected KDWorkButton btnOK;
    protected KDComboBox cbImportType;
    protected KDSpinner importGroup;
    protected KDTextField txtPath;
    protected ActionChooseFilePath actionChooseFilePath = null;
    protected ActionOK actionOK = null;

    public AbstractTaxDraftImportUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxDraftImportUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionChooseFilePath = new ActionChooseFilePath(this);
        getActionManager().registerAction("actionChooseFilePath", actionChooseFilePath);
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.btnChooseFile = new KDButton();
        this.btnChooseFile.setName("btnChooseFile");
        this.btnOK = new KDWorkButton();
        this.btnOK.setName("btnOK");
        this.cbImportType = new KDComboBox();
        this.cbImportType.setName("cbImportType");
        this.importGroup = new KDSpinner();
        this.importGroup.setName("importGroup");
        this.txtPath = new KDTextField();
        this.txtPath.setName("txtPath");
        this.btnOK.setAction(actionOK);
        this.btnChooseFile.setText(resHelper.getString("btnChooseFile.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        btnChooseFile.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(btnChooseFile, null);
        cbImportType.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(cbImportType, null);
        importGroup.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(importGroup, null);
        txtPath.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtPath, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    public void initUIToolBarLayout()
    {
        super.initUIToolBarLayout();
        this.toolBar.add(btnOK);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.app.TaxDraftImportUIHandler";
    }

    public void actionChooseFilePath_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.client", "TaxDraftImportUI");
    }

    protected class ActionChooseFilePath extends ItemAction
    {
        public ActionChooseFilePath()
        {
            this(null);
        }

        public ActionChooseFilePath(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionChooseFilePath.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftImportUI.this.actionChooseFilePath_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxDraftImportUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
