// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.app.DataImportUtils.
package com.dornemex.eas.basedata.master.cssp.app;

public class DataImportUtils
{
    /** A message of the resource in the context's language. */
    public static String getResource(String resource, String key, com.dornemex.bos.Context ctx)
    {
        return com.dornemex.eas.util.client.EASResource.getString(resource, key, ctx == null || ctx.getLocale() == null ? java.util.Locale.getDefault() : ctx.getLocale());
    }
    /** A value as written to an export row: an enum as its alias, null as empty text. */
    public static Object transformValue(Object value)
    {
        if (value == null) return "";
        if (value instanceof com.dornemex.util.enums.Enum) return ((com.dornemex.util.enums.Enum) value).getAlias();
        return value;
    }
    /** A view selecting the records whose number is the given one. */
    public static com.dornemex.bos.metadata.entity.EntityViewInfo getViewInfo(String number)
    {
        com.dornemex.bos.metadata.entity.EntityViewInfo view = new com.dornemex.bos.metadata.entity.EntityViewInfo();
        com.dornemex.bos.metadata.entity.FilterInfo filter = new com.dornemex.bos.metadata.entity.FilterInfo();
        filter.getFilterItems().add(new com.dornemex.bos.metadata.entity.FilterItemInfo("number", number, com.dornemex.bos.metadata.query.util.CompareType.EQUALS));
        view.setFilter(filter);
        return view;
    }
    private static Object byNumber(Class infoClass, String number) throws com.dornemex.bos.BOSException
    {
        if (number == null || number.trim().length() == 0) return null;
        java.util.List r = com.dornemex.bos.dao.ormapping.ObjectStore.find(infoClass, getViewInfo(number.trim()));
        return r.isEmpty() ? null : r.get(0);
    }
    public static com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyOrgUnitInfoFromNumber(com.dornemex.bos.Context ctx, String number) throws com.dornemex.bos.BOSException
    { return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) byNumber(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class, number); }
    public static com.dornemex.eas.basedata.master.cssp.SupplierInfo getSupplierInfoFromNumber(com.dornemex.bos.Context ctx, String number) throws com.dornemex.bos.BOSException
    { return (com.dornemex.eas.basedata.master.cssp.SupplierInfo) byNumber(com.dornemex.eas.basedata.master.cssp.SupplierInfo.class, number); }
    public static com.dornemex.eas.basedata.master.cssp.CustomerInfo getCustomerInfoFromNumber(com.dornemex.bos.Context ctx, String number) throws com.dornemex.bos.BOSException
    { return (com.dornemex.eas.basedata.master.cssp.CustomerInfo) byNumber(com.dornemex.eas.basedata.master.cssp.CustomerInfo.class, number); }
    public static com.dornemex.eas.basedata.person.PersonInfo getPersonInfoFromNumber(com.dornemex.bos.Context ctx, String number) throws com.dornemex.bos.BOSException
    { return (com.dornemex.eas.basedata.person.PersonInfo) byNumber(com.dornemex.eas.basedata.person.PersonInfo.class, number); }
    public static com.dornemex.eas.base.permission.UserInfo getUserInfoFromNumber(com.dornemex.bos.Context ctx, String number) throws com.dornemex.bos.BOSException
    { return (com.dornemex.eas.base.permission.UserInfo) byNumber(com.dornemex.eas.base.permission.UserInfo.class, number); }
    public static com.dornemex.eas.basedata.assistant.CountryInfo getCountryInfoFromNumber(com.dornemex.bos.Context ctx, String number) throws com.dornemex.bos.BOSException
    { return (com.dornemex.eas.basedata.assistant.CountryInfo) byNumber(com.dornemex.eas.basedata.assistant.CountryInfo.class, number); }
    public static com.dornemex.eas.basedata.assistant.ProvinceInfo getProvinceInfoFromNumber(com.dornemex.bos.Context ctx, String number) throws com.dornemex.bos.BOSException
    { return (com.dornemex.eas.basedata.assistant.ProvinceInfo) byNumber(com.dornemex.eas.basedata.assistant.ProvinceInfo.class, number); }
    public static com.dornemex.eas.basedata.assistant.RegionInfo getRegionInfoFromNumber(com.dornemex.bos.Context ctx, String number) throws com.dornemex.bos.BOSException
    { return (com.dornemex.eas.basedata.assistant.RegionInfo) byNumber(com.dornemex.eas.basedata.assistant.RegionInfo.class, number); }
    public static com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrencyInfoFromNumber(com.dornemex.bos.Context ctx, String number) throws com.dornemex.bos.BOSException
    { return (com.dornemex.eas.basedata.assistant.CurrencyInfo) byNumber(com.dornemex.eas.basedata.assistant.CurrencyInfo.class, number); }
    public static com.dornemex.eas.basedata.assistant.CityInfo getCityInfoFromNumber(com.dornemex.bos.Context ctx, String number) throws com.dornemex.bos.BOSException
    { return (com.dornemex.eas.basedata.assistant.CityInfo) byNumber(com.dornemex.eas.basedata.assistant.CityInfo.class, number); }
}
