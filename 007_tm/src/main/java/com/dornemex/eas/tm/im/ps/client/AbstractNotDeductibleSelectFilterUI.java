/*
 * Extends InvoiceCheckFilterUI with its own set of controls. jbInit creates a company prompt box
 * and eight radio buttons and names each after its field. initUIContentLayout lays the nine
 * controls out in a three-column grid at the top of the panel. The title comes from a bundle keyed
 * by this class's name, and the handler class name and metadata key point to the
 * NotDeductibleSelectFilterUI entries instead of the parent's.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.ps.CheckQueryDataInfo;
import com.dornemex.eas.tm.im.ps.CheckQueryInfo;
import com.dornemex.eas.util.SysUtil;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractNotDeductibleSelectFilterUI extends com.dornemex.eas.tm.im.ps.client.InvoiceCheckFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractNotDeductibleSelectFilterUI.class);
    /**
     * Java hides any same-named superclass field inside this class, so within this class these
     * names refer only to the controls created in this class's jbInit.
     */
    protected KDBizPromptBox prmtCompanyOrgUnit;
    protected KDRadioButton rdAll;
    protected KDRadioButton rdChecked;
    protected KDRadioButton rdElecSpecial;
    protected KDRadioButton rdFullElecSpecial;
    protected KDRadioButton rdSpecial;
    protected KDRadioButton rdToll;
    protected KDRadioButton rdUnChecked;
    protected KDRadioButton rdVehicle;

    /**
     * super() builds the whole parent screen before this class's jbInit creates its controls, and
     * initUIP runs after both.
     */
    public AbstractNotDeductibleSelectFilterUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Whatever helper the inherited resHelper held is replaced, so this title and later texts
        // resolve from this class's bundle; the next line overwrites any title set before.
        this.resHelper = new ResourceBundleHelper(AbstractNotDeductibleSelectFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.prmtCompanyOrgUnit = new KDBizPromptBox();
        this.prmtCompanyOrgUnit.setName("prmtCompanyOrgUnit");
        this.rdAll = new KDRadioButton();
        this.rdAll.setName("rdAll");
        this.rdChecked = new KDRadioButton();
        this.rdChecked.setName("rdChecked");
        this.rdElecSpecial = new KDRadioButton();
        this.rdElecSpecial.setName("rdElecSpecial");
        this.rdFullElecSpecial = new KDRadioButton();
        this.rdFullElecSpecial.setName("rdFullElecSpecial");
        this.rdSpecial = new KDRadioButton();
        this.rdSpecial.setName("rdSpecial");
        this.rdToll = new KDRadioButton();
        this.rdToll.setName("rdToll");
        this.rdUnChecked = new KDRadioButton();
        this.rdUnChecked.setName("rdUnChecked");
        this.rdVehicle = new KDRadioButton();
        this.rdVehicle.setName("rdVehicle");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Nine controls in three columns fill exactly three rows: prmtCompanyOrgUnit, rdAll and
        // rdChecked form the first row, and rdToll, rdUnChecked and rdVehicle the last.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(prmtCompanyOrgUnit);
        head.add(rdAll);
        head.add(rdChecked);
        head.add(rdElecSpecial);
        head.add(rdFullElecSpecial);
        head.add(rdSpecial);
        head.add(rdToll);
        head.add(rdUnChecked);
        head.add(rdVehicle);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler is named only by this string, so the compiler cannot check it; renaming that
        // class requires changing this literal.
        return "com.dornemex.eas.tm.im.ps.app.NotDeductibleSelectFilterUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Subclasses inherit this key unless they override it, so they share the
        // NotDeductibleSelectFilterUI metadata entry.
        return new MetaDataPK("com.dornemex.eas.tm.im.ps.client", "NotDeductibleSelectFilterUI");
    }
}
