/*
 * Builds a fixed-size 640 by 420 screen holding one table at an absolute position, with two
 * actions, one for selecting an organisation and one for OK. Both actions are registered with the
 * action manager by name but are attached to no control in this class. The constructor runs jbInit
 * before initUIP, so resHelper, the actions and tblMain exist before anything else reads them.
 * Both hooks are empty here, and each action forwards to its hook and routes failures to
 * handUIException.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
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
 * Generated base of GroupImportOrgUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractGroupImportOrgUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractGroupImportOrgUI.class);
    /**
     * Null until jbInit creates it. initUIContentLayout places it by absolute bounds.
     */
    protected KDTable tblMain;
    protected ActionOrgSelected actionOrgSelected = null;
    protected ActionOK actionOK = null;

    public AbstractGroupImportOrgUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must come first, because both action constructors read their names from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractGroupImportOrgUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOrgSelected = new ActionOrgSelected(this);
        // Lookups by the name actionOrgSelected reach this action. It is bound to no button or
        // menu item in this class.
        getActionManager().registerAction("actionOrgSelected", actionOrgSelected);
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.tblMain = new KDTable();
        this.tblMain.setName("tblMain");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // A null layout means every child must be given its own bounds, as tblMain is on the next
        // line.
        this.setLayout(null);
        // The table sits 10 pixels from the left and top and is 620 wide, so 10 + 620 + 10 = 640
        // matches the screen width. The space below its 180 pixel height is left empty.
        tblMain.setBounds(new Rectangle(10, 10, 620, 180));
        this.add(tblMain, null);
        // The preferred size matches the bounds, so a container that sizes the screen from its
        // preferred size gets 640 by 420.
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.app.GroupImportOrgUIHandler";
    }

    public void actionOrgSelected_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.client", "GroupImportOrgUI");
    }

    /**
     * Forwards to actionOrgSelected_actionPerformed and takes its label from the key
     * ActionOrgSelected.NAME.
     */
    protected class ActionOrgSelected extends ItemAction
    {
        public ActionOrgSelected()
        {
            this(null);
        }

        public ActionOrgSelected(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOrgSelected.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // The hook may throw checked exceptions, which actionPerformed cannot, so they are
            // caught here and shown through handUIException.
            try {
                AbstractGroupImportOrgUI.this.actionOrgSelected_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Forwards to actionOK_actionPerformed, which is empty here, and takes its label from the key
     * ActionOK.NAME.
     */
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
            // Same pattern as above: a failure in the hook goes to handUIException and is not
            // thrown.
            try {
                AbstractGroupImportOrgUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
