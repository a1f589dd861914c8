/*
 * Builds the list screen for export solution records on top of ListUI: the inherited tblMain grid
 * gets keyed columns for the list query, a hidden id column, an import button on the toolbar and
 * an "open export tools" button in a panel above the grid. The constructor runs jbInit to create
 * the resource helper, actions and buttons, then initUIP. Three actions are registered by name and
 * forward to empty hooks that a subclass overrides, with exceptions passed to handUIException.
 * createNewData supplies an empty ExportSolutionMgrInfo when the framework needs a new record.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of ExportSolutionMgrListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractExportSolutionMgrListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractExportSolutionMgrListUI.class);
    protected KDWorkButton btnImportSoluData;
    protected KDButton btnOpenExpTools;
    protected ActionOpenSoluExpTools actionOpenSoluExpTools = null;
    protected ActionImportSoluData actionImportSoluData = null;
    protected ActionTest actionTest = null;

    public AbstractExportSolutionMgrListUI() throws Exception
    {
        super();
        // jbInit must come first so that the buttons and actions exist before initUIP uses them.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Created before any action, because each action constructor looks up its display name
        // through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractExportSolutionMgrListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOpenSoluExpTools = new ActionOpenSoluExpTools(this);
        getActionManager().registerAction("actionOpenSoluExpTools", actionOpenSoluExpTools);
        this.actionImportSoluData = new ActionImportSoluData(this);
        getActionManager().registerAction("actionImportSoluData", actionImportSoluData);
        this.actionTest = new ActionTest(this);
        getActionManager().registerAction("actionTest", actionTest);
        this.btnImportSoluData = new KDWorkButton();
        this.btnImportSoluData.setName("btnImportSoluData");
        this.btnOpenExpTools = new KDButton();
        this.btnOpenExpTools.setName("btnOpenExpTools");
        // the list query's columns
        for (String key : "id|number|name|mainTable|remark|defautCondition|CU.name".split("\\|")) this.tblMain.addColumn().setKey(key);
        // The id stays in each row so a selected record can be identified, but the column is not
        // shown.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        // Clicking each button fires the matching action.
        this.btnImportSoluData.setAction(actionImportSoluData);
        this.btnOpenExpTools.setAction(actionOpenSoluExpTools);
        // Runs after setAction, so this resource text is the last one set on the button.
        this.btnOpenExpTools.setText(resHelper.getString("btnOpenExpTools.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The grid fills the CENTER region and the panel holding the tools button sits in NORTH,
        // above it.
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Only the preferred size is set, because FlowLayout places the button itself.
        btnOpenExpTools.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnOpenExpTools);
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    public void initUIToolBarLayout()
    {
        // The inherited toolbar is built first, so the import button lands after the standard
        // buttons.
        super.initUIToolBarLayout();
        this.toolBar.add(btnImportSoluData);
    }

    private void registerBindings()
    {
    }

    /**
     * Returns a fresh, empty record each time it is called; nothing is shared between calls.
     */
    protected IObjectValue createNewData()
    {
        return new ExportSolutionMgrInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.solutionmgr.app.ExportSolutionMgrListUIHandler";
    }

    /**
     * Has no behaviour here; a subclass overrides it to open the export tools screen.
     */
    public void actionOpenSoluExpTools_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionImportSoluData_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * ActionTest is registered with the action manager but not attached to any button in this
     * class.
     */
    public void actionTest_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.solutionmgr.client", "ExportSolutionMgrListUI");
    }

    protected class ActionOpenSoluExpTools extends ItemAction
    {
        public ActionOpenSoluExpTools()
        {
            this(null);
        }

        public ActionOpenSoluExpTools(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOpenSoluExpTools.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Exceptions from the hook are handled by the screen, not passed on to the event
                // dispatcher.
                AbstractExportSolutionMgrListUI.this.actionOpenSoluExpTools_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionImportSoluData extends ItemAction
    {
        public ActionImportSoluData()
        {
            this(null);
        }

        public ActionImportSoluData(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionImportSoluData.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractExportSolutionMgrListUI.this.actionImportSoluData_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionTest extends ItemAction
    {
        public ActionTest()
        {
            this(null);
        }

        public ActionTest(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionTest.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractExportSolutionMgrListUI.this.actionTest_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
