/*
 * Serializable report entity that adds helpers over the inherited data byte field. The same bytes
 * can be read or written raw as zip data, as a KDF through ZipKDF, or as a Book through
 * TaxIOHelper. getSelectors lists the properties needed to load a full report. The KDF and Book
 * accessors share that one field, so data must be read back in the format it was written in.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.kdf.util.file.KDF;
import com.dornemex.bos.ctrl.kdf.util.file.KDFException;
import com.dornemex.bos.ctrl.kdf.util.file.ZipKDF;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.tm.td.structure.utils.TaxIOHelper;

import java.io.IOException;
import java.io.Serializable;

public class TaxOtherReportInfo extends AbstractTaxOtherReportInfo implements Serializable 
{
	public TaxOtherReportInfo()
    {
        super();
    }
    protected TaxOtherReportInfo(String pkField)
    {
        super(pkField);
    }

	/**
	 * Names the property that holds the owning company unit, matching the companyOrgUnit paths
	 * listed in getSelectors.
	 */
	public String getBizOrgPropertyName() {
		return "companyOrgUnit";
	}

	/**
	 * getZipData and setZipData are aliases for the inherited data field; the bytes go in and come
	 * out without any packing.
	 */
	public byte[] getZipData() {
		return super.getData();
	}
	
	public void setZipData(byte[] data) {
		super.setData(data);
	}

	public KDF getKDF() throws IOException, KDFException {
		// Missing data yields null instead of an unpack error.
		if (super.getData() == null) {
			return null;
		} else {
			return ZipKDF.unpack(super.getData());
		}
	}

	public void setKDF(KDF kdf) throws IOException {
		super.setData(ZipKDF.pack(kdf));
	}

	public Book getBook() throws Exception {
		byte[] bs = getData();
		// Null data, or data of at most one byte, counts as no book: for example, a one-byte array
		// returns null without reaching unpackBook, while two or more bytes are unpacked.
		if (bs == null || bs.length <= 1)
			return null;
		return TaxIOHelper.unpackBook(bs, "rpt_trans");
	}

	public void setBook(Book book) throws IOException {
		// Overwrites data, replacing any KDF stored earlier with setKDF.
		super.setData(TaxIOHelper.packBook(book));
	}
	
	public static SelectorItemCollection getSelectors() {
		// Builds a fresh collection on each call, so a caller can add to it without affecting
		// other callers; it includes data, so a load that uses it also brings back the packed
		// report contents.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("startDate"));
		sic.add(new SelectorItemInfo("endDate"));
		sic.add(new SelectorItemInfo("orgTree.id"));
		sic.add(new SelectorItemInfo("orgTree.number"));
		sic.add(new SelectorItemInfo("orgTree.name"));
		sic.add(new SelectorItemInfo("companyOrgUnit.id"));
		sic.add(new SelectorItemInfo("companyOrgUnit.number"));
		sic.add(new SelectorItemInfo("companyOrgUnit.name"));
		sic.add(new SelectorItemInfo("reportType.id"));
		sic.add(new SelectorItemInfo("reportType.number"));
		sic.add(new SelectorItemInfo("reportType.name"));
		sic.add(new SelectorItemInfo("subPeriodType"));
		sic.add(new SelectorItemInfo("rptPeriod.id"));
		sic.add(new SelectorItemInfo("rptPeriod.number"));
		sic.add(new SelectorItemInfo("rptPeriodFrom.id"));
		sic.add(new SelectorItemInfo("rptPeriodFrom.number"));
		sic.add(new SelectorItemInfo("rptPeriodTo.id"));
		sic.add(new SelectorItemInfo("rptPeriodTo.number"));
		sic.add(new SelectorItemInfo("billRange.id"));
		sic.add(new SelectorItemInfo("billRange.number"));
		sic.add(new SelectorItemInfo("billRange.name"));
		sic.add(new SelectorItemInfo("reportTemplate.id"));
		sic.add(new SelectorItemInfo("reportTemplate.number"));
		sic.add(new SelectorItemInfo("reportTemplate.name"));
		sic.add(new SelectorItemInfo("state"));
		sic.add(new SelectorItemInfo("description"));
		sic.add(new SelectorItemInfo("data"));
		return sic;

	}
}
