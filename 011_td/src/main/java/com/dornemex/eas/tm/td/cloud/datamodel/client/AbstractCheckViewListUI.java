/*
 * Builds the check view list screen on ListUI, with three labeled prompt boxes (company, index and
 * item) above the inherited main table. jbInit creates each prompt box and a KDLabelContainer for
 * it, and gives every container a bundle label text, a label length of 100 and an underline.
 * initUIContentLayout puts the containers in a flow panel at NORTH. Only after that does it set
 * each prompt box as its container's editor, so the boxes appear on screen only through their
 * containers.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckViewListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractCheckViewListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckViewListUI.class);
    protected KDLabelContainer companyContainer;
    protected KDLabelContainer indexContainer;
    protected KDLabelContainer itemContainer;
    protected KDBizPromptBox prmtCompany;
    protected KDBizPromptBox prmtIndex;
    protected KDBizPromptBox prmtItem;

    public AbstractCheckViewListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must come first, because the title and all three container labels below are read through
        // this bundle.
        this.resHelper = new ResourceBundleHelper(AbstractCheckViewListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.companyContainer = new KDLabelContainer();
        this.companyContainer.setName("companyContainer");
        this.indexContainer = new KDLabelContainer();
        this.indexContainer.setName("indexContainer");
        this.itemContainer = new KDLabelContainer();
        this.itemContainer.setName("itemContainer");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.prmtIndex = new KDBizPromptBox();
        this.prmtIndex.setName("prmtIndex");
        this.prmtItem = new KDBizPromptBox();
        this.prmtItem.setName("prmtItem");
        // All three containers use the same label length and underline, so their labels look
        // alike.
        this.companyContainer.setBoundLabelText(resHelper.getString("companyContainer.boundLabelText"));
        this.companyContainer.setBoundLabelLength(100);
        this.companyContainer.setBoundLabelUnderline(true);
        this.indexContainer.setBoundLabelText(resHelper.getString("indexContainer.boundLabelText"));
        this.indexContainer.setBoundLabelLength(100);
        this.indexContainer.setBoundLabelUnderline(true);
        this.itemContainer.setBoundLabelText(resHelper.getString("itemContainer.boundLabelText"));
        this.itemContainer.setBoundLabelLength(100);
        this.itemContainer.setBoundLabelUnderline(true);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // The table fills CENTER and the container panel sits at NORTH, inside 1013×629 bounds.
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
        KDPanel pnlExtra = new KDPanel();
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Each container gets a 270×19 preferred size, so the flow panel lines the three up from
        // the left and wraps them when the width runs out.
        companyContainer.setPreferredSize(new Dimension(270, 19));
        pnlExtra.add(companyContainer);
        indexContainer.setPreferredSize(new Dimension(270, 19));
        pnlExtra.add(indexContainer);
        itemContainer.setPreferredSize(new Dimension(270, 19));
        pnlExtra.add(itemContainer);
        this.add(pnlExtra, BorderLayout.NORTH);
        // Each prompt box is shown only as the bound editor of its container. It is never added to
        // a panel directly.
        companyContainer.setBoundEditor(prmtCompany);
        indexContainer.setBoundEditor(prmtIndex);
        itemContainer.setBoundEditor(prmtItem);
    }

    private void registerBindings()
    {
    }

    /**
     * Returns a new, empty CheckViewInfo on every call.
     */
    protected IObjectValue createNewData()
    {
        return new CheckViewInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckViewListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckViewListUI");
    }
}
