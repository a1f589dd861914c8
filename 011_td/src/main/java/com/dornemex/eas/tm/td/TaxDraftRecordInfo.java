/*
 * Tax draft record value object whose single base-class byte payload can be read or written as raw
 * zip data, as a KDF, or as an excel Book. All three views share the same bytes, so the last
 * setter called decides which format getKDF or getBook must decode. It also stores the owning
 * company and builds a short description for logs.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.kdf.util.file.KDF;
import com.dornemex.bos.ctrl.kdf.util.file.KDFException;
import com.dornemex.bos.ctrl.kdf.util.file.ZipKDF;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.structure.utils.TaxIOHelper;

import java.io.IOException;
import java.io.Serializable;

public class TaxDraftRecordInfo extends AbstractTaxDraftRecordInfo implements Serializable 
{
    public TaxDraftRecordInfo()
    {
        super();
    }
    protected TaxDraftRecordInfo(String pkField)
    {
        super(pkField);
    }
    public byte[] getZipData()
    {
    	return super.getData();
    
    }
    /**
     * 设置：票据所属公司
     */
    public void setCompany(CompanyOrgUnitInfo item)
    {
        // The company is stored under the key company in its full org unit form; a null item
        // throws NullPointerException before anything is stored.
        put("company", item.castToFullOrgUnitInfo());
    }
    public void setZipData(byte[] data) {
    	super.setData(data);
    
    }
    public KDF getKDF() throws IOException,KDFException
    {
        // No payload means no KDF, so ZipKDF.unpack is only reached with non-null bytes.
        if (super.getData() == null) {
            return null;
        }
        return ZipKDF.unpack(super.getData());
    }
    public void setKDF(KDF kdf) throws IOException
    {
    	super.setData(ZipKDF.pack(kdf));
    }

    @Override
    public Book getBook() throws Exception{
        byte[] bytes = getData();
        
        // A payload of length 0 or 1 counts as absent and yields null, whereas getKDF only checks
        // for null.
        if (bytes!=null&&bytes.length>1) {
            return TaxIOHelper.unpackBook(bytes,"rpt_trans");
        }
        return null;
    }
    
    @Override
    public void setBook(Book book) throws IOException {
        super.setData(TaxIOHelper.packBook(book));
    }
    public String getLogInfo(){
		TaxItemTypeInfo taxType= this.getTaxType();
		RecordTypeEnum recordType = this.getRecordType();
		String retValue = "";
		if (taxType!=null) {
			retValue += " "+taxType.getName();
		}
		
		if (recordType!=null) {
			// The alias is appended without a leading space, unlike the other parts: with tax type
			// name T, alias A, number 7 and name N the result is " TA 7 N", and with all four null
			// it is empty.
			retValue += recordType.getAlias();
		}
		
		if (this.getNumber()!=null) {
			retValue += " "+this.getNumber();
		}
		
		if (this.getName()!=null) {
			retValue += " "+this.getName();
		}
		return retValue;
	}

}
