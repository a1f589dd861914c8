/*
 * Supports importing tax-separation bills through the TMBillSupport hooks, using the entries
 * collection and the tax-separation interface. Head defaults stamp the source system with the
 * web-service resource type alias. Head and entry verification and head processing are passed
 * straight to the base class. Entry processing fills a blank product name from the product-code
 * table, using the name column for the context locale's language.
 */
package com.dornemex.eas.tm.im.ws.app.importbill;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.TaxSeparationCollection;
import com.dornemex.eas.tm.im.TaxSeparationEntryInfo;
import com.dornemex.eas.tm.im.TaxSeparationFactory;
import com.dornemex.eas.tm.im.TaxSeparationInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.List;

public class MakeInvoiceReqSupportOld extends TMBillSupport {
 
    @Override
    public ICoreBase getInterface() throws BOSException {
        return TaxSeparationFactory.getLocalInstance(getContext());
    }

    @Override
    public Class<TaxSeparationCollection> getInfoClass() {
        return TaxSeparationCollection.class;
    }
    
    @Override
    public String getEntryName() {
        return "entries";
    }
    
    @Override
    protected void setDefaultHeadData(CoreBillBaseInfo model, List<String> errorMsg) throws BOSException, EASBizException {
        TaxSeparationInfo info = (TaxSeparationInfo)model;
        // Only the source system is defaulted here. All other head values come from the imported
        // data.
        info.setSourceSys(InvResourceType.INV_WEBSERVICE.getAlias());
    }

    @Override
    protected void verifyHeadData(CoreBillBaseInfo model, List<String> errorMsg) throws BOSException, EASBizException {
        super.verifyHeadData(model, errorMsg);
    }

    @Override
    protected void verifyEntryData(int rownum, CoreBillEntryBaseInfo entryModel, CoreBillBaseInfo model, List<String> errorMsg) throws BOSException, EASBizException {
        super.verifyEntryData(rownum, entryModel, model, errorMsg);
    }

    @Override
    protected void dealWithHeadData(CoreBaseInfo model, List<String> errorMsg) throws BOSException, EASBizException {
        super.dealWithHeadData(model, errorMsg);
    }

    @Override
    protected void dealWithEntryData(int rownum, CoreBillEntryBaseInfo entryModel, CoreBaseInfo model, List<String> errorMsg) throws BOSException, EASBizException {
        TaxSeparationEntryInfo entryInfo = (TaxSeparationEntryInfo)(Object)entryModel;
        // A name made only of spaces counts as blank. Without a product code, the name is left as
        // it is.
        if((entryInfo.getProductName() == null || "".equals(entryInfo.getProductName().trim()))
                && entryInfo.getProductCode() != null) {
            String number = entryInfo.getProductCode().getNumber();
            // The column name depends on the locale language. For example, language "en" reads
            // FName_en, so that column must exist in the table.
            String nameColumn = "FName_"+getContext().getLocale().getLanguage();
            // Quotes in the number are doubled to stay inside the literal. A null number is
            // concatenated as the text null, which then sits between the quotes.
            String sql = "select "+nameColumn+" from T_IM_ProductCode where FNumber = '"+(number == null ? null : number.replace("'", "''"))+"'";
            IRowSet rs = DbUtil.executeQuery(getContext(), sql);
            try {
                // Only the first row is read. When no product code has that number, the entry name
                // stays blank.
                if (rs.next()) {
                    entryInfo.setProductName(rs.getString(nameColumn));
                }
            } catch (SQLException e) {
                // SQL failures are rethrown as BOSException so they surface through the method's
                // declared exception rather than being ignored.
                throw new BOSException(e);
            }
        }
    }
}
