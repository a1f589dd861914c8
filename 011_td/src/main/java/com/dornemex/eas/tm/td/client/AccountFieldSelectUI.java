/*
 * Runs a dialog for picking account config entries, with an available grid (fieldGrid) and a
 * selected grid (fieldSelectedGrid), each backed by a list, rptArr and rptArrSelected. onLoad
 * reads its options and the starting selection from the UI context, reloads the config with its
 * entries from the server, then fills both lists and grids; the data type combo filters what is
 * offered. The add, reduce and all actions move entries between the two lists and then redraw both
 * grids from them. The move actions reorder rows in the selected grid first and then rebuild
 * rptArrSelected in grid order. OK copies the grid rows back into entries, validates them and
 * closes with isCanceled false; callers then read getData or getRptArrSelected.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.DataObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.SortTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class AccountFieldSelectUI extends AbstractAccountFieldSelectUI {
    private static final Logger logger = CoreUIObject.getLogger(AccountFieldSelectUI.class);
    

    /**
     * Backing list for fieldGrid, holding the entries still available to pick; initFields clears
     * and refills it, and the actions take entries out of it or append entries to it before the
     * grid is redrawn.
     */
    private ArrayList rptArr = null;

    public void setRptArr(ArrayList arr)
    {
        this.rptArr = arr;
    }

    /**
     * 获得可选字段集合
     */
    public ArrayList getRptArr()
    {
        if (this.rptArr == null)
        {
            this.rptArr = new ArrayList();
        }
        return this.rptArr;
    }

    /**
     * Backing list for fieldSelectedGrid, in the order shown to the user; initParam seeds it from
     * the context key "entryList", and storeSelectedFields replaces it when OK is pressed.
     */
    private ArrayList rptArrSelected = null;

    public void setRptArrSelected(ArrayList arr)
    {
        this.rptArrSelected = arr;
    }

    /**
     * 获得已选字段集合
     */
    public ArrayList getRptArrSelected()
    {
        if (this.rptArrSelected == null)
        {
            this.rptArrSelected = new ArrayList();
        }
        return this.rptArrSelected;
    }

    private AccountConfigInfo configInfo = null; //当前会计科目的信息

    /**
     * Row count taken on the first moveDown("bottom") call of a move-to-bottom run;
     * actionMoveBottom resets it to 0 afterwards.
     */
    private int rowsize = 0;

    /**
     * Starts as true, so a window closed any way other than OK reports a cancel.
     */
    private boolean isCanceled = true; //标识是否点击了“取消”按钮

    public AccountFieldSelectUI() throws Exception {
        super();
    }

    /**
     * checkParsed runs on both grids before anything else touches their columns. initParam must
     * come before initFields, because initFields reads the configInfo and the selected list that
     * initParam sets. loadFields runs last and attaches the listeners.
     */
    public void onLoad() throws Exception {
        fieldGrid.checkParsed();
        fieldSelectedGrid.checkParsed();

        super.onLoad();

        initParam();

        initFields();

        initControl();

        loadFields();
    }

    /**
     * Listeners are detached while the base class loads, so edit or item events fired during that
     * load do not reach dataTypeChanged or the edit hook; they are attached again afterwards.
     */
    public void loadFields() {
        removeListener();
        super.loadFields();
        initListeners();
    }

    private void removeListener() {
        if (fieldSelectTableChange != null) {
            fieldSelectedGrid.removeKDTEditListener(fieldSelectTableChange);
        }
        if (dataTypeChangeListener != null) {
            cbxDataType.removeItemListener(dataTypeChangeListener);
        }
    }

    /**
     * Each listener is created only once and then reused, so removeListener can detach the same
     * instance that was added.
     */
    private void initListeners() {
        if (fieldSelectTableChange == null) {
            fieldSelectTableChange = new KDTEditAdapter() {
                public void editStopped(KDTEditEvent e) {
                    try {
                        fieldSelectTable_editStopped(e);
                    } catch (Exception ex) {
                        handUIException(ex);
                    }
                }
            };
        }
        fieldSelectedGrid.addKDTEditListener(fieldSelectTableChange);
        if (dataTypeChangeListener == null) {
            dataTypeChangeListener = new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    dataTypeChanged(e);
                }
            };
        }
        cbxDataType.addItemListener(dataTypeChangeListener);
    }

    /**
     * Only the SELECTED state change (value 1) rebuilds the available list, so the DESELECTED
     * event for the old item does not trigger a second rebuild.
     */
    private void dataTypeChanged(ItemEvent e) 
    {
    	try {
			if (e.getStateChange() == 1) {
				this.initFields();
			}
		} catch (BOSException e1) {
			handleException(e1);
		}
    }

    /**
     * Empty hook called by the edit-stopped listener; any exception thrown by an override is
     * passed to handUIException.
     */
    protected void fieldSelectTable_editStopped(KDTEditEvent e)
    		throws Exception {
    }

    /**
     * One checkbox instance serves as the cell editor for every row of the isGroup column, and its
     * listener acts on whichever row is being edited.
     */
    private void initIsGroupControl() {
        KDCheckBox check = new KDCheckBox();
        isGroupListener = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {

                isGroupChanged(e.getStateChange() == 1);
            }
        };
        check.addItemListener(isGroupListener);
        fieldSelectedGrid.getColumn("isGroup").setEditor(new KDTDefaultCellEditor(check));
    }

    private void initIsSumControl() {
        KDCheckBox check = new KDCheckBox();
        isSumListener = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {

                isSumChanged(e.getStateChange() == 1);
            }
        };
        check.addItemListener(isSumListener);
        fieldSelectedGrid.getColumn("isSum").setEditor(new KDTDefaultCellEditor(check));

    }

    private boolean isSumFormula = false; //标识是否在公式中使用

    private boolean isColumnMatch = false; //标识是否在列匹配中使用

    private boolean isSumField = false;

    private boolean enabledMultiSelection = true;//是否允许多选,默认为允许

    private boolean isOnlySelected = false;//是否只包含被选的字段

    private KDTEditAdapter fieldSelectTableChange = null;

    private ItemListener isGroupListener = null;

    private ItemListener isSumListener = null;

    private ItemListener dataTypeChangeListener = null;

    /**
     * The row comes from the edit manager's current edit row, which is the row whose checkbox
     * editor fired; isSumFormula is passed on to the helper with the new value.
     */
    private void isGroupChanged(boolean selected) {
        int rowIndex = fieldSelectedGrid.getEditManager().getEditRowIndex();
        IRow row = fieldSelectedGrid.getRow(rowIndex);
        AccountFormulaUIHelper.tableCheckBoxValueChange(row, "isGroup", selected, isSumFormula);
    }

    private void isSumChanged(boolean selected) {
        int rowIndex = fieldSelectedGrid.getEditManager().getEditRowIndex();
        IRow row = fieldSelectedGrid.getRow(rowIndex);
        AccountFormulaUIHelper.tableCheckBoxValueChange(row, "isSum", selected, isSumFormula);

    }
    
    /**
     * Reads the dialog options from the UI context. isSumFormula and isColumnMatch are cast
     * without a containsKey check, so both must be present as Booleans. The other three flags keep
     * their defaults when their key is absent.
     */
    private void initParam() throws EASBizException, BOSException
    {
        configInfo = (AccountConfigInfo)(getUIContext().get("configInfo"));
	isSumFormula = (Boolean) (getUIContext().get("isSumFormula"));
	isColumnMatch = (Boolean) (getUIContext().get("isColumnMatch"));
	if(getUIContext().containsKey("enabledMultiSelection")){
	    enabledMultiSelection = (Boolean)getUIContext().get("enabledMultiSelection");
	}
	if(getUIContext().containsKey("isOnlySelected")){
	    isOnlySelected = (Boolean)getUIContext().get("isOnlySelected");
	}
	if(getUIContext().containsKey("isSumField")){
	    isSumField =(Boolean)getUIContext().get("isSumField");
	}
	// May store null if "entryList" is absent; getRptArrSelected then replaces null with an empty
	// list.
	setRptArrSelected((ArrayList)(getUIContext().get("entryList")));
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add("*");
        sic.add("entry.*");
        // Reloads the config from the server by its id, using the selectors "*" and "entry.*" so
        // that getEntry returns the entry rows. The context's configInfo must therefore carry a
        // non-null id.
        configInfo = AccountConfigFactory.getRemoteInstance().getAccountConfigInfo(new ObjectUuidPK(configInfo.getId().toString()),sic);
    }

    /**
     * Rebuilds rptArr from the config's entries: it clones the collection, runs each clone through
     * entrySetFieldNull, drops the entries already in rptArrSelected, drops those that fail
     * volidDataType, then sorts and shows the rest. It is also called again on every data type
     * change.
     */
    private void initFields() throws BOSException
    {
        getRptArr().clear();
        AccountConfigEntryCollection rptFieldsCL = configInfo.getEntry();

        AccountConfigEntryCollection rptFieldsCL2 = (AccountConfigEntryCollection) rptFieldsCL.clone();
        AccountConfigEntryInfo entryInfo = null;
        for (int i = 0; i < rptFieldsCL2.size(); i++) {
            entryInfo = rptFieldsCL2.get(i);
            AccountFormulaUIHelper.entrySetFieldNull(entryInfo);
        }

        // The selected grid is redrawn only when there is a selection; with an empty selected list
        // it keeps its current rows.
        int iCount = getRptArrSelected().size();
        if (iCount > 0) {
            for (int i = 0; i < iCount; i++) {
                entryInfo = (AccountConfigEntryInfo) getRptArrSelected().get(i);
                if (rptFieldsCL2.containsObject(entryInfo))
                    rptFieldsCL2.remove(entryInfo);
            }
            addArrayListToTable(getRptArrSelected(), fieldSelectedGrid);
        }
        // The filter loop walks the original collection but removes from the clone, so the
        // original entries stay untouched for later rebuilds.
        for (int i = 0; i < rptFieldsCL.size(); i++) {
            entryInfo = rptFieldsCL.get(i);
            if (!volidDataType(entryInfo)) {
                rptFieldsCL2.remove(entryInfo);

            }
        }
        // If nothing is left, addCollectionToArrayList returns without adding anything and rptArr
        // stays empty after the clear above.
        addCollectionToArrayList(getRptArr(), rptFieldsCL2);
        // Collections.sort on this raw list uses the entries' natural ordering, so the available
        // grid is always shown in that order.
        Collections.sort(getRptArr());
        addArrayListToTable(getRptArr(), fieldGrid);

    }
    
    private boolean volidDataType(AccountConfigEntryInfo entryInfo) {
		// A null or blank selection means no filter. When isSumField is set, only Qty, Price and
		// Amount fields are offered.
		if (cbxDataType.getSelectedItem() instanceof DataTypeEnum) {
			if (!entryInfo.getDataType().equals(
					(DataTypeEnum) cbxDataType.getSelectedItem())) {
				return false;
			}
		}
		
		if(isSumField){
		    if(DataTypeEnum.Qty.equals(entryInfo.getDataType())||DataTypeEnum.Price.equals(entryInfo.getDataType())||DataTypeEnum.Amount.equals(entryInfo.getDataType())){
		        
		    }else{
		        return false;
		    } 
		}
	return true;
    }

    /**
     * isGroup and isSum are shown only for sum formulas, matchField only for column matching, and
     * sortType only when not column matching. The isOnlySelected block runs after those settings
     * and hides all five columns whatever they were.
     */
    private void initControl() 
    {
        fieldSelectedGrid.getColumn("isGroup").getStyleAttributes().setHided(!isSumFormula);
        fieldSelectedGrid.getColumn("isSum").getStyleAttributes().setHided(!isSumFormula);
        fieldSelectedGrid.getColumn("matchField").getStyleAttributes().setHided(!isColumnMatch);
        fieldSelectedGrid.getColumn("sortType").getStyleAttributes().setHided(isColumnMatch);
        KDComboBox enumEditor = new KDComboBox();
	enumEditor.addItem(SortTypeEnum.NORMAL);
	enumEditor.addItem(SortTypeEnum.ASC);
	enumEditor.addItem(SortTypeEnum.DESC);
	// Each sortType cell is edited through a combo offering NORMAL, ASC and DESC.
	fieldSelectedGrid.getColumn("sortType").setEditor(new KDTDefaultCellEditor(enumEditor));
        initIsGroupControl();
        initIsSumControl();
        initDataTypeControl();
        if(isOnlySelected){
            fieldSelectedGrid.getColumn("isGroup").getStyleAttributes().setHided(true);
            fieldSelectedGrid.getColumn("isSum").getStyleAttributes().setHided(true);
            fieldSelectedGrid.getColumn("matchField").getStyleAttributes().setHided(true);
            fieldSelectedGrid.getColumn("sortType").getStyleAttributes().setHided(true);
            fieldSelectedGrid.getColumn("isVisible").getStyleAttributes().setHided(true);
        }
    }

    /**
     * A blank DataObject goes first so that one entry is not a DataTypeEnum; volidDataType and the
     * reduce paths treat that choice as no filter.
     */
    private void initDataTypeControl() {
        cbxDataType.removeAllItems();
        cbxDataType.addItem(new DataObject());
        List list = DataTypeEnum.getEnumList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            cbxDataType.addItem(list.get(i));
        }
    }

    /**
     * Clears the table and refills it from arr in list order, then locks it. Rows of the selected
     * grid are filled by updateLineData together with the formula and match flags. Rows of the
     * available grid get the alias, the type alias and the id, and the entry itself goes in OBJECT
     * for later retrieval.
     */
    private void addArrayListToTable(ArrayList arr, KDTable table) 
    {
	table.checkParsed();
	table.removeRows();
	table.getStyleAttributes().setLocked(true);

	AccountConfigEntryInfo entryInfo = null;
	int count = arr.size();
	IRow r = null;
	for (int i = 0; i < count; i++)
	{
	    entryInfo = (AccountConfigEntryInfo) arr.get(i);
	    r = table.addRow();
	    if (table.getName() == fieldSelectedGrid.getName())
	    {
	      AccountFormulaUIHelper.updateLineData(r, entryInfo, isSumFormula, isColumnMatch);
	    }
	    else
	    {
	    	r.getCell("name").setValue(entryInfo.getAlias());
	    	r.getCell("dataType").setValue(entryInfo.getDataType().getAlias());
	    	r.getCell("ID").setValue(entryInfo.getId());
	    	r.getCell("OBJECT").setValue(entryInfo);
	    }

	}
    }

    /**
     * Appends the collection's non-null elements to the end of arr in iteration order and returns
     * arr. For a null or empty collection it returns null and leaves arr unchanged.
     */
    public ArrayList addCollectionToArrayList(ArrayList arr, IObjectCollection collection) {
        if ((collection == null) || (collection.size() == 0)) {
            return null;
        }
        int i = arr.size();
        Object obj = null;
        for (Iterator iter = collection.iterator(); iter.hasNext();) {
            obj = iter.next();
            if (obj != null) {
                arr.add(i, obj);
                // Entries appended to the available list also pass through entrySetFieldNull, as
                // initFields does for the cloned entries.
                if (arr == rptArr) {
                    AccountFormulaUIHelper.entrySetFieldNull((AccountConfigEntryInfo) (obj));
                }
            }
            i = i + 1;
        }

        return arr;
    }

    protected void initWorkButton() {
        super.initWorkButton();
        btnAdd.setIcon(EASResource.getIcon("imgTbtn_move_right"));
        btnReduce.setIcon(EASResource.getIcon("imgTbtn_move_left"));
        btnAddAll.setIcon(EASResource.getIcon("imgTbtn_moveall_right"));
        btnReduceAll.setIcon(EASResource.getIcon("imgTbtn_moveall_left"));
        btnMoveUp.setIcon(EASResource.getIcon("imgTbtn_movetop"));
        btnMoveDown.setIcon(EASResource.getIcon("imgTbtn_movedown"));
        btnMoveTop.setIcon(EASResource.getIcon("imgTbtn_movetop1"));
        btnMoveBottom.setIcon(EASResource.getIcon("imgTbtn_movebottom"));
    }

    /**
     * Does nothing when nothing is available. Otherwise the selected rows' entries are taken out
     * of rptArr and appended to rptArrSelected, and both grids are redrawn. Example: with
     * available [A,B,C] and B picked, rptArr becomes [A,C] and B is added to the end of the
     * selection.
     */
    public void actionAdd_actionPerformed(ActionEvent e) throws Exception {
    	
        if (getRptArr().size() == 0) {
            return;
        }
        super.actionAdd_actionPerformed(e);
        AccountConfigEntryCollection rptFieldcol = getSelectedCollectionFromTable(fieldGrid);
        addCollectionToArrayList(getRptArrSelected(), rptFieldcol);
        addArrayListToTable(getRptArrSelected(), fieldSelectedGrid);
        Collections.sort(getRptArr());
        addArrayListToTable(getRptArr(), fieldGrid);
    }

    /**
     * Collects the entries behind every row from top to bottom of each selection block. Each
     * collected entry is also removed from that grid's backing list, so the caller only has to
     * append the result to the other list. The method returns null when nothing is selected.
     */
    private AccountConfigEntryCollection getSelectedCollectionFromTable(KDTable table) {
        KDTSelectBlock sb;
        AccountConfigEntryInfo rptInfo = null;
        AccountConfigEntryCollection rptFieldcol = null;

        int i, j, n, size = 0;

        for (i = 0, size = table.getSelectManager().size(); i < size; i++) {

            sb = table.getSelectManager().get(i);

            j = sb.getTop();

            n = sb.getBottom();

            for (; j <= n; j++) {

                if (rptFieldcol == null) {

                    rptFieldcol = new AccountConfigEntryCollection();

                }

                if (table.getName().equals(fieldSelectedGrid.getName())) {

                    // Selected-grid rows are rebuilt into entries from their cells, so values the
                    // user edited there, such as sortType, travel with the entry.
                    rptInfo = AccountFormulaUIHelper.buildEntryInfo(table.getRow(j));

                    // When a data type filter is set, an entry of another type is removed from the
                    // backing list but is not added to the result.
                    if ((cbxDataType.getSelectedItem() != null) && (cbxDataType.getSelectedItem() instanceof DataTypeEnum)
                            && (!rptInfo.getDataType().equals(cbxDataType.getSelectedItem()))) {

                        getRptArrtemp(table).remove(rptInfo);

                        continue;

                    }

                } else {

                    // Available-grid rows return the very entry object that addArrayListToTable
                    // stored in OBJECT.
                    rptInfo = (AccountConfigEntryInfo) (table.getRow(j).getCell("OBJECT").getValue());

                }

                rptFieldcol.add(rptInfo);

                getRptArrtemp(table).remove(rptInfo);

            }

        }

        return rptFieldcol;

    }

    /**
     * Maps a grid to its backing list; any other table gives null.
     */
    private ArrayList getRptArrtemp(KDTable table) 
    {
	ArrayList rptArr = null;
	if (table.equals(fieldGrid))
	{
	    rptArr = getRptArr();
	}
	else if (table.equals(fieldSelectedGrid))
	{
	    rptArr = getRptArrSelected();
	}
	return rptArr;
    }

    /**
     * Moves the picked rows of the selected grid into rptArr, then re-sorts the available list.
     * Unlike add, it has no early return for an empty list.
     */
    public void actionReduce_actionPerformed(ActionEvent e) throws Exception {
        super.actionReduce_actionPerformed(e);
        AccountConfigEntryCollection rptFieldcol = getSelectedCollectionFromTable(fieldSelectedGrid);
        addCollectionToArrayList(getRptArr(), rptFieldcol);
        addArrayListToTable(getRptArrSelected(), fieldSelectedGrid);
        Collections.sort(getRptArr());
        addArrayListToTable(getRptArr(), fieldGrid);
    }

    /**
     * After moveUp reorders the grid rows, every row's entry is taken out of rptArrSelected and
     * appended back in grid order, so the list ends up in the same order as the grid.
     */
    public void actionMoveUp_actionPerformed(ActionEvent e) throws Exception {
        super.actionMoveUp_actionPerformed(e);
        moveUp();
        IObjectCollection rptFieldcol = getCollectionFromTable(fieldSelectedGrid);
        addCollectionToArrayList(getRptArrSelected(), rptFieldcol);
    }

    /**
     * Returns the entries in the OBJECT cells of all rows in grid order, removing each one from
     * the grid's backing list as it goes. For the selected grid, entries of a type other than the
     * current filter are removed but not returned. An empty table gives null.
     */
    private IObjectCollection getCollectionFromTable(KDTable table)
    {
        AccountConfigEntryCollection rptFieldcol = null;
        AccountConfigEntryInfo rptInfo = null;

        for (int i = 0, size = table.getRowCount(); i < size; ++i)
        {
            if (rptFieldcol == null)
            {
                rptFieldcol = new AccountConfigEntryCollection();
            }
            rptInfo = (AccountConfigEntryInfo) (table.getRow(i).getCell("OBJECT").getValue());
            if (table.getName().equals(fieldSelectedGrid.getName()))
            {
                if ((cbxDataType.getSelectedItem() != null)
                        && (cbxDataType.getSelectedItem() instanceof DataTypeEnum)
                        && (!rptInfo.getDataType().equals(cbxDataType.getSelectedItem())))
                {
                    getRptArrtemp(table).remove(rptInfo);
                    continue;
                }

            }
            rptFieldcol.add(rptInfo);

            getRptArrtemp(table).remove(rptInfo);
        }
        return rptFieldcol;
    }

    public void actionMoveDown_actionPerformed(ActionEvent e)
            throws Exception {
        super.actionMoveDown_actionPerformed(e);
        moveDown(null);

        IObjectCollection rptItemcol = getCollectionFromTable(fieldSelectedGrid);

        addCollectionToArrayList(getRptArrSelected(), rptItemcol);
    }
    /**
     * Appends every available entry to the selection and clears rptArr. The combined selection is
     * then sorted by natural order, which replaces any order the user set.
     */
    public void actionAddAll_actionPerformed(ActionEvent e) throws Exception
    {
	if (getRptArr().size() == 0) {
	    return;
	}
	super.actionAddAll_actionPerformed(e);
	addArrayListToArrayList(getRptArrSelected(), getRptArr());
	getRptArr().clear();
	Collections.sort(getRptArrSelected());

	addArrayListToTable(getRptArrSelected(), fieldSelectedGrid);
	addArrayListToTable(getRptArr(), fieldGrid);
     }

    public void actionReduceAll_actionPerformed(ActionEvent e) throws Exception {
        super.actionReduceAll_actionPerformed(e);
        // With a type filter set, entries of other types are first removed from the selected list,
        // so the transfer below carries only what remains.
        if ((cbxDataType.getSelectedItem() != null) && (cbxDataType.getSelectedItem() instanceof DataTypeEnum)) {
            int iCount = getRptArrSelected().size();
            if (iCount > 0) {
                AccountConfigEntryInfo entryInfo=null;
                for (int i = 0; i < getRptArrSelected().size(); i++) {
                    entryInfo = (AccountConfigEntryInfo) getRptArrSelected().get(i);
                    if (!entryInfo.getDataType().equals(cbxDataType.getSelectedItem())) {
                        getRptArrSelected().remove(entryInfo);
                    }
                }
            }
        }
        addArrayListToArrayList(getRptArr(), getRptArrSelected());
        getRptArrSelected().clear();
        addArrayListToTable(getRptArrSelected(), fieldSelectedGrid);
        Collections.sort(getRptArr());
        addArrayListToTable(getRptArr(), fieldGrid);

    }

    /**
     * Appends arrFrom's non-null elements to the end of arrTo and returns arrTo. A null or empty
     * arrFrom gives null and leaves arrTo unchanged.
     */
    public static ArrayList addArrayListToArrayList(ArrayList arrTo, ArrayList arrFrom) {
        if ((arrFrom == null) || (arrFrom.size() == 0)) {
            return null;
        }

        Object obj = null;
        int i = arrTo.size();
        for (int j = 0, n = arrFrom.size(); j < n; j++) {
            obj = arrFrom.get(j);
            if (obj != null) {
                arrTo.add(i, obj);
            }
            i = i + 1;
        }

        return arrTo;
    }

    public void actionMoveTop_actionPerformed(ActionEvent e) throws Exception {
        super.actionMoveTop_actionPerformed(e);
        // moveUp returns false once the topmost selected row reaches row 0. Example: a selection
        // of rows 2 and 3 goes to 1 and 2, then to 0 and 1, and then the loop stops.
        while (moveUp())
            ;

        IObjectCollection rptItemcol = getCollectionFromTable(fieldSelectedGrid);

        addCollectionToArrayList(getRptArrSelected(), rptItemcol);
    }

    public void actionMoveBottom_actionPerformed(ActionEvent e)
            throws Exception {
        super.actionMoveBottom_actionPerformed(e);
        // The loop ends when the lowest selected row reaches the last row, or when the selection's
        // row count differs from the count rowsize took on the first pass.
        while (moveDown("bottom"))
            ;
        // Reset so that the next move-to-bottom run takes a fresh count.
        rowsize = 0;
        IObjectCollection rptFieldcol = getCollectionFromTable(fieldSelectedGrid);
        addCollectionToArrayList(getRptArrSelected(), rptFieldcol);
    }

    /**
     * Rows are sorted ascending and moved from the top down, each by one place. Each moved row is
     * selected again as a one-row block at its new index, so repeated calls move the same rows.
     * Example: selected rows 2 and 3 in [a,b,c,d] give [a,c,d,b], with rows 1 and 2 selected.
     */
    protected boolean moveUp() {
        IRow[] rows = getTableSelection(fieldSelectedGrid);
        Arrays.sort(rows, new RowIdxComparer());
        // 要判断一下，如果被选中的是一个 并且是在第一个的话，则不做任何处理
        if (rows.length > 0) {
            if (rows[0].getRowIndex() == 0)
                return false;
            fieldSelectedGrid.getSelectManager().removeAll();
            boolean moved = false;
            for (int i = 0; i < rows.length; i++) {
                IRow row = rows[i];
                int r = rows[i].getRowIndex();
                if (r == 0)
                    break;
                moved = true;
                fieldSelectedGrid.removeRow(r);
                fieldSelectedGrid.addRow(r - 1, row);

                KDTSelectBlock sel = new KDTSelectBlock();
                sel.setTable(fieldSelectedGrid);
                sel.setTop(r - 1);
                sel.setBottom(r - 1);
                sel.setMode(2);
                fieldSelectedGrid.getSelectManager().add(sel);
            }
            if (moved)
                fieldSelectedGrid.setRefresh(true);
            return true;
        }
        return false;
    }

    /**
     * Mirrors moveUp, working from the lowest selected row upward so that moving one row does not
     * displace a selected row still to be moved. A non-null "bottom" argument turns on the rowsize
     * row-count check used by actionMoveBottom.
     */
    protected boolean moveDown(String bottom) {
        int rowcount = fieldSelectedGrid.getRowCount();
        IRow[] rows = getTableSelection(fieldSelectedGrid);
        Arrays.sort(rows, new RowIdxComparer());
        // 要判断一下，如果被选中的是一个 并且是在最后一个的话，则不做任何处理
        if (rows.length > 0) {
            if ("bottom".equals(bottom)) {
                if (rowsize == 0) {
                    rowsize = rows.length;
                } else {
                    if (rowsize != rows.length) {
                        return false;
                    }
                }
            }
            // Returns false without changing anything when the lowest selected row is already the
            // last one.
            if (rows[rows.length - 1].getRowIndex() == rowcount - 1)
                return false;
            fieldSelectedGrid.getSelectManager().removeAll();
            boolean moved = false;

            for (int i = rows.length - 1; i >= 0; --i) {
                IRow row = rows[i];
                int r = row.getRowIndex();
                if (r == rowcount - 1)
                    break;
                moved = true;
                fieldSelectedGrid.removeRow(r);
                fieldSelectedGrid.addRow(r + 1, row);

                KDTSelectBlock sel = new KDTSelectBlock();
                sel.setTable(fieldSelectedGrid);
                sel.setTop(r + 1);
                sel.setBottom(r + 1);
                sel.setMode(2);
                fieldSelectedGrid.getSelectManager().add(sel);
            }
            if (moved)
                fieldSelectedGrid.setRefresh(true);
            return true;
        }
        return false;
    }

    /**
     * Turns the selection blocks into a list of rows. The begin and end rows of each block are put
     * in order, so a block dragged upward gives the same rows as one dragged downward.
     */
    protected IRow[] getTableSelection(KDTable tbl) {

        ArrayList blocks = tbl.getSelectManager().getBlocks();
        ArrayList rows = new ArrayList();
        for (int i = 0; i < blocks.size(); i++) {
            KDTSelectBlock block = (KDTSelectBlock) blocks.get(i);
            // 整表选择时取全部行
            if (block.getMode() == 8) {
                for (int j = 0; j < tbl.getRowCount(); j++) {
                    rows.add(tbl.getRow(j));
                }
                break;
            }
            int smallLine = block.getBeginRow() < block.getEndRow() ? block.getBeginRow() : block.getEndRow();
            int bigLine = block.getBeginRow() > block.getEndRow() ? block.getBeginRow() : block.getEndRow();
            for (int row = smallLine; row <= bigLine; row++)
                rows.add(tbl.getRow(row));
        }

        return (IRow[]) rows.toArray(new IRow[rows.size()]);
    }


    /**
     * 检查必输项
     */
    private void checkRequiredFields() {

        if (getRptArrSelected().size() == 0) {
            MsgBox.showInfo("请选择字段!");
            SysUtil.abort();
        }

        if (!hasVisibleFields()) {
            MsgBox.showInfo("显示列不能为空!");
            SysUtil.abort();
        }
        
        if(!enabledMultiSelection && getRptArrSelected().size()>1){
            MsgBox.showInfo(TDUtils.getString( "com.dornemex.eas.tm.td.structure.TaxStructureResource", "SelectOne",TDUtils.getLocale()));
            SysUtil.abort();
        }
    }

    /**
     * Rebuilds rptArrSelected from the selected grid's rows in grid order, so edited cells such as
     * the visible, group, sum and sort values are kept in the entries.
     */
    public void storeSelectedFields() {
        ArrayList<AccountConfigEntryInfo> entryList=new ArrayList<AccountConfigEntryInfo>();

        for(int m=0;m<fieldSelectedGrid.getRowCount();m++){
        entryList.add(AccountFormulaUIHelper.buildEntryInfo(fieldSelectedGrid.getRow(m)));
        }
        setRptArrSelected(entryList);
    }

    /**
     * True as soon as one selected entry has getIsVisible true; an empty selection gives false.
     */
    private boolean hasVisibleFields() {
        AccountConfigEntryInfo entryInfo = null;
        for (int i = 0; i < getRptArrSelected().size(); i++) {
            entryInfo = (AccountConfigEntryInfo) getRptArrSelected().get(i);
            if (entryInfo.getIsVisible()) {
                return true;
            }
        }
       
        return false;
    }

    /**
     * storeSelectedFields must run first, because checkRequiredFields and hasVisibleFields read
     * the visible flags from the entries it builds. isCanceled is cleared only after the checks
     * pass.
     */
    public void actionOk_actionPerformed(ActionEvent e) throws Exception {	
		storeSelectedFields();
		checkRequiredFields();
		isCanceled = false;
		getUIWindow().close();
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        isCanceled = true;
        getUIWindow().close();
    }

    public boolean isCanceled()
    {
        return this.isCanceled;
    }

    private Map data = null;

    /**
     * Builds a new map on each call, whose "selected" key holds the rptArrSelected list object
     * itself, not a copy.
     */
    public Map getData() {
        data = new HashMap();
        data.put("selected", getRptArrSelected());
        return data;
    }

}
