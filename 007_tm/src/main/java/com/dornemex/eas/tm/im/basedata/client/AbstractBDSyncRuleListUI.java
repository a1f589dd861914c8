/*
 * Sets up a list screen for BDSyncRuleInfo records. The constructor runs the superclass, then
 * jbInit, which loads the title from the resource bundle, then initUIP. The layout puts the
 * inherited tblMain table, inside a scroll pane, in the center of a BorderLayout. createNewData
 * supplies the record type and getMetaDataPK the key that names this screen.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleFactory;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleInfo;
import com.dornemex.eas.tm.im.basedata.BaseDataStatusEnum;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

public abstract class AbstractBDSyncRuleListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractBDSyncRuleListUI.class);

    /**
     * The order is fixed: super() first, then jbInit, which assigns resHelper and sets the title,
     * then initUIP, so initUIP always runs with resHelper already assigned.
     */
    public AbstractBDSyncRuleListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, not by the concrete subclass, so
        // every subclass reads "this.title" from the same bundle.
        this.resHelper = new ResourceBundleHelper(AbstractBDSyncRuleListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * Returns a new, empty BDSyncRuleInfo on each call; nothing is copied from any selected row.
     */
    protected IObjectValue createNewData()
    {
        return new com.dornemex.eas.tm.im.basedata.BDSyncRuleInfo();
    }

    /**
     * Builds a new key on each call from this package and the name "BDSyncRuleListUI", without the
     * Abstract prefix.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "BDSyncRuleListUI");
    }
}
