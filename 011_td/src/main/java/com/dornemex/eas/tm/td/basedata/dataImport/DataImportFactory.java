/*
 * Lazily created singleton that picks the import implementation from the import type in the given
 * parameters, passing the context and parameters to it.
 */
package com.dornemex.eas.tm.td.basedata.dataImport;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.td.basedata.dataImport.impl.AccountDataImport;
import com.dornemex.eas.tm.td.basedata.dataImport.impl.DraftItemDataImport;
import com.dornemex.eas.tm.td.basedata.dataImport.impl.IDataImport;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportParams;
import com.dornemex.eas.tm.td.basedata.dataImport.model.DataImportTypeEnum;

public class DataImportFactory {
	
	private static DataImportFactory instance = null;
	
	private DataImportFactory(){}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized DataImportFactory getInstance(){
		if(instance==null){
			instance = new DataImportFactory();
		}
		return instance;
	}
	
	public IDataImport getDataImport(Context ctx,DataImportParams params){
		IDataImport dataImport = null;
		// Comparing from the enum constant keeps a null import type from throwing; any type other
		// than the two listed yields null.
		if(DataImportTypeEnum.DRAFTITEM.equals(params.getImportType())){
			dataImport = new DraftItemDataImport(ctx,params);
		}else if(DataImportTypeEnum.ACCOUNT.equals(params.getImportType())){
			dataImport = new AccountDataImport(ctx,params);
		}
		
		return dataImport;
	}
	
}
