/*
 * Workflow edit form for a tax report record. It hides the usual editing, navigation and print
 * buttons. Viewing the report fetches the full record remotely and opens TaxOtherReportRptUI in a
 * new frame. Audit requires the status combo to show SUBMIT and unaudit requires AUDIT; each then
 * calls the remote factory and refreshCurPage reloads the record with the table property-change
 * listeners detached.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTPropertyChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TaxOtherReportFactory;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.TaxReportStatusEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.EventListener;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class TaxOtherReportWFEditUI extends AbstractTaxOtherReportWFEditUI {
  private static final Logger logger =
    CoreUIObject.getLogger(TaxOtherReportWFEditUI.class);
  public TaxOtherReportWFEditUI() throws Exception {
  }

  /**
   * The base class sets up the buttons first, and this override then hides the add, save, remove,
   * edit, copy, cancel, navigation and print buttons.
   */
  protected void initWorkButton() {
    super.initWorkButton();
    btnAddNew.setVisible(false);
    btnSave.setVisible(false);
    btnRemove.setVisible(false);
    btnRemove.setVisible(false);
    btnEdit.setVisible(false);
    btnCopy.setVisible(false);
    btnCancel.setVisible(false);
    btnCancelCancel.setVisible(false);
    btnPre.setVisible(false);
    btnNext.setVisible(false);
    btnFirst.setVisible(false);
    btnLast.setVisible(false);
    btnPrint.setVisible(false);
    btnPrintPreview.setVisible(false);
  }

  public void actionViewReport_actionPerformed(ActionEvent e) throws Exception {
    // The report is re-read with the full selector set rather than reusing this form's editData,
    // and the new window gets this window's "Owner" as its owner. invokeLater shows it only after
    // this action has returned.
    IObjectPK pk=new ObjectUuidPK(editData.getId().toString());
    TaxOtherReportInfo reportInfo=TaxOtherReportFactory.getRemoteInstance().getTaxOtherReportInfo(pk, TaxOtherReportInfo.getSelectors());
    UIContext uiContext= new UIContext(this.getUIContext().get("Owner"));
    uiContext.put("InitDataObject", reportInfo);
    final IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(TaxOtherReportRptUI.class.getName(),
              uiContext, null, oprtState);
    SwingUtilities.invokeLater(new Runnable(){
            public void run(){
              uiWindow.show();
            }
    });
  }

  public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
    // The status is taken from the combo on screen, not from a fresh query. SysUtil.abort stops
    // the action when the status is not SUBMIT.
    if(!TaxReportStatusEnum.SUBMIT.equals(comboStatus.getSelectedItem())){
      MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "statesNoSubmit"));
      SysUtil.abort();
    }
    TaxOtherReportFactory.getRemoteInstance().audit(new ObjectUuidPK(editData.getId()));
    refreshCurPage();
  }

  public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
    // Mirror of audit: it requires AUDIT in the combo before calling unAudit.
    if(!TaxReportStatusEnum.AUDIT.equals(comboStatus.getSelectedItem())){
      MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "statesNoAudit"));
      SysUtil.abort();
    }
    TaxOtherReportFactory.getRemoteInstance().unAudit(new ObjectUuidPK(editData.getId()));
    refreshCurPage();
  }
  /**
   * 刷新当前页面
   */
  protected void refreshCurPage() throws Exception{
      // Only persisted records are reloaded. Property-change listeners are removed before
      // setDataObject and loadFields, so filling the tables does not fire them. They are restored
      // afterwards, and the dependent-table listeners are reset last.
      if(editData.getId() != null){
          this.setInnerLoadFields(true);
          java.util.Map<KDTable,EventListener[]>
          allTableListeners=this.removeAllTableListener(KDTPropertyChangeListener.class);
          IObjectPK iObjectPk = new ObjectUuidPK(editData.getId());
          IObjectValue iObjectValue = this.getValue(iObjectPk);
          // 设置未保存前的数据状态
          setDataObject(iObjectValue);
          loadFields();
          restoreAllTableListener(KDTPropertyChangeListener.class,allTableListeners);
          this.reSetDepTbListeners();
      }
  }

  /**
   * Returns null, so this form supplies no new data object.
   */
  protected IObjectValue createNewData() {
    return null;
  }

  protected ICoreBase getBizInterface() throws Exception {
    return TaxOtherReportFactory.getRemoteInstance();
  }
}
