/*
 * Base list screen for check results. Before the table is filled, it turns the numeric columns of
 * the row set into plain text. It colors rows or cells by result state and opens the detail, audit
 * and index-calculation windows from the list. Subclasses supply the check type through
 * getCheckType, and the audit window receives it together with the selected ids. Both the audit
 * and the calculation actions reload the list with refreshList once show returns.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public abstract class CheckResultListUI extends AbstractCheckResultListUI {
    private static final Logger logger = CoreUIObject.getLogger(CheckResultListUI.class);

    public CheckResultListUI() throws Exception {
        super();
    }

    public boolean isAutoIgnoreZero() {
        return false;
    }

    /**
     * Hides the generic add, view, edit and remove buttons and menu items and the two cancel
     * actions, and keeps the business menu shown. This leaves the list driven by the view, index,
     * item and handle buttons that get icons here.
     */
    protected void initBtnStatus() {
        this.btnViewIndex.setIcon(EASResource.getIcon("imgTbtn_view"));
        this.btnViewItem.setIcon(EASResource.getIcon("imgTbtn_view"));
        this.btnHandle.setIcon(EASResource.getIcon("imgTbtn_audit"));

        menuBiz.setEnabled(true);
        menuBiz.setVisible(true);

        actionCancel.setVisible(false);
        actionCancelCancel.setVisible(false);

        this.btnAddNew.setVisible(false);
        this.btnView.setVisible(false);
        this.btnEdit.setVisible(false);
        this.btnRemove.setVisible(false);

        menuItemAddNew.setVisible(false);
        menuItemView.setVisible(false);
        menuItemEdit.setVisible(false);
        menuItemRemove.setVisible(false);

    }

    /**
     * Walks every row before the table is filled and replaces lValue, rValue and range with their
     * toPlainString text. A value stored as 1E+3 therefore shows as 1000 rather than in exponent
     * form, and null cells are left alone.
     */
    protected void getRowSetBeforeFillTable(IRowSet rowSet) {
        try {
            // Rewinding first makes the loop start from the first row whatever the cursor position
            // was.
            rowSet.beforeFirst();
            while (rowSet.next()) {
                BigDecimal temp = rowSet.getBigDecimal("lValue");
                if (temp != null)
                    rowSet.updateObject("lValue", temp.toPlainString());

                temp = rowSet.getBigDecimal("rValue");
                if (temp != null)
                    rowSet.updateObject("rValue", temp.toPlainString());

                temp = rowSet.getBigDecimal("range");
                if (temp != null)
                    rowSet.updateObject("range", temp.toPlainString());
            }
        } catch (Exception ex) {
            // Any failure ends the loop, so later rows stay unconverted, and the error goes to
            // handUIException instead of being thrown.
            this.handUIException(ex);
        }
    }

    /**
     * 查看具体信息
     */
    protected void viewBill(ActionEvent e, String uiPK, String keyName) throws Exception {
        // checkSelected runs first, so no window opens without a selection; the id is then read
        // from the keyName column of the selected rows.
        checkSelected();
        int[] selectRows = KDTableUtil.getSelectedRows(this.tblMain);
        String id = ListUiHelper.getSelectedKeyValue(selectRows, this.tblMain, keyName);
        UIContext uiContext = new UIContext(this);
        uiContext.put("ID", id);
        this.prepareUIContext(uiContext, e);
        IUIWindow uiWindow = null;
        // If this list itself sits inside a JDialog, the detail opens through the modal dialog
        // factory so it stacks over that dialog; otherwise the factory from getEditUIModal is
        // used. Both open uiPK in VIEW state with the id under ID.
        if ((SwingUtilities.getWindowAncestor(this) != null)
                && (SwingUtilities.getWindowAncestor(this) instanceof JDialog)) {
            uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                    .create(uiPK, uiContext, null, OprtState.VIEW);
        } else {
            uiWindow = UIFactory.createUIFactory(this.getEditUIModal())
                    .create(uiPK, uiContext, null, OprtState.VIEW);
        }
        uiWindow.show();
    }

    /**
     * 指标检查结果处理
     */
    protected void openAuditView(ActionEvent e) throws Exception {
        checkSelected();
        ArrayList ids = this.getSelectedIdValues();
        // A null or empty id list returns quietly, with no audit window and no refresh.
        if (ids == null || ids.size() == 0)
            return;
        UIContext uiContext = new UIContext(this);
        uiContext.put("ids", ids);
        uiContext.put("checkType", this.getCheckType());
        String uiClass = "com.dornemex.eas.tm.td.cloud.datamodel.client.CheckResultAuditUI";
        IUIWindow uiWindow = UIFactory
                .createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(uiClass, uiContext, null, OprtState.EDIT);
        uiWindow.show();
        // Reloading after show lets state changes made in the audit window appear in the list.
        this.refreshList();
    }

    /**
     * 指标值计算设置
     */
    protected void openIndexCaculateView(ActionEvent e) throws Exception {
        // Needs no selected row: the settings window opens with a context holding only its owner,
        // in EDIT state.
        UIContext uiContext = new UIContext(this);
        String uiClass = "com.dornemex.eas.tm.td.cloud.datamodel.client.CheckIndexCalculateUI";
        IUIWindow uiWindow = UIFactory
                .createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(uiClass, uiContext, null, OprtState.EDIT);
        uiWindow.show();
        this.refreshList();
    }

    /**
     * Maps a result state to a row background, and any state other than the four listed keeps the
     * current background. FAIL rows get pink here, while fillCellColor uses a different RGB value
     * for the same state.
     */
    protected void fillRowColor(IRow row, int state) {
        if (CheckResultStateEnum.PASS.getValue() == state) {
            row.getStyleAttributes().setBackground(new Color(0x1B9869));
        } else if (CheckResultStateEnum.FAIL.getValue() == state) {
            row.getStyleAttributes().setBackground(Color.pink);
        } else if (CheckResultStateEnum.ANALYZED.getValue() == state) {
            row.getStyleAttributes().setBackground(Color.yellow);
        } else if (CheckResultStateEnum.MANUAL_PASS.getValue() == state) {
            row.getStyleAttributes().setBackground(Color.gray);
        }
    }

    /**
     * Cell counterpart of fillRowColor that also colors EXCEPTION, so five states get a color and
     * any other value leaves the cell unchanged.
     */
    protected void fillCellColor(ICell cell, int state) {
        if (CheckResultStateEnum.PASS.getValue() == state) {
            cell.getStyleAttributes().setBackground(new Color(0x1B9869));
        } else if (CheckResultStateEnum.FAIL.getValue() == state) {
            cell.getStyleAttributes().setBackground(new Color(0xEE2C2C));
        } else if (CheckResultStateEnum.ANALYZED.getValue() == state) {
            cell.getStyleAttributes().setBackground(Color.yellow);
        } else if (CheckResultStateEnum.MANUAL_PASS.getValue() == state) {
            cell.getStyleAttributes().setBackground(Color.gray);
        } else if (CheckResultStateEnum.EXCEPTION.getValue() == state) {
            cell.getStyleAttributes().setBackground(new Color(255, 130, 71));
        }
    }

    /**
     * The value returned here is passed by openAuditView to the audit window under checkType.
     */
    protected abstract CheckTypeEnum getCheckType();
}
