/*
 * Builds one XML export of a company's accounting master data: book header, periods, voucher
 * types, exchange-rate types, currencies, settlement types, admin units, persons, suppliers,
 * customers and custom accounting item groups and items. generate drives the run. It gets the root
 * element from initHeadAndFileName, stores the control unit and company id in two fields, and
 * calls one section writer per block in a fixed order, which becomes the element order in the
 * file. Most sections use an anonymous XMLElementAssembeler: prePareSQL supplies the query and its
 * parameters, and addToElement turns each row into nested elements through the inherited
 * startElement, add*Element and endElement calls. When a query returns no rows, a section writes a
 * single element whose children are all null, so every block is still present.
 */
package com.dornemex.eas.tools.datatask.task.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.common.DCInfo;
import com.dornemex.eas.base.common.DCRegister;
import com.dornemex.eas.basedata.assistant.CurrencyFactory;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.ExchangeTypeEnum;
import com.dornemex.eas.basedata.assistant.IndustryFactory;
import com.dornemex.eas.basedata.assistant.IndustryInfo;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeFactory;
import com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeGroupCollection;
import com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeGroupFactory;
import com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeGroupInfo;
import com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeInfo;
import com.dornemex.eas.basedata.master.auxacct.ShareTacticEnum;
import com.dornemex.eas.basedata.org.AdminOrgUnitFactory;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.VersionManager;
import com.dornemex.eas.util.PropertiesUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.db.SQLUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/**
 * Every element is written through the XMLGenerator base methods rather than built as a detached
 * tree, so each startElement must be paired with an endElement in the same order. Each generate
 * call overwrites the control unit and company id fields, and later sections read them.
 */
public class CommonFileXMLGenerator extends XMLGenerator implements IAccountingDataInterface {

	/**
	 * 标准文件编号
	 */
	private String STANDARD_NUMBER = "GB/T 24589.1—2010";
	/**
	 * Lookup failures in the section writers are logged here and then skipped, so one failed
	 * lookup leaves a single value null and does not stop the export.
	 */
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tools.datatask.task.util.CommonFileXMLGenerator");

	/**
	 * Null until generate assigns it from getCtrlUnit. The voucher type query reads its id, and
	 * generateCustomType compares its id and long number against each item group, so both must run
	 * after that assignment.
	 */
	private CtrlUnitInfo ctrlUnitInfo;

	/**
	 * String form of the company id, assigned in generate. The customer and supplier queries bind
	 * it as a parameter. The custom item query builds it into the SQL text directly.
	 */
	private String companyInfoId;

	/**
	 * 从eas_version.data中读取与locale对应语言的EAS版本号，读取失败或未找到时返回null
	 */
	protected String _getEASOrBOSVersionFromServerAtProperties(Context ctx,Locale locale)
			throws BOSException, EASBizException {

		// Stays null unless an element with a matching language attribute is found. Callers treat
		// null as "not found" and fall back to another source.
		String version = null;
		// The file path comes from PropertiesUtil's default properties location. sax.build below
		// parses the file from that path.
		String fullName = PropertiesUtil.getDefaultProFullName("eas_version.data");
		String temploc = "";
		// Locale.toString returns the language in lower case, so the value "l2" from getEASversion
		// prints as "l2" and matches "L2" here because equalsIgnoreCase is used, giving "zh_CN".
		// Any other locale leaves temploc empty, and then only an element whose language attribute
		// is empty can match.
		if ("L1".equalsIgnoreCase(locale.toString())) 	temploc = "en_US";
		if ("L2".equalsIgnoreCase(locale.toString())) 	temploc = "zh_CN";
		if ("L3".equalsIgnoreCase(locale.toString())) 	temploc = "zh_TW";
		
		SAXBuilder sax = new SAXBuilder();
		try {
			Document doc = sax.build(fullName);
			Element root = doc.getRootElement();
			// Walks the children of the Information element in document order and returns the
			// first one whose language matches. Later duplicates for the same language are never
			// read.
			List fullNamelist = root.getChild("Information").getChildren();
			for (int i = 0; i < fullNamelist.size(); i++) {
				Element elefullname = (Element) fullNamelist.get(i);
				String versionloc = elefullname.getAttributeValue("language");
				if (null != versionloc && temploc.equalsIgnoreCase(versionloc)) {
					// The raw text goes to standard output untrimmed. The trimmed text is what the
					// method returns.
					System.out.println("version===" + elefullname.getText());
					version = elefullname.getText().trim();
					return version;
				}
			}
			
		} catch (JDOMException e) {
			// A parse or read failure is printed and not rethrown. Control reaches the final
			// return with version still null, which triggers the caller's fallback.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return version;
	}

	/**
	 * Resolves the version string written into the book header. It first tries the
	 * language-specific entry in the version data file, then the metadata version from
	 * VersionManager, and uses "Unknown" when that lookup throws. The ctx argument is only passed
	 * through and is not read here.
	 */
	private String getEASversion(Context ctx) {
		String version = null;
		VersionManager vm;

		try {
			
			// "l2" becomes temploc "zh_CN" in the lookup above, so this always asks for that
			// language's entry, whatever the caller's own locale is.
			version = _getEASOrBOSVersionFromServerAtProperties(ctx,new Locale("l2"));
		} catch (EASBizException e) {
			e.printStackTrace();
		} catch (BOSException e) {
			e.printStackTrace();
		}
		// Only a null result falls back to VersionManager. A non-null but unexpected string from
		// the file is used as is.
		if (null == version) {
			vm = new VersionManager();
			try {
				version = vm.getMetadataVersion();
			} catch (Exception e) {
				// Any exception from the metadata lookup becomes the literal "Unknown", so a
				// failure here never aborts the export.
				version = "Unknown";
			}
		}
		return version;
	}

	/**
	 * Reads a version value from a classpath resource, taking the value attribute of
	 * configitem/attribute under the root, and prefixes it with "V". For example, a value
	 * attribute of "abc" returns "Vabc". Parse and read exceptions propagate to the caller.
	 */
	public static String getCommonLibVersion() throws JDOMException, IOException {
		SAXBuilder build = new SAXBuilder();
		InputStream in = CommonFileXMLGenerator.class
				.getResourceAsStream("/com/dornemex/eas/common/version.data");
		try {
			Document doc = build.build(in);
			Element ele = doc.getRootElement().getChild("configitem");
			return "V" + ele.getChild("attribute").getAttributeValue("value");
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	/**
	 * 未实现，请直接调用 generate(com.dornemex.bos.Context, CompanyOrgUnitInfo,
	 * PeriodInfo)方法。
	 */
	@Override
	public org.dom4j.Document generateXML(Context ctx, CompanyOrgUnitInfo companyInfo,
			PeriodInfo periodinfo) {
		// Always throws UnsupportedOperationException. No dom4j Document is built in this class,
		// because output is written element by element into the file managed by the base class.
		throw new UnsupportedOperationException();
	}

	@Override
	public File generate(Context ctx, CompanyOrgUnitInfo companyInfo,
			PeriodInfo periodinfo) {
		// The type name from resource key 149 goes to initHeadAndFileName, which returns the root
		// element. That root is then handed to every section writer below.
		String type = getTypeName(ctx);
		org.dom4j.Element root = initHeadAndFileName(ctx, companyInfo, type);
		// Both fields must be set before any section call. generateVoucherType,
		// generateCustomType, generateCustomItem, generateCustomer and generateSupplier read them
		// while building their SQL or filtering groups.
		this.ctrlUnitInfo = getCtrlUnit(companyInfo, ctx);
		this.companyInfoId = companyInfo.getId().toString();

		// The call order below is the element order in the output. Moving a call moves its whole
		// block within the file.
		generateEAccountBook(root, ctx, companyInfo, periodinfo); // eAccountBook
		generatePeriod(root, ctx, companyInfo, periodinfo); // Period 会计期间

		generateVoucherType(root, ctx, companyInfo, periodinfo); // VoucherType
																	// 凭证类别
		generateExchangeRateType(root, ctx, companyInfo, periodinfo); // ExchangeRateType
																		// 汇率类型
		generateCurrency(root, ctx, companyInfo, periodinfo); // Currency
																// 币别
		generateSettlementType(root, ctx, companyInfo, periodinfo); // SettlementType
																	// 结算方式

		// 行政管理部门-T_ORG_Admin
		generateAdmin(root, ctx, companyInfo, periodinfo);
		// 人员信息-T_BD_Person
		generatePerson(root, ctx, companyInfo, periodinfo);

		// 往来单位信息
		generateSupplier(root, ctx, companyInfo, periodinfo); // Supplier
																// 供应商
		generateCustomer(root, ctx, companyInfo, periodinfo); // Customer
																// 客户

		// 自定义核算项目信息CustomType
		generateCustomType(root, ctx, companyInfo, periodinfo);

		// 结束根元素并关闭文件
		endElement();
		// The root element is ended first and then the output is closed. The returned file is the
		// base-class field that initHeadAndFileName prepared.
		close();
		return file;
	}

	/**
	 * Writes the single book header element. It gathers the data center name, software version,
	 * industry, organization code, accounting year and base currency before opening the element,
	 * so no lookup runs while the element is open.
	 */
	private void generateEAccountBook(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) {
		String version = null;
		String aisName = null;
		try
		{
			  // Scans the registered data center list for the entry whose number equals
			  // ctx.getAIS() and takes its "L2" name. The loop stops at the first match.
			  DCRegister dcr = new DCRegister(); 
			  ArrayList dclist =  dcr.getDCList();
			  DCInfo dci = null;
			  for(int i = 0 ,n = dclist.size(); i < n; i ++)
			  {
				  dci = (DCInfo)dclist.get(i);
				  if(dci.getNumber().equals(ctx.getAIS()))
				  {
					  aisName = dci.getName("L2");
					  break;
				  }
			  }
		}
		catch(Exception e)
		{
			// Any failure while reading the list is logged and aisName stays null. The header is
			// still written, with that child empty.
			logger.error(e.getStackTrace(), e);
		}

		version = getEASversion(ctx);

		String industry = getIndustry(ctx, companyInfo); // 行业
		String orgCode = getOrgCode(ctx, companyInfo); // 组织代码
		// The year comes from the selected period, so the header year and the period block both
		// use periodinfo.getPeriodYear().
		Integer year = new Integer(periodinfo.getPeriodYear());

		// Opens the header element. Each addStringElement below adds one child in this fixed
		// order, and the endElement at the end of this method closes the header.
		org.dom4j.Element eAccountBook = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
				"152_CommonFileXMLGenerator")); //$NON-NLS-1$
		addStringElement(
				eAccountBook,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "153_CommonFileXMLGenerator"), ctx.getAIS(),  //$NON-NLS-1$
				60, false);
		addStringElement(
				eAccountBook,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "154_CommonFileXMLGenerator"), aisName, 200, false); //$NON-NLS-1$
		addStringElement(
				eAccountBook,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "155_CommonFileXMLGenerator"), companyInfo.getName(), 200, false); //$NON-NLS-1$

		addStringElement(eAccountBook, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
				"156_CommonFileXMLGenerator"), orgCode, 20, false); //$NON-NLS-1$
		// This child's value is a fixed resource string, not data from the database, and it is the
		// same for every company.
		addStringElement(eAccountBook, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
				"157_CommonFileXMLGenerator"), 
				EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "158_CommonFileXMLGenerator"), 4, true); //$NON-NLS-1$ //$NON-NLS-2$
		addStringElement(eAccountBook, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
				"159_CommonFileXMLGenerator"), industry, 20, false); //$NON-NLS-1$
		addStringElement(eAccountBook,  EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
				"160_CommonFileXMLGenerator"), EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
				"161_CommonFileXMLGenerator"), 200, false); //$NON-NLS-1$ //$NON-NLS-2$
		// Uses the version resolved by getEASversion, which tries the data file, then
		// VersionManager, then "Unknown".
		addStringElement(
				eAccountBook, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "91_CommonFileXMLGenerator"), version, 20, false); //$NON-NLS-1$
		// Uses the name of the company's base currency. getCurrencyInfo logs lookup failures and
		// returns null in that case.
		addStringElement(
				eAccountBook, 
				EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "92_CommonFileXMLGenerator"), getCurrencyInfo(ctx, companyInfo)
						.getName(), 30, false); //$NON-NLS-1$
		// The period year is written as its decimal string.
		addStringElement(
				eAccountBook, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "93_CommonFileXMLGenerator"), year.toString(), 4, true); //$NON-NLS-1$
		// The standard number is a fixed string held in an instance field, written unchanged into
		// every file.
		addStringElement(
				eAccountBook, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "94_CommonFileXMLGenerator"), STANDARD_NUMBER, 30, false); //$NON-NLS-1$
		endElement();
	}

	/**
	 * Writes one period element per accounting period of the selected year and period type,
	 * ordered by period number.
	 */
	private void generatePeriod(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) {
		// The anonymous subclass receives the same root, context, company and period as the other
		// sections. Its two overrides provide the query and the row writer that excuteAssemble
		// uses.
		XMLElementAssembeler xmlea = new XMLElementAssembeler(root, ctx,
				companyInfo,  periodinfo) {
			@Override
			public void addToElement() throws SQLException {
				// hasRows decides whether the placeholder period is written. It becomes true on
				// the first row read, and it stays false when rowset is null or empty.
				boolean hasRows = false;
				if (null != rowset) {
					// Each row opens one period element with year, number, begin date and end date
					// children, and closes it before the next row.
					while (rowset.next()) {
						hasRows = true;
						String FPeriodYear = rowset.getString("FPeriodYear"); //$NON-NLS-1$
						String FPeriodNumber = rowset.getString("FPeriodNumber"); //$NON-NLS-1$
						Date FBeginDate = rowset.getDate("FBeginDate"); //$NON-NLS-1$
						Date FEndDate = rowset.getDate("FEndDate"); //$NON-NLS-1$

						org.dom4j.Element period = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "95_CommonFileXMLGenerator")); //$NON-NLS-1$
						addStringElement(
								period,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "93_CommonFileXMLGenerator"), FPeriodYear, 4, true); //$NON-NLS-1$
						addNumberElement(
								period,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "96_CommonFileXMLGenerator"), FPeriodNumber); //$NON-NLS-1$
						addDateElement(
								period, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "97_CommonFileXMLGenerator"), FBeginDate); //$NON-NLS-1$
						addDateElement(
								period, 
								EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "98_CommonFileXMLGenerator"), FEndDate); //$NON-NLS-1$
						endElement();
					}
				}
				// 为了符合XSD的schema验证，设置null判断
				if (!hasRows) {
					// Same four children as a real period, but all null, so the block shape does
					// not change when no period exists.
					org.dom4j.Element period = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
							"95_CommonFileXMLGenerator")); //$NON-NLS-1$
					addStringElement(period, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
							"93_CommonFileXMLGenerator"), null, 4, true); //$NON-NLS-1$
					addNumberElement(period, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
							"96_CommonFileXMLGenerator"), null); //$NON-NLS-1$
					addDateElement(
							period, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "97_CommonFileXMLGenerator"), null); //$NON-NLS-1$
					addDateElement(
							period, 
							EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "98_CommonFileXMLGenerator"), null); //$NON-NLS-1$
					endElement();
				}
			}

			// The two '?' markers are bound in the order of the setObjectList array: the period
			// year first, then the period type id as a string.
			@Override
			public String prePareSQL() {
				StringBuffer sql = new StringBuffer();
				sql
						.append("select t_bd_period.fperiodYear FPeriodYear, t_bd_period.fbeginDate FBeginDate,t_bd_period.fendDate FEndDate, t_bd_period.fperiodnumber FPeriodNumber"); //$NON-NLS-1$
				sql.append("  from t_bd_period"); //$NON-NLS-1$
				sql.append(" where t_bd_period.fPeriodYear = ?"); //$NON-NLS-1$
				sql.append(" and fTypeid= ?  order by FPeriodNumber"); //$NON-NLS-1$
				setObjectList(new Object[] {
						new Integer(periodinfo.getPeriodYear()),
						periodinfo.getPeriodType().getId().toString() });
				return sql.toString();
			}

		};
		xmlea.excuteAssemble();
	}

	/**
	 * Writes the voucher types that belong to the current control unit. It depends on ctrlUnitInfo
	 * having been set in generate.
	 */
	private void generateVoucherType(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) {
		XMLElementAssembeler xmlea = new XMLElementAssembeler(root, ctx,
				companyInfo, periodinfo) {
			@Override
			public void addToElement() throws SQLException {
				boolean hasRows = false;
				if (null != rowset) {
					while (rowset.next()) {
						hasRows = true;
						String FName = rowset.getString("FName"); //$NON-NLS-1$
						// The short name is taken from the name, not the database column. For
						// example, FName "Cash" gives "C". A null name keeps the short name null.
						// The length-1 substring needs at least one character in the name.
						String FSimpleName = null;
						FSimpleName = FName;
						if (null != FName) {
							FSimpleName = FName.substring(0, 1);
						}
						String FNumber = rowset.getString("FNumber"); //$NON-NLS-1$
						org.dom4j.Element voucherType = startElement(
								EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
										"99_CommonFileXMLGenerator")); //$NON-NLS-1$
						addStringElement(voucherType,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "100_CommonFileXMLGenerator"), FNumber, //$NON-NLS-1$
								60, false);
						addStringElement(voucherType, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
								"101_CommonFileXMLGenerator"), FName, 60, false); //$NON-NLS-1$
						addStringElement(voucherType, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
								"102_CommonFileXMLGenerator"), FSimpleName, //$NON-NLS-1$
								20, false);
						endElement();
					}
				}
				// 为了符合XSD的schema验证，设置null判断
				if (!hasRows) {
					// The placeholder keeps all three children of a voucher type, each null.
					org.dom4j.Element voucherType = startElement(
							EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
									"99_CommonFileXMLGenerator")); //$NON-NLS-1$
					addStringElement(voucherType, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
							"100_CommonFileXMLGenerator"), null, 60, false); //$NON-NLS-1$
					addStringElement( voucherType,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "101_CommonFileXMLGenerator"), null, 60, //$NON-NLS-1$
							false);
					addStringElement(voucherType, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
							"102_CommonFileXMLGenerator"), null, 20, false); //$NON-NLS-1$
					endElement();
				}
			}

			@Override
			public String prePareSQL() {
				StringBuffer sql = new StringBuffer();
				sql
						.append("select t_bd_vouchertypes.fnumber FNumber,t_bd_vouchertypes.fname_l2 FName,t_bd_vouchertypes.fsimplename FSimpleName"); //$NON-NLS-1$
				sql.append("  from t_bd_vouchertypes "); //$NON-NLS-1$
				sql
						.append("where t_bd_vouchertypes.FControlUnitID =?"); //$NON-NLS-1$
				// Binds the control unit id to the single '?'. A null ctrlUnitInfo would fail
				// here, which is why generate assigns it first.
				setObjectList(new Object[] { ctrlUnitInfo.getId().toString() });
				return sql.toString();
			}

		};
		xmlea.excuteAssemble();
	}

	/**
	 * Writes one element per ExchangeTypeEnum constant, in iterator order. No database query runs
	 * and the company and period arguments are not read.
	 */
	private void generateExchangeRateType(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) {
		Iterator iterator = ExchangeTypeEnum.iterator();
		while (iterator.hasNext()) {
			org.dom4j.Element exchangeRateType = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
					"103_CommonFileXMLGenerator")); //$NON-NLS-1$
			ExchangeTypeEnum key = (ExchangeTypeEnum) iterator.next();
			// 汇率类型值0对应编码01，值1对应编码02
			String number = null;
			// Value 0 maps to "01" and value 1 maps to "02". Any other value, or a null key,
			// leaves number null, and the element is still written with an empty code child.
			if (null != key) {
				if (key.getValue() == 0) {
					number = "01";
				}
				if (key.getValue() == 1) {
					number = "02";
				}
			}
			addStringElement(exchangeRateType, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
					"104_CommonFileXMLGenerator"), number, 60, false); //$NON-NLS-1$
			addStringElement(exchangeRateType, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
					"105_CommonFileXMLGenerator"), key.toString(), 60, false); //$NON-NLS-1$
			endElement();
		}
	}

	/**
	 * Writes every currency row except the two excluded ids. There is no company filter and no
	 * ORDER BY, so the row order is whatever the database returns.
	 */
	private void generateCurrency(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) {
		XMLElementAssembeler xmlea = new XMLElementAssembeler(root, ctx,
				companyInfo, periodinfo) {
			@Override
			public void addToElement() throws SQLException {
				boolean hasRows = false;
				if (null != rowset) {
					while (rowset.next()) {
						hasRows = true;
						String FNumber = rowset.getString("FNumber"); //$NON-NLS-1$
						String FName = rowset.getString("FName"); //$NON-NLS-1$
						org.dom4j.Element currency = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "106_CommonFileXMLGenerator")); //$NON-NLS-1$
						addStringElement(currency, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "107_CommonFileXMLGenerator"),
								FNumber, 10, false);
						addStringElement(currency, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "108_CommonFileXMLGenerator"),
								FName, 30, false);
						endElement();
					}
				}
				// 为了符合XSD的schema验证，设置null判断
				if (!hasRows) {
					org.dom4j.Element currency = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "106_CommonFileXMLGenerator")); //$NON-NLS-1$
					addStringElement(currency, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "107_CommonFileXMLGenerator"), null,
							10, false);
					addStringElement(currency, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "108_CommonFileXMLGenerator"), null,
							30, false);
					endElement();
				}
			}

			@Override
			public String prePareSQL() {
				StringBuffer sql = new StringBuffer();
				// No setObjectList call is made here because the query has no '?' parameters.
				sql.append("select  t_bd_currency.fname_l2 FName,t_bd_currency.fnumber FNumber"); //$NON-NLS-1$
				sql.append("  from t_bd_currency"); //$NON-NLS-1$
				// 排除两条固定ID的币别记录
				sql.append(" where t_bd_currency.fid <>'11111111-1111-1111-1111-111111111111DEB58FDC'"); //$NON-NLS-1$
				sql.append(" and t_bd_currency.fid <>'22222222-2222-2222-2222-222222222222DEB58FDC'"); //$NON-NLS-1$
				return sql.toString();
			}
		};
		xmlea.excuteAssemble();
	}

	/**
	 * Writes every settlement type with its number and name. The query has no parameters, no
	 * filter and no ORDER BY.
	 */
	private void generateSettlementType(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) {
		XMLElementAssembeler xmlea = new XMLElementAssembeler(root, ctx,
				companyInfo, periodinfo) {
			@Override
			public void addToElement() throws SQLException {
				boolean hasRows = false;
				if (null != rowset) {
					while (rowset.next()) {
						hasRows = true;
						String FNumber = rowset.getString("FNumber"); //$NON-NLS-1$
						String FName = rowset.getString("FName"); //$NON-NLS-1$
						org.dom4j.Element settlementType = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "109_CommonFileXMLGenerator")); //$NON-NLS-1$
						addStringElement(settlementType, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "110_CommonFileXMLGenerator"),
								FNumber, 60, false);
						addStringElement(settlementType, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "111_CommonFileXMLGenerator"),
								FName, 60, false);
						endElement();
					}
				}
				// 为了符合XSD的schema验证，设置null判断
				if (!hasRows) {
					org.dom4j.Element settlementType = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "109_CommonFileXMLGenerator")); //$NON-NLS-1$
					addStringElement(settlementType, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "110_CommonFileXMLGenerator"), null,
							60, false);
					addStringElement(settlementType, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "111_CommonFileXMLGenerator"), null,
							60, false);
					endElement();
				}
			}

			@Override
			public String prePareSQL() {
				StringBuffer sql = new StringBuffer();
				sql.append("select t_bd_settlementtype.fname_l2 FName,t_bd_settlementtype.fnumber FNumber"); //$NON-NLS-1$
				sql.append("  from t_bd_settlementtype"); //$NON-NLS-1$
				return sql.toString();
			}
		};
		xmlea.excuteAssemble();
	}

	/**
	 * Writes the customers that have company data for the current company. Number, name and short
	 * name are taken straight from the row.
	 */
	private void generateCustomer(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) {
		XMLElementAssembeler xmlea = new XMLElementAssembeler(root, ctx,
				companyInfo, periodinfo) {
			@Override
			public void addToElement() throws SQLException {
				boolean hasRows = false;
				if (null != rowset) {
					while (rowset.next()) {
						hasRows = true;
						String FNumber = rowset.getString("FNumber"); //$NON-NLS-1$
						String FName = rowset.getString("FName"); //$NON-NLS-1$
						String FSimpleName = rowset.getString("FSimpleName"); //$NON-NLS-1$
						org.dom4j.Element customer = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "112_CommonFileXMLGenerator")); //$NON-NLS-1$
						addStringElement(customer, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "113_CommonFileXMLGenerator"),
								FNumber, 60, false); 
						addStringElement(customer, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "114_CommonFileXMLGenerator"),
								FName, 200, false);
						addStringElement(customer, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "115_CommonFileXMLGenerator"),
								FSimpleName, 60, false);
						endElement();
					}
				}
				// 为了符合XSD的schema验证，设置null判断
				if (!hasRows) {
					org.dom4j.Element customer = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "112_CommonFileXMLGenerator")); //$NON-NLS-1$
					addStringElement(customer, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "113_CommonFileXMLGenerator"), null,
							60, false);
					addStringElement(customer, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "114_CommonFileXMLGenerator"), null,
							200, false);
					addStringElement(customer, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "115_CommonFileXMLGenerator"), null,
							60, false);
					endElement();
				}
			}
			@Override
			public String prePareSQL() {
				StringBuffer sql = new StringBuffer();
				sql
						.append("select t_bd_customer.fname_l2 FName,t_bd_customer.fsimplename FSimpleName,t_bd_customer.fnumber FNumber"); //$NON-NLS-1$
				sql.append("  from t_bd_customer"); //$NON-NLS-1$
				// The WHERE condition on the joined company table drops customers with no matching
				// company row, so the outer join behaves like an inner join. A customer appears
				// once for each matching company info row.
				sql
						.append("  left outer join t_bd_customercompanyinfo on t_bd_customercompanyinfo.FCustomerID = t_bd_customer.FID "); //$NON-NLS-1$
				sql
						.append("  where t_bd_customercompanyinfo.FComOrgID=?"); //$NON-NLS-1$
				// companyInfoId is bound to the single '?', so generate must have set it first.
				setObjectList(new Object[] { companyInfoId });
				return sql.toString();
			}
		};
		xmlea.excuteAssemble();
	}

	/**
	 * Writes the suppliers that have company data for the current company, in the same shape as
	 * the customer block.
	 */
	private void generateSupplier(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) {
		XMLElementAssembeler xmlea = new XMLElementAssembeler(root, ctx,
				companyInfo, periodinfo) 
		{
			@Override
			public void addToElement() throws SQLException {
				boolean hasRows = false;
				if (null != rowset) {
					while (rowset.next()) {
						hasRows = true;
						String FNumber = rowset.getString("FNumber"); //$NON-NLS-1$
						String FName = rowset.getString("FName"); //$NON-NLS-1$
						String FSimpleName = rowset.getString("FSimpleName"); //$NON-NLS-1$
						org.dom4j.Element supplier = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "116_CommonFileXMLGenerator")); //$NON-NLS-1$
						addStringElement(supplier, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "117_CommonFileXMLGenerator"),
								FNumber, 60, false);
						addStringElement(supplier, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "118_CommonFileXMLGenerator"),
								FName, 200, false);
						addStringElement(supplier, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "119_CommonFileXMLGenerator"),
								FSimpleName, 60, false);
						endElement();
					}
				}
				// 为了符合XSD的schema验证，设置null判断
				if (!hasRows) {
					org.dom4j.Element supplier = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "116_CommonFileXMLGenerator")); //$NON-NLS-1$
					addStringElement(
							supplier,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "117_CommonFileXMLGenerator"), null, 60, false); //$NON-NLS-1$
					addStringElement(supplier, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "118_CommonFileXMLGenerator"), null, 200,
							false);
					addStringElement(supplier, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "119_CommonFileXMLGenerator"), null, 60,
							false);
					endElement();
				}
			}

			@Override
			public String prePareSQL() {
				StringBuffer sql = new StringBuffer();
				sql
						.append("select t_bd_supplier.fname_l2 FName,t_bd_supplier.fsimplename FSimpleName,t_bd_supplier.fnumber FNumber"); //$NON-NLS-1$
				sql.append("  from t_bd_supplier"); //$NON-NLS-1$
				// As with customers, filtering on the joined table in WHERE keeps only suppliers
				// with a company info row for this company.
				sql.append("  left outer join t_bd_suppliercompanyinfo on t_bd_suppliercompanyinfo.FSupplierID = t_bd_supplier.FID "); //$NON-NLS-1$
				sql.append("  where T_BD_SupplierCompanyInfo.FComOrgID=?"); //$NON-NLS-1$
				setObjectList(new Object[] { companyInfoId });
				return sql.toString();
			}
		};
		xmlea.excuteAssemble();
	}
	/**
	 * Writes one person element per person-position row, with identity document, gender, birthday,
	 * department number, entry date and an optional leaving date.
	 */
	private void generatePerson(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) {
		XMLElementAssembeler xmlea = new XMLElementAssembeler(root, ctx,
				companyInfo, periodinfo) {

			@Override
			public void addToElement() throws SQLException {
				boolean hasRows = false;
				if (null != rowset) {
					while (rowset.next()) {
						hasRows = true;
						String FNumber = rowset.getString("FNumber");
						String FName = rowset.getString("FName");
						
						String FIDCardNO = rowset.getString("FIDCardNO");
						String FPassportNO = rowset.getString("FPassportNO");
						String FGender = rowset.getString("FGender");
						
						
						// The resource suffix from key 120 is appended to the gender text. The
						// CASE in the query always yields a value, so for rows from that query
						// this branch always runs.
						if (null != FGender ) {
							FGender = FGender +EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "120_CommonFileXMLGenerator"); //$NON-NLS-1$
						}
						String FAdminNumber = rowset.getString("FAdminNumber");
						Date FBirthday = rowset.getDate("FBirthday");
						Date FEnterDate = rowset.getDate("FEnterDate");
						Date FLeftDate = rowset.getDate("FLeftDate");
						
						// Chooses the document type and number. An ID card number wins and gets
						// type key 121. If there is no ID card but a passport number exists, the
						// type becomes key 122 and the passport number is written in the ID card
						// child. With neither, both stay null.
						String typeNo = null;
						if(null != FIDCardNO){
							typeNo = EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "121_CommonFileXMLGenerator");
						}
						else if(null != FPassportNO){
							typeNo = EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "122_CommonFileXMLGenerator");
							FIDCardNO = FPassportNO;
						}

						org.dom4j.Element person = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "123_CommonFileXMLGenerator")); //$NON-NLS-1$
						addStringElement(person, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "124_CommonFileXMLGenerator"),
								FNumber, 60, false);
						addStringElement(person,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "125_CommonFileXMLGenerator"),
								FName, 30, false);
						addStringElement(person,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "126_CommonFileXMLGenerator"),
								typeNo, 30, false);
						addStringElement(person,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "127_CommonFileXMLGenerator"),
								FIDCardNO, 30, false);
						addStringElement(
								person, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "128_CommonFileXMLGenerator"), FGender, 20,
								false); //$NON-NLS-1$
						addDateElement(
								person, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "129_CommonFileXMLGenerator"), FBirthday); //$NON-NLS-1$
						addStringElement(
								person,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "130_CommonFileXMLGenerator"),
								FAdminNumber, 60, false);
						addDateElement(
								person, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "131_CommonFileXMLGenerator"), FEnterDate); 
						// The leaving date child is added only when FLeftDate is set. Persons
						// still in post have no such child at all.
						if (null != FLeftDate) {
							addDateElement(person,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "132_CommonFileXMLGenerator"),
									FLeftDate); //$NON-NLS-1$
						}
						endElement();
					}
				}
				// 为了符合XSD的schema验证，设置null判断
				if (!hasRows) {
					// The placeholder has no leaving date child, matching the case of a person
					// with no leaving date.
					org.dom4j.Element person = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "123_CommonFileXMLGenerator")); //$NON-NLS-1$
					addStringElement(
							person, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "124_CommonFileXMLGenerator"), null, 60, false); //$NON-NLS-1$
					addStringElement(
							person,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "125_CommonFileXMLGenerator"), null, 30,
							false);
					addStringElement(
							person,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "126_CommonFileXMLGenerator"), null, 30,
							false);
					addStringElement(
							person,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "127_CommonFileXMLGenerator"), null, 30,
							false);
					addStringElement(
							person, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "128_CommonFileXMLGenerator"), null, 20,
							false); //$NON-NLS-1$
					addDateElement(person, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "129_CommonFileXMLGenerator"), null); //$NON-NLS-1$
					addStringElement(person,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "130_CommonFileXMLGenerator"),
							null, 60, false);
					addDateElement(
							person, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "131_CommonFileXMLGenerator"), null); //$NON-NLS-1$
					endElement();
				}
			}

			@Override
			public String prePareSQL() {
				
				StringBuffer sql = new StringBuffer();
				sql.append(" select ");
				sql.append("    t_bd_person.fnumber FNumber,");
				sql.append("    t_bd_person.fname_l2 FName,");
				sql.append("    t_bd_person.FIDCardNO FIDCardNO,");
				sql.append("    t_bd_person.FPassportNO FPassportNO,");
				// FGender 1 maps to the first literal. Any other value, including null, maps to
				// the second, so this column is never null.
				sql.append("    CASE WHEN t_bd_person.FGender = 1 THEN '\u7537' ELSE '\u5973' END FGender,");
				sql.append("    t_bd_person.FBirthday FBirthday,");
				sql.append("    t_hr_personposition.FEnterDate FEnterDate,");
				sql.append("    t_hr_personposition.FLeftDate FLeftDate,");
				sql.append("    T_ORG_Admin.fnumber FAdminNumber");
				sql.append(" from ");
				sql.append("    t_bd_person,");
				sql.append("    t_hr_personposition,");
				sql.append("    T_ORG_Admin ");
				sql.append(" where ");
				// These are implicit inner joins. A person with two position rows appears twice,
				// and persons with no position or no matching department are left out. Rows are
				// sorted by person number.
				sql.append("    t_bd_person.fid =t_hr_personposition.fpersonid ");
				sql.append("    and t_hr_personposition.FPersonDep=T_ORG_Admin.fid ");
				sql.append(" order by t_bd_person.fnumber");
				return sql.toString();
			}
		};

		xmlea.excuteAssemble();
	}

	/**
	 * Writes the admin units other than level 1, each with its number, name and the number of its
	 * parent unit.
	 */
	private void generateAdmin(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) 
	{
		XMLElementAssembeler xmlea = new XMLElementAssembeler(root, ctx,
				companyInfo, periodinfo) {
			@Override
			public void addToElement() throws SQLException {
				boolean hasRows = false;
				if (null != rowset) {
					while (rowset.next()) {
						hasRows = true;
						String FNumber = rowset.getString("FNumber");
						String FName = rowset.getString("FName");
						String FParentID = rowset.getString("FParentID");
						String FLevel = rowset.getString("FLevel");
						String FParentNumber = null;
						// The parent number is fetched with one factory call per row. A failed
						// lookup is logged and leaves FParentNumber null, and the unit is still
						// written.
						if (null != FParentID) {
							try {
								AdminOrgUnitInfo adminOrgUnitInfo = AdminOrgUnitFactory
										.getLocalInstance(ctx)
										.getValue(new ObjectUuidPK(FParentID));
								FParentNumber = adminOrgUnitInfo.getNumber();
							} catch (EASBizException e) {
								logger.error(e.getMessage(), e);
							} catch (BOSException e) {
								logger.error(e.getMessage(), e);
							}
						}

						org.dom4j.Element admin = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "134_CommonFileXMLGenerator")); //$NON-NLS-1$
						// The number child reuses resource key 130, the same key the person block
						// uses for the department number.
						addStringElement(
								admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "130_CommonFileXMLGenerator"), FNumber, 60, //$NON-NLS-1$
								false);
						addStringElement(
								admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "135_CommonFileXMLGenerator"), FName, 200, //$NON-NLS-1$
								false);
						addStringElement(
								admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "136_CommonFileXMLGenerator"),
								FParentNumber, 60, false); //$NON-NLS-1$
						endElement();
					}
				}
				// 为了符合XSD的schema验证，设置null判断
				if (!hasRows) {
					org.dom4j.Element admin = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "134_CommonFileXMLGenerator")); //$NON-NLS-1$
					addStringElement(
							admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "130_CommonFileXMLGenerator"), null, 60, //$NON-NLS-1$
							false);
					addStringElement(
							admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "135_CommonFileXMLGenerator"), null, 200, //$NON-NLS-1$
							false);
					addStringElement(
							admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "136_CommonFileXMLGenerator"), null, 60, //$NON-NLS-1$
							false);
					endElement();
				}
			}

			@Override
			public String prePareSQL() {
				StringBuffer sql = new StringBuffer();
				sql
						.append("select t1.fname_l2 FName,t1.fnumber FNumber,t1.FParentID,t1.FLevel"); //$NON-NLS-1$
				sql.append("  from t_org_admin t1 "); // $NON-NLS-1$
				// Rows with FLevel 1 are excluded. Units with a null FLevel are also dropped,
				// because the comparison is not true for null.
				sql.append(" where FLevel<>1 "); // $NON-NLS-1$
				sql.append(" order by t1.fnumber"); // $NON-NLS-1$
				return sql.toString();
			}
		};
		xmlea.excuteAssemble();
	}

	/**
	 * Writes the item group elements through addCustomItem, collects the ids of the groups it
	 * writes, and then hands those ids to generateCustomItem, so items are exported only for the
	 * selected groups.
	 */
	private void generateCustomType(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, PeriodInfo periodinfo) 
	{
		GeneralAsstActTypeGroupCollection glAsstActTypeCols = CommonFileXMLUtil
				.getGlAsstActTypeCols( // 核算项目组
						ctx);
		boolean hasRows = false;
		List groupIds = new ArrayList();
		// If either the group collection or ctrlUnitInfo is null, no group is selected and
		// groupIds stays empty.
		if (glAsstActTypeCols != null && ctrlUnitInfo != null) {
			int count = glAsstActTypeCols.size();
			for (int i = 0; i < count; i++) {
				// hasRows becomes true for any group in the collection, whether or not it is
				// selected. So the placeholder appears only when the collection is null or empty,
				// or when ctrlUnitInfo is null.
				hasRows = true;
				if (glAsstActTypeCols.get(i).getShareTactic()
						.equals(ShareTacticEnum.I)) 
				{
					if (glAsstActTypeCols.get(i).getCU().getId().equals(
							ctrlUnitInfo.getId())) {
						addCustomItem(ctx, glAsstActTypeCols.get(i), root);
						groupIds.add(glAsstActTypeCols.get(i).getId().toString());
					}
				}
				else if (glAsstActTypeCols.get(i).getShareTactic().equals(
						ShareTacticEnum.B2)) 
				{
					// Share tactic B2 selects a group when its control unit long number is a
					// prefix of the current one. For example, a group at "01!02" is selected for a
					// current unit "01!02!05", because indexOf returns 0.
					String actGroupCULN = glAsstActTypeCols.get(i).getCU()
							.getLongNumber();
					String currentCULN = ctrlUnitInfo.getLongNumber();
					if (currentCULN.indexOf(actGroupCULN) == 0) {
						addCustomItem(ctx, glAsstActTypeCols.get(i), root);
						groupIds.add(glAsstActTypeCols.get(i).getId().toString());
					}
				} else {
					addCustomItem(ctx, glAsstActTypeCols.get(i), root);
					groupIds.add(glAsstActTypeCols.get(i).getId().toString());
				}
			}
		}

		// The placeholder group carries level "1", not null, for the number child, while its
		// string children are null.
		if (!hasRows) {
			org.dom4j.Element admin = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "137_CommonFileXMLGenerator")); //$NON-NLS-1$
			addStringElement(
					admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "138_CommonFileXMLGenerator"), null, 60, false); //$NON-NLS-1$
			addStringElement(
					admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "139_CommonFileXMLGenerator"), null, 200, //$NON-NLS-1$
					false);
			addStringElement(
					admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "140_CommonFileXMLGenerator"), null, 1000, //$NON-NLS-1$
					false);
			addNumberElement(admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "141_CommonFileXMLGenerator"), "1"); //$NON-NLS-1$
			addStringElement(
					admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "142_CommonFileXMLGenerator"), null, 200,
					false);
			endElement();
		}
		// Runs even when groupIds is empty. In that case the item query's condition becomes 1=0
		// and only the placeholder item is written.
		generateCustomItem(root, ctx, companyInfo, groupIds);
	}

	/**
	 * Writes one item element per accounting item whose group is in groupIds and whose creator
	 * company is the current company or null. It looks up each item's group number and parent item
	 * number.
	 */
	private void generateCustomItem(org.dom4j.Element root, Context ctx,
			CompanyOrgUnitInfo companyInfo, List groupIds) {
		// No period is needed for the item query, so a null period is passed to the assembler.
		PeriodInfo periodInfo=null;
		XMLElementAssembeler xmlea = new XMLElementAssembeler(root, ctx,
				companyInfo, periodInfo) {
			@Override
			public void addToElement() throws SQLException {
				boolean hasRows = false;
				if (null != rowset) {
					while (rowset.next()) {
						hasRows = true;
						String fGroupid = rowset.getString("fGroupid"); 
						String FLongNumber = rowset.getString("FLongNumber"); 
						// Long numbers are stored with '!' separators and exported with '.'. For
						// example, "01!02" becomes "01.02".
						FLongNumber = FLongNumber.replace('!', '.');
						String FName = rowset.getString("FName"); //$NON-NLS-1$
						String FDescription = rowset.getString("FDescription"); //$NON-NLS-1$
						String FLevel = rowset.getString("FLevel"); //$NON-NLS-1$
						String FParentID = rowset.getString("FParentID"); //$NON-NLS-1$
						String FNumber = null;
						String FNumber2 = null;
						// A blank or null parent id skips the lookup and leaves the parent number
						// null. A failed lookup is logged and also leaves it null.
						if (null != FParentID && FParentID.trim().length() > 0) {
							try {
								GeneralAsstActTypeInfo generalAsstActTypeInfo = GeneralAsstActTypeFactory
										.getLocalInstance(ctx).getValue(
												new ObjectUuidPK(FParentID));
								FNumber2 = generalAsstActTypeInfo.getNumber();
							} catch (EASBizException e) {
								logger.error(e.getStackTrace(), e);
							} catch (BOSException e) {
								logger.error(e.getStackTrace(), e);
							}
						}

						// The group number is fetched by id for each row, with the same null and
						// failure handling as the parent lookup.
						if(null != fGroupid && fGroupid.trim().length() > 0) {
							try {
								GeneralAsstActTypeGroupInfo generalAsstActTypeGroupInfo = GeneralAsstActTypeGroupFactory
										.getLocalInstance(ctx).getValue(
												new ObjectUuidPK(fGroupid));
								FNumber = generalAsstActTypeGroupInfo
										.getNumber();
							} catch (EASBizException e) {
								logger.error(e.getStackTrace(), e);
							} catch (BOSException e) {
								logger.error(e.getStackTrace(), e);
							}
						}

						org.dom4j.Element admin = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "143_CommonFileXMLGenerator")); //$NON-NLS-1$
						addStringElement(
								admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "138_CommonFileXMLGenerator"), FNumber, 60,
								false);
						addStringElement(
								admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "144_CommonFileXMLGenerator"), FLongNumber,
								60, false);
						addStringElement(
								admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "145_CommonFileXMLGenerator"),
								FName, 200, false); 
						addStringElement(
								admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "146_CommonFileXMLGenerator"),
								FDescription, 1000, false); 
						addStringElement(
								admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "147_CommonFileXMLGenerator"),
								FNumber2, 60, false); 
						// The level is written as the raw FLevel string from the row.
						addStringElement(
								admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "148_CommonFileXMLGenerator"),
								FLevel, 2, false); 
						endElement();
					}
				}
				// 为了符合XSD的schema验证，设置null判断
				if (!hasRows) {
					org.dom4j.Element admin = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "143_CommonFileXMLGenerator")); //$NON-NLS-1$
					addStringElement(
							admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "138_CommonFileXMLGenerator"), null, 60,
							false);
					addStringElement(
							admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "144_CommonFileXMLGenerator"), null, 60,
							false);
					addStringElement(
							admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "145_CommonFileXMLGenerator"), null, 200,
							false);
					addStringElement(
							admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "146_CommonFileXMLGenerator"), null, 1000,
							false);
					addStringElement(
							admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "147_CommonFileXMLGenerator"), null, 60,
							false);
					addStringElement(
							admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "148_CommonFileXMLGenerator"), null, 2,
							false);
					endElement();
				}
			}

			@Override
			public String prePareSQL() {
				// Builds a quoted, comma-separated id list. For example, ids a and b give 'a','b',
				// and the condition becomes t1.fgroupid in ('a','b').
				StringBuffer idList = new StringBuffer();
				for (int i = 0; i < groupIds.size(); i++) {
					if (i != 0) {
						idList.append(",");
					}
					idList.append("'" + groupIds.get(i) + "'");
				}
				StringBuffer sql = new StringBuffer();
				sql.append("select t1.fgroupid fGroupid,t1.flongnumber FLongNumber,t1.fname_l2 FName,"); 
				sql.append("t1.fDescription_l2 FDescription,t1.flevel FLevel,t1.fparentid FParentID"); //$NON-NLS-1$
				sql.append("  from T_BD_GeneralAsstActType t1"); //$NON-NLS-1$
				sql.append("  where "); //$NON-NLS-1$

				// An empty id list would make "in ()" invalid SQL, so the always-false condition
				// 1=0 is used instead and the query returns no rows.
				sql.append(idList.length() > 0 ? "t1.fgroupid in (" + idList + ")" : "1=0"); //$NON-NLS-1$

				// The company id is placed into the SQL text here rather than bound as a
				// parameter, because this query calls no setObjectList.
				sql.append(" and (t1.FCreatorCompanyID ='" + companyInfoId
						+ "' or t1.FCreatorCompanyID is null)"); //$NON-NLS-1$
				return sql.toString();
			}
		};
		
		xmlea.excuteAssemble();
	}

	/**
	 * Returns the resource text for key 149. generate uses it when creating the file head and
	 * name.
	 */
	@Override
	public String getTypeName(Context ctx) {
		return EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "149_CommonFileXMLGenerator"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Writes one group element with number, name, description, a level flag and a null last child.
	 * The level flag is "1" when any item in the group has a level above 1, and "0" otherwise.
	 */
	public void addCustomItem(Context ctx,
			GeneralAsstActTypeGroupInfo generalAsstActTypeGroupInfo,
			org.dom4j.Element root) 
	{
		String FDescription = generalAsstActTypeGroupInfo.getDescription();
		String FName = generalAsstActTypeGroupInfo.getName();
		String FNumber = generalAsstActTypeGroupInfo.getNumber();
		String Flevel = "0";

		// Asks only for the deepest item level in this group. The database returns one aggregate
		// row, with a null level when the group has no items.
		StringBuffer sql = new StringBuffer();
		sql
				.append("select  max(flevel) FLevel from T_BD_GeneralAsstActType where fgroupid =?");
		// The connection, statement and result set are declared outside the try so the finally
		// block can release whichever ones were opened.
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rowset = null;
		try {
			conn = EJBFactory.getConnection(ctx);
			pstmt = conn.prepareStatement(sql.toString());
			pstmt.setObject(1, generalAsstActTypeGroupInfo.getId().toString());
			rowset = pstmt.executeQuery();
			if (null != rowset) {
				while (rowset.next()) {
					int FLevel = rowset.getInt("FLevel"); //$NON-NLS-1$
					// getInt returns 0 for a null maximum, so an empty group keeps "0". For
					// example, a maximum level of 3 sets "1", while a maximum of 1 keeps "0".
					if (FLevel > 1) {
						Flevel = "1";
					}
				}
			}
		} catch (SQLException e) {
			// A SQL failure is logged and the level stays "0". The group element is still written
			// below.
			logger.error(e.getStackTrace(), e);
		} finally {
			// Runs on success and on failure, so the connection is returned even when the query
			// throws.
			SQLUtils.cleanup(rowset, pstmt, conn);
		}

		org.dom4j.Element admin = startElement(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "137_CommonFileXMLGenerator")); //$NON-NLS-1$
		addStringElement(
				admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "138_CommonFileXMLGenerator"), FNumber, 60, false); //$NON-NLS-1$
		addStringElement(
				admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "139_CommonFileXMLGenerator"), FName, 200, false); //$NON-NLS-1$
		addStringElement(
				admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "140_CommonFileXMLGenerator"), FDescription, 1000, //$NON-NLS-1$
				false);
		addNumberElement(admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "141_CommonFileXMLGenerator"), Flevel); 
		// The last group child is always written empty here and in the placeholder.
		addStringElement(
				admin, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "142_CommonFileXMLGenerator"), null, 200,
				false);
		endElement();
	}

	/**
	 * 获取公司对应行政组织的组织代码
	 */
	private String getOrgCode(Context ctx, CompanyOrgUnitInfo companyInfo) {
		// Only a company that is also an admin unit has an organization code. Its own id is used
		// as the admin unit key. Any other company, or a failed lookup, returns null.
		if (companyInfo.isIsAdminOrgUnit()) {
			IObjectPK adminInfoPK = new ObjectUuidPK(companyInfo.getId());
			try {
				AdminOrgUnitInfo adminInfo = AdminOrgUnitFactory
						.getLocalInstance(ctx).getValue(adminInfoPK);
				return adminInfo.getOrgCode();
			} catch (EASBizException e) {
				logger.error(e.getMessage(), e);
			} catch (BOSException e) {
				logger.error(e.getMessage(), e);
			}
		}
		// Reached both for companies that are not admin units and after a logged lookup failure.
		return null;
	}

	/**
	 * 获取公司对应行政组织的行业名称
	 */
	private String getIndustry(Context ctx, CompanyOrgUnitInfo companyInfo) {
		String industry = null;
		// Two lookups are needed: first the admin unit with the company's id, then the industry by
		// the id that admin unit references.
		if (companyInfo.isIsAdminOrgUnit()) {
			IObjectPK adminInfoPK = new ObjectUuidPK(companyInfo.getId());
			try {
				AdminOrgUnitInfo adminInfo = AdminOrgUnitFactory
						.getLocalInstance(ctx).getValue(adminInfoPK);
				// An admin unit with no industry returns null without a second lookup.
				if (adminInfo.getIndustry() != null) {
					IObjectPK industryInfoPK = new ObjectUuidPK(adminInfo
							.getIndustry().getId());
					IndustryInfo industryInfo = IndustryFactory
							.getLocalInstance(ctx).getValue(industryInfoPK);
					industry = industryInfo.getName();
				}
			} catch (EASBizException e) {
				logger.error(e.getMessage(), e);
			} catch (BOSException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return industry;
	}

	protected CurrencyInfo getCurrencyInfo(Context ctx,
			CompanyOrgUnitInfo companyInfo) {
		// The base currency id is converted to a string and read back with BOSUuid.read to build
		// the primary key for the currency lookup.
		IObjectPK pk = new ObjectUuidPK(BOSUuid.read(companyInfo
				.getBaseCurrency().getId().toString()));
		CurrencyInfo currencyInfo = null;
		try {
			currencyInfo = CurrencyFactory.getLocalInstance(ctx).getValue(pk);
		} catch (EASBizException e) {
			// Lookup failures are logged and the method returns null. The book header then reads
			// the name from that result.
			logger.error(e.getMessage(), e);
		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
		}
		return currencyInfo;
	}

	/**
	 * Only the first period in the list is exported, through the single-period generate. Any
	 * further periods are not read.
	 */
	@Override
	public File generate(Context ctx, CompanyOrgUnitInfo companyInfo,
			List<PeriodInfo> periodInfo) {
		if (null != periodInfo && periodInfo.size() >= 1) {
			return generate(ctx, companyInfo, periodInfo.get(0));
		}
		// For a null or empty list nothing is generated, and the inherited file field is returned
		// as it currently stands.
		return file;
	}
}
