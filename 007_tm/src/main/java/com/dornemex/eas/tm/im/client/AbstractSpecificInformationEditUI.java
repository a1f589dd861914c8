/*
 * Sets up an edit screen for a specific-information bill with three tables, each in its own tab,
 * and keeps the bill object in editData. jbInit creates the tables and panels. It gives
 * kdtSpecInfo and kdtSpecInfoEntries one keyed column per name in their column arrays, plus a head
 * row showing the keys, and hides the entries table's id and SpecInfoData columns.
 * initUIContentLayout wraps each table in a scroll pane inside a panel and adds the panels as
 * tabs. setDataObject stores the bill both in the superclass and in editData, while loadFields and
 * storeFields pass straight to dataBinder. The two ChangedStopped hooks are empty, and no listener
 * in this class calls them.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.SpecificInformationEntryCollection;
import com.dornemex.eas.tm.im.SpecificInformationEntryInfo;
import com.dornemex.eas.tm.im.SpecificInformationFactory;
import com.dornemex.eas.tm.im.SpecificInformationInfo;
import com.dornemex.eas.tm.im.TMProvCityRegionBizPromptBox;
import com.dornemex.eas.tm.im.common.uihelper.SpecificServiceFieldProperties;
import com.dornemex.eas.tm.im.common.uihelper.SpecificServiceUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.enums.EnumUtils;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractSpecificInformationEditUI extends CoreBillEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSpecificInformationEditUI.class);
    protected KDTable kdtSpecInfo;
    protected KDTable kdtSpecInfoEntries;
    protected KDTable table;
    protected com.dornemex.bos.ctrl.swing.KDTabbedPane kDTabbedPane1;
    protected com.dornemex.bos.ctrl.swing.KDPanel kDPanel1;
    protected com.dornemex.bos.ctrl.swing.KDPanel kDPSpeInfo;
    protected com.dornemex.bos.ctrl.swing.KDPanel kDPSpeInfoEntries;
    /**
     * This holds the same object last passed to setDataObject, cast to SpecificInformationInfo,
     * and stays null until the first call.
     */
    protected com.dornemex.eas.tm.im.SpecificInformationInfo editData = null;

    public AbstractSpecificInformationEditUI() throws Exception
    {
        super();
        // jbInit builds all tables and panels before initUIP runs, so none of these fields is null
        // by then.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The resource helper must exist before the title is read from it on the next line.
        this.resHelper = new ResourceBundleHelper(AbstractSpecificInformationEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kdtSpecInfo = new KDTable();
        this.kdtSpecInfo.setName("kdtSpecInfo");
        this.kdtSpecInfoEntries = new KDTable();
        this.kdtSpecInfoEntries.setName("kdtSpecInfoEntries");
        // table gets no columns here; it is only placed in the first tab.
        this.table = new KDTable();
        this.table.setName("table");
        this.kDTabbedPane1 = new com.dornemex.bos.ctrl.swing.KDTabbedPane();
        this.kDTabbedPane1.setName("kDTabbedPane1");
        this.kDPanel1 = new com.dornemex.bos.ctrl.swing.KDPanel();
        this.kDPanel1.setName("kDPanel1");
        this.kDPSpeInfo = new com.dornemex.bos.ctrl.swing.KDPanel();
        this.kDPSpeInfo.setName("kDPSpeInfo");
        this.kDPSpeInfoEntries = new com.dornemex.bos.ctrl.swing.KDPanel();
        this.kDPSpeInfoEntries.setName("kDPSpeInfoEntries");
        // The column arrays are static, so they are filled when the class loads. That is before
        // any constructor reaches this line, even though they are declared below jbInit.
        initTable(kdtSpecInfo, KDTSPECINFO_COLUMNS);
        initTable(kdtSpecInfoEntries, KDTSPECINFOENTRIES_COLUMNS);
        // Hidden columns still exist and keep their cells, so a row's id and data stay readable by
        // key while the user does not see them. getColumn finds these keys only because initTable
        // has just added them.
        this.kdtSpecInfoEntries.getColumn("id").getStyleAttributes().setHided(true);
        this.kdtSpecInfoEntries.getColumn("SpecInfoData").getStyleAttributes().setHided(true);
        registerBindings();
    }

    /** kdtSpecInfo's columns: the header fields of every specific service (SpecificServiceUtils). */
    private static final String[] KDTSPECINFO_COLUMNS = {
        "address", "detailAddress", "isCrosscity", "projectName", "projectNumber", "unitCode", "taxPrice", "taxAmount", "propertyNum",
        "areaUnit", "startDate", "endDate" };
    /** kdtSpecInfoEntries' columns: the entry's id and data, then the entry fields of every specific service. */
    private static final String[] KDTSPECINFOENTRIES_COLUMNS = {
        "id", "SpecInfoData", "transType", "brand", "departure", "destination", "cargoName" };

    /** One column per key, with a head row of the keys. */
    private static void initTable(KDTable t, String[] keys)
    {
        // Columns are added in array order, so column i carries keys[i] and head cell i labels it.
        // For the entries array, column 0 is id, column 1 SpecInfoData and column 6 cargoName, and
        // the head row shows the same seven names.
        for (String key : keys) t.addColumn().setKey(key);
        IRow head = t.addHeadRow();
        // The loop reads head cells up to keys.length, matching the columns just added, so an
        // empty array gives no columns and sets no head cells.
        for (int i = 0; i < keys.length; i++) head.getCell(i).setValue(keys[i]);
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        this.kDPanel1.setLayout(new java.awt.BorderLayout());
        // Each table sits in a JScrollPane so that a long or wide table scrolls inside its tab
        // rather than stretching it.
        this.kDPanel1.add(new javax.swing.JScrollPane(table), java.awt.BorderLayout.CENTER);
        this.kDPSpeInfo.setLayout(new java.awt.BorderLayout());
        this.kDPSpeInfo.add(new javax.swing.JScrollPane(kdtSpecInfo), java.awt.BorderLayout.CENTER);
        this.kDPSpeInfoEntries.setLayout(new java.awt.BorderLayout());
        this.kDPSpeInfoEntries.add(new javax.swing.JScrollPane(kdtSpecInfoEntries), java.awt.BorderLayout.CENTER);
        // the specific service panels follow the first tab, which stays when the bill takes them over
        this.kDTabbedPane1.addTab("kDPanel1", kDPanel1);
        // Tab titles are the panel names as literal strings, not strings from the resource bundle.
        this.kDTabbedPane1.addTab("kDPSpeInfo", kDPSpeInfo);
        this.kDTabbedPane1.addTab("kDPSpeInfoEntries", kDPSpeInfoEntries);
        this.add(kDTabbedPane1, java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * The superclass is given the object first and the cast comes second. An object that is not a
     * SpecificInformationInfo throws ClassCastException after the superclass already holds it, and
     * editData keeps its previous value.
     */
    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        this.editData = (com.dornemex.eas.tm.im.SpecificInformationInfo) dataObject;
    }

    /**
     * This passes to dataBinder. registerBindings adds nothing, so only bindings registered
     * elsewhere take part.
     */
    public void loadFields()
    {
        dataBinder.loadFields();
    }

    public void storeFields()
    {
        dataBinder.storeFields();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.SpecificInformationEditUIHandler";
    }

    /**
     * This is empty, and no listener in this class attaches it to kdtSpecInfo. The same holds for
     * the entries hook below.
     */
    protected void kdtSpecInfo_ChangedStopped(KDTEditEvent e) throws BOSException
    {
        
    }

    protected void kdtSpecInfoEntries_ChangedStopped(KDTEditEvent e) throws BOSException
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "SpecificInformationEditUI");
    }
}
