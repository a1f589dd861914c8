/*
 * Template value object holding a single data byte array that can be read and written three ways:
 * as raw zip bytes, as a packed KDF, or as a packed Book. Every setter overwrites the same field,
 * so the last format written wins.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.ctrl.kdf.util.file.ZipKDF;
import com.dornemex.eas.fi.rpt.util.IOHelper;

import java.io.Serializable;

public class TaxReportTemplateBaseInfo extends AbstractTaxReportTemplateBaseInfo implements Serializable 
{
    public TaxReportTemplateBaseInfo()
    {
        super();
    }
    protected TaxReportTemplateBaseInfo(String pkField)
    {
        super(pkField);
    }
    
    public byte[] getZipData() {
		return super.getData();
	}

	public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item) {
		// Stores the company as a full org unit under the "company" key; a null item throws
		// NullPointerException here.
		super.put("company", item.castToFullOrgUnitInfo());
	}

	public void setZipData(byte[] data) {
		super.setData(data);
	}

	public com.dornemex.bos.ctrl.kdf.util.file.KDF getKDF() throws java.io.IOException, com.dornemex.bos.ctrl.kdf.util.file.KDFException {
		// Null data yields null rather than an unpack error.
		return super.getData() == null ? null : ZipKDF.unpack(super.getData());
	}

	public void setKDF(com.dornemex.bos.ctrl.kdf.util.file.KDF kdf) throws java.io.IOException {
		super.setData(ZipKDF.pack(kdf));
	}

	public com.dornemex.bos.ctrl.excel.model.struct.Book getBook() throws Exception {
		return IOHelper.unpackBook(super.getData(), "rpt_trans");
	}

	public void setBook(com.dornemex.bos.ctrl.excel.model.struct.Book book) throws java.io.IOException {
		super.setData(IOHelper.packBook(book));
	}
    
}
