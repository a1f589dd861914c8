/*
 * Exports accounting data for chosen companies over a range of accounting periods into files in a
 * local directory, from a Swing dialog. Choosing a period type loads its periods, bounds the year
 * and period-number spinners, and limits the company selector to companies using that type. Export
 * checks the range and required fields, starts a progress animation thread, then runs exportData
 * on a background thread. exportData asks the remote facade for a map of file names to file ids
 * and streams each file's chunks to disk. The shared noStopRequested flag and progressThread link
 * the export thread to the animation, which stopProgressRequest ends after the export succeeds or
 * fails.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDFileChooser;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.plaf.KingdeeBorders;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.PeriodCollection;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodTypeInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewCompanyF7;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tools.datatask.AccountingDataInterfaceFacadeFactory;
import com.dornemex.eas.tools.datatask.AccoutDataException;
import com.dornemex.eas.tools.datatask.IAccountingDataInterfaceFacade;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

import org.apache.log4j.Logger;

public class AccountExportDataUI extends AbstractAccountExportDataUI
{
    /**
     * Logs failures from the file chooser and the export thread, and warnings when a remote export
     * file cannot be closed.
     */
    private static final Logger logger = CoreUIObject.getLogger(AccountExportDataUI.class);
    /**
     * Permission item handed to the company selector built in
     * filterCompanyOrgUnitInfoByAccountPeriodType.
     */
    private final String PERMISSION_ITEM = "bd_account_accountView_view";
    
    public AccountExportDataUI() throws Exception
    {
        super();
    }
    /**
     * Handles a new period type choice. Null or whitespace-only data disables the start year,
     * start period and company controls. Otherwise the type's periods are loaded ordered by year
     * then number, and they drive the spinner bounds.
     */
    protected void prmtAccountPeriodType_dataChanged(DataChangeEvent e) throws Exception{
    	if(this.prmtAccountPeriodType.getData()!=null&&this.prmtAccountPeriodType.getData().toString().trim().length()>0){
    		// Clears the company selection so that companies chosen under another period type are
    		// not kept.
    		this.prmtCompany.setData(null);
    		PeriodTypeInfo periodTypeInfo = (PeriodTypeInfo)prmtAccountPeriodType.getData();
        	String id = periodTypeInfo.getId().toString();
        	PeriodCollection periodCol = PeriodFactory.getRemoteInstance().getPeriodCollection("select * where periodType.id = '"+id+"' order by periodYear,periodNumber");
        	// The query orders by periodYear, so the first and last elements hold the earliest and
        	// latest years, which become the year spinner bounds.
        	int minYear = periodCol.get(0).getPeriodYear();
        	int maxYear = periodCol.get(periodCol.size()-1).getPeriodYear();
        	Iterator iterator = periodCol.iterator(); 
    		int curyear = 0;
    		// Records the first and last period number seen for each year under keys such as
    		// "<year>min" and "<year>max". For a year with periods 1 to 12, "min" is set once to 1
    		// on the year's first period, and "max" is overwritten on each period, ending at 12.
    		Map map = new HashMap();
    		while(iterator.hasNext()){ 
    			PeriodInfo periodinfo = (PeriodInfo)iterator.next(); 
    			if(curyear!=periodinfo.getPeriodYear()){
    				curyear = periodinfo.getPeriodYear();
    				map.put(curyear+"min", new Integer(periodinfo.getPeriodNumber())); 
    			}
    			map.put(curyear+"max", new Integer(periodinfo.getPeriodNumber()));
    		}
        	// Both year spinners start at the earliest year, so the period-number spinners are
        	// rebuilt for that year next.
        	spinPeriodYear.setModel(new SpinnerNumberModel(minYear,minYear,maxYear,1));
        	spinPeriodToYear.setModel(new SpinnerNumberModel(minYear,minYear,maxYear,1));
        	// These helpers read prmtAccountPeriodType, so they depend on the type having just
        	// been set.
        	changePeriodNumberByYear(Integer.parseInt(spinPeriodYear.getValue().toString()));
        	changePeriodNumberByToYear(Integer.parseInt(spinPeriodToYear.getValue().toString()));
        	contCompanyF7.setEnabled(true);
    		spinPeriodYear.setEnabled(true);
    		spinPeriodNumber.setEnabled(true);
    		spinPeriodToNumber.setEnabled(true);
    		// Reinstalls the company selector filtered by the newly chosen type.
    		filterCompanyOrgUnitInfoByAccountPeriodType((PeriodTypeInfo)this.prmtAccountPeriodType.getData(),prmtCompany);
    	}else{
    		spinPeriodYear.setEnabled(false);
        	spinPeriodNumber.setEnabled(false);
        	contCompanyF7.setEnabled(false);
    	}

	   }
    /**
     * Builds a multi-select company selector rooted at the current org unit and scoped to the
     * current control unit, with assistant orgs shown. It filters on the period type id of each
     * company's finance part. Companies are edited and committed by number and displayed by name.
     */
    private void filterCompanyOrgUnitInfoByAccountPeriodType(PeriodTypeInfo periodTypeInfo,KDBizPromptBox company){
    	NewCompanyF7 companyF7 = new NewCompanyF7();
		OrgUnitInfo orgInfo = SysContext.getSysContext().getCurrentOrgUnit();
		companyF7.setRootUnitID(orgInfo.getId().toString());
		String cuID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
		companyF7.setCurrentCUID(cuID);
		companyF7.setMultiSelect(true);
		companyF7.setShowAssistantOrg(true);
		companyF7.setPermissionItem(PERMISSION_ITEM);
		FilterInfo filterAccount = new FilterInfo();
		filterAccount.getFilterItems().add(new FilterItemInfo("unit.partFI.accountPeriodType.id", periodTypeInfo.getId().toString(), CompareType.EQUALS));
		companyF7.setOuterFilterInfo(filterAccount);
		prmtCompany.setSelector(companyF7); 
		prmtCompany.setEditFormat("$number$");
		prmtCompany.setDisplayFormat("$name$");
		prmtCompany.setCommitFormat("$number$");
    }
    /**
     * A new start year rebuilds the start period bounds, then moves the end year to the same year
     * and rebuilds the end period bounds. This way the end never starts before the start.
     */
    protected void spinPeriodYear_stateChanged(ChangeEvent e) throws Exception{
    	// The cast holds because SpinnerNumberModel built from int arguments stores Integer
    	// values.
    	int year = (Integer)spinPeriodYear.getValue();
    	changePeriodNumberByYear(year);
    	spinPeriodToYear.setValue(year);
    	changePeriodNumberByToYear(year);
   }
   /**
    * Queries the selected type's periods in the given year, ordered by number. The first and last
    * numbers bound spinPeriodNumber, which is reset to the lowest. For example, periods 1 to 12
    * give a range of 1..12 starting at 1. A period type must already be selected.
    */
   public void changePeriodNumberByYear(int year) throws Exception{
	   	PeriodTypeInfo periodTypeInfo = (PeriodTypeInfo)prmtAccountPeriodType.getData();
    	String id = periodTypeInfo.getId().toString();
    	PeriodCollection periodCol = PeriodFactory.getRemoteInstance().getPeriodCollection("select * where periodType.id = '"+id+"' and periodYear='"+year+"' order by periodYear,periodNumber");
    	int minPeriod = periodCol.get(0).getPeriodNumber();
    	int maxPeriod = periodCol.get(periodCol.size()-1).getPeriodNumber();
	   	spinPeriodNumber.setModel(new SpinnerNumberModel(minPeriod,minPeriod,maxPeriod,1));
    }
   /**
    * Same as changePeriodNumberByYear, but it sets the bounds of the end period spinner.
    */
   public void changePeriodNumberByToYear(int year) throws Exception{
	   	PeriodTypeInfo periodTypeInfo = (PeriodTypeInfo)prmtAccountPeriodType.getData();
	   	String id = periodTypeInfo.getId().toString();
	   	PeriodCollection periodCol = PeriodFactory.getRemoteInstance().getPeriodCollection("select * where periodType.id = '"+id+"' and periodYear='"+year+"' order by periodYear,periodNumber");
	   	int minPeriod = periodCol.get(0).getPeriodNumber();
	   	int maxPeriod = periodCol.get(periodCol.size()-1).getPeriodNumber();
	   	spinPeriodToNumber.setModel(new SpinnerNumberModel(minPeriod,minPeriod,maxPeriod,1));
   	}   
    public void storeFields()
    {
        super.storeFields();
    }

    /**
     * Only the file path, browse, export and cancel controls start enabled. The period and company
     * controls wait for a period type, and the progress bar and wait label stay hidden until an
     * export starts.
     */
    public void onLoad() throws Exception
    {
        super.onLoad();
        txtFilePath.setEnabled(true);
        wbOpenFile.setEnabled(true);
        btExport.setEnabled(true);
        btCancel.setEnabled(true);
        spinPeriodYear.setEnabled(false);
        spinPeriodNumber.setEnabled(false);
        contCompanyF7.setEnabled(false);
        lblExportWait.setVisible(false);
        barExportData.setVisible(false);
        barExportData.setEnabled(false);
        spinPeriodToYear.setEnabled(false);
        spinPeriodToNumber.setEnabled(false);
    }
    
    /**
     * Opens a directory-only chooser starting at the user's home directory. Only an approved
     * choice replaces the path text, and any error is logged and shown.
     */
    public void actionOpenFile_actionPerformed(ActionEvent e) throws Exception
    {
        try
        {
            String path = System.getProperty("user.home");
            KDFileChooser choose = new KDFileChooser(path);
            choose.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int returnValue = choose.showSaveDialog(this);
            if(returnValue == JFileChooser.APPROVE_OPTION) {
                this.txtFilePath.setText(choose.getSelectedFile().getPath());
            }
        } catch(Exception err) {
            logger.error(err.getStackTrace(), err);
            MsgBox.showError(err.getMessage());
        }
    }
    /**
     * Animation thread created by increaseValue and interrupted by stopProgressRequest.
     */
    private Thread progressThread = null;
    /**
     * The range is checked first and raises AccoutDataException EXCEPTION4. Each missing required
     * field then shows a message, focuses that field and returns without exporting.
     */
    public void actionExport_actionPerformed(ActionEvent e) throws AccoutDataException
    {
	        // Must be true before increaseValue starts the animation loop, which runs while this
	        // flag holds.
	        this.noStopRequested = true;
	        int year = Integer.parseInt(spinPeriodYear.getValue().toString());
	        int period = Integer.parseInt(spinPeriodNumber.getValue().toString());
	        int toYear = Integer.parseInt(spinPeriodToYear.getValue().toString());
	        int toPeriod = Integer.parseInt(spinPeriodToNumber.getValue().toString());
	        // The start is after the end when its year is later, or when the years match and its
	        // period is larger, e.g. period 5 to period 3 of one year.
	        if(year > toYear){
	        	throw new AccoutDataException(AccoutDataException.EXCEPTION4);
	        }   
	        if(toYear == year){
	        	if(period > toPeriod){
	        		throw new AccoutDataException(AccoutDataException.EXCEPTION4);
	        	}
	        }
	        if(this.prmtAccountPeriodType.getValue() == null) {
	        	String msg = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","AccountPeriodTypeNotNull");
	        	MsgBox.showInfo(this, msg);
	            this.prmtAccountPeriodType.requestFocus();
	            return;
	        }
	        if(this.prmtCompany.getData() == null) {
	        	String msg = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","CompanyNotNull");
	        	MsgBox.showInfo(this, msg);
	            this.prmtCompany.requestFocus();
	            return;
	        }
	        if(this.txtFilePath.getText() == null || this.txtFilePath.getText().trim().length() == 0) {
	        	String msg = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","FilePathNotNull");
	        	MsgBox.showInfo(this, msg);
	            this.txtFilePath.requestFocus();
	            return;
	        }
	        barExportData.setBorder(KingdeeBorders.createBevelBorder(true, new Color(4,67,123), new Color(4,67,123)));
	        barExportData.setSize(300, 18);
	        // Runs on the calling thread before the export thread starts: it shows the bar, starts
	        // the animation and disables the inputs.
	        AccountExportDataUI.this.onPreparedToRun();
	        // On success onFinishedRunning reports completion. On failure the bar and label are
	        // hidden, the controls are re-enabled and the message is shown. Either way the finally
	        // block ends the animation.
	        Thread exportThread = new Thread() {
	                public void run() {
	                    try {
	                    	AccountExportDataUI.this.exportData();
	                    	AccountExportDataUI.this.onFinishedRunning();
	                    	
	                    } catch(Exception ex) {
	                        logger.error(ex.getStackTrace(), ex);
	                        AccountExportDataUI.this.barExportData.setVisible(false);
	                        AccountExportDataUI.this.lblExportWait.setVisible(false);
	                        AccountExportDataUI.this.enableButtons();
	                        MsgBox.showInfo(ex.getMessage());
	                    } finally {
	                    	AccountExportDataUI.this.stopProgressRequest();
	                    }
	                }
	            };
	            exportThread.start();
    }
    /**
     * Loop condition of the animation thread. It is set by actionExport_actionPerformed and
     * cleared by stopProgressRequest.
     */
    private boolean noStopRequested;
    /**
     * Clears the flag before interrupting, so the animation loop, woken from its sleep, sees false
     * and exits.
     */
    public void stopProgressRequest(){
    	noStopRequested = false;    	
    	progressThread.interrupt();
    }
    /**
     * 导出文件
     * @throws EASBizException 
     * @throws BOSException 
     */
    protected void exportData()throws EASBizException, BOSException
    {
	       // The selector is multi-select, so its data is an array of companies.
	       OrgUnitInfo[] orgs  = (OrgUnitInfo[]) this.prmtCompany.getData();
	       List companyList = Arrays.asList(orgs);
	       String exportPath = this.txtFilePath.getText();
	       int year = Integer.parseInt(spinPeriodYear.getValue().toString());
	       int period = Integer.parseInt(spinPeriodNumber.getValue().toString());
	       int toYear = Integer.parseInt(spinPeriodToYear.getValue().toString());
	       int toPeriod = Integer.parseInt(spinPeriodToNumber.getValue().toString());
	       PeriodTypeInfo periodTypeInfo = (PeriodTypeInfo)prmtAccountPeriodType.getData();
	       IObjectPK typeInfopk = new ObjectUuidPK(periodTypeInfo.getId());
	       IAccountingDataInterfaceFacade accountingDataFacade = AccountingDataInterfaceFacadeFactory.getRemoteInstance();
	       // Returns file name to remote file id. Each entry is written as a file of that name
	       // under the chosen directory.
	       Map result = AccountingDataInterfaceFacadeFactory.getRemoteInstance().exportData(companyList,year,period,toYear,toPeriod,typeInfopk);
	       Iterator resultKeyIterator = result.keySet().iterator();
	       while (resultKeyIterator.hasNext()) {
	           Object key = resultKeyIterator.next();
	           Object value = result.get(key);
	           String fileName = (String)key;
	           String fileId = (String)value;
	           OutputStream os = null;
	           // Stays true until the file is fully written and closed remotely. The finally block
	           // therefore closes the remote file only on the failure path, never a second time
	           // after success.
	           boolean exceptionOccurred = true;
	           try {
	        	   File file = new File(txtFilePath.getText().trim(),fileName);
	              os = new FileOutputStream(file);
	              // Reads chunks until the facade returns null, which ends the file, and appends
	              // each chunk in order.
	              while(true) {
	            	   byte[] bytes = accountingDataFacade.readExportedFile(fileId);
	                  if(bytes == null) break;
	                  os.write(bytes);
	              }
	              accountingDataFacade.closeExportedFile(fileId);
	              exceptionOccurred = false;
	           } catch(Throwable t) {
	              // Rethrows unchecked so the error reaches the export thread's handler, after the
	              // finally block has run.
	              throw new RuntimeException(t);
	           } finally {
	              // The local stream is closed on every path.
	              this.closeIfNotNull(os);
	              if(exceptionOccurred) {
	                 try {
	                	 // A failed remote close is only logged, so it does not replace the
	                	 // exception already in flight.
	                	 accountingDataFacade.closeExportedFile(fileId);
	                 } catch(Exception e) {
	                    logger.warn(e.getMessage(), e);
	                 }
	              }
	           }
	        }
	    }

	    /**
	     * Resets the bar to 0 and shows it, then starts the animation before the controls are
	     * disabled.
	     */
	    private void onPreparedToRun() {
	        this.barExportData.setValue(0);
	        this.barExportData.setVisible(true);
	        this.lblExportWait.setVisible(true);
	        increaseValue();
	        disableButtons();
	    }

	    /**
	     * Sets the bar to 100, hides it, re-enables the controls and shows the completion message
	     * from the resource bundle.
	     */
	    private void onFinishedRunning() {
	        this.barExportData.setValue(100);
	        this.barExportData.setVisible(false);
	        this.lblExportWait.setVisible(false);
	        enableButtons();
	         MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","83_AccountExportDataUI"));
	    }

	    /**
	     * Every 50 ms the animation adds 5 to the bar and wraps to the minimum on reaching the
	     * maximum. With a range of 0 to 100, a sweep takes 20 steps, about one second.
	     */
	    private void increaseValue() {
	    	Runnable increaseRun = new Runnable(){
	    		public void run(){
	    			while(noStopRequested){
	    				  try {
							Thread.sleep(50);
							barExportData.setValue(barExportData.getValue()+5);
							if(barExportData.getValue() >= barExportData.getMaximum()) 
								barExportData.setValue(barExportData.getMinimum());
							repaint();
						} catch (InterruptedException e) {
							// Restores the interrupt status. The loop ends because
							// stopProgressRequest clears the flag before interrupting.
							Thread.currentThread().interrupt();
						}
	    			}
	    		}
	    	};
	    	 progressThread = new Thread(increaseRun);
	    	 progressThread.start();
	    }
	    
	    /**
	     * Blocks changes to the inputs that exportData reads while the export runs.
	     */
	    private void disableButtons() {
	        this.btExport.setEnabled(false);
	        this.btCancel.setEnabled(false);
	        this.wbOpenFile.setEnabled(false);
	        this.txtFilePath.setEnabled(false);
	        this.contCompanyF7.setEnabled(false);
	        this.spinPeriodYear.setEnabled(false);
	        this.spinPeriodNumber.setEnabled(false);
	        this.kDLabelContainer2.setEnabled(false);
	    }

	    /**
	     * Reverses disableButtons for the same controls, after both success and failure.
	     */
	    private void enableButtons() {
	        this.btExport.setEnabled(true);
	        this.btCancel.setEnabled(true);
	        this.wbOpenFile.setEnabled(true);
	        this.txtFilePath.setEnabled(true);
	        this.contCompanyF7.setEnabled(true);
	        this.spinPeriodYear.setEnabled(true);
	        this.spinPeriodNumber.setEnabled(true);
	        this.kDLabelContainer2.setEnabled(true);
	    }
	    
    /**
     * Hides the dialog window.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    	this.getUIWindow().hide();
    }

    /**
     * Null-tolerant close whose exceptions are swallowed, so closing in a finally block cannot
     * mask an earlier exception.
     */
    private void closeIfNotNull(Closeable closeable) {
        if(closeable == null) return;
        try {
            closeable.close();
        } catch(Exception e) {
            //nop
        }
    }
}
