/*
 * Names each kind of invoice the pool handles as one of twenty-four instances keyed by value
 * strings. The kinds run from VAT electronic and paper invoices through taxi, train, air
 * itinerary, vehicle, toll, ship and bus tickets to fully electronic invoices. Callers go from a
 * stored value to an instance with getEnum, and list the kinds with the map, list and iterator
 * methods. All four methods pass this class to the inherited helpers. The values are not one
 * unbroken run: 18, 21 and 22 are not used.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 发票类型
 */
public class TMInvoiceType extends StringEnum {

	/**
	 * 增值税电子普通发票 - 值：1
	 */
	public final static String INVOICETYPE_COMMON_ELECTRONIC_VALUE = "1";
	
	/**
	 * 增值税电子专用发票 - 值：2
	 */
	public final static String INVOICETYPE_ELECTRONIC_SPECIAL_VALUE = "2";
	
	/**
	 * 增值税普通发票 - 值：3
	 */
	public final static String INVOICETYPE_COMMON_PAPER_VALUE = "3";
	
	/**
	 * 增值税专用发票 - 值：4
	 */
	public final static String INVOICETYPE_SPECIAL_PAPER_VALUE = "4";
	
	/**
	 * 增值税普通发票（卷票） - 值：5
	 */
	public final static String INVOICETYPE_COMMON_PAPER_ROLL_VALUE = "5";
	
	/**
	 * 值：6
	 */
	public final static String INVOICETYPE_6_VALUE = "6";
	
	/**
	 * 机打发票 - 值：7
	 */
	public final static String INVOICETYPE_MACHINE_VALUE = "7";
	
	/**
	 * 出租车 - 值：8
	 */
	public final static String INVOICETYPE_TAXI_VALUE = "8";
	
	/**
	 * 火车票 - 值：9
	 */
	public final static String INVOICETYPE_TRAIN_VALUE = "9";
	
	/**
	 * 航空运输电子客票行程单 - 值：10
	 */
	public final static String INVOICETYPE_PLANE_VALUE = "10";
	
	/**
	 * 其他发票 - 值：11
	 */
	public final static String INVOICETYPE_OTHER_VALUE = "11";
	
	/**
	 * 机动车销售统一发票 - 值：12
	 */
	public final static String INVOICETYPE_VEHICLE_VALUE = "12";
	
	/**
	 * 二手车销售统一发票 - 值：13
	 */
	public final static String INVOICETYPE_SECONDHANDCAR_VALUE = "13";
	
	/**
	 * 定额发票 - 值：14
	 */
	public final static String INVOICETYPE_QUOTA_VALUE = "14";
	
	/**
	 * 过路费发票 - 值：15
	 */
	public final static String INVOICETYPE_TOLL_VALUE = "15";
	
	/**
	 * 过路过桥费发票 - 值：17
	 */
	public final static String INVOICETYPE_ROAD_BRIGE_VALUE = "17";
	/**
	 * 收购发票 - 值：19
	 */
	public final static String INVOICETYPE_PURCHASE_VALUE = "19";
	
	/**
	 * 船票 - 值：20
	 */
	public final static String INVOICETYPE_SHIP_VALUE = "20";
	
	/**
	 * 公路汽运客票 - 值：16
	 */
	public final static String INVOICETYPE_BUS_VALUE = "16";
	
	/**
	 * 电子机打发票 - 值：23
	 */
	public final static String INVOICETYPE_ELEC_MACHINE_VALUE = "23";
	
	/**
	 * 退票费发票凭证 - 值：24
	 */
	public final static String INVOICETYPE_TRAINREFUNDVOUCHER_VALUE = "24";
	
	/**
	 * 值：25
	 */
	public final static String INVOICETYPE_FINANCIAL_VALUE = "25";
	
	/**
	 * 全电专用发票 - 值：27
	 */
	public final static String INVOICETYPE_FULL_ELEC_SPECIAL_VALUE = "27";

	/**
	 * 全电普通发票 - 值：26
	 */
	public final static String INVOICETYPE_FULL_ELEC_COMMON_VALUE = "26";
	
	/**
	 * 增值税电子普通发票 - 值：1
	 */
	public final static TMInvoiceType INVOICETYPE_COMMON_ELECTRONIC = new TMInvoiceType("INVOICETYPE_COMMON_ELECTRONIC", INVOICETYPE_COMMON_ELECTRONIC_VALUE);
	
	/**
	 * 增值税电子专用发票 - 值：2
	 */
	public final static TMInvoiceType INVOICETYPE_ELECTRONIC_SPECIAL = new TMInvoiceType("INVOICETYPE_ELECTRONIC_SPECIAL", INVOICETYPE_ELECTRONIC_SPECIAL_VALUE);
	
	/**
	 * 增值税普通发票 - 值：3
	 */
	public final static TMInvoiceType INVOICETYPE_COMMON_PAPER = new TMInvoiceType("INVOICETYPE_COMMON_PAPER", INVOICETYPE_COMMON_PAPER_VALUE);
	
	/**
	 * 增值税专用发票 - 值：4
	 */
	public final static TMInvoiceType INVOICETYPE_SPECIAL_PAPER = new TMInvoiceType("INVOICETYPE_SPECIAL_PAPER", INVOICETYPE_SPECIAL_PAPER_VALUE);
	
	/**
	 * 增值税普通发票（卷票） - 值：5
	 */
	public final static TMInvoiceType INVOICETYPE_COMMON_PAPER_ROLL = new TMInvoiceType("INVOICETYPE_COMMON_PAPER_ROLL", INVOICETYPE_COMMON_PAPER_ROLL_VALUE);
	
	/**
	 * 值：6
	 */
	public final static TMInvoiceType INVOICETYPE_6 = new TMInvoiceType("INVOICETYPE_6", INVOICETYPE_6_VALUE);
	
	/**
	 * 机打发票 - 值：7
	 */
	public final static TMInvoiceType INVOICETYPE_MACHINE = new TMInvoiceType("INVOICETYPE_MACHINE", INVOICETYPE_MACHINE_VALUE);
	
	/**
	 * 出租车 - 值：8
	 */
	public final static TMInvoiceType INVOICETYPE_TAXI = new TMInvoiceType("INVOICETYPE_TAXI", INVOICETYPE_TAXI_VALUE);
	
	/**
	 * 火车票 - 值：9
	 */
	public final static TMInvoiceType INVOICETYPE_TRAIN = new TMInvoiceType("INVOICETYPE_TRAIN", INVOICETYPE_TRAIN_VALUE);
	
	/**
	 * 航空运输电子客票行程单 - 值：10
	 */
	public final static TMInvoiceType INVOICETYPE_PLANE = new TMInvoiceType("INVOICETYPE_PLANE", INVOICETYPE_PLANE_VALUE);
	
	/**
	 * 其他发票 - 值：11
	 */
	public final static TMInvoiceType INVOICETYPE_OTHER = new TMInvoiceType("INVOICETYPE_OTHER", INVOICETYPE_OTHER_VALUE);
	
	/**
	 * 机动车销售统一发票 - 值：12
	 */
	public final static TMInvoiceType INVOICETYPE_VEHICLE = new TMInvoiceType("INVOICETYPE_VEHICLE", INVOICETYPE_VEHICLE_VALUE);
	
	/**
	 * 二手车销售统一发票 - 值：13
	 */
	public final static TMInvoiceType INVOICETYPE_SECONDHANDCAR = new TMInvoiceType("INVOICETYPE_SECONDHANDCAR", INVOICETYPE_SECONDHANDCAR_VALUE);
	
	/**
	 * 定额发票 - 值：14
	 */
	public final static TMInvoiceType INVOICETYPE_QUOTA = new TMInvoiceType("INVOICETYPE_QUOTA", INVOICETYPE_QUOTA_VALUE);
	
	/**
	 * 过路费发票 - 值：15
	 */
	public final static TMInvoiceType INVOICETYPE_TOLL = new TMInvoiceType("INVOICETYPE_TOLL", INVOICETYPE_TOLL_VALUE);
	
	/**
	 * 过路过桥费发票 - 值：17
	 */
	public final static TMInvoiceType INVOICETYPE_ROAD_BRIGE = new TMInvoiceType("INVOICETYPE_ROAD_BRIGE", INVOICETYPE_ROAD_BRIGE_VALUE);
	/**
	 * 收购发票 - 值：19
	 */
	public final static TMInvoiceType INVOICETYPE_PURCHASE = new TMInvoiceType("INVOICETYPE_PURCHASE", INVOICETYPE_PURCHASE_VALUE);
	
	/**
	 * 船票 - 值：20
	 */
	public final static TMInvoiceType INVOICETYPE_SHIP = new TMInvoiceType("INVOICETYPE_SHIP", INVOICETYPE_SHIP_VALUE);
	
	/**
	 * 公路汽运客票 - 值：16
	 */
	public final static TMInvoiceType INVOICETYPE_BUS = new TMInvoiceType("INVOICETYPE_BUS", INVOICETYPE_BUS_VALUE);
	
	/**
	 * 电子机打发票 - 值：23
	 */
	public final static TMInvoiceType INVOICETYPE_ELEC_MACHINE = new TMInvoiceType("INVOICETYPE_ELEC_MACHINE", INVOICETYPE_ELEC_MACHINE_VALUE);
	
	/**
	 * 退票费发票凭证 - 值：24
	 */
	public final static TMInvoiceType INVOICETYPE_TRAINREFUNDVOUCHER = new TMInvoiceType("INVOICETYPE_TRAINREFUNDVOUCHER", INVOICETYPE_TRAINREFUNDVOUCHER_VALUE);
	
	/**
	 * 值：25
	 */
	public final static TMInvoiceType INVOICETYPE_FINANCIAL = new TMInvoiceType("INVOICETYPE_FINANCIAL", INVOICETYPE_FINANCIAL_VALUE);
	
	/**
	 * 全电专用发票 - 值：27
	 */
	public final static TMInvoiceType INVOICETYPE_FULL_ELEC_SPECIAL = new TMInvoiceType("INVOICETYPE_FULL_ELEC_SPECIAL", INVOICETYPE_FULL_ELEC_SPECIAL_VALUE);

	/**
	 * 全电普通发票 - 值：26
	 */
	public final static TMInvoiceType INVOICETYPE_FULL_ELEC_COMMON = new TMInvoiceType("INVOICETYPE_FULL_ELEC_COMMON", INVOICETYPE_FULL_ELEC_COMMON_VALUE);
	
	/**
	 * Private, so the twenty-four instances above are the complete set. A new invoice kind needs
	 * both a value string and an instance added in this class. Its value should be one not already
	 * taken, for example "18", "21", "22" or one above "27", because getEnum is handed only the
	 * value.
	 */
	private TMInvoiceType(String name, String value) {
		super(name, value);
	}

	/**
	 * Maps a stored value string to its instance: "16" gives INVOICETYPE_BUS and "26" gives
	 * INVOICETYPE_FULL_ELEC_COMMON. The argument is the value, not the constant name, and "18",
	 * "21" and "22" have no instance here.
	 */
	public static TMInvoiceType getEnum(String value) {
		return (TMInvoiceType)getEnum(TMInvoiceType.class, value);
	}
	
	/**
	 * Returns the raw Map that the inherited helper builds for this class, so callers must cast
	 * its entries. Nothing in this class fixes their order.
	 */
	public static Map getEnumMap() {
		return getEnumMap(TMInvoiceType.class);
	}
	
	/**
	 * Field order here is not numeric order: "16" is declared after "20", and "27" before "26".
	 * Code that needs the kinds sorted by number should sort on the parsed value rather than on
	 * declaration order. Sorting the raw strings is not enough either, since "10" comes before "2"
	 * as text.
	 */
	public static List getEnumList() {
		return getEnumList(TMInvoiceType.class);
	}
	
	/**
	 * Hands this class to the inherited iterator helper. The raw Iterator's elements need a cast
	 * to TMInvoiceType.
	 */
	public static Iterator iterator() {
		return iterator(TMInvoiceType.class);
	}
	
}
