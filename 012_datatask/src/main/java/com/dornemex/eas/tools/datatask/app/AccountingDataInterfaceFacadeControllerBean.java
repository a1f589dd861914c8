/*
 * Produces accounting-data XML exports per company and per registered implementation class, keeps
 * each file with an open stream in a static table under a random id, and serves it back in chunks.
 * _exportData resolves the periods, reads implementation class names from T_BD_AccountDataImp,
 * instantiates each one reflectively for every company, and calls addDocument, which obtains or
 * writes the file, registers it with ExportedFileManager and maps a file name to its id. Callers
 * then pull bytes through _readExportedFile until it returns null, or call _closeExportedFile.
 * Entries not read for over 30 seconds are closed and deleted when the next export starts.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.base.common.DCInfo;
import com.dornemex.eas.base.common.DCRegister;
import com.dornemex.eas.basedata.assistant.IPeriod;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tools.datatask.AccoutDataException;
import com.dornemex.eas.tools.datatask.task.util.IAccountingDataInterface;
import com.dornemex.eas.tools.datatask.task.util.XMLGenerator;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class AccountingDataInterfaceFacadeControllerBean extends
		AbstractAccountingDataInterfaceFacadeControllerBean {
	//get logger
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tools.datatask.app.AccountingDataInterfaceFacadeControllerBean");
	/**
	 * <p>Title: _exportData</p> <p>Description: 批量导出</p>
	 * @param ctx
	 * @param companyList
	 * @param year
	 * @param periodNumber
	 * @param toYear
	 * @param toNumber
	 * @param pk
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 * @see com.dornemex.eas.tools.datatask.app.AbstractAccountingDataInterfaceFacadeControllerBean#_exportData(com.dornemex.bos.Context,
	 *      java.util.List, int, int, int, int, com.dornemex.bos.dao.IObjectPK)
	 */
	@Override
	protected Map _exportData(Context ctx, List companyList, int year,
			int periodNumber, int toYear, int toNumber, IObjectPK pk)
			throws BOSException, EASBizException {
		// 检查已过期的文件
		ExportedFileManager.checkExpired();
		Map returnVal = null;
		// A null or empty list fails before any period is loaded or any file is generated.
		if (companyList == null || companyList.size() == 0) {
			//由于没有选择导出的公司列表，故无法导出。
        	throw new AccoutDataException(AccoutDataException.EXCEPTION0); 
		}	
		returnVal = new HashMap();
		
		// Both bounds are inclusive and compared as year*100+period; see the range version of
		// getPeriod below.
		List<PeriodInfo> periodinfo = getPeriod(year, periodNumber, toYear ,toNumber, pk, ctx);
		// Keys are fully qualified class names and values their localized type names; null when
		// the table has no rows, in which case the empty result map is returned and the company
		// list is never type-checked.
		Map accountDataImps = getAccountDataImps(ctx);
		if (accountDataImps != null && accountDataImps.size() != 0) {
			Object accountDataImp = null;
			String accountDataImpStr = null;
			List exceptionList = new ArrayList();
			// Every company is paired with every implementation, so n companies and m classes
			// yield up to n*m files, with a fresh instance created for each pair.
			for (int i = 0; i < companyList.size(); i++) {
				// A non-company element aborts the export, but files already registered for
				// earlier elements stay in ExportedFileManager until they expire.
				if(!(companyList.get(i) instanceof CompanyOrgUnitInfo)) {
					//选择的导出数据对象不是公司信息{}.
					throw new AccoutDataException(AccoutDataException.EXCEPTION1);
				}
				CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo)companyList.get(i);
				Set keyset = accountDataImps.keySet();
				Iterator iterator = keyset.iterator();
				while (iterator.hasNext()) {
					accountDataImpStr = iterator.next().toString();
					try {
						Class accountDataImpClass = Class
								.forName(accountDataImpStr);
						accountDataImp = accountDataImpClass.newInstance();
						// Classes that do not implement IAccountingDataInterface produce no file.
						if(accountDataImp != null && accountDataImp instanceof IAccountingDataInterface) {
							addDocument(returnVal, (IAccountingDataInterface)accountDataImp, ctx, companyInfo, periodinfo);
						}
						// Errors an XMLGenerator recorded while fetching data are gathered rather
						// than thrown, so the remaining companies and classes still run.
						if(accountDataImp != null && accountDataImp instanceof XMLGenerator) {
							List templist = ((XMLGenerator)accountDataImp).getException();
							exceptionList.addAll(templist);
				        }
						
					}catch (ClassNotFoundException e) {
			            logger.error(e.getMessage(), e);
				    	throw new BOSException(e);
			        }catch (InstantiationException e) {
						logger.error(e.getMessage(), e);
						throw new BOSException(e);
					}catch (IllegalAccessException e) {
			    		logger.error(e.getMessage(), e);
			    		throw new BOSException(e);
					}catch (Exception e) {
					    //等待会计口 {0} 获取生成的xml文档出现错误。
						String name = accountDataImps.get(accountDataImpStr).toString();
			    		logger.error(e.getStackTrace(), e);
						throw new AccoutDataException(AccoutDataException.EXCEPTION2, new Object[]{" '" + name + "' "});
					}
				}
			}
			// Collected messages are joined, e.g. messages a and b give "--a-- --b-- "; exceptions
			// with a null message are only logged.
			StringBuffer msg = new StringBuffer();
			for(int i = 0; i < exceptionList.size(); i++) {
				Exception e = (Exception)exceptionList.get(i);
				logger.error(e.getStackTrace(), e);
				if(e.getMessage() != null) {
					msg.append("--" + e.getMessage() + "-- ");	
				}
			}
			// Raised only after every company was processed, so all files generated so far remain
			// registered while the caller receives the error.
			if(msg.length() > 0) {
				//等待会计口 {0} 在取数的时候存在错误. 错误信息为: {1}.
				throw new AccoutDataException(AccoutDataException.EXCEPTION3, new Object[]{msg});
			}
			return returnVal;
		} else {
			return returnVal;
		}
			
	}
	
	/**
	 * Gets the file either straight from an XMLGenerator or by pretty-printing the Document from
	 * generateXML into a temp file, then opens an input stream that ExportedFileManager owns from
	 * here on and stores file name to id in returnVal. A later call with the same file name
	 * replaces the earlier id in the map.
	 */
	public void addDocument(Map returnVal, IAccountingDataInterface accountingData, Context ctx, CompanyOrgUnitInfo companyInfo, List<PeriodInfo> periodinfo) throws IOException {
    	File file = null;

        if(accountingData instanceof XMLGenerator) {
        	file = ((XMLGenerator)accountingData).generate(ctx, companyInfo, periodinfo);
        } else {
	        OutputStream out = null;
	        Writer writer = null;
		    try {
				Document document = accountingData.generateXML(ctx, companyInfo, periodinfo);
				OutputFormat format = OutputFormat.createPrettyPrint();
				// The declared encoding and the writer's encoding must match, both GB18030, or the
				// XML header would misstate the bytes.
				format.setEncoding("GB18030");
				format.setTrimText(false);
				// 写到临时目录里去
				file = File.createTempFile("generatedXml", ".xml");
				// Fallback for files that are never deleted through ExportedFileManager.
				file.deleteOnExit();
				out = new FileOutputStream(file);
				writer = new OutputStreamWriter(out, "GB18030");
				XMLWriter xmlWriter = new XMLWriter(writer, format);
				xmlWriter.write(document);
				// Closing flushes the buffered output before the file is reopened for reading
				// below; the closes in finally then repeat harmlessly.
				xmlWriter.close();
		    } finally {
		    	try {
			    	if(out != null) {
			    		out.close();
			    	}
		    	} catch(IOException e) {
		    		e.printStackTrace();
		    	}
		    	try {
				   	if(writer != null) {
				   		writer.close();
			    	}
		    	} catch(IOException e) {
		    		e.printStackTrace();
		    	}
		    }
        }
        //生成导出文件名
        String fileName = null;
        String ais = null;
        try {
        	// Finds the data-centre entry whose number equals ctx.getAIS() and takes its L2 name;
        	// if none matches or the lookup throws, ais stays null and the file name starts with
        	// "null_".
        	DCRegister dcr = new DCRegister();
    		ArrayList dcList = dcr.getDCList();
    		DCInfo dci = null;
    		for (int i = 0,n = dcList.size(); i < n; i++) {
    			dci = (DCInfo) dcList.get(i);
    			if (dci.getNumber().equals(ctx.getAIS())) {
    					ais = dci.getName("L2");
    				break;
    			}
    		}
        }catch(Exception e) {
        	logger.error(e.getStackTrace(), e);
        }
        // E.g. ais DC1, company CompA and type Voucher give "DC1_CompA_Voucher.xml".
        fileName = ais + "_" + companyInfo.getName() + "_" + accountingData.getTypeName(ctx) + ".xml";
        InputStream fis = new FileInputStream(file);
        // This random id is the only handle the caller gets for reading or closing the file later.
        String exportFileId = UUID.randomUUID().toString();
        ExportedFileManager.addExportedFile(exportFileId, file, fis);
        returnVal.put(fileName, exportFileId);    	
    }

	/**
	 * <p>Title: getPeriod</p> <p>Description: </p>
	 * @param year
	 * @param periodNumber
	 * @param pk
	 * @param ctx
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public PeriodInfo getPeriod(int year, int periodNumber, IObjectPK pk,
			Context ctx) throws BOSException, EASBizException {
		// Builds a filter string for the given year, number and period type; get(0) expects at
		// least one match.
		StringBuffer sql = new StringBuffer();
		sql.append("select where periodYear=");
		sql.append(year);
		sql.append(" and periodNumber= ");
		sql.append(periodNumber);
		sql.append(" and periodType.id='");
		sql.append(pk.toString() + "'");
		CoreBaseCollection pinfoc = PeriodFactory.getLocalInstance(ctx)
				.getCollection(sql.toString());
		return (PeriodInfo) pinfoc.get(0);
	}
	
	/**
	 * <p>Title: getPeriod</p> <p>Description: </p>
	 * @param year
	 * @param periodNumber
	 * @param toyear
	 * @param periodToNumber
	 * @param pk
	 * @param ctx
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public List<PeriodInfo> getPeriod(int year, int periodNumber, int toyear, int periodToNumber, IObjectPK pk,
			Context ctx) throws BOSException, EASBizException {
		// Periods are compared as year*100+number, so start year 1 period 3 and end year 2 period
		// 1 give bounds 103 and 201, covering year 1 from period 3 on plus year 2 period 1; this
		// holds while period numbers stay below 100. Rows come back in chronological order.
		String sql = " SELECT FID FROM T_BD_Period "
			+ " WHERE (FPeriodYear * 100 + FPeriodNumber BETWEEN ? AND ?) " 
			+ " AND (FTypeID = ?)" + " order by FPeriodYear, FPeriodNumber ";
		IRowSet rs = null ;
		List list = new ArrayList();
		try {
			rs = DbUtil.executeQuery(ctx, sql, new Object[]{new Integer(year* 100  + periodNumber), new Integer (toyear * 100 + periodToNumber), pk.toString()});
		
			while (rs.next()) {
				list.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			throw new BOSException(ex);
		}
		// Each id is loaded with its own call, keeping the SQL order.
		IPeriod iPeriod = PeriodFactory.getLocalInstance(ctx);
		List periodc = new ArrayList();
		for (int i = 0; i < list.size(); i ++) {
			periodc.add(iPeriod.getPeriodInfo(new ObjectUuidPK(list.get(i).toString())));
		}
		
		return periodc;
	}
	
	/**
	 * <p>Title: getAccountDataImps</p> <p>Description: </p>
	 * @param ctx
	 * @return
	 * @throws BOSException
	 */
	public static Map getAccountDataImps(Context ctx) throws BOSException {
		// The name column is chosen by appending the locale's string form to FTypeName_, so a
		// locale l2 reads FTypeName_l2. Returns null rather than an empty map when no rows exist;
		// a repeated class name keeps the last name read.
		Map map = new HashMap();
		String lan = ctx.getLocale().toString();
		String sql = "select FImplementClass,FTypeName_" + lan + " name"
				+ " from T_BD_AccountDataImp;";
		String accountDataImp = null;
		String name = null;
		try {
			IRowSet rowset = DbUtil.executeQuery(ctx, sql);
			if (rowset == null || rowset.size() <= 0){
				return null;
			}
			while (rowset.next()) {
				accountDataImp = rowset.getString("FImplementClass");
				name = rowset.getString("name");
				map.put(accountDataImp, name);
			}
			return map;
		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
			throw e;
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}
	}
	
	/**
	 * Each call returns the next chunk of at most 1048576 bytes from the stored stream, so callers
	 * loop until null. The lookup refreshes the entry's access time, keeping an active download
	 * alive past the 30-second expiry; unknown or expired ids raise a RuntimeException.
	 */
	@Override
	protected byte[] _readExportedFile(Context ctx, String exportFileId)
			throws BOSException {
		InputStream is = null;
		try {
			is = ExportedFileManager.getExportedFile(exportFileId);
			if (is == null) {
				throw new RuntimeException(
						"The file does not exist or had been expired!");
			}
			int length = 1048576; // 1M
			byte[] buffer = new byte[length];
			// One read may return fewer bytes than the buffer even before the end; only -1 means
			// end of file.
			int read = is.read(buffer);
			if (read == -1) {
				// At end of stream the stream is closed and the file deleted, then null signals
				// completion.
				ExportedFileManager.closeExportedFile(exportFileId);
				return null;
			}
			if (read == length) {
				return buffer;
			} else {
				// Short reads are copied into an exact-length array, e.g. 500 bytes read gives a
				// 500-byte result.
				byte[] bytes = new byte[read];				
				System.arraycopy(buffer, 0, bytes, 0, read);
				return bytes;
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void _closeExportedFile(Context ctx, String exportFileId)
			throws BOSException {
		// Closes the stream and deletes the file for this id; an unknown id does nothing.
		ExportedFileManager.closeExportedFile(exportFileId);
	}

	/**
	 * Any exception thrown by close is swallowed.
	 */
	private static void closeIfNotNull(Closeable closeable) {
		if (closeable == null) {
			return;
		}

		try {
			closeable.close();
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * The result of delete is not checked.
	 */
	private static void deleteIfNotNull(File file) {
		if (file == null) {
			return;
		}
		file.delete();
	}

	/**
	 * Static registry shared by all bean instances in the JVM; every method synchronizes on the
	 * class, which guards the plain HashMap.
	 */
	private static class ExportedFileManager {

		/**
		 * One exported file, the stream reading it, and the last time in milliseconds it was
		 * registered or read.
		 */
		private static class ExportedFileItem {
			private File file;
			private InputStream inputStream;
			private long lastAccessTime;

			public ExportedFileItem(File file, InputStream inputStream,
					long lastAccessTime) {
				super();
				this.file = file;
				this.inputStream = inputStream;
				this.lastAccessTime = lastAccessTime;
			}

			public File getFile() {
				return file;
			}

			public void setFile(File file) {
				this.file = file;
			}

			public InputStream getInputStream() {
				return inputStream;
			}

			public void setInputStream(InputStream inputStream) {
				this.inputStream = inputStream;
			}

			public long getLastAccessTime() {
				return lastAccessTime;
			}

			public void setLastAccessTime(long lastAccessTime) {
				this.lastAccessTime = lastAccessTime;
			}

		}

		/**
		 * 30000 ms, i.e. 30 seconds without access before checkExpired purges an entry.
		 */
		private static final int EXPIRE_IN_MILLIS = 30000;
		private static final Map<String, ExportedFileItem> exportedFiles = new HashMap<String, ExportedFileItem>();

		public static synchronized void checkExpired() {
			// Iterating a copy of the keys lets entries be removed inside the loop without a
			// ConcurrentModificationException.
			for (String key : new ArrayList<String>(exportedFiles.keySet())) {
				ExportedFileItem item = exportedFiles.get(key);
				long lastAccess = item.getLastAccessTime();
				long now = Calendar.getInstance().getTimeInMillis();
				if (now - lastAccess > EXPIRE_IN_MILLIS) {
					exportedFiles.remove(key);
					InputStream is = item.getInputStream();
					File file = item.getFile();
					AccountingDataInterfaceFacadeControllerBean.closeIfNotNull(is);
					// If the file cannot be deleted now, deletion is deferred to JVM exit.
					if (!file.delete()) {
						file.deleteOnExit();
					}
				}
			}
		}

		public static synchronized void closeExportedFile(String exportedSessionId) {
			ExportedFileItem item = exportedFiles.get(exportedSessionId);
			if (item == null) {
				return;
			}
			AccountingDataInterfaceFacadeControllerBean.closeIfNotNull(item.getInputStream());
			File file = item.getFile();
			if (!file.delete()) {
				file.deleteOnExit();
			}
		}

		public static synchronized void addExportedFile(String exportFileId, File file, InputStream is) {
			ExportedFileItem item = new ExportedFileItem(file, is, now());
			exportedFiles.put(exportFileId, item);
		}

		public static synchronized InputStream getExportedFile(
				String exportFileId) {
			ExportedFileItem item = exportedFiles.get(exportFileId);
			if (item == null) {
				return null;
			}
			item.setLastAccessTime(now());
			return item.getInputStream();
		}

		private static long now() {
			return System.currentTimeMillis();
		}

	}

	/**
	 * Resolves the JVM temp directory from the java.io.tmpdir property.
	 */
	private File getTempDir() {
		String tmpDirPath = System.getProperty("java.io.tmpdir");
		return new File(tmpDirPath);
	}

}
