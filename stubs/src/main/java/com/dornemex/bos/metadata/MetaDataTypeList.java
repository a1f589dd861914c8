// Stand-in for the platform's com.dornemex.bos.metadata.MetaDataTypeList.
package com.dornemex.bos.metadata;

import com.dornemex.bos.util.BOSObjectType;

public class MetaDataTypeList
{
    public static final BOSObjectType SOLUTION = new BOSObjectType("5A1E7100");
    public static final BOSObjectType PACKAGE = new BOSObjectType("5A1E7101"), ENTITY = new BOSObjectType("5A1E7102"),
        QUERY = new BOSObjectType("5A1E7103"), JOINQUERY = new BOSObjectType("5A1E7104"), BIZENUM = new BOSObjectType("5A1E7105"),
        BIZUNIT = new BOSObjectType("5A1E7106"), UIOBJECT = new BOSObjectType("5A1E7107");
    public static final BOSObjectType FUNCTION = new BOSObjectType("5A1E7108"), FACADE = new BOSObjectType("5A1E7109"),
        PERMISSION = new BOSObjectType("5A1E710A"), DATATABLE = new BOSObjectType("5A1E710B"), WEBUIOBJECT = new BOSObjectType("5A1E710C");
}
