// Stand-in for the platform's com.dornemex.eas.framework.client.EditUI.
package com.dornemex.eas.framework.client;

import java.awt.event.ActionEvent;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.util.client.MsgBox;

public class EditUI extends CoreUI
{
/**
 * A screen that edits one business object: onLoad reads it (uiContext "ID") or creates it
 * (createNewData), loadFields shows it; Save/Submit store the fields and write it through getBizInterface().
 */
    /** The name of the screen's typed data field (editData). */
    protected String defaultObjectName;
    private IObjectValue dataObject;
    private boolean saved;

    public EditUI() throws Exception { super(); }

    public void onLoad() throws Exception
    {
        if (getUIContext().get("IDList") instanceof IIDList) idList = (IIDList) getUIContext().get("IDList");
        initWorkButton();
        if (dataObject == null) {
            Object id = getUIContext().get("ID");
            if (id != null && !OprtState.ADDNEW.equals(oprtState)) {
                setDataObject(getValue(new ObjectUuidPK(id.toString())));
                if (oprtState == null) oprtState = OprtState.VIEW;
            } else {
                IObjectValue n = createNewData();
                if (n != null) setDataObject(n);
                if (oprtState == null) oprtState = OprtState.ADDNEW;
            }
        }
        loadFields();
        setOprtState(oprtState);
        super.onLoad();
    }

    public void setDataObject(IObjectValue dataObject) { this.dataObject = dataObject; }
    /** The id of the edited object, or null. */
    protected String getSelectBOID() { Object id = dataObject == null ? null : dataObject.get("id"); return id == null ? null : id.toString(); }
    public IObjectValue getDataObject() { return dataObject; }
    /** Another data object of the screen, by name (the default name is the screen's main one). */
    public void setDataObject(String key, IObjectValue value)
    {
        if (key == null || key.equals(defaultObjectName)) setDataObject(value); else getUIContext().put("dataObject." + key, value);
    }
    public DataBinder getDataBinder() { return dataBinder; }
    protected IObjectValue createNewData() { return null; }
    protected ICoreBase getBizInterface() throws Exception { return null; }
    /** The properties the screen reads its object with (screens add theirs to it). */
    public SelectorItemCollection getSelectors() { return new SelectorItemCollection(); }
    protected void setFieldsNull(AbstractObjectValue newData) { }
    protected void initDataStatus() { }
    protected void loadRelationInfo() throws Exception { }
    protected void loadLineFields(com.dornemex.bos.ctrl.kdf.table.KDTable table, com.dornemex.bos.ctrl.kdf.table.IRow row, IObjectValue obj) { dataBinder.loadLineFields(table, row, obj); }
    /** Appends a row for a new entry (createNewDetailData) to the table. */
    protected void addLine(com.dornemex.bos.ctrl.kdf.table.KDTable table) { addLine(table, null); }
    /** Appends a row for the entry given, or a new one (createNewDetailData) when none is. */
    protected void addLine(com.dornemex.bos.ctrl.kdf.table.KDTable table, IObjectValue newDetailData)
    {
        if (table == null) return;
        Object d = newDetailData != null ? newDetailData : createNewDetailData(table);
        com.dornemex.bos.ctrl.kdf.table.IRow r = table.addRow();
        r.setUserObject(d);
        if (d instanceof IObjectValue) loadLineFields(table, r, (IObjectValue) d);
        afterAddLine(table, d instanceof IObjectValue ? (IObjectValue) d : null);
    }
    protected void verify(ActionEvent e) throws Exception { verifyInput(e); }
    protected void afterRemoveLine(com.dornemex.bos.ctrl.kdf.table.KDTable table, IObjectValue lineData) { }
    protected void afterInsertLine(com.dornemex.bos.ctrl.kdf.table.KDTable table, IObjectValue lineData) { }
    protected void appendFootRow(com.dornemex.bos.ctrl.kdf.table.KDTable table) { }
    protected Object createNewDetailData(com.dornemex.bos.ctrl.kdf.table.KDTable table) { return null; }
    protected void beforeStoreFields(ActionEvent e) throws Exception { }
    protected void doBeforeSave(ActionEvent e) throws Exception { }
    protected void doBeforeSubmit(ActionEvent e) throws Exception { }
    protected void afterAddLine(com.dornemex.bos.ctrl.kdf.table.KDTable table, IObjectValue lineData) { }
    protected void verifyInput(ActionEvent e) throws Exception { }
    protected boolean isShowAttachmentAction() { return true; }
    public boolean isModify() { return false; }
    public boolean isModifySave() { return !saved; }
    public boolean isSaved() { return saved; }
    public void setSaved(boolean b) { saved = b; }
    public void setSave(boolean b) { saved = b; }

    /** The object with that key, read through the business interface with the screen's selectors. */
    protected IObjectValue getValue(IObjectPK pk) throws Exception
    {
        ICoreBase biz = getBizInterface();
        return biz == null ? null : biz.getValue(pk, getSelectors());
    }

    /** Bills and data bases are saved and submitted through their business interface's save and submit (the controller's own rules run). */
    private static boolean savesThroughInterface(ICoreBase biz, IObjectValue data)
    {
        return (biz instanceof com.dornemex.eas.framework.IBillBase || biz instanceof com.dornemex.eas.framework.IDataBase) && data instanceof com.dornemex.eas.framework.CoreBaseInfo;
    }

    /** Writes the data object: a bill's or data base's save, else update when it exists, else addnew; returns its key. */
    protected IObjectPK saveDataObject() throws Exception
    {
        ICoreBase biz = getBizInterface();
        if (biz == null || dataObject == null) return null;
        if (savesThroughInterface(biz, dataObject)) return biz.save((com.dornemex.eas.framework.CoreBaseInfo) dataObject);
        IObjectPK pk = dataObject.getPK();
        if (pk != null && pk.getKeyValue() != null && biz.exists(pk)) {
            biz.update(pk, dataObject);
            return pk;
        }
        return biz.addnew(dataObject);
    }

    public void actionSave_actionPerformed(ActionEvent e) throws Exception { store(e, false); }

    /** Submits the data object: a bill's or data base's submit, else as a save; returns its key. */
    protected IObjectPK submitDataObject() throws Exception
    {
        ICoreBase biz = getBizInterface();
        if (biz != null && savesThroughInterface(biz, dataObject)) return biz.submit((com.dornemex.eas.framework.CoreBaseInfo) dataObject);
        return saveDataObject();
    }

    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception { store(e, true); }

    /** Save or Submit: the fields stored and checked, the object written and its key kept (a submit then runs doAfterSubmit). */
    private void store(ActionEvent e, boolean submit) throws Exception
    {
        beforeStoreFields(e);
        storeFields();
        verifyInput(e);
        IObjectPK pk = submit ? submitDataObject() : saveDataObject();
        saved = true;
        if (pk != null) getUIContext().put("ID", pk.getKeyValue());
        if (submit) doAfterSubmit(pk);
        setOprtState(OprtState.EDIT);
        MsgBox.showInfo(this, "OK");
    }

    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        setDataObject(createNewData());
        loadFields();
        setOprtState(OprtState.ADDNEW);
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception { setOprtState(OprtState.EDIT); }

    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        if (!confirmRemove()) return;
        ICoreBase biz = getBizInterface();
        if (biz != null && dataObject != null && dataObject.getPK() != null) biz.delete(dataObject.getPK());
        destroyWindow();
    }

    protected boolean confirmRemove() { return confirmDialog("Remove?"); }
    /** Disable and Enable: the shown record is cancelled (cancelCancelled) through the business interface, then read again and shown. */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception { cancelShown(true); }
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception { cancelShown(false); }
    private void cancelShown(boolean cancel) throws Exception
    {
        ICoreBase biz = getBizInterface();
        String id = getSelectBOID();
        if (biz == null || id == null) return;
        ObjectUuidPK pk = new ObjectUuidPK(id);
        cancelRecord(biz, pk, cancel);
        setDataObject(getValue(pk));
        loadFields();
    }
    /** Keeps a copy of the data as loaded, so isModify can compare against it. */
    protected com.dornemex.bos.dao.IObjectValue oldData;
    protected void initOldData(com.dornemex.bos.dao.IObjectValue dataObject) { this.oldData = dataObject == null ? null : (com.dornemex.bos.dao.IObjectValue) dataObject.clone(); }
    /** Run after a submit has stored the object under pk. */
    protected void doAfterSubmit(com.dornemex.bos.dao.IObjectPK pk) throws Exception { }
    /** Removes the selected rows (or the given row) of an entry table. */
    protected void removeLine(com.dornemex.bos.ctrl.kdf.table.KDTable table)
    {
        int[] rows = table.getSelectedRows();
        for (int i = rows.length - 1; i >= 0; i--) removeLine(table, rows[i]);
    }
    protected void removeLine(com.dornemex.bos.ctrl.kdf.table.KDTable table, int rowIndex)
    {
        if (rowIndex >= 0 && rowIndex < table.getRowCount()) table.removeRow(rowIndex);
    }
    /** Tells listeners of the edited object (other open screens) that it changed. */
    public void pubFireVOChangeListener(String id) { }
    /** Whether loadFields runs for an internal reload (listeners of the screen may skip their work then). */
    private boolean innerLoadFields;
    public void setInnerLoadFields(boolean b) { innerLoadFields = b; }
    public boolean isInnerLoadFields() { return innerLoadFields; }
    /**
     * Detaches the listeners of the class from the screen's tables while fields are reloaded, and
     * gives them back to restoreAllTableListener; the stand-in's tables fire no such events on load.
     */
    protected java.util.Map<com.dornemex.bos.ctrl.kdf.table.KDTable, java.util.EventListener[]> removeAllTableListener(Class listenerClass)
    {
        return new java.util.HashMap<com.dornemex.bos.ctrl.kdf.table.KDTable, java.util.EventListener[]>();
    }
    protected void restoreAllTableListener(Class listenerClass, java.util.Map<com.dornemex.bos.ctrl.kdf.table.KDTable, java.util.EventListener[]> listeners) { }
    /** Re-attaches the listeners between dependent tables after a reload. */
    protected void reSetDepTbListeners() { }
    /** Detaches the listeners of the class from the entry table (giving them back for restoreDetailTableListener). */
    protected java.util.EventListener[] removeDetailTableListener(Class listenerClass)
    {
        com.dornemex.bos.ctrl.kdf.table.KDTable t = getDetailTable();
        if (t == null) return new java.util.EventListener[0];
        java.util.EventListener[] ls = t.getListenerList().getListeners(listenerClass);
        for (java.util.EventListener l : ls) t.getListenerList().remove(listenerClass, l);
        return ls;
    }
    protected void restoreDetailTableListener(Class listenerClass, java.util.EventListener[] listeners)
    {
        com.dornemex.bos.ctrl.kdf.table.KDTable t = getDetailTable();
        if (t == null || listeners == null) return;
        for (java.util.EventListener l : listeners) t.getListenerList().add(listenerClass, l);
    }
    /** Shows a copy (a new object made from the current one): the state becomes ADDNEW. */
    protected void showCopyAddNew() throws Exception { setOprtState(OprtState.ADDNEW); loadFields(); }
    /** Puts the focus on the screen's first input field. */
    protected void setDefaultFocused() { transferFocus(); }
    /** The name of the edited object's class, for messages. */
    protected String getClassAlise() { return getDataObject() == null ? "" : getDataObject().getClass().getSimpleName(); }
    /** The ids the list opened this screen with (the context's "IDList"), for moving between them. */
    protected IIDList idList = new RealModeIDList();
    /** Before an action that leaves the data (copy, add new…): asks to save unsaved changes; aborts on cancel. */
    protected void checkModified() throws Exception
    {
        if (!isModify()) return;
        int r = com.dornemex.eas.util.client.MsgBox.showConfirm3(this, "The data was changed. Save it?");
        if (com.dornemex.eas.util.client.MsgBox.isYes(r)) actionSave_actionPerformed(null);
        else if (com.dornemex.eas.util.client.MsgBox.isCancel(r)) abort();
    }
    /** Inserts a row for a new entry before the selected row of the table (appends when none is selected). */
    protected void insertLine(com.dornemex.bos.ctrl.kdf.table.KDTable table)
    {
        if (table == null) return;
        int at = table.getSelectedRow();
        if (at < 0) { addLine(table); return; }
        Object d = createNewDetailData(table);
        com.dornemex.bos.ctrl.kdf.table.IRow r = table.addRow(at);
        r.setUserObject(d);
        if (d instanceof IObjectValue) loadLineFields(table, r, (IObjectValue) d);
        afterInsertLine(table, d instanceof IObjectValue ? (IObjectValue) d : null);
    }
    /** AddLine, InsertLine and RemoveLine act on the screen's entry table (getDetailTable). */
    public void actionAddLine_actionPerformed(ActionEvent e) throws Exception { addLine(getDetailTable()); }
    public void actionInsertLine_actionPerformed(ActionEvent e) throws Exception { insertLine(getDetailTable()); }
    public void actionRemoveLine_actionPerformed(ActionEvent e) throws Exception { if (getDetailTable() != null) removeLine(getDetailTable()); }
}
