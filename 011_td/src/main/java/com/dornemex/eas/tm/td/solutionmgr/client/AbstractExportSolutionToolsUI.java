/*
 * Builds the export tools screen on top of CoreUI: a prompt box for picking a solution number,
 * text fields for a file path and a table string, three buttons and a tabbed pane, all placed at
 * fixed pixel positions. The constructor runs jbInit to create the resource helper, actions and
 * controls and to attach a change listener to the prompt box, then runs initUIP. The three actions
 * and the prompt box's change event each forward to an empty hook that a subclass overrides to do
 * the work, such as exporting the solution data, closing or choosing a file. Any exception thrown
 * by a hook is passed to handUIException.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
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
 * Generated base of ExportSolutionToolsUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractExportSolutionToolsUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractExportSolutionToolsUI.class);
    protected KDBizPromptBox bizPrmtBoxNumber;
    protected KDButton btnClose;
    protected KDButton btnComfirm;
    protected KDTabbedPane kDTabbedPane1;
    protected KDButton kDWorkButton1;
    protected KDTextField txtFilePath;
    protected KDTextField txtTableStr;
    protected ActionExpSolutionData actionExpSolutionData = null;
    protected ActionExit actionExit = null;
    protected ActionOpenFile actionOpenFile = null;

    /**
     * jbInit must finish before initUIP, which expects the controls and actions to exist.
     */
    public AbstractExportSolutionToolsUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must come before the actions, since their constructors read their names through
        // resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractExportSolutionToolsUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionExpSolutionData = new ActionExpSolutionData(this);
        getActionManager().registerAction("actionExpSolutionData", actionExpSolutionData);
        this.actionExit = new ActionExit(this);
        getActionManager().registerAction("actionExit", actionExit);
        this.actionOpenFile = new ActionOpenFile(this);
        getActionManager().registerAction("actionOpenFile", actionOpenFile);
        this.bizPrmtBoxNumber = new KDBizPromptBox();
        this.bizPrmtBoxNumber.setName("bizPrmtBoxNumber");
        this.btnClose = new KDButton();
        this.btnClose.setName("btnClose");
        this.btnComfirm = new KDButton();
        this.btnComfirm.setName("btnComfirm");
        this.kDTabbedPane1 = new KDTabbedPane();
        this.kDTabbedPane1.setName("kDTabbedPane1");
        this.kDWorkButton1 = new KDButton();
        this.kDWorkButton1.setName("kDWorkButton1");
        this.txtFilePath = new KDTextField();
        this.txtFilePath.setName("txtFilePath");
        this.txtTableStr = new KDTextField();
        this.txtTableStr.setName("txtTableStr");
        // Button captions come from the same resource bundle as the title, using "<field>.text"
        // keys.
        this.btnClose.setText(resHelper.getString("btnClose.text"));
        this.btnComfirm.setText(resHelper.getString("btnComfirm.text"));
        this.kDWorkButton1.setText(resHelper.getString("kDWorkButton1.text"));
        // The listener calls bizPrmtBoxNumber_dataChanged whenever the selected value changes, so
        // a subclass can react to a new solution number by overriding that hook.
        this.bizPrmtBoxNumber.addDataChangeListener(new com.dornemex.bos.ctrl.swing.event.DataChangeListener() {
            public void dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) {
                try {
                    bizPrmtBoxNumber_dataChanged(e);
                } catch (Exception exc) {
                    // An exception from the hook is passed to handUIException and does not escape
                    // from the listener.
                    handUIException(exc);
                }
            }
        });
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // With no layout manager the bounds alone place the controls: the six small ones fill a
        // two-column grid (x=10 and x=330) with rows at y=10, 35 and 60, and the 620-pixel tabbed
        // pane spans both columns from y=85.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        bizPrmtBoxNumber.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(bizPrmtBoxNumber, null);
        btnClose.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(btnClose, null);
        btnComfirm.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(btnComfirm, null);
        kDWorkButton1.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(kDWorkButton1, null);
        txtFilePath.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(txtFilePath, null);
        txtTableStr.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(txtTableStr, null);
        kDTabbedPane1.setBounds(new Rectangle(10, 85, 620, 180));
        this.add(kDTabbedPane1, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.solutionmgr.app.ExportSolutionToolsUIHandler";
    }

    /**
     * Has no behaviour here; a subclass overrides it to run the export.
     */
    public void actionExpSolutionData_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionExit_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionOpenFile_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Called from the listener attached in jbInit, once for each change of the prompt box value.
     */
    protected void bizPrmtBoxNumber_dataChanged(com.dornemex.bos.ctrl.swing.event.DataChangeEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.solutionmgr.client", "ExportSolutionToolsUI");
    }

    protected class ActionExpSolutionData extends ItemAction
    {
        public ActionExpSolutionData()
        {
            this(null);
        }

        public ActionExpSolutionData(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionExpSolutionData.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Routes the event to the overridable hook on the enclosing screen.
                AbstractExportSolutionToolsUI.this.actionExpSolutionData_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionExit extends ItemAction
    {
        public ActionExit()
        {
            this(null);
        }

        public ActionExit(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionExit.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Any exception from the hook is passed to the screen's exception handling.
                AbstractExportSolutionToolsUI.this.actionExit_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionOpenFile extends ItemAction
    {
        public ActionOpenFile()
        {
            this(null);
        }

        public ActionOpenFile(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOpenFile.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractExportSolutionToolsUI.this.actionOpenFile_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
