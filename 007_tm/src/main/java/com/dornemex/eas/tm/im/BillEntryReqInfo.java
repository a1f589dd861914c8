/*
 * Holds the data of one entry line of a bill request as a mutable bean: each field has a getter
 * that returns it as stored and a setter that overwrites it, with no validation, rounding or
 * derived values. No method reads a field other than its own, so setters may be called in any
 * order, and each getter reflects only the last matching set. Fields that are never set keep their
 * Java defaults: every BigDecimal, String and object field reads as null, seq reads as 0 and
 * isQtyZero reads as false. BillReqInfo keeps a list of these entries.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.util.PropertyContainer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The typed fields below are ordinary Java fields kept beside whatever PropertyContainer stores.
 * Because the class is Serializable, Java serialization writes every non-transient field as well,
 * including productCode and objectValue. Serialization throws NotSerializableException if either
 * holds an object that is not serializable.
 */
public class BillEntryReqInfo extends PropertyContainer implements Serializable {

	/**
	 * These accessors sit ahead of the field declarations, which Java allows because a method may
	 * use a field declared anywhere in the class body.
	 */
	public String getExpenseItemID() {
		return expenseItemID;
	}

	public void setExpenseItemID(String expenseItemID) {
		this.expenseItemID = expenseItemID;
	}


	/**
	 * id, billEntryID and srcEntryID are three independent strings. Nothing in this class links,
	 * compares or checks them, so a caller that needs them to agree must set each one itself.
	 */
	private String id;
	/**
	 * Primitive int, so an unset sequence reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int seq;
	private String billEntryID;// 对应单据分录ID
	private String srcEntryID;
	/**
	 * Amounts, quantities, prices and rates are kept as BigDecimal exactly as passed in, scale
	 * included; for example, setQty(new BigDecimal("2.50")) later returns 2.50, not 2.5. No field
	 * is computed from another, so noTaxAmount, tax and taxAmount keep whatever the caller set
	 * even after qty or taxPrice changes. Getters can return null, so arithmetic on them needs a
	 * null check first.
	 */
	private BigDecimal entryAmount;
	private BigDecimal invoiceAmount;
	private BigDecimal usedAmount;
	private BigDecimal qty;
	private BigDecimal baseQty;
	private BigDecimal invoiceQty;
	private BigDecimal usedQuantity;
	private BigDecimal taxPrice;
	private BigDecimal noTaxPrice;
	private BigDecimal noTaxAmount;
	private String measureUnitID;
	private String model;
	private BigDecimal taxRate;
	private BigDecimal tax;
	private BigDecimal taxAmount;
	private BigDecimal discountRate;
	private BigDecimal discountAmount;
	private String invoiceCode;
	private String invoiceNo;
	private String materialID;
	private String materialNumber;
	private String materialName;
	/**
	 * Held as a ProductCodeInfo object rather than a code string; the getter returns the same
	 * reference that the setter stored.
	 */
	private ProductCodeInfo productCode;
	private String productName;
	private String taxClassificationCode;
	private String makeInvoiceUnit;
	/**
	 * The setter stores the IObjectValue reference as given and the getter hands back that same
	 * reference.
	 */
	private IObjectValue objectValue;
	private String lot;
	private BigDecimal deductAmt;
	/**
	 * FField1 to FField4 hold strings and FField5 to FField8 hold BigDecimal values. Their setters
	 * assign without this., because each parameter starts with a lowercase f and so does not
	 * shadow its field.
	 */
	private String FField1;
	private String FField2;
	private String FField3;
	private String FField4;
	private BigDecimal FField5;
	private BigDecimal FField6;
	private BigDecimal FField7;
	private BigDecimal FField8;
	private BigDecimal realPrice;
	private BigDecimal actualPrice;
	
	//是否累计等于0
	private boolean isQtyZero;
	//费用项目
	private String expenseItemID;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getBillEntryID() {
		return billEntryID;
	}

	public void setBillEntryID(String billEntryID) {
		this.billEntryID = billEntryID;
	}

	public BigDecimal getEntryAmount() {
		return entryAmount;
	}

	public void setEntryAmount(BigDecimal entryAmount) {
		this.entryAmount = entryAmount;
	}

	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public BigDecimal getUsedAmount() {
		return usedAmount;
	}

	public void setUsedAmount(BigDecimal usedAmount) {
		this.usedAmount = usedAmount;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public BigDecimal getInvoiceQty() {
		return invoiceQty;
	}

	public void setInvoiceQty(BigDecimal invoiceQty) {
		this.invoiceQty = invoiceQty;
	}

	public BigDecimal getUsedQuantity() {
		return usedQuantity;
	}

	public void setUsedQuantity(BigDecimal usedQuantity) {
		this.usedQuantity = usedQuantity;
	}

	public BigDecimal getTaxPrice() {
		return taxPrice;
	}

	public void setTaxPrice(BigDecimal taxPrice) {
		this.taxPrice = taxPrice;
	}

	public BigDecimal getNoTaxPrice() {
		return noTaxPrice;
	}

	public void setNoTaxPrice(BigDecimal noTaxPrice) {
		this.noTaxPrice = noTaxPrice;
	}

	public String getMeasureUnitID() {
		return measureUnitID;
	}

	public void setMeasureUnitID(String measureUnitID) {
		this.measureUnitID = measureUnitID;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public BigDecimal getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getInvoiceCode() {
		return invoiceCode;
	}

	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getMaterialID() {
		return materialID;
	}

	public void setMaterialID(String materialID) {
		this.materialID = materialID;
	}

	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	public String getSrcEntryID() {
		return srcEntryID;
	}

	public void setSrcEntryID(String srcEntryID) {
		this.srcEntryID = srcEntryID;
	}

	public String getFField1() {
		return FField1;
	}

	public void setFField1(String fField1) {
		FField1 = fField1;
	}

	public String getFField2() {
		return FField2;
	}

	public void setFField2(String fField2) {
		FField2 = fField2;
	}

	public String getFField3() {
		return FField3;
	}

	public void setFField3(String fField3) {
		FField3 = fField3;
	}

	public String getFField4() {
		return FField4;
	}

	public void setFField4(String fField4) {
		FField4 = fField4;
	}

	public BigDecimal getFField5() {
		return FField5;
	}

	public void setFField5(BigDecimal fField5) {
		FField5 = fField5;
	}

	public BigDecimal getFField6() {
		return FField6;
	}

	public void setFField6(BigDecimal fField6) {
		FField6 = fField6;
	}

	public BigDecimal getFField7() {
		return FField7;
	}

	public void setFField7(BigDecimal fField7) {
		FField7 = fField7;
	}

	public BigDecimal getFField8() {
		return FField8;
	}

	public void setFField8(BigDecimal fField8) {
		FField8 = fField8;
	}

	public BigDecimal getRealPrice() {
		return realPrice;
	}

	public void setRealPrice(BigDecimal realPrice) {
		this.realPrice = realPrice;
	}

	public BigDecimal getActualPrice() {
		return actualPrice;
	}

	public void setActualPrice(BigDecimal actualPrice) {
		this.actualPrice = actualPrice;
	}

	public String getLot() {
		return lot;
	}

	public void setLot(String lot) {
		this.lot = lot;
	}

	public BigDecimal getDeductAmt() {
		return deductAmt;
	}

	public void setDeductAmt(BigDecimal deductAmt) {
		this.deductAmt = deductAmt;
	}

	public ProductCodeInfo getProductCode() {
		return productCode;
	}

	public void setProductCode(ProductCodeInfo productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getTaxClassificationCode() {
		return taxClassificationCode;
	}

	public void setTaxClassificationCode(String taxClassificationCode) {
		this.taxClassificationCode = taxClassificationCode;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getMaterialNumber() {
		return materialNumber;
	}

	public void setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
	}

	public String getMakeInvoiceUnit() {
		return makeInvoiceUnit;
	}

	public void setMakeInvoiceUnit(String makeInvoiceUnit) {
		this.makeInvoiceUnit = makeInvoiceUnit;
	}

	public IObjectValue getObjectValue() {
		return objectValue;
	}

	public void setObjectValue(IObjectValue objectValue) {
		this.objectValue = objectValue;
	}

	public BigDecimal getBaseQty() {
		return baseQty;
	}

	public void setBaseQty(BigDecimal baseQty) {
		this.baseQty = baseQty;
	}

	/**
	 * The method shares its name with the field, which Java allows because fields and methods are
	 * looked up separately. Note that the setter is named setIsQtyZero.
	 */
	public boolean isQtyZero() {
		return isQtyZero;
	}

	public void setIsQtyZero(boolean isQtyZero) {
		this.isQtyZero = isQtyZero;
	} 

}
