/*
 * Builds the edit form for an ArchiveUrlInfo. It creates three combo boxes and three text fields
 * and ties each to a property of the edited object. Construction runs in a fixed order: the base
 * EditUI first, then jbInit to create and bind the controls, then initUIP. initUIContentLayout
 * places the controls by absolute pixel bounds. setDataObject keeps a typed reference in editData.
 * A change in the archive type combo reaches comboArchiveType_itemStateChanged, which does nothing
 * here and can be overridden.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of ArchiveUrlEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractArchiveUrlEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractArchiveUrlEditUI.class);
    protected KDComboBox comboArchiveType;
    protected KDComboBox comboCompanyType;
    protected KDComboBox comboMaterialType;
    protected KDLabelContainer contName;
    protected KDTextField remark;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * Set only by setDataObject, so it stays null until a data object is supplied.
     */
    protected ArchiveUrlInfo editData = null;

    public AbstractArchiveUrlEditUI() throws Exception
    {
        super();
        // Set before jbInit and initUIP run, so the name is already in place when they execute.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractArchiveUrlEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.comboArchiveType = new KDComboBox();
        this.comboArchiveType.setName("comboArchiveType");
        this.comboCompanyType = new KDComboBox();
        this.comboCompanyType.setName("comboCompanyType");
        this.comboMaterialType = new KDComboBox();
        this.comboMaterialType.setName("comboMaterialType");
        this.contName = new KDLabelContainer();
        this.contName.setName("contName");
        this.remark = new KDTextField();
        this.remark.setName("remark");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.contName.setBoundLabelText(resHelper.getString("contName.boundLabelText"));
        this.contName.setBoundLabelLength(100);
        this.contName.setBoundLabelUnderline(true);
        // Any exception from the hook is passed to handUIException, so the listener itself never
        // throws.
        this.comboArchiveType.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                try {
                    comboArchiveType_itemStateChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        // Runs last in jbInit because each binding names a control field, and all of those are
        // created above.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // With a null layout every control needs explicit bounds: two columns 300 wide at x 10 and
        // 330, on rows at y 10, 35 and 60, 25 pixels apart.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        comboArchiveType.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(comboArchiveType, null);
        comboCompanyType.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(comboCompanyType, null);
        comboMaterialType.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(comboMaterialType, null);
        contName.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(contName, null);
        remark.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(remark, null);
        txtNumber.setBounds(new Rectangle(330, 60, 300, 19));
        this.add(txtNumber, null);
        this.setPreferredSize(new Dimension(640, 420));
        // txtName is never added to the panel directly; it appears only as the editor inside
        // contName.
        contName.setBoundEditor(txtName);
    }

    /**
     * Each binding links a property name on the edited object to one control's property:
     * selectedItem for the combos, text for the fields.
     */
    private void registerBindings()
    {
        dataBinder.registerBinding("archiveType", com.dornemex.eas.tm.td.cloud.TaxArchiveType.class, this.comboArchiveType, "selectedItem");
        dataBinder.registerBinding("companyType", com.dornemex.eas.tm.td.cloud.companyType.class, this.comboCompanyType, "selectedItem");
        dataBinder.registerBinding("materialType", com.dornemex.eas.tm.td.cloud.MaterialType.class, this.comboMaterialType, "selectedItem");
        dataBinder.registerBinding("remark", String.class, this.remark, "text");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    /**
     * The cast throws ClassCastException for any object that is not an ArchiveUrlInfo, and it runs
     * after the base class has already taken the object.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (ArchiveUrlInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.ArchiveUrlEditUIHandler";
    }

    /**
     * Empty here; the combo's listener calls it on every item change, so a subclass can override
     * it to react.
     */
    public void comboArchiveType_itemStateChanged(java.awt.event.ItemEvent e)
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "ArchiveUrlEditUI");
    }
}
