// Stand-in for the platform's com.dornemex.eas.fi.rpt.RptSheetParamCollection.
package com.dornemex.eas.fi.rpt;

public class RptSheetParamCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public RptSheetParamCollection() { super(RptSheetParamInfo.class); }
    public boolean add(RptSheetParamInfo item) { return addObject(item); }
    public boolean addCollection(RptSheetParamCollection item) { return addObjectCollection(item); }
    public RptSheetParamInfo get(int index) { return (RptSheetParamInfo) getObject(index); }
}
