/*
 * Builds the check result list screen on ListUI. It shows three buttons, labeled from this class's
 * bundle, in a flow panel above the inherited main table. getBizInterface supplies the remote
 * CheckResult business interface that the list's data calls go through. createNewData supplies a
 * blank CheckResultInfo for each new record.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckResultListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractCheckResultListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckResultListUI.class);
    protected KDButton btnHandle;
    protected KDButton btnViewIndex;
    protected KDButton btnViewItem;

    public AbstractCheckResultListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractCheckResultListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.btnHandle = new KDButton();
        this.btnHandle.setName("btnHandle");
        this.btnViewIndex = new KDButton();
        this.btnViewIndex.setName("btnViewIndex");
        this.btnViewItem = new KDButton();
        this.btnViewItem.setName("btnViewItem");
        // The button texts come from the bundle set at the start of jbInit, so the buttons must be
        // created after that line.
        this.btnHandle.setText(resHelper.getString("btnHandle.text"));
        this.btnViewIndex.setText(resHelper.getString("btnViewIndex.text"));
        this.btnViewItem.setText(resHelper.getString("btnViewItem.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // BorderLayout with the table at CENTER and the button panel at NORTH. The table takes all
        // the height the panel does not use.
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Each button gets the same 150×19 preferred size, so the flow panel lays them out in
        // equal slots from the left.
        btnHandle.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnHandle);
        btnViewIndex.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnViewIndex);
        btnViewItem.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(btnViewItem);
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    /**
     * Returns what CheckResultFactory.getRemoteInstance gives. Any exception from the factory
     * reaches the caller because the method declares throws Exception.
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return CheckResultFactory.getRemoteInstance();
    }

    /**
     * Each call returns a new, empty CheckResultInfo, so new records never share an object.
     */
    protected IObjectValue createNewData()
    {
        return new CheckResultInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckResultListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckResultListUI");
    }
}
