/*
 * Builds a list screen for check account view records, with the main table filling the centre and
 * a left-aligned strip of two label containers and two prompt boxes above it. The constructor
 * creates the controls and reads their texts from a resource bundle, and initUIContentLayout then
 * places them. New rows start from a fresh CheckAccountViewInfo. The handler class name and the
 * metadata key link the screen to its server-side handler and to its stored definition.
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
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckAccountViewListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractCheckAccountViewListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckAccountViewListUI.class);
    protected KDLabelContainer kDLabelContainer1;
    protected KDLabelContainer kDLabelContainer2;
    protected KDBizPromptBox prmtCheckAcct;
    protected KDBizPromptBox prmtCompany;

    /**
     * jbInit runs before initUIP so that every control field is set. initUIContentLayout
     * dereferences those fields, so it must not run before jbInit.
     */
    public AbstractCheckAccountViewListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, not by getClass(), so concrete
        // subclasses read these same keys.
        this.resHelper = new ResourceBundleHelper(AbstractCheckAccountViewListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDLabelContainer2 = new KDLabelContainer();
        this.kDLabelContainer2.setName("kDLabelContainer2");
        this.prmtCheckAcct = new KDBizPromptBox();
        this.prmtCheckAcct.setName("prmtCheckAcct");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        // The label takes 100 of the container's 270 pixel preferred width, which leaves 170
        // pixels for the rest of the container.
        this.kDLabelContainer1.setBoundLabelLength(100);
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        this.kDLabelContainer2.setBoundLabelText(resHelper.getString("kDLabelContainer2.boundLabelText"));
        this.kDLabelContainer2.setBoundLabelLength(100);
        this.kDLabelContainer2.setBoundLabelUnderline(true);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // Wrapping the table in a scroll pane in the centre region gives it all the space the
        // north strip leaves.
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
        KDPanel pnlExtra = new KDPanel();
        // FlowLayout.LEFT keeps the controls in the order they are added. The widths 270 + 270 +
        // 150 + 150 plus five default 5 pixel gaps come to 865, which fits inside the 1013 pixel
        // width.
        pnlExtra.setLayout(new FlowLayout(FlowLayout.LEFT));
        kDLabelContainer1.setPreferredSize(new Dimension(270, 19));
        pnlExtra.add(kDLabelContainer1);
        kDLabelContainer2.setPreferredSize(new Dimension(270, 19));
        pnlExtra.add(kDLabelContainer2);
        prmtCheckAcct.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(prmtCheckAcct);
        prmtCompany.setPreferredSize(new Dimension(150, 19));
        pnlExtra.add(prmtCompany);
        this.add(pnlExtra, BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // Each call returns a new CheckAccountViewInfo, so two new rows never share one object.
        return new CheckAccountViewInfo();
    }

    public String getUIHandlerClassName()
    {
        // The handler is named by a string that the compiler does not check. It must match the
        // handler's package and class name exactly.
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckAccountViewListUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Names the concrete CheckAccountViewListUI in the client package, not this abstract
        // class, so every subclass reports the same metadata key.
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckAccountViewListUI");
    }
}
