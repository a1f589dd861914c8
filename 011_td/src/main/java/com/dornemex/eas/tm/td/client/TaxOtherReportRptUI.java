/*
 * Spreadsheet editor window for a tax report record. The constructor installs the menu, book,
 * variable and property providers. onLoad then reads the record from the report adapter's
 * "editData" property and checks that it still exists remotely; for a new record it also adds a
 * draft confirmation sheet. Save and submit push the book through the book provider, then reload
 * the persisted record into editData and clear the edit history. The calculate actions run the
 * account formula service over the whole book or only the active sheet, with calculation switched
 * off while it runs. Draft confirmation bills are saved and deleted through ReportUIHelper, after
 * a remote permission check and inside a begin/after log pair. editData is the state shared by
 * these actions; it stays null until initControl assigns it, and getUITitle and getSelectBOID
 * guard against that.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.impl.ActionManager;
import com.dornemex.bos.ctrl.excel.impl.ToolBarManager;
import com.dornemex.bos.ctrl.excel.impl.action.SpreadAction;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.event.BookChangeEvent;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.multiapprove.client.MultiApproveUtil;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.newrpt.DesignerResource;
import com.dornemex.eas.fi.newrpt.client.designer.IBookProvider;
import com.dornemex.eas.fi.newrpt.client.designer.IMenuStrategy;
import com.dornemex.eas.fi.newrpt.client.designer.SpreadManager;
import com.dornemex.eas.fi.newrpt.client.designer.render.SumRangeRender;
import com.dornemex.eas.fi.newrpt.designer.IReportVariableProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.td.DraftBillBuildCenter;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxOtherReportFactory;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.TaxReportStatusEnum;
import com.dornemex.eas.tm.td.account.formula.AccountFormulaCalculateService;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.tm.td.utils.TaxOtherReportMenu;
import com.dornemex.eas.tm.td.utils.TaxOtherReportPropertyAdapter;
import com.dornemex.eas.tm.td.utils.TaxOtherReportProvider;
import com.dornemex.eas.tm.td.utils.TaxOtherReportVariableProvider;
import com.dornemex.eas.tm.td.utils.render.DefaultRenderProvider;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

public class TaxOtherReportRptUI extends AbstractTaxOtherReportRptUI {
  private static final Logger logger =
    CoreUIObject.getLogger(TaxOtherReportRptUI.class);
  
  /**
   * Current report record. initControl assigns it from the report adapter, and each successful
   * save or submit replaces it with the re-queried record, so later actions see the values the
   * server assigned.
   */
  private TaxOtherReportInfo editData = null;
  
  /**
   * The four collaborators are set before onLoad runs. Each getter builds a new instance, so each
   * window gets its own.
   */
  public TaxOtherReportRptUI() throws Exception {      
      setMenuStrategy(getDraftMenuStrategy());
      setBookProvider(getDraftBookProvider());
      setVariableProvider(getDraftVariableProvider());
      setPropertyAdapter(getDraftPropertyAdapter());
  }

  public void onLoad() throws Exception {
    super.onLoad();
    initControl();
  }
  
  /**
   * editData comes from the report adapter and is not null-checked, so the "editData" report
   * property must be present before this runs.
   */
  protected void initControl() throws EASBizException, BOSException {
    editData = (TaxOtherReportInfo) this.getReportAdapter().getReportProperty("editData");
    SpreadManager.registerRenderProvider(
        new DefaultRenderProvider());
    // A record with an id was loaded from the server; if it no longer exists there, opening fails
    // with a CHECKEXIST business exception. A new record with a null id skips this check.
    if (editData.getId() != null) {
      boolean exists = TaxOtherReportFactory.getRemoteInstance().exists(
          new ObjectUuidPK(editData.getId().toString()));
      if (!exists) {
        throw new EASBizException(EASBizException.CHECKEXIST);
      }
    }
    DraftBillBuildCenter.init(editData);
    // Only a newly added report gets the draft confirmation sheet automatically. This call passes
    // false, whereas the explicit insert action passes true.
    if (OprtState.ADDNEW.equals(getOprtState())) {
      ReportUIHelper.addDraftConfirmSheet(editData, getBook(), getSpreadManager(), false);
      ReportUIHelper.initSheetSelected(getBook());
    }
  }
   
  
  /**
   * Builds the spread container's "common" tool bar. Submit, save and edit go into the first
   * group, icons are set on the calculation, check, round and sheet-manager actions, and every
   * component of the form's own toolbar is appended at the end. The grid's user render is set
   * last.
   */
  protected void initToolbar() {
    ToolBarManager toolBarManager = getSpreadManager().getSpreadContainer()
        .getToolBarManager();
    actionSubmit.putValue("SmallIcon", EASResource.getIcon("imgTbtn_submit"));
    toolBarManager.addFirstGroupItem(actionSubmit, "common");
    actionSave.putValue("SmallIcon", EASResource.getIcon("imgTbtn_save"));
    toolBarManager.addFirstGroupItem(actionSave, "common");
    actionEdit.putValue("SmallIcon", EASResource.getIcon("imgTbtn_edit"));
    toolBarManager.addFirstGroupItem(actionEdit, "common");
    
    // 设置快捷键
    actionAddAccountFormula.putValue("AcceleratorKey", KeyStroke.
        getKeyStroke("F6"));
    actionCalculateSelectedSheet.putValue("SmallIcon",
        EASResource.getIcon("imgTbtn_compute"));
    actionCalculate.putValue("SmallIcon",
        EASResource.getIcon("imgTbtn_autocount"));
    actionReportCheck.putValue("SmallIcon",
        EASResource.getIcon("imgTbtn_check"));
    // 单元格值显示切换
    ActionManager actions = getSpreadManager().getSpreadContainer()
                         .getActionManager();
    // The display-mode action belongs to the spread container's action manager rather than this
    // form, so it is looked up by name to receive its icon.
    SpreadAction action = actions.getAction("SetCellDisplayMode");
    action.putValue("SmallIcon", EASResource.getIcon("imgTbtn_showformula"));
    actionReportRound.putValue("SmallIcon", EASResource.getIcon("imgTbtn_balancecheck"));
    actionSheetManager.putValue("SmallIcon", EASResource.getIcon("imgTbtn_reportparameter"));
    Component[] comps = this.toolBar.getToolBarComponents();
    for (int i = 0; i < comps.length; i++) {
      toolBarManager.addLastGroupItem(comps[i], "common");
    }
    // From here on the toolBar field refers to the merged "common" bar, not the form's original
    // toolbar.
    toolBar = toolBarManager.getToolBar("common");
    toolBar.setIsControlByParent(false);
    toolBar.setTextIconDisStyle((short) 2);
    toolBar.setPopupMenuShowable(true);
    getSpreadManager().setUserExtRender(SumRangeRender.getInstance());
  }
  
  /**
   * Both sheet-label-colour and rename menu items are made visible in every state. VIEW enables
   * only edit among the four actions. Any other state enables submit, save and import and disables
   * edit, so edit and save are never enabled together.
   */
  protected void initWorkButton() {
    super.initWorkButton();
    this.getMenuStrategy().enableVisibleMenu("menuStyle/menuItemStyleSheet/menuItemSheetLabelColor", true, true, true);
    this.getMenuStrategy().enableVisibleMenu("menuStyle/menuItemStyleSheet/menuItemRename", true, true, true);
    if (this.getOprtState().equals(OprtState.VIEW)) {
      actionSubmit.setEnabled(false);
      actionSave.setEnabled(false);
      actionEdit.setEnabled(true);
      actionImport.setEnabled(false);
    } else {
      actionSubmit.setEnabled(true);
      actionSave.setEnabled(true);
      actionEdit.setEnabled(false);
      actionImport.setEnabled(true);
    }
  }
    
  /**
   * Manual insertion passes true, unlike the automatic insertion in initControl, and then re-runs
   * sheet selection on the book.
   */
  public void actionInsertDraft_actionPerformed(ActionEvent e) throws Exception {
    ReportUIHelper.addDraftConfirmSheet(editData, getBook(), getSpreadManager(), true);
    ReportUIHelper.initSheetSelected(getBook());
  }

  public void actionSaveDraftBill_actionPerformed(ActionEvent e) throws Exception {
    // The permission check runs before logging starts, so a refused check throws and leaves no log
    // entry. The log detail is the record number. If saveDraftBill throws, afterLog is not
    // reached.
    String orgId = editData.getCompanyOrgUnit().getId().toString();
    TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgId, "td_taxotherreport_comfire_save");

    String logDetailStr = editData.getNumber();
    IObjectPK logPk = LogUtils.beginLog(null, "saveConfirmBill", BOSObjectType.create
      ("2A607F02"), new ObjectUuidPK(editData.getId().toString()),
                                        logDetailStr, "taxotherreport_comfire_save", "");
    ReportUIHelper.saveDraftBill(editData, getBook());
    LogUtils.afterLog(null, logPk);
  }

  public void actionDelDraftBill_actionPerformed(ActionEvent e) throws Exception {  
    // Same sequence as the draft save, but with the delete permission key and
    // ReportUIHelper.deleteDraftBill.
    String orgId = editData.getCompanyOrgUnit().getId().toString();
    TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgId, "td_taxotherreport_comfire_delete");

    String logDetailStr = editData.getNumber();
    IObjectPK logPk = LogUtils.beginLog(null, "saveConfirmBill", BOSObjectType.create
      ("2A607F02"), new ObjectUuidPK(editData.getId().toString()),
                                        logDetailStr, "taxotherreport_comfire_delete", "");
    ReportUIHelper.deleteDraftBill(editData);
    LogUtils.afterLog(null, logPk);
  }

  /**
   * An audited report only shows a warning and stays as it is. Otherwise the state is set to EDIT
   * before setDataObject. If reloading throws, the previous state is restored and the exception
   * rethrown, so the state never claims EDIT over data that failed to load. initWorkButton then
   * re-evaluates the buttons for the new state.
   */
  public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
    if (TaxReportStatusEnum.AUDIT.equals(editData.getState())) {
      MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "NOT_EDIT"));
      return;
    }
    String tempOprState = this.getOprtState();
    this.setOprtState("EDIT");
    try {
      this.setDataObject(editData);
    } catch (Exception ex) {
      this.setOprtState(tempOprState);
      throw ex;
    }
    initWorkButton();
  }

  public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
    // Order matters: verify and beforeSave run first, then restoreBook writes the book back into
    // the provider's edit value that submit sends. A record that already has an id and is inside a
    // workflow process is routed to multi-approval instead, and nothing is submitted.
    this.verify(e);
    beforeSave();
    this.getBookProvider().restoreBook(this.getBook());
    if (editData.getId() != null && SCMClientUtils.checkAllBizObjInWfProcess(
        new String[] { editData.getId().toString() })) {
      actionMultiapprove_actionPerformed(null);
      return;
    }

    try {
      // Company-level boolean parameter "VATD004". When it is true, the full calculation runs
      // before submitting and the spread is repainted after success.
      boolean isSubmit2Cacl = TDUtils.getBooleanParam(null, editData.getCompanyOrgUnit().getId().toString(), "VATD004");
      if (isSubmit2Cacl) {
        actionCalculate_actionPerformed(e);
      }
      try {
        // A failure to stop the spread's editing states is only logged, so the submit still goes
        // ahead.
        getSpreadManager().getSpreadContainer().getStateManager().stopAll();
      } catch (Exception e1) {
        logger.error(e1);
      }
      // After submit, the record is re-queried by the returned pk and becomes both the provider's
      // edit value and editData, and its book replaces the displayed one. The pk's uuid is then
      // written into the record's primary key field.
      IObjectPK pk = this.getBookProvider().getBizInterface().submit((CoreBaseInfo) this.
          getBookProvider().getEditValue());
      this.getBookProvider().setEditValue(this.getBookProvider().queryEditData(pk));
      editData = (TaxOtherReportInfo) this.getBookProvider().getEditValue();
      setBook(editData.getBook());
      this.getBookProvider().getEditValue().setBOSUuid(this.getBookProvider().getEditValue().getPKField(), BOSUuid.read(pk.
          toString()));

      // Only the presence of this context key matters, not its value. When it is present the
      // success message and repaint are skipped.
      if (!this.getUIContext().containsKey("SumRptProcessUI_isSumGrade")) {
        showSuccessMsg(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "submitSuccess"));

        if (isSubmit2Cacl) {
          getSpreadManager().getSpreadContainer().repaint();
          getSpreadManager().getSpreadContainer().getSpread().repaint();
        }
      }
      // Once the data is persisted, undo history is discarded, and the tool bar is notified with a
      // "Sheet_Hide" change on the active sheet.
      getSpreadManager().getModifyManager().discardAllEdits();
      getSpreadManager().getSpreadContainer().getToolBarManager().changed(
          new BookChangeEvent(getBook().getActiveSheet(), "Sheet_Hide"));

    } catch (EASBizException e1) {
      // Only business exceptions are caught: they show a detail dialog and then abort the action.
      // Any other exception propagates to the caller.
      MsgBox.showDetailAndOK(this, EASResource.getString(
          "com.dornemex.eas.tm.td.TaxDraftResource", "submitFailure"), e1.getMessage(),
                             8188);
      SysUtil.abort();
    }
  }

  /**
   * Same flow as submit but with no workflow check and no calculation. It calls save instead of
   * submit and keeps the current book, since setBook is not called.
   */
  public void actionSave_actionPerformed(ActionEvent e) throws Exception {
    this.verify(e);
    this.beforeSave();
    this.getBookProvider().restoreBook(this.getBook());

    try {
      try {
        getSpreadManager().getSpreadContainer().getStateManager().stopAll();
      } catch (Exception e1) {
        logger.error(e1);
      }
      IObjectPK pk = this.getBookProvider().getBizInterface().save((CoreBaseInfo) this.
          getBookProvider().getEditValue());
      this.getBookProvider().setEditValue(this.getBookProvider().queryEditData(pk));
      editData = (TaxOtherReportInfo) this.getBookProvider().getEditValue();
      this.getBookProvider().getEditValue().setBOSUuid(this.getBookProvider().getEditValue().getPKField(), BOSUuid.read(pk.
          toString()));
      if (!this.getUIContext().containsKey("SumRptProcessUI_isSumGrade")) {
        showSuccessMsg(DesignerResource.getString("saveOK"));
      }
      getSpreadManager().getModifyManager().discardAllEdits();
      getSpreadManager().getSpreadContainer().getToolBarManager().changed(
          new BookChangeEvent(getBook().getActiveSheet(), "Sheet_Hide"));
    } catch (EASBizException e1) {
      MsgBox.showDetailAndOK(this, DesignerResource.getString("saveFail").replaceAll("，",""), e1.getMessage(),
                             0);
      SysUtil.abort();
    }
  }

  /**
   * Calculation is switched off while calculate(true) evaluates account formulas over the whole
   * report. It is then restored to the value read beforehand, and only after that does the base
   * action run.
   */
  public void actionCalculate_actionPerformed(ActionEvent e) throws Exception {
    boolean oldstate = getBook().isAutoCalculate();
    getBook().setCalculate(false);
    calculate(true);
    getSpreadManager().getSpreadContainer().repaint();
    getBook().setCalculate(oldstate);
    super.actionCalculate_actionPerformed(e);
  }
  
  /**
   * isAll true passes the whole book to calculateReport; false passes only the active sheet to
   * calculateSheet. A new service is created on every call.
   */
  private void calculate(boolean isAll) throws EASBizException, BOSException {
    AccountFormulaCalculateService calculateService =
      new AccountFormulaCalculateService(null);
    Book book = getBook();
    TaxOtherReportInfo reportInfo = editData;
    if (isAll) {
      calculateService.calculateReport(reportInfo, book);
    } else {
      calculateService.calculateSheet(reportInfo, book.getActiveSheet());
    }
  }

  /**
   * Single-sheet variant of actionCalculate_actionPerformed, with the same switch-off and restore
   * of calculation around calculate(false).
   */
  public void actionCalculateSelectedSheet_actionPerformed(ActionEvent e) throws
      Exception {
    boolean oldstate = getBook().isAutoCalculate();
     getBook().setCalculate(false);
     calculate(false);
      getSpreadManager().getSpreadContainer().repaint();
     getBook().setCalculate(oldstate);
    super.actionCalculateSelectedSheet_actionPerformed(e);
   }

  /**
   * Falls back to the base title until editData is set. Otherwise it joins name, company name,
   * report type name and period number with hyphens; for example "VAT", "North", "Monthly" and
   * "P01" give "VAT-North-Monthly-P01".
   */
  public String getUITitle() {
    if(editData == null){
      return super.getUITitle();
    }
    StringBuffer reportTitle = new StringBuffer();
    reportTitle.append(editData.getName());
    reportTitle.append("-");
    reportTitle.append(editData.getCompanyOrgUnit().getName());
    reportTitle.append("-");
    reportTitle.append(editData.getReportType().getName());
    reportTitle.append("-");
    reportTitle.append(editData.getRptPeriod().getNumber());
    return reportTitle.toString();
  }

  public void actionAddAccountFormula_actionPerformed(ActionEvent e) throws
      Exception {
    // The dialog receives the active sheet, the spread manager and the provider's current edit
    // value, and opens modally in this window's operation state.
    UIContext uiContext = new UIContext(this);
    uiContext.put("rptSheet", getBook().getActiveSheet());
    uiContext.put("spreadManager", getSpreadManager());
    uiContext.put("editData", getBookProvider().getEditValue());
    IUIFactory uiFactory = UIFactory.createUIFactory(
        "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
    IUIWindow window = uiFactory.create(AccountFormulaUI.
        class.getName(),
                                        uiContext, null, getOprtState());
    window.show();
  }

  /**
   * Each of these factory methods returns a fresh instance and is called once, from the
   * constructor.
   */
  public IMenuStrategy getDraftMenuStrategy() {
      return new TaxOtherReportMenu();
  }

  public IBookProvider getDraftBookProvider() {
      return new TaxOtherReportProvider();
  }

  public IReportVariableProvider getDraftVariableProvider() {
      return new TaxOtherReportVariableProvider();
  }

    private IReportPropertyAdapter getDraftPropertyAdapter() {
        return new TaxOtherReportPropertyAdapter();
  }
    /**
     * Also reached from submit when the record is already in a workflow process. A null id, or no
     * editData at all, shows the no-instance message and aborts before multiapproveBills is
     * called.
     */
    public void actionMultiapprove_actionPerformed(ActionEvent e)
            throws Exception {
        String userID = SysContext.getSysContext().getCurrentUserInfo().getId()
                .toString();
        String[] boID = new String[1];
        boID[0] = getSelectBOID();

        // 如果boID[0]为null 系统提示信息，Msg_WFHasNotInstance。
        if (boID[0] == null){
            MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
            this.abort();
        }
        MultiApproveUtil.multiapproveBills(this, userID, boID);
    }

    /**
     * Returns the record id as a string, or null when there is no record or it has no id yet.
     */
    protected final String getSelectBOID(){
        if (editData == null){
            return null;
        }
        String boID = null;
        if (editData.getId() != null){
            boID = editData.getId().toString();
        }

        return boID;
    }
}
