/*
 * Sets up the export solution list screen: a tree beside the inherited table in a horizontal
 * split, with no actions of its own. Its rows come from the DEtoolSolution remote interface, new
 * ones start as empty DEtoolSolutionInfo objects, and requests name DEToolSolutionListUIHandler.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.IUIActionPostman;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.client.TreeListUI;
import java.awt.BorderLayout;
import org.apache.log4j.Logger;

/**
 * Controls, layout and actions of DEToolSolutionListUI; the subclass supplies the action bodies.
 */
public abstract class AbstractDEToolSolutionListUI extends TreeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDEToolSolutionListUI.class);
    protected ResourceBundleHelper resHelper = null;

    /**
     * jbInit only loads the resource bundle before initUIP runs.
     */
    public AbstractDEToolSolutionListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractDEToolSolutionListUI.class.getName());
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout());
        // The tree goes into its view before the view goes into the left pane, so the split shows
        // treeMain on the left and the scrolled table on the right.
        treeView.setTree(treeMain);
        javax.swing.JSplitPane split = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT, treeView, new KDScrollPane(tblMain));
        split.setDividerLocation(220); // the tree as wide as the other tree lists'
        this.add(split, BorderLayout.CENTER);
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tools.datatask.app.DEToolSolutionListUIHandler";
    }

    /**
     * A null postman from super is returned as it is; otherwise it carries a request context
     * naming the handler.
     */
    public IUIActionPostman prepareInit()
    {
        IUIActionPostman clientHanlder = super.prepareInit();
        if (clientHanlder != null) {
            RequestContext request = new RequestContext();
            request.setClassName(getUIHandlerClassName());
            clientHanlder.setRequestContext(request);
        }
        return clientHanlder;
    }

    public boolean isPrepareInit()
    {
        return false;
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tools.datatask.client", "DEToolSolutionListUI");
    }

    /** The list's objects: the export solutions. */
    protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception
    {
        return com.dornemex.eas.tools.datatask.DEtoolSolutionFactory.getRemoteInstance();
    }

    /**
     * New entries in the list start as empty DEtoolSolutionInfo objects.
     */
    protected com.dornemex.bos.dao.IObjectValue createNewData()
    {
        return new com.dornemex.eas.tools.datatask.DEtoolSolutionInfo();
    }

}
