/*
 * Log dialog for a data task's TaskLog: success and failure counts on top, one table row per
 * error, and a text area that can be toggled in to show the selected error's text. The constructor
 * must run init before jbInit, because jbInit lays out and wires the components init creates, and
 * jbInit ends by filling the table through initTableLog. Each row carries two texts: the row's
 * user object holds the error detail, and cell 0's user object holds the exception stack. Table
 * clicks and selection changes both go through tableSelectChanged1, which picks one of those texts
 * for the detail area.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class DlgEASDatataskLog extends KDDialog implements  ActionListener, KDTMouseListener
{
	/**
	 * Source for the table rows and the two count labels; when null, initTableLog builds only the
	 * header row and leaves the labels without text.
	 */
	private TaskLog logs = null;
	private static final Logger logger =
		Logger.getLogger(DlgEASDatataskLog.class);

	/**
	 * Result flag, also read through isOK(); onBtnOKClicked sets it true and onBtnCancelClicked
	 * sets it false.
	 */
	public boolean isOK = false;
	private KDPanel pnlInfos = null;
	/**
	 * The pnlBtns property. 按钮显示面板
	 */
	private KDPanel pnlBtns = null;
	
	/**
	 * The pnlDetail property. 具体信息显示面板
	 */
	private KDPanel pnlDetail = null;

	private KDSeparator sepBtns = null;
	/**
	 * The btnOK property. 确定按钮
	 */
	private KDButton btnOK = null;
	/**
	 * The btnCancel property. 取消按钮
	 */
	private KDButton btnCancel = null;
	/**
	 * The btnDetail property. 切换显示面板按钮。显示信息或不显示信息
	 * 
	 */
	private KDButton btnDetail = null;

	private KDTable tblLog = null;
	private KDLabel lblSuccessNum = null;
	private KDLabel lblFailNum = null;
	
	private KDTextArea tarDetail = null;
	private KDScrollPane scrollDetail = null;


	
	/**
	 * Flips on every Detail click: false means a 400x280 dialog without pnlDetail, true means a
	 * 400x430 dialog with it.
	 */
	private boolean isDetailed = false;		// 是否显示详细信息

	/**
	 * Layout base size: centring and the info panel height are computed from 392x253, not from the
	 * 400x280 the dialog is actually sized to; pnlDetail starts at nHeight + nMaxOffset = 263.
	 */
	private final int nWidth = 392;
	private final int nHeight = 253;
	private final int nMinOffset = 3;
	private final int nNormalOffset = 8;
	private final int nMaxOffset = 10;
	private final int nDlgBorderHeight = 27;
	private final int nDlgBorderWidth =  8;
	/**
	 * jbInit overwrites this with 372 before any layout uses it.
	 */
	private int nPnlWidth = nWidth;
	private final int nTarDetailHeight = 130;

	public DlgEASDatataskLog(KDDialog parent, TaskLog logs, String title)
	{
		super(parent);
		this.logs = logs;
		// init must come first because jbInit sizes, adds and wires the components init creates. A
		// failure in either is only logged at debug level, and construction still completes.
		try
		{
			init();
			jbInit();
		}
		catch (Exception ex)
		{
			logger.debug(ex.getMessage());
		}
		setTitle(title);
	}

	public DlgEASDatataskLog(KDDialog parent, TaskLog logs)
	{
		this(parent, logs, null);
	}
	
	public DlgEASDatataskLog(KDDialog parent, ArrayList logs){
		
		super(parent);
		
		try
		{
			init();
			jbInit();
		}
		catch (Exception ex)
		{
			logger.debug(ex.getMessage());
		}
	}
	
	private void init()
	{
		pnlInfos = new KDPanel();
		pnlBtns = new KDPanel();
		sepBtns = new KDSeparator();
		btnOK = new KDButton();
		btnCancel = new KDButton();
		tblLog = new KDTable();
		lblSuccessNum = new KDLabel();
		lblFailNum = new KDLabel();
		tarDetail = new KDTextArea();
		pnlDetail = new KDPanel();
		btnDetail = new KDButton();
		scrollDetail = new KDScrollPane(tarDetail);
	}


	private void initTableLog()
	{
		// Clears rows, header rows and columns, so a repeat call rebuilds the single-column table
		// from scratch.
		tblLog.removeRows();
		tblLog.removeHeadRows();
		tblLog.removeColumns();

		tblLog.addColumn();
		IRow headRow = tblLog.addHeadRow();
		headRow.getCell(0).setValue(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "errorMessage"));

		final int nPnlWidth = 372;
		final int nColNum = 50;
		// Column width is 372 - 50 + 10 = 332 pixels.
		final int nColInfo = nPnlWidth - nColNum + 10;
		tblLog.getColumn(0).setWidth(nColInfo);

		if(logs != null)
		{
			int size = logs.getErrorDetailCount();
			for (int i = 0; i < size; i++)
			{
				// Each error becomes one row: the subject is shown, the detail becomes the row's
				// user object and the stack becomes cell 0's user object, both read later by
				// tableSelectChanged1. Each error is also written to the log with its throwable.
				IRow row = tblLog.addRow();
				row.getCell(0).setValue(logs.getErrorSubject(i));
				row.setUserObject(logs.getErrorDetail(i));
				logger.error(logs.getErrorDetail(i), logs.getThrowable(i));
				row.getCell(0).setUserObject(logs.getExceptionStack(i));
			}
	
			lblSuccessNum.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "successRecordNum") + logs.getSuccessRecordCount());
			lblFailNum.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "failRecordNum") + logs.getFailRecordCount());
		}
		tblLog.getSelectManager().setSelectMode(2);

		tblLog.getStyleAttributes().setLocked(true);
		tblLog.getStyleAttributes().setVerticalAlign(Styles.VerticalAlignment.TOP);

		tblLog.setFocusable(true);
		tblLog.addKDTMouseListener(this);
		// A selection change counts as a plain single click on the top row of the new block, so
		// keyboard or drag selection shows the error detail, never the stack.
		tblLog.addKDTSelectListener(new KDTSelectListener()
			{
				public void tableSelectChanged(KDTSelectEvent e)
				{
					tableSelectChanged1(e.getSelectBlock().getTop(), 1, 1, false);
				}
			}
		);
		// With at least one error, this selects and clicks the first row so the detail area starts
		// with its text. It runs after the listeners are added so the fired click can reach them.
		if(tblLog.getRowCount() > 0)
		{
			tblLog.getSelectManager().select(0, 0);
			tblLog.fireTableClick(0, 0, 1);
		}
	}

	private void jbInit()
	{
		this.setSize(400, 280);
		this.setResizable(false);

		// 使窗口位于屏幕正中央
		final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres using the 392x253 base size, e.g. on a 1920x1080 screen x = (1920 - 392) / 2 =
		// 764 and y = (1080 - 253) / 2 = 413 with integer division.
		final int x = (screenSize.width - nWidth) / 2;
		final int y = (screenSize.height - nHeight) / 2;
		this.setLocation(x, y);

		this.getRootPane().setDefaultButton(btnOK);

		// Null layout: every component below is placed with absolute bounds, so moving one means
		// recomputing the offsets of those beneath it.
		this.getContentPane().setLayout(null);
		this.getContentPane().add(pnlInfos, null);
		this.getContentPane().add(pnlBtns, null);
		this.getContentPane().add(sepBtns, null);
		this.getContentPane().setBackground(pnlBtns.getBackground());

		// init sizes being used below
		final int nBtnWidth = 83;
		final int nBtnHeight = 21;
		final int nWkBtnWidth = 26;
		final int nWkBtnHeight = 19;
		final int nTxtWidth = 236;
		final int nLblWidth = 120;
		final int nTxtHeight = 19;
		nPnlWidth = 372;
		final int nPnlBtnsHeight = nBtnHeight;
		// Info panel height is 253 - 21 - 4*10 - 3 = 189. The log table then starts at 19 + 8 =
		// 27, below the count labels, and is 189 - 19 - 8 = 162 tall.
		final int nPnlInfosHeight = nHeight - nPnlBtnsHeight - 4 * nMaxOffset - nMinOffset;
		final int nRightBtnLeft = nPnlWidth - nBtnWidth;
		int nLogTop = nTxtHeight + nNormalOffset;
		int nLogHeight = nPnlInfosHeight - nTxtHeight - nNormalOffset;

		// 0. Init pnlInfos
		pnlInfos.setLayout(null);
		pnlInfos.setBounds(nMaxOffset, nMaxOffset, nPnlWidth, nPnlInfosHeight);
		lblSuccessNum.setBounds(0, 0, nLblWidth, nTxtHeight);
		// The fail count is right-aligned, with its left edge at 372 - 120 = 252.
		lblFailNum.setBounds(nPnlWidth - nLblWidth, 0, nLblWidth, nTxtHeight);
		tblLog.setBounds(0, nLogTop, nPnlWidth, nLogHeight);
		pnlInfos.add(lblSuccessNum, null);
		pnlInfos.add(lblFailNum, null);
		pnlInfos.add(tblLog, null);

		// 1. Set sepButtons below pnlInfos
		sepBtns.setBounds(0, nPnlInfosHeight + 2 * nMaxOffset, nWidth, nMinOffset);

		// 2. Init pnlBtns
		pnlBtns.setLayout(null);
		// Button row sits at y = 189 + 30 + 3 = 222, below the separator at 189 + 20 = 209.
		// Cancel's left edge is 372 - 83 = 289, OK's is 83 + 3 pixels further left at 203, and
		// Detail is at the far left.
		pnlBtns.setBounds(nMaxOffset, nPnlInfosHeight + 3 * nMaxOffset + nMinOffset, nPnlWidth, nBtnHeight);
		btnCancel.setBounds(nRightBtnLeft, 0, nBtnWidth, nBtnHeight);
		btnOK.setBounds(nRightBtnLeft - nBtnWidth - nMinOffset, 0, nBtnWidth, nBtnHeight);
		btnDetail.setBounds(0, 0, nBtnWidth, nBtnHeight);
		btnOK.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "ok"));
		// OK is laid out and wired but hidden, so Close is the visible button for dismissing the
		// dialog.
		btnOK.setVisible(false);
		btnCancel.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "close"));
		btnDetail.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "detailMessage"));
		btnOK.addActionListener(this);
		btnCancel.addActionListener(this);
		btnDetail.addActionListener(this);
		pnlBtns.add(btnOK, null);
		pnlBtns.add(btnCancel, null);
		pnlBtns.add(btnDetail, null);

		// 3. Init pnlDetail
		pnlDetail.setLayout(null);
		// pnlDetail is configured here but not added; onBtnDetailClicked adds it at y = 263 with
		// height 130, and the 430-pixel dialog height makes room for it.
		pnlDetail.setBounds(nMaxOffset, nHeight + nMaxOffset, nPnlWidth, nTarDetailHeight);
		scrollDetail.setBounds(0, 0, nPnlWidth, nTarDetailHeight);
		tarDetail.setEditable(false);
		pnlDetail.add(scrollDetail, null);

		// 4. Init Table
		initTableLog();
	}


	public boolean isOK()
	{
		return isOK;
	}

	private void onBtnOKClicked()
	{
		isOK = true;
		this.hide();
	}

	private void onBtnCancelClicked()
	{
		isOK = false;
		this.hide();
	}

	private void onBtnDetailClicked()
	{
		if(!isDetailed)
		{
			// Adding or removing pnlDetail changes the container, so validate() lays it out again.
			this.setSize(400, 430);
			this.getContentPane().add(pnlDetail, null);
			this.validate();
		}
		else
		{
			this.setSize(400, 280);
			this.getContentPane().remove(pnlDetail);
			this.validate();
		}
		isDetailed = !isDetailed;
	}


	public void actionPerformed(ActionEvent e)
	{
		final Object source = e.getSource();
		// Compares the event source with each button in turn; events from any other source are
		// ignored.
		if(source.equals(btnOK))
		{
			onBtnOKClicked();
		}
		else
		if(source.equals(btnCancel))
		{
			onBtnCancelClicked();
		}
		else
		if(source.equals(btnDetail))
		{
			onBtnDetailClicked();
		}
	}


	public void tableClicked(KDTMouseEvent e)
	{
		tableSelectChanged1(e.getRowIndex() , e.getColIndex(), e.getClickCount(), e.isControlDown());
	}

	private void tableSelectChanged1(int row, int col, int clickCount, boolean isControlDown) {
		// Negative row or column indices are ignored.
		if(row < 0 || col < 0)
			return;
		// A plain single click shows the row's error detail. A control single click shows cell 0's
		// exception stack, whatever column was clicked. Other click counts leave the text
		// unchanged, and a null user object clears the area.
		if(clickCount == 1 && !isControlDown){
			if(tblLog.getRow(row).getUserObject()==null)
				tarDetail.setText("");
			else		
				tarDetail.setText(tblLog.getRow(row).getUserObject().toString());
		}
		else if(clickCount == 1 && isControlDown){
			if(tblLog.getRow(row).getCell(0).getUserObject()==null)
				tarDetail.setText("");
			else		
				tarDetail.setText(tblLog.getRow(row).getCell(0).getUserObject().toString());
		}
	}
}
