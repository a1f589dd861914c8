/*
 * Abstract base for a list screen of tax transmission log entries, with a toolbar of work buttons
 * above the main table. jbInit loads the resource bundle and creates eleven ItemAction objects,
 * registering each with the action manager under its field name. It then creates the widgets,
 * binds ten buttons to their actions and hooks a mouse listener on tblMain. Every action, and the
 * table click, forwards to an *_actionPerformed or tblMain_tableClicked method that is empty here,
 * so a subclass supplies the behaviour by overriding them. Any exception those methods throw is
 * passed to handUIException and does not leave the Swing callback.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.commonquery.CustomerParams;
import com.dornemex.eas.base.commonquery.IQuerySolutionFacade;
import com.dornemex.eas.base.commonquery.QueryPanelCollection;
import com.dornemex.eas.base.commonquery.QueryPanelInfo;
import com.dornemex.eas.base.commonquery.QueryPanelTypeEnum;
import com.dornemex.eas.base.commonquery.QuerySolutionFacadeFactory;
import com.dornemex.eas.base.commonquery.QuerySolutionInfo;
import com.dornemex.eas.base.commonquery.ShareTypeEnum;
import com.dornemex.eas.base.commonquery.XMLBean;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.log.common.Resource;
import com.dornemex.eas.base.permission.Administrator;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.im.client.MySwingWork;
import com.dornemex.eas.tm.im.client.MyThreadPool;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.SendModeEnum;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.SwingUtilities;
import org.apache.log4j.Logger;

public abstract class AbstractTaxTransLogListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxTransLogListUI.class);
    /**
     * These widgets stay null until jbInit creates them, so nothing that runs before jbInit may
     * touch them.
     */
    protected KDLabel barLabel;
    protected KDWorkButton btnConfirmFailure;
    protected KDWorkButton btnConfirmSuccess;
    protected KDWorkButton btnDump;
    protected KDWorkButton btnFreeMarker;
    protected KDWorkButton btnLocalService;
    protected KDWorkButton btnMarkComplete;
    protected KDWorkButton btnRemoteService;
    protected KDWorkButton btnRetry;
    protected KDWorkButton btnSetCommunication;
    protected KDWorkButton btnTaxMsgSetting;
    /**
     * Unlike the other work buttons, jbInit binds no action to this one.
     */
    protected KDWorkButton button;
    protected KDPanel logPanel;
    /**
     * Each action field is null until jbInit sets it; actionType is registered like the rest but
     * no button is bound to it.
     */
    protected ActionType actionType = null;
    protected ActionRetry actionRetry = null;
    protected ActionConfirmSuccess actionConfirmSuccess = null;
    protected ActionConfirmFailure actionConfirmFailure = null;
    protected ActionMarkComplete actionMarkComplete = null;
    protected ActionSetCommunication actionSetCommunication = null;
    protected ActionTaxMsgSetting actionTaxMsgSetting = null;
    protected ActionFreeMarker actionFreeMarker = null;
    protected ActionLocalService actionLocalService = null;
    protected ActionRemoteService actionRemoteService = null;
    protected ActionDump actionDump = null;

    public AbstractTaxTransLogListUI() throws Exception
    {
        super();
        // jbInit runs before initUIP so the actions, buttons and table listener all exist by then.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be set before any action below is built, because every action constructor
        // reads its NAME from it; building an action above this line would call getString on a
        // helper not yet assigned here.
        this.resHelper = new ResourceBundleHelper(AbstractTaxTransLogListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionType = new ActionType(this);
        // The registration key equals the field name; renaming one without the other leaves them
        // out of step.
        getActionManager().registerAction("actionType", actionType);
        this.actionRetry = new ActionRetry(this);
        getActionManager().registerAction("actionRetry", actionRetry);
        this.actionConfirmSuccess = new ActionConfirmSuccess(this);
        getActionManager().registerAction("actionConfirmSuccess", actionConfirmSuccess);
        this.actionConfirmFailure = new ActionConfirmFailure(this);
        getActionManager().registerAction("actionConfirmFailure", actionConfirmFailure);
        this.actionMarkComplete = new ActionMarkComplete(this);
        getActionManager().registerAction("actionMarkComplete", actionMarkComplete);
        this.actionSetCommunication = new ActionSetCommunication(this);
        getActionManager().registerAction("actionSetCommunication", actionSetCommunication);
        this.actionTaxMsgSetting = new ActionTaxMsgSetting(this);
        getActionManager().registerAction("actionTaxMsgSetting", actionTaxMsgSetting);
        this.actionFreeMarker = new ActionFreeMarker(this);
        getActionManager().registerAction("actionFreeMarker", actionFreeMarker);
        this.actionLocalService = new ActionLocalService(this);
        getActionManager().registerAction("actionLocalService", actionLocalService);
        this.actionRemoteService = new ActionRemoteService(this);
        getActionManager().registerAction("actionRemoteService", actionRemoteService);
        this.actionDump = new ActionDump(this);
        getActionManager().registerAction("actionDump", actionDump);
        // Widgets are created after all the actions, and the setAction calls further down need
        // both to exist.
        this.barLabel = new KDLabel();
        // Each widget's component name matches its field name, which gives it an identifier that
        // does not depend on its label.
        this.barLabel.setName("barLabel");
        this.btnConfirmFailure = new KDWorkButton();
        this.btnConfirmFailure.setName("btnConfirmFailure");
        this.btnConfirmSuccess = new KDWorkButton();
        this.btnConfirmSuccess.setName("btnConfirmSuccess");
        this.btnDump = new KDWorkButton();
        this.btnDump.setName("btnDump");
        this.btnFreeMarker = new KDWorkButton();
        this.btnFreeMarker.setName("btnFreeMarker");
        this.btnLocalService = new KDWorkButton();
        this.btnLocalService.setName("btnLocalService");
        this.btnMarkComplete = new KDWorkButton();
        this.btnMarkComplete.setName("btnMarkComplete");
        this.btnRemoteService = new KDWorkButton();
        this.btnRemoteService.setName("btnRemoteService");
        this.btnRetry = new KDWorkButton();
        this.btnRetry.setName("btnRetry");
        this.btnSetCommunication = new KDWorkButton();
        this.btnSetCommunication.setName("btnSetCommunication");
        this.btnTaxMsgSetting = new KDWorkButton();
        this.btnTaxMsgSetting.setName("btnTaxMsgSetting");
        this.button = new KDWorkButton();
        this.button.setName("button");
        this.logPanel = new KDPanel();
        this.logPanel.setName("logPanel");
        // Binding happens only now, when both the buttons and the action fields are set; done
        // earlier, it would pass null actions.
        this.btnConfirmFailure.setAction(actionConfirmFailure);
        this.btnConfirmSuccess.setAction(actionConfirmSuccess);
        this.btnDump.setAction(actionDump);
        this.btnFreeMarker.setAction(actionFreeMarker);
        this.btnLocalService.setAction(actionLocalService);
        this.btnMarkComplete.setAction(actionMarkComplete);
        this.btnRemoteService.setAction(actionRemoteService);
        this.btnRetry.setAction(actionRetry);
        this.btnSetCommunication.setAction(actionSetCommunication);
        this.btnTaxMsgSetting.setAction(actionTaxMsgSetting);
        // Every table click goes to tblMain_tableClicked; checked and runtime exceptions from it
        // are sent to handUIException, because the listener method cannot throw them.
        this.tblMain.addKDTMouseListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener() {
            public void tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent e) {
                try {
                    tblMain_tableClicked(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Called last, when every widget exists; it binds nothing in this class.
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Zero rows with three columns makes the grid add rows as needed, with gaps of 8 across
        // and 4 down; the 11 buttons below fill 4 rows, and the last row holds 2.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // The order of these add calls sets the grid positions, filled left to right and then top
        // to bottom: btnConfirmFailure is row 1 column 1, btnRetry is row 3 column 2,
        // btnTaxMsgSetting is row 4 column 1 and button is row 4 column 2.
        head.add(btnConfirmFailure);
        head.add(btnConfirmSuccess);
        head.add(btnDump);
        head.add(btnFreeMarker);
        head.add(btnLocalService);
        head.add(btnMarkComplete);
        head.add(btnRemoteService);
        head.add(btnRetry);
        head.add(btnSetCommunication);
        head.add(btnTaxMsgSetting);
        head.add(button);
        // The toolbar grid goes in NORTH at its preferred height, and the table in CENTER takes
        // the rest.
        this.add(head, java.awt.BorderLayout.NORTH);
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // Each call returns a new, empty TaxTransLogInfo.
        return new com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo();
    }

    public String getUIHandlerClassName()
    {
        // Returned as a string, so the compiler does not check that this handler class exists.
        return "com.dornemex.eas.tm.im.common.comm.app.TaxTransLogListUIHandler";
    }

    /**
     * An empty hook, called by the table mouse listener on each click; a subclass adds click
     * handling by overriding it.
     */
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception
    {
        
    }

    /**
     * This and the hooks below are empty here, and each is called only by its matching inner
     * action class; whatever a subclass override throws reaches handUIException.
     */
    public void actionRetry_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionConfirmSuccess_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionConfirmFailure_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionMarkComplete_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionSetCommunication_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionTaxMsgSetting_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionFreeMarker_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionLocalService_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionRemoteService_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionDump_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * The hook for actionType, the one action that jbInit binds to no button.
     */
    public void actionType_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The metadata name is this class's name without the Abstract prefix.
        return new MetaDataPK("com.dornemex.eas.tm.im.common.comm.client", "TaxTransLogListUI");
    }

    /**
     * The action classes below share one shape: a constructor that takes the owning UI object and
     * sets the display NAME from resHelper under "<ClassName>.NAME", and an actionPerformed that
     * forwards to the enclosing UI's hook.
     */
    protected class ActionType extends ItemAction
    {
        public ActionType()
        {
            // The no-arg form passes null as the UI object to ItemAction.
            this(null);
        }

        public ActionType(IUIObject uiObject)
        {
            super(uiObject);
            // Reads resHelper from the enclosing list UI, so the action must be built after
            // resHelper is assigned.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionType.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Swing's actionPerformed cannot declare checked exceptions, so any exception from the
            // hook is caught here and handed to the enclosing UI's handUIException.
            try {
                AbstractTaxTransLogListUI.this.actionType_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnRetry in jbInit; its clicks reach actionRetry_actionPerformed.
     */
    protected class ActionRetry extends ItemAction
    {
        public ActionRetry()
        {
            this(null);
        }

        public ActionRetry(IUIObject uiObject)
        {
            super(uiObject);
            // The key "ActionRetry.NAME" is looked up in the bundle named after
            // AbstractTaxTransLogListUI, because resHelper was built from that class name.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionRetry.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransLogListUI.this.actionRetry_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnConfirmSuccess; it forwards to actionConfirmSuccess_actionPerformed.
     */
    protected class ActionConfirmSuccess extends ItemAction
    {
        public ActionConfirmSuccess()
        {
            this(null);
        }

        public ActionConfirmSuccess(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionConfirmSuccess.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Failures of the hook go to handUIException instead of leaving this callback.
                AbstractTaxTransLogListUI.this.actionConfirmSuccess_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnConfirmFailure; it forwards to actionConfirmFailure_actionPerformed.
     */
    protected class ActionConfirmFailure extends ItemAction
    {
        public ActionConfirmFailure()
        {
            this(null);
        }

        public ActionConfirmFailure(IUIObject uiObject)
        {
            super(uiObject);
            // The label comes from "ActionConfirmFailure.NAME" at construction time, so a later
            // change to resHelper does not relabel it.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionConfirmFailure.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransLogListUI.this.actionConfirmFailure_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnMarkComplete; it forwards to actionMarkComplete_actionPerformed.
     */
    protected class ActionMarkComplete extends ItemAction
    {
        public ActionMarkComplete()
        {
            this(null);
        }

        public ActionMarkComplete(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionMarkComplete.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransLogListUI.this.actionMarkComplete_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnSetCommunication; it forwards to actionSetCommunication_actionPerformed.
     */
    protected class ActionSetCommunication extends ItemAction
    {
        public ActionSetCommunication()
        {
            this(null);
        }

        public ActionSetCommunication(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionSetCommunication.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Calls the enclosing UI's hook explicitly through AbstractTaxTransLogListUI.this,
                // so a subclass override of that hook is what runs.
                AbstractTaxTransLogListUI.this.actionSetCommunication_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnTaxMsgSetting; it forwards to actionTaxMsgSetting_actionPerformed.
     */
    protected class ActionTaxMsgSetting extends ItemAction
    {
        public ActionTaxMsgSetting()
        {
            this(null);
        }

        public ActionTaxMsgSetting(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionTaxMsgSetting.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransLogListUI.this.actionTaxMsgSetting_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnFreeMarker; it forwards to actionFreeMarker_actionPerformed.
     */
    protected class ActionFreeMarker extends ItemAction
    {
        public ActionFreeMarker()
        {
            this(null);
        }

        public ActionFreeMarker(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionFreeMarker.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransLogListUI.this.actionFreeMarker_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnLocalService; it forwards to actionLocalService_actionPerformed.
     */
    protected class ActionLocalService extends ItemAction
    {
        public ActionLocalService()
        {
            this(null);
        }

        public ActionLocalService(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionLocalService.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransLogListUI.this.actionLocalService_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnRemoteService; it forwards to actionRemoteService_actionPerformed.
     */
    protected class ActionRemoteService extends ItemAction
    {
        public ActionRemoteService()
        {
            this(null);
        }

        public ActionRemoteService(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionRemoteService.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractTaxTransLogListUI.this.actionRemoteService_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    /**
     * Bound to btnDump; it forwards to actionDump_actionPerformed.
     */
    protected class ActionDump extends ItemAction
    {
        public ActionDump()
        {
            this(null);
        }

        public ActionDump(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionDump.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Any exception from the dump hook is caught here and shown through
                // handUIException.
                AbstractTaxTransLogListUI.this.actionDump_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
