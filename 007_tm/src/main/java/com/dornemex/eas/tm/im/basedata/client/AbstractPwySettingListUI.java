/*
 * Sets up a list screen for PwySettingInfo records with three actions: "actionParam",
 * "actionOpenDisk" and "actionCloseDisk". The last two are bound to the buttons btnOpenDisk and
 * btnCloseDisk. jbInit runs in the constructor before initUIP, and it creates every action before
 * any button is bound to one. initUIContentLayout puts both buttons in a top grid and the
 * inherited tblMain in a scroll pane in the centre. Each action class forwards its click to the
 * matching _actionPerformed method of the outer UI and passes any exception to handUIException.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.DynamicObjectFactory;
import com.dornemex.bos.framework.IDynamicObject;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwySettingStatusEnum;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractPwySettingListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractPwySettingListUI.class);
    protected KDWorkButton btnCloseDisk;
    protected KDWorkButton btnOpenDisk;
    protected ActionParam actionParam = null;
    protected ActionOpenDisk actionOpenDisk = null;
    protected ActionCloseDisk actionCloseDisk = null;

    public AbstractPwySettingListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Comes first, because the title and all three action constructors look up their names
        // through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractPwySettingListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionParam = new ActionParam(this);
        // Each action is registered under a key equal to its field name, which is how the action
        // manager looks it up.
        getActionManager().registerAction("actionParam", actionParam);
        this.actionOpenDisk = new ActionOpenDisk(this);
        getActionManager().registerAction("actionOpenDisk", actionOpenDisk);
        this.actionCloseDisk = new ActionCloseDisk(this);
        getActionManager().registerAction("actionCloseDisk", actionCloseDisk);
        this.btnCloseDisk = new KDWorkButton();
        this.btnCloseDisk.setName("btnCloseDisk");
        this.btnOpenDisk = new KDWorkButton();
        this.btnOpenDisk.setName("btnOpenDisk");
        // These bindings need the action objects created above, so they must stay after the action
        // construction.
        this.btnCloseDisk.setAction(actionCloseDisk);
        this.btnOpenDisk.setAction(actionOpenDisk);
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Three slots per row: btnCloseDisk is added first and takes slot one, and btnOpenDisk
        // takes slot two.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(btnCloseDisk);
        head.add(btnOpenDisk);
        this.add(head, java.awt.BorderLayout.NORTH);
        // tblMain is inherited from ListUI rather than created here, and it fills the centre
        // region.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // Returns a new PwySettingInfo, the value type this list works with.
        return new com.dornemex.eas.tm.im.PwySettingInfo();
    }

    public String getUIHandlerClassName()
    {
        // The handler is named as a string, so a wrong name surfaces only at run time.
        return "com.dornemex.eas.tm.im.basedata.app.PwySettingListUIHandler";
    }

    /**
     * Has no body at this level; ActionOpenDisk sends each click here.
     */
    public void actionOpenDisk_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Has no body at this level; ActionCloseDisk sends each click here.
     */
    public void actionCloseDisk_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Has no body at this level; ActionParam sends each click here.
     */
    public void actionParam_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "PwySettingListUI");
    }

    protected class ActionParam extends ItemAction
    {
        public ActionParam()
        {
            // Chains to the main constructor with a null owning UI.
            this(null);
        }

        public ActionParam(IUIObject uiObject)
        {
            super(uiObject);
            // Takes the label from the outer UI's resHelper, so it relies on jbInit having set it.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionParam.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Catches any exception from the handler and passes it to handUIException, so it does
            // not propagate out of actionPerformed.
            try {
                AbstractPwySettingListUI.this.actionParam_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionOpenDisk extends ItemAction
    {
        public ActionOpenDisk()
        {
            this(null);
        }

        public ActionOpenDisk(IUIObject uiObject)
        {
            super(uiObject);
            // The label key follows the pattern of class name plus ".NAME".
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOpenDisk.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Failures in the open handler go to handUIException, as in the other actions.
                AbstractPwySettingListUI.this.actionOpenDisk_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionCloseDisk extends ItemAction
    {
        public ActionCloseDisk()
        {
            this(null);
        }

        public ActionCloseDisk(IUIObject uiObject)
        {
            super(uiObject);
            // The label key follows the pattern of class name plus ".NAME".
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCloseDisk.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Failures in the close handler go to handUIException, as in the other actions.
                AbstractPwySettingListUI.this.actionCloseDisk_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
