/*
 * A list screen on top of ListUI with one extra action. jbInit loads this class's bundle, sets the
 * title and creates and registers actionUpgrade. ActionUpgrade forwards to
 * actionUpgrade_actionPerformed and sends any exception to handUIException. initUIContentLayout
 * shows the inherited tblMain in a scroll pane, createNewData supplies a fresh
 * DataUpgradeTraceInfo, and the handler class name and metadata key link the screen to its
 * DataUpgradeTraceListUI entries.
 */
package com.dornemex.eas.tm.im.upgrade.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.core.fm.ContextHelperFactory;
import com.dornemex.eas.base.core.util.EmptyUtil;
import com.dornemex.eas.base.permission.Administrator;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.PermissionUtils;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import org.apache.log4j.Logger;

public abstract class AbstractDataUpgradeTraceListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataUpgradeTraceListUI.class);
    /**
     * Null until jbInit, which also registers it with the action manager under the key
     * "actionUpgrade".
     */
    protected ActionUpgrade actionUpgrade = null;

    /**
     * super() has to build the list screen first, since the layout relies on the inherited
     * tblMain; initUIP runs after the action exists.
     */
    public AbstractDataUpgradeTraceListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // This must precede the creation of ActionUpgrade, whose constructor reads
        // "ActionUpgrade.NAME" from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractDataUpgradeTraceListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionUpgrade = new ActionUpgrade(this);
        getActionManager().registerAction("actionUpgrade", actionUpgrade);
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // The scroll pane is the only component placed in the BorderLayout, so the table in CENTER
        // takes the whole panel and scrolls when its rows do not fit.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * Returns a new DataUpgradeTraceInfo on every call, so no two callers share one value object.
     */
    protected IObjectValue createNewData()
    {
        return new com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.upgrade.app.DataUpgradeTraceListUIHandler";
    }

    /**
     * Empty here; overriding it gives the upgrade action its effect, and
     * ActionUpgrade.actionPerformed catches whatever it throws.
     */
    public void actionUpgrade_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Subclasses inherit this key unless they override it.
        return new MetaDataPK("com.dornemex.eas.tm.im.upgrade.client", "DataUpgradeTraceListUI");
    }

    protected class ActionUpgrade extends ItemAction
    {
        public ActionUpgrade()
        {
            this(null);
        }

        /**
         * A null uiObject comes only from the no-argument constructor; the label is read from the
         * bundle once, at construction.
         */
        public ActionUpgrade(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionUpgrade.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDataUpgradeTraceListUI.this.actionUpgrade_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}
