/*
 * Builds the tax item type edit form. jbInit creates a combo box and four text fields and
 * registers their bindings, initUIContentLayout places them in a fixed two-column grid, and
 * setDataObject keeps the bound record in editData as a TaxItemTypeInfo. The constructor sets
 * defaultObjectName before jbInit and calls initUIP after it, so the controls already exist when
 * both the binding registration and initUIP run.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxItemTypeEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxItemTypeEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxItemTypeEditUI.class);
    protected KDComboBox comboSign;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    protected KDTextField txtSimName;
    protected KDTextField txtSimpleName;
    protected TaxItemTypeInfo editData = null;

    public AbstractTaxItemTypeEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxItemTypeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.comboSign = new KDComboBox();
        this.comboSign.setName("comboSign");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.txtSimName = new KDTextField();
        this.txtSimName.setName("txtSimName");
        this.txtSimpleName = new KDTextField();
        this.txtSimpleName.setName("txtSimpleName");
        // Bindings come last because they reference the control fields assigned just above.
        this.registerBindings();
    }

    /**
     * Uses absolute layout in two columns at x 10 and x 330 with rows 25 pixels apart. The five
     * fields fill two full rows and the left cell of a third row at y 60.
     */
    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        comboSign.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(comboSign, null);
        txtName.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtNumber, null);
        txtSimName.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtSimName, null);
        txtSimpleName.setBounds(new Rectangle(10, 60, 300, 19));
        this.add(txtSimpleName, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        // The sign combo exchanges its selectedItem with the sign property as a
        // TaxItemTypeSignEnum value, while the four text fields exchange plain strings through
        // text.
        dataBinder.registerBinding("sign", com.dornemex.eas.tm.td.basedata.TaxItemTypeSignEnum.class, this.comboSign, "selectedItem");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
        dataBinder.registerBinding("simName", String.class, this.txtSimName, "text");
        dataBinder.registerBinding("simpleName", String.class, this.txtSimpleName, "text");
    }

    /**
     * Calls the superclass first and then keeps a typed reference; a record of any other type
     * fails the cast with ClassCastException.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (TaxItemTypeInfo) dataObject;
    }

    /**
     * Names this screen's metadata by package and UI name, returning a new key object on each
     * call.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "TaxItemTypeEditUI");
    }
}
