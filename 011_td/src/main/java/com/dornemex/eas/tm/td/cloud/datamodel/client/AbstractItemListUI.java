/*
 * Sets up the list screen for ItemInfo records on top of ListUI and adds one action, actionImport.
 * The constructor runs jbInit, which loads the title and builds and registers the action, and then
 * calls initUIP. initUIContentLayout fills the panel with the inherited tblMain in a scroll pane.
 * createNewData, the handler class name and the metadata key tell the framework which value
 * object, handler and UI metadata belong to this screen.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of ItemListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractItemListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractItemListUI.class);
    protected ActionImport actionImport = null;

    public AbstractItemListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractItemListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The action is built after resHelper is assigned because its constructor reads its label
        // from it.
        this.actionImport = new ActionImport(this);
        getActionManager().registerAction("actionImport", actionImport);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // Only the CENTER region is used, so the table's scroll pane fills the whole 1013 by 629
        // bounds.
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // Each call returns a new ItemInfo instance.
        return new ItemInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.ItemListUIHandler";
    }

    /**
     * This hook is empty until a subclass overrides it; ActionImport routes any exception it
     * throws to handUIException.
     */
    public void actionImport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "ItemListUI");
    }

    protected class ActionImport extends ItemAction
    {
        public ActionImport()
        {
            this(null);
        }

        public ActionImport(IUIObject uiObject)
        {
            super(uiObject);
            // The label comes from key ActionImport.NAME in this class's bundle.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImport.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // The qualified call runs the subclass override on the enclosing list screen.
                AbstractItemListUI.this.actionImport_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
