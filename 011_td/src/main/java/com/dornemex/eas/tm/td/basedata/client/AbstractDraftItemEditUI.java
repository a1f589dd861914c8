/*
 * Builds the edit form for a draft item: a state combo box, description, name and number fields in
 * labelled containers, another labelled container and a scroll pane, placed in a fixed two-column
 * grid. jbInit creates the controls, gives each container its label from the bundle, and registers
 * bindings for description, name and number. initUIContentLayout positions everything and attaches
 * each text field to its container. setDataObject keeps editData pointing at the object the form
 * is given.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.basedata.DraftItemInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of DraftItemEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractDraftItemEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDraftItemEditUI.class);
    protected KDComboBox cbState;
    protected KDLabelContainer contDescription;
    protected KDLabelContainer contName;
    protected KDLabelContainer contNumber;
    protected KDLabelContainer kDLabelContainer1;
    protected KDScrollPane kDScrollPane1;
    protected KDTextField txtDescription;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * This stays null until setDataObject is called, and afterwards holds the same object cast to
     * DraftItemInfo.
     */
    protected DraftItemInfo editData = null;

    public AbstractDraftItemEditUI() throws Exception
    {
        super();
        // This is set before jbInit and initUIP run; the string matches the editData field's name.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper comes first because the title and every container label below are read from
        // it.
        this.resHelper = new ResourceBundleHelper(AbstractDraftItemEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.cbState = new KDComboBox();
        this.cbState.setName("cbState");
        this.contDescription = new KDLabelContainer();
        this.contDescription.setName("contDescription");
        this.contName = new KDLabelContainer();
        this.contName.setName("contName");
        this.contNumber = new KDLabelContainer();
        this.contNumber.setName("contNumber");
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.kDScrollPane1 = new KDScrollPane();
        this.kDScrollPane1.setName("kDScrollPane1");
        this.txtDescription = new KDTextField();
        this.txtDescription.setName("txtDescription");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Every container gets the same 100-pixel underlined label, so labels line up in both
        // columns.
        this.contDescription.setBoundLabelText(resHelper.getString("contDescription.boundLabelText"));
        this.contDescription.setBoundLabelLength(100);
        this.contDescription.setBoundLabelUnderline(true);
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));
        this.contName.setBoundLabelLength(100);
        this.contName.setBoundLabelUnderline(true);
        this.contNumber.setBoundLabelText(resHelper.getString("contNumber.boundLabelText"));
        this.contNumber.setBoundLabelLength(100);
        this.contNumber.setBoundLabelUnderline(true);
        this.kDLabelContainer1.setBoundLabelText(resHelper.getString("kDLabelContainer1.boundLabelText"));
        this.kDLabelContainer1.setBoundLabelLength(100);
        this.kDLabelContainer1.setBoundLabelUnderline(true);
        // Bindings are registered last, since they refer to the text fields created above, which
        // would otherwise still be null.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // cbState at 10,10 and contDescription at 330,10 form the first row, contName and
        // contNumber fill the second at y=35, and kDLabelContainer1 sits at y=60. The scroll pane
        // then spans 620 pixels from y=85, ending at y=265.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        cbState.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(cbState, null);
        contDescription.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(contDescription, null);
        contName.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(contName, null);
        contNumber.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(contNumber, null);
        kDLabelContainer1.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(kDLabelContainer1, null);
        kDScrollPane1.setBounds(new Rectangle(10, 85, 620, 180));
        this.add(kDScrollPane1, null);
        this.setPreferredSize(new Dimension(640, 420));
        // The three text fields are never added to the panel directly; each appears only through
        // the container it is bound to here.
        contDescription.setBoundEditor(txtDescription);
        contName.setBoundEditor(txtName);
        contNumber.setBoundEditor(txtNumber);
    }

    private void registerBindings()
    {
        // Each bound property is a String mapped to a text field's text, for example the bound
        // object's name to txtName.
        dataBinder.registerBinding("description", String.class, this.txtDescription, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // A null argument leaves editData null; an object that is not a DraftItemInfo throws
        // ClassCastException after super has already received it.
        this.editData = (DraftItemInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.DraftItemEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "DraftItemEditUI");
    }
}
