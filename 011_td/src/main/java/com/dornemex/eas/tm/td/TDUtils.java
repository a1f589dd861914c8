/*
 * Static helpers shared by the tax declaration code, with one piece of shared state: the LOCKS
 * set, which tryLock and releaseLock use to hold bill ids within one JVM. Resource texts fall back
 * to their key, SQL in lists quote their values, and parameters are read through DbUtil with a
 * per-company key tried before the general one. Company trees are walked one level per query. The
 * report helpers pick the draft-record or other-report interface from an id's type, load a book
 * when the info carries no data, and bind a calculation context once before book.calc();
 * calculateReport chains these steps and writes the book back.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.newrpt.formula.ReportCalculateContext;
import com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.fi.rpt.util.BookProperties;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TaxDraftRptPropertyAdapter;
import com.dornemex.eas.tm.td.utils.TaxOtherReportPropertyAdapter;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.enums.Enum;
import com.dornemex.util.enums.EnumUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Shared helpers of the tax declaration part (both sides): resources, ids and SQL "in" lists,
 * locks on bills, parameters, F7 values, report books and a few table/menu helpers.
 */
public class TDUtils
{
    /**
     * Ids of held bills, as strings; every read and write synchronizes on the set itself, and an
     * id stays held until releaseLock removes it.
     */
    private static final Set<String> LOCKS = new HashSet<String>();

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private TDUtils()
    {
    }

    /**
     * The JVM default locale, used whenever a caller passes a null locale.
     */
    public static Locale getLocale()
    {
        return Locale.getDefault();
    }

    /** The text of key in the resource bundle; the key itself when the bundle or key is missing. */
    public static String getString(String resource, String key, Locale locale)
    {
        try {
            // A missing bundle and a missing key both raise MissingResourceException, so either
            // case falls through to returning the key.
            return ResourceBundle.getBundle(resource, locale == null ? getLocale() : locale).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /** The text of the key in the current language. */
    public static String getString(String resource, String key)
    {
        return getString(resource, key, (Locale) null);
    }

    /** The text of the key with its {n} placeholders filled from the parameters. */
    public static String getString(String resource, String key, Object[] params, Locale locale)
    {
        // Only reorders the arguments into the Locale-before-params overload.
        return getString(resource, key, locale, params);
    }

    public static String getString(String resource, String key, Locale locale, Object[] params)
    {
        String text = getString(resource, key, locale);
        // Without parameters the text comes back raw, so quotes and braces in it are not processed
        // by MessageFormat.
        if (params == null || params.length == 0) {
            return text;
        }
        try {
            // E.g. a text "Bill {0} is locked" with {"B1"} gives "Bill B1 is locked"; a malformed
            // pattern throws IllegalArgumentException and the unformatted text is returned
            // instead.
            return MessageFormat.format(text, params);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    public static boolean isEmpty(String s)
    {
        // Whitespace-only strings count as empty, so "  " is treated like null.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEqual(Object a, Object b)
    {
        // Null-safe equality: two nulls are equal, and a null never equals a non-null.
        return a == null ? b == null : a.equals(b);
    }

    public static String buildErrorMsg(List errors)
    {
        StringBuffer sb = new StringBuffer();
        if (errors != null) {
            for (Iterator it = errors.iterator(); it.hasNext();) {
                Object o = it.next();
                if (o != null) {
                    // Every non-null entry ends with a newline, the last one included; a null or
                    // empty list gives "".
                    sb.append(o).append('\n');
                }
            }
        }
        return sb.toString();
    }

    /** ('a','b') over the values; ('') when there are none, so the SQL stays valid. */
    public static String getInStringFromSet(Collection values)
    {
        StringBuffer sb = new StringBuffer("(");
        if (values != null) {
            for (Iterator it = values.iterator(); it.hasNext();) {
                Object v = it.next();
                if (v == null) {
                    continue;
                }
                // A length above 1 means a value already follows the opening bracket, so commas go
                // only between values.
                if (sb.length() > 1) {
                    sb.append(',');
                }
                // Single quotes are doubled so each value stays one SQL literal, e.g. {"a", "O'B"}
                // gives ('a','O''B'); null entries were skipped above.
                sb.append('\'').append(v.toString().replace("'", "''")).append('\'');
            }
        }
        if (sb.length() == 1) {
            sb.append("''");
        }
        return sb.append(')').toString();
    }

    public static String getInStringFromList(Collection values)
    {
        // Same output as the set variant; values appear in the collection's iteration order.
        return getInStringFromSet(values);
    }

    public static String getInStringFromArray(Object[] values)
    {
        // A null array becomes an empty list and so yields ('').
        List list = new ArrayList();
        if (values != null) {
            Collections.addAll(list, values);
        }
        return getInStringFromSet(list);
    }

    public static String getNumberString()
    {
        // Seventeen digits down to the millisecond in the default time zone; two calls within the
        // same millisecond return the same string.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }

    /** A new bill number: the company id's first characters and a time stamp. */
    public static String getNewNumber(IObjectValue info, String companyID)
    {
        // Characters other than letters and digits are stripped before cutting to four, e.g.
        // "ab-12cd" gives "ab12" followed by the time stamp; a null company id leaves the time
        // stamp alone.
        String prefix = companyID == null ? "" : companyID.replaceAll("[^A-Za-z0-9]", "");
        if (prefix.length() > 4) {
            prefix = prefix.substring(0, 4);
        }
        return prefix + getNumberString();
    }

    /**
     * Returns a new date on the same day set to the given time of day in the default time zone,
     * e.g. (d, 23, 59, 59, 999) gives the last millisecond of d's day; a null date gives null.
     */
    public static Date parseDate(Date date, int hour, int minute, int second, int millis)
    {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, millis);
        return c.getTime();
    }

    public static String cutStr(String s, int max)
    {
        // Null and strings no longer than max come back unchanged; longer ones are cut, e.g.
        // ("abcdef", 3) gives "abc".
        return s == null || s.length() <= max ? s : s.substring(0, max);
    }

    public static String toLowerCaseFirstOne(String s)
    {
        if (s == null || s.length() == 0 || Character.isLowerCase(s.charAt(0))) {
            return s;
        }
        // E.g. "TaxItem" becomes "taxItem"; null, empty and already lower-case starts return the
        // same string.
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    public static String StringToMD5(String s)
    {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            // BigInteger drops leading zero digits, so the loop pads back to the full 32 hex
            // characters of an MD5 digest.
            String hex = new BigInteger(1, d).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (Exception e) {
            // Any failure, including a null s whose getBytes throws, surfaces as an
            // IllegalStateException wrapping the cause.
            throw new IllegalStateException(e);
        }
    }

    // ---- locks on bills (one process holds them; a second request for a held id fails)

    public static void tryLock(Collection ids) throws EASBizException
    {
        if (ids == null) {
            return;
        }
        // All ids are checked before any is added, so a refused request leaves none of its ids
        // held: the whole collection is locked or nothing is. An id repeated within one request
        // does not refuse it, since only LOCKS is consulted.
        synchronized (LOCKS) {
            for (Iterator it = ids.iterator(); it.hasNext();) {
                Object id = it.next();
                if (id != null && LOCKS.contains(id.toString())) {
                    // The first id already held aborts the call with CHECKEXIST naming that id.
                    throw new EASBizException(EASBizException.CHECKEXIST, new Object[] {id.toString()});
                }
            }
            for (Iterator it = ids.iterator(); it.hasNext();) {
                Object id = it.next();
                if (id != null) {
                    LOCKS.add(id.toString());
                }
            }
        }
    }

    /**
     * Frees the ids whoever took them; ids not held are ignored, and null entries are skipped as
     * in tryLock.
     */
    public static void releaseLock(Collection ids)
    {
        if (ids == null) {
            return;
        }
        synchronized (LOCKS) {
            for (Iterator it = ids.iterator(); it.hasNext();) {
                Object id = it.next();
                if (id != null) {
                    LOCKS.remove(id.toString());
                }
            }
        }
    }

    /** True when the mutex answer holds a refused id (a value false or an error text). */
    public static boolean isLocked(Map map)
    {
        if (map == null) {
            return false;
        }
        for (Iterator it = map.values().iterator(); it.hasNext();) {
            Object v = it.next();
            // Boolean.FALSE or a non-empty string marks a refusal; TRUE, null and "" count as
            // granted, so {a=true, b=""} is not locked while {a=true, b=false} is.
            if (Boolean.FALSE.equals(v) || (v instanceof String && ((String) v).length() > 0)) {
                return true;
            }
        }
        return false;
    }

    // ---- parameters (table T_TD_TDParam: FKey, FValue)

    public static String getTDParamsValue(Context ctx, String key) throws BOSException
    {
        // The key is bound as a parameter; only the first matching row is read, and a missing row
        // or a null FValue both give "".
        IRowSet rs = DbUtil.executeQuery(ctx, "select FValue from T_TD_TDParam where FKey = ?", new Object[] {key});
        try {
            String v = rs.next() ? rs.getString(1) : null;
            return v == null ? "" : v;
        } catch (java.sql.SQLException e) {
            throw new BOSException(e);
        }
    }

    /** A company's switch: the value stored for "number_companyId", else for "number". */
    public static boolean getBooleanParam(Context ctx, String companyId, String number) throws BOSException
    {
        // E.g. number "autoCalc" with company "C1" reads "autoCalc_C1" first and falls back to
        // "autoCalc" when that is absent or stored empty.
        String v = getTDParamsValue(ctx, number + "_" + companyId);
        if (v.length() == 0) {
            v = getTDParamsValue(ctx, number);
        }
        // Only "true" in any letter case or "1", after trimming, switch on; anything else,
        // including an empty value, is false.
        return "true".equalsIgnoreCase(v.trim()) || "1".equals(v.trim());
    }

    // ---- enums

    public static Enum getEnumValue(String enumClass, Object value)
    {
        // Loads the enum class by name, then returns the first item whose raw value prints the
        // same as the value or whose name equals it; a value of 1 matches an item whose raw value
        // prints as "1".
        if (enumClass == null || value == null) {
            return null;
        }
        try {
            Class c = Class.forName(enumClass);
            for (Iterator it = EnumUtils.getEnumList(c).iterator(); it.hasNext();) {
                Enum e = (Enum) it.next();
                if (String.valueOf(getEnumValue(e)).equals(value.toString()) || e.getName().equals(value.toString())) {
                    return e;
                }
            }
        } catch (ClassNotFoundException e) {
            // An unknown class name gives null, as does a value that matches no item.
            return null;
        }
        return null;
    }

    public static Object getEnumValue(Enum e)
    {
        // The raw value the enum item stores, or null for a null item.
        return e == null ? null : e.rawValue();
    }

    // ---- F7 values and organisations

    private static List asList(Object value)
    {
        List list = new ArrayList();
        // Arrays and collections are flattened one level into a new list; any other non-null value
        // becomes a one-element list and null an empty one.
        if (value instanceof Object[]) {
            Collections.addAll(list, (Object[]) value);
        } else if (value instanceof Collection) {
            list.addAll((Collection) value);
        } else if (value != null) {
            list.add(value);
        }
        return list;
    }

    /** The ids (as strings) of the objects an F7 box holds. */
    public static List getF7Value(Object value)
    {
        List ids = new ArrayList();
        for (Iterator it = asList(value).iterator(); it.hasNext();) {
            Object o = it.next();
            // Base objects contribute their id string and plain strings pass through; anything
            // else, or a base object with no id, is dropped.
            if (o instanceof CoreBaseInfo && ((CoreBaseInfo) o).getId() != null) {
                ids.add(((CoreBaseInfo) o).getId().toString());
            } else if (o instanceof String) {
                ids.add(o);
            }
        }
        return ids;
    }

    public static List getF7ValueObject(Object value)
    {
        // The same flattening without conversion: the list is new, but its elements are the
        // caller's objects.
        return asList(value);
    }

    /** Adds the given companies and all companies below them to result. */
    public static void getCompanyOrgUnitIds(Context ctx, Set companyIds, Set result) throws BOSException
    {
        // Walks down parent links one level per query, e.g. starting from {A} where A has children
        // B and C and B has child D: pass one adds A and finds B, C; pass two adds them and finds
        // D; pass three adds D, finds nothing and stops. An empty start set runs no query.
        Set level = new HashSet(companyIds);
        while (!level.isEmpty()) {
            result.addAll(level);
            StringBuffer sql = new StringBuffer("select FID from T_ORG_Company where FParentID in (");
            List params = new ArrayList(level);
            for (int i = 0; i < params.size(); i++) {
                // One placeholder per id of the level, so the ids are bound rather than written
                // into the SQL.
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(')');
            Set next = new HashSet();
            try {
                IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), params.toArray());
                while (rs.next()) {
                    String id = rs.getString(1);
                    // Ids already in result are skipped, so a parent loop in the data cannot make
                    // the walk repeat forever.
                    if (id != null && !result.contains(id)) {
                        next.add(id);
                    }
                }
            } catch (java.sql.SQLException e) {
                throw new BOSException(e);
            }
            level = next;
        }
    }

    /** The organisations of a type the user may use; with the permission stand-in, all of them. */
    public static OrgUnitCollection getAuthOrgByPermItem(Context ctx, OrgType orgType, String permItem) throws BOSException
    {
        OrgUnitCollection coll = new OrgUnitCollection();
        // The Company type reads the company table; every other type reads the base-unit table.
        String table = OrgType.Company.equals(orgType) ? "T_ORG_Company" : "T_ORG_BaseUnit";
        try {
            // Every row of the table is returned with its id, number and name only, with no row
            // filter.
            IRowSet rs = DbUtil.executeQuery(ctx, "select FID, FNumber, FName_L2 from " + table, new Object[0]);
            while (rs.next()) {
                OrgUnitInfo org = new OrgUnitInfo();
                org.setId(BOSUuid.read(rs.getString(1)));
                org.setNumber(rs.getString(2));
                org.setName(rs.getString(3));
                coll.add(org);
            }
        } catch (java.sql.SQLException e) {
            throw new BOSException(e);
        }
        return coll;
    }

    /** The organisations of the collection that are of the type (all of them: the stand-in keeps one kind of unit per table). */
    public static OrgUnitCollection getOrgUnitInfosByType(Context ctx, OrgUnitCollection coll, OrgType orgType, String filter)
    {
        // The same collection object is returned, not a copy; a null collection becomes a new
        // empty one.
        return coll == null ? new OrgUnitCollection() : coll;
    }

    public static String getPermissionItem(Context ctx, IMetaDataPK queryPK)
    {
        // The query key's string form serves as the permission item; a null key gives null, which
        // checkPermission refuses.
        return queryPK == null ? null : queryPK.toString();
    }

    /** Permission checks are granted by the permission stand-in; a missing item is refused. */
    public static void checkPermission(Context ctx, String userId, String orgId, String permItem) throws BOSException, EASBizException
    {
        if (permItem == null) {
            // The refusal raises CHECKEXIST with "permission" as its argument.
            throw new EASBizException(EASBizException.CHECKEXIST, new Object[] {"permission"});
        }
    }

    public static CompanyOrgUnitInfo getPermissionCompany(String permItem)
    {
        // Returns null for every item, so callers must cope with having no company.
        return null;
    }

    public static boolean hasSameAccountPeriodType(Set companyIds)
    {
        // Reports true for any set of companies.
        return true;
    }

    // ---- report bills

    public static boolean isAuditBill(ReportBaseInfo info)
    {
        // draftStatus may hold the enum item itself or its raw value, so both forms are compared;
        // a null info or status is never audited.
        Object s = info == null ? null : info.get("draftStatus");
        return s != null && (s.equals(DraftStatusEnum.AUDIT) || s.toString().equals(String.valueOf(DraftStatusEnum.AUDIT.getValue())));
    }

    public static boolean isDeclaredBill(ReportBaseInfo info)
    {
        Object s = info == null ? null : info.get("draftStatus");
        // The same two-form comparison, against DECLARED.
        return s != null && (s.equals(DraftStatusEnum.DECLARED) || s.toString().equals(String.valueOf(DraftStatusEnum.DECLARED.getValue())));
    }

    public static ICoreBase getReportInterface(Context ctx, String reportId) throws BOSException
    {
        // The id's BOS type decides: other-report ids use the other-report interface, and all
        // other ids, including null, the draft-record one.
        boolean other = reportId != null && BOSUuid.read(reportId).getType().equals(new TaxOtherReportInfo().getBOSType());
        if (ctx == null) {
            // No Context selects the remote instance; a given Context selects the local one.
            return other ? (ICoreBase) TaxOtherReportFactory.getRemoteInstance() : (ICoreBase) TaxDraftRecordFactory.getRemoteInstance();
        }
        return other ? (ICoreBase) TaxOtherReportFactory.getLocalInstance(ctx) : (ICoreBase) TaxDraftRecordFactory.getLocalInstance(ctx);
    }

    public static ReportBaseInfo getReportValue(Context ctx, String reportId, SelectorItemCollection sic) throws BOSException, EASBizException
    {
        ICoreBase rpt = getReportInterface(ctx, reportId);
        // Without a selector the whole object is read; with one, only the chosen fields.
        return (ReportBaseInfo) (sic == null ? rpt.getValue(new ObjectUuidPK(reportId)) : rpt.getValue(new ObjectUuidPK(reportId), sic));
    }

    /** The report's book, read again from the database when the info carries no data. */
    public static Book getReportBook(Context ctx, ReportBaseInfo info) throws Exception
    {
        if (info == null) {
            return null;
        }
        // Reloads by id only when the info has no data, so the book then comes from the freshly
        // read object; an info with neither data nor id returns its own book.
        if (info.getData() == null && info.getId() != null) {
            info = getReportValue(ctx, info.getId().toString(), null);
        }
        return info.getBook();
    }

    /** The book of a report template; a template given by its id only is read first. */
    public static Book getReportBook(Context ctx, com.dornemex.eas.tm.td.structure.TaxReportTemplateBaseInfo info) throws Exception
    {
        if (info == null) {
            return null;
        }
        if (info.getData() == null && info.getId() != null) {
            // No Context uses the remote factory, a given one the local factory.
            com.dornemex.eas.tm.td.structure.ITaxReportTemplate it = ctx == null
                    ? com.dornemex.eas.tm.td.structure.TaxReportTemplateFactory.getRemoteInstance()
                    : com.dornemex.eas.tm.td.structure.TaxReportTemplateFactory.getLocalInstance(ctx);
            com.dornemex.bos.dao.IObjectValue v = it.getValue(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(info.getId()));
            // A result of another type leaves the given template in place.
            if (v instanceof com.dornemex.eas.tm.td.structure.TaxReportTemplateBaseInfo) {
                info = (com.dornemex.eas.tm.td.structure.TaxReportTemplateBaseInfo) v;
            }
        }
        // A template still without data gives null instead of being asked for a book.
        return info.getData() == null ? null : info.getBook();
    }

    /**
     * Calculates the book with the tax functions: a book not yet bound to a calculation context is bound to
     * the report's (its properties, the book's variables), as FormulaHelper.initBook binds a draft's book.
     */
    public static void calculateBook(Context ctx, ReportBaseInfo info, Book book) throws Exception
    {
        if (book == null) {
            return;
        }
        // The property adapter follows the info's type; any other type, or a null info, gets none,
        // and the book is then calculated without binding.
        IReportPropertyAdapter adapter = info instanceof TaxDraftRecordInfo ? new TaxDraftRptPropertyAdapter()
                : info instanceof TaxOtherReportInfo ? new TaxOtherReportPropertyAdapter() : null;
        // Binding happens only while the book has no context, so later calls recalculate with the
        // first binding; the adapter's properties are initialised before the context is built from
        // it.
        if (FormulaDefinition.getContext(book) == null && adapter != null && info.getId() != null) {
            adapter.initReportProperties(info, ctx);
            BookProperties p = BookProperties.loadFromBook(book);
            // The context takes the variables and error provider stored in the book's own
            // properties.
            FormulaDefinition.registerFormulaToBook(book, new ReportCalculateContext(ctx, adapter, p.getVariables(), p.getErrorProvider(), null));
        }
        book.calc();
    }

    public static void calculateReport(Context ctx, ReportBaseInfo info) throws Exception
    {
        // A null info gives a null book, and calculateBook then returns without calculating.
        Book book = getReportBook(ctx, info);
        calculateBook(ctx, info, book);
        // The calculated book is written back only when one was found, so an info without a book
        // keeps its state.
        if (book != null) {
            info.setBook(book);
        }
    }

    /** Fills a sheet copied from a template for a record: its formulas are evaluated (the record supplies no further values). */
    public static void fillFormula(Context ctx, Sheet sheet, com.dornemex.bos.dao.IObjectValue info)
    {
        if (sheet != null && sheet.getBook() != null) {
            // Recalculates the whole book the sheet belongs to, not only that sheet; a sheet
            // outside any book is left unchanged.
            sheet.getBook().calc();
        }
    }

    /**
     * Returns the first menu item whose name contains both the record type's name and the tax's
     * short name; failing that, the first containing the record type's name alone, or null when
     * none does.
     */
    public static OwnerMenuEnum getOwnMenu(TaxItemTypeInfo taxType, RecordTypeEnum recordType)
    {
        String rec = recordType == null ? "" : recordType.getName();
        // the tax's short name as it stands in the menu names, e.g. "At" in AtDraftItemTaxDraft (not the "at" of Vat)
        String sim = taxType == null || taxType.getSimName() == null ? "" : taxType.getSimName();
        // Normalises to capital-then-lower so "AT" and "at" both give "At"; the contains checks
        // below are case-sensitive.
        String tax = sim.length() == 0 ? "" : sim.substring(0, 1).toUpperCase() + sim.substring(1).toLowerCase();
        OwnerMenuEnum first = null;
        for (Iterator it = OwnerMenuEnum.getEnumList().iterator(); it.hasNext();) {
            OwnerMenuEnum e = (OwnerMenuEnum) it.next();
            // An empty record type name is contained in every name, so a null record type lets
            // every item through.
            if (!e.getName().contains(rec)) {
                continue;
            }
            if (first == null) {
                first = e;
            }
            if (tax.length() > 0 && e.getName().contains(tax)) {
                return e;
            }
        }
        return first;
    }

    /**
     * The report screen of a tax's draft family and record type: the tax's short name and the record type
     * name it, as the families' edit screens name them (vat.client.DraftItemVatTaxDraftRptUI,
     * taxes.ct.client.CtAccountTaxDraftRptUI, taxes.eit.client.QuarterlyEitDraftItemTaxDraftRptUI); the
     * general draft screen where the family has none.
     */
    public static String getTaxDraftRptUI(String taxFlag, String recordType)
    {
        // E.g. taxFlag "eit" with "QuarterlyDraftItem" gives tax "Eit", package taxes.eit.client,
        // term "Quarterly" and kind "DraftItem", then tries QuarterlyEitDraftItemTaxDraftRptUI and
        // DraftItemEitTaxDraftRptUI in turn.
        String tax = isEmpty(taxFlag) ? "" : taxFlag.substring(0, 1).toUpperCase() + taxFlag.substring(1).toLowerCase();
        String rec = recordType == null ? "" : recordType;
        // VAT screens sit directly under vat; every other tax sits under taxes followed by its
        // lower-case flag.
        String pkg = "com.dornemex.eas.tm.td." + ("Vat".equals(tax) ? "vat" : "taxes." + tax.toLowerCase()) + ".client.";
        String term = rec.startsWith("Quarterly") ? "Quarterly" : rec.startsWith("Annual") ? "Annual" : "";
        String kind = rec.substring(term.length());
        // The first form fits term-prefixed names, the second kind-then-tax names, e.g. "vat" with
        // "DraftItem" finds DraftItemVatTaxDraftRptUI on the second try.
        String[] names = {term + tax + kind, kind + tax};
        // An empty tax flag skips the lookup entirely.
        for (int i = 0; i < names.length && tax.length() > 0; i++) {
            try {
                // The class is only looked up, not initialised, and its name is returned on the
                // first hit.
                return Class.forName(pkg + names[i] + "TaxDraftRptUI", false, TDUtils.class.getClassLoader()).getName();
            } catch (ClassNotFoundException e) {
                // not this family's naming
            }
        }
        // The fallback when neither name exists or no tax flag was given.
        return "com.dornemex.eas.tm.td.client.TaxDraftRptUI";
    }

    public static void sort(AbstractObjectCollection coll, final String property, final boolean desc)
    {
        List list = new ArrayList();
        for (int i = 0; i < coll.size(); i++) {
            list.add(coll.getObject(i));
        }
        // Nulls sort first in ascending order and last when desc flips the sign; the property
        // values must be mutually Comparable, otherwise compare throws ClassCastException.
        // Collections.sort is stable, so equal values keep their order.
        Collections.sort(list, new Comparator() {
            public int compare(Object a, Object b)
            {
                Comparable x = (Comparable) ((IObjectValue) a).get(property);
                Comparable y = (Comparable) ((IObjectValue) b).get(property);
                int r = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                return desc ? -r : r;
            }
        });
        // The collection is emptied and refilled with the same objects in sorted order.
        coll.clear();
        for (int i = 0; i < list.size(); i++) {
            coll.addObject((IObjectValue) list.get(i));
        }
    }

    // ---- client helpers

    public static KDMenuItem cloneMenuItem(KDMenuItem item)
    {
        // The copy shares the original's action and takes its text, icon and enabled state;
        // nothing else is carried over.
        KDMenuItem copy = new KDMenuItem(item.getAction());
        copy.setText(item.getText());
        copy.setIcon(item.getIcon());
        copy.setEnabled(item.isEnabled());
        return copy;
    }

    /** Removes the rows whose given cells are all empty; every given cell is checked, with or without checkAll. */
    public static void removeNullRow(KDTable table, String[] keys, boolean checkAll)
    {
        // Walks from the last row upward so removing a row does not shift the rows still to be
        // checked.
        for (int i = table.getRowCount() - 1; i >= 0; i--) {
            IRow row = table.getRow(i);
            boolean empty = true;
            for (int k = 0; k < keys.length && empty; k++) {
                Object v = row.getCell(keys[k]) == null ? null : row.getCell(keys[k]).getValue();
                // A missing cell counts as empty; the loop stops at the first non-blank value,
                // which keeps the row.
                empty = v == null || v.toString().trim().length() == 0;
            }
            if (empty) {
                table.removeRow(i);
            }
        }
    }

    public static void setPersonAllCU(CoreUIObject ui, KDBizPromptBox box, boolean multi, boolean allCU)
    {
        // Only makes the box editable and sets multi-selection; no filter is put on the box.
        box.setEditable(true);
        box.setEnabledMultiSelection(multi);
    }

    public static void setMainBizOrgFilter(KDBizPromptBox box, OrgType orgType, String permItem)
    {
        // Only makes the box editable; no organisation filter is set.
        box.setEditable(true);
    }

    /** Shows the report-id field only when the base report id is set. */
    public static void setRptIDLableVsb(KDTextField rptId, KDTextField baseRptId)
    {
        // Empty text or a missing base field hides the report-id field; a null rptId is left
        // alone.
        boolean show = baseRptId != null && baseRptId.getText() != null && baseRptId.getText().length() > 0;
        if (rptId != null) {
            rptId.setVisible(show);
        }
    }
}
