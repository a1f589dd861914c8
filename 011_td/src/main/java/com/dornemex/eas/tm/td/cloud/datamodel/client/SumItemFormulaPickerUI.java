/*
 * Dialog for editing a sum-item formula. On load it takes the starting formula from the UI context
 * key "SUMITEMFORMULA" and limits the F7 item picker to items that are not sum items. Each
 * operator button and the insert button go through canInsert, which checks the text's last
 * character before anything is inserted. On OK the text is validated with the SumItemFormula
 * parser, turned into an item collection by the remote IItem service, and left in the public
 * fields before the window closes.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.datamodel.IItem;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.SumItemFormula;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.TokenMgrError;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.NumericExceptionSubItem;

import java.awt.event.ActionEvent;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class SumItemFormulaPickerUI extends AbstractSumItemFormulaPickerUI
{
	private static final Logger logger =
		CoreUIObject.getLogger(SumItemFormulaPickerUI.class);

	// 计算公式。
	public String sumItemFormula = null;
	// 计算项集合对象。
	public ItemCollection subItems = null;

	public SumItemFormulaPickerUI() throws Exception
	{
		super();
	}

	public void onLoad() throws Exception {
		super.onLoad();
		afterLoad();

	}

	/**
	 * 加载后更新页面元素。
	 *
	 */
	private void afterLoad() {
		lblSumFormula.setIcon(EASResource.getIcon("imgLableword_btn"));
		btnPlus.setText(null);
		btnPlus.setIcon(EASResource.getIcon("imgTbtn_plussign"));
		btnMinus.setText(null);
		btnMinus.setIcon(EASResource.getIcon("imgTbtn_minussign"));
		btnMultiply.setText(null);
		btnMultiply.setIcon(EASResource.getIcon("imgTbtn_multiplysign"));
		btnDivide.setText(null);
		btnDivide.setIcon(EASResource.getIcon("imgTbtn_dividesign"));
		btnClear.setText(null);
		btnClear.setIcon(EASResource.getIcon("imgTbtn_clear"));
		btnInsert.setIcon(EASResource.getIcon("imgTbtn_insert"));
		// 设置计算公式长度。
		txtExpression.setMaxLength(4000);
		// 设置允许编辑。
		mltRptItemF7.setEditable(true);
		// 设置要显示和计算的公式到页面。
		Map uiCtx = super.getUIContext();
		// A missing context value becomes an empty string, so the field never starts with null
		// text.
		if (uiCtx.get("SUMITEMFORMULA") != null) {
			sumItemFormula = uiCtx.get("SUMITEMFORMULA").toString();
		} else {
			sumItemFormula = "";
		}
		// Stops focusing the field from selecting the loaded formula.
		txtExpression.setSelectAllOnFocus(false);
		txtExpression.setText(sumItemFormula);
		setItemFilter();
	}

	/**
	 * 设置F7选择框的值的过滤条件：非合计项才允许参与计算项公式计算。
	 *
	 */
	public void setItemFilter() {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("isSumItem", 1, CompareType.NOTEQUALS));
		filter.getFilterItems().add(
				new FilterItemInfo("isSumItem", null, CompareType.IS));
		// Joins the two filter items as "isSumItem != 1 or isSumItem is null", so items with no
		// flag set are also offered.
		filter.setMaskString("#0 or #1");
		view.setFilter(filter);
		mltRptItemF7.setEntityViewInfo(view);
	}

	public void loadFields()
	{
		super.loadFields();
	}

	public void storeFields()
	{
		super.storeFields();
	}

	protected void btnOk_actionPerformed(ActionEvent e) throws Exception
	{
		super.btnOk_actionPerformed(e);
		// A formula the parser rejects makes this return early, so the dialog stays open and both
		// fields keep their old values; an empty formula passes.
		if(!checkFormula(txtExpression.getText().toString()))
			return;
		// 确定后将输入的公式生成Item对象集合，方便后续使用。
		toSubItems();
		// 保存计算公式和计算项集合。
		if (txtExpression.getText() != null) {
			sumItemFormula = txtExpression.getText().toString();
		} else {
			sumItemFormula = "";
		}
		// Both fields are set before closing.
		getUIWindow().close();
	}

	protected void btnCancel_actionPerformed(ActionEvent e) throws Exception
	{
		super.btnCancel_actionPerformed(e);
		getUIWindow().close();
	}

	protected void btnClear_actionPerformed(ActionEvent e) throws Exception
	{
		super.btnClear_actionPerformed(e);
		txtExpression.setText("");
		txtExpression.requestFocus();
	}

	public void insertOperatorAction_actionPerformed(ActionEvent e) throws Exception
	{
		super.insertOperatorAction_actionPerformed(e);
		// Stays '\0' when the event comes from any other source.
		char ch='\0';
		Object src = e.getSource();
		if(src==btnPlus)
		{
		ch='+';
		}
		else if(src==btnMinus)
		{
		ch='-';
		}
		else if(src==btnMultiply)
		{
		ch='*';
		}
		else if(src==btnDivide)
		{
		ch='/';
		}
		 else if(src==btnInsert)
		{
		// 'i' is an internal marker: it inserts the picked item's number instead of an operator
		// character.
		ch='i';
		}
		insertOperator(ch);
		// The text is inserted at the old caret position, but the caret then moves to the end of
		// the whole text.
		txtExpression.setCaretPosition(txtExpression.getText().length()); //移动光标到最后
	}

	/**
	 * 将输入的公式生成数据项集合对象。<br/>
	 *
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void toSubItems() throws EASBizException, BOSException {
		// 获取输入的公式。
		String str = txtExpression.getText().toString();
		if (str != null && str.length() != 0) {
			IItem ie = ItemFactory.getRemoteInstance();
			subItems = ie.getItemListBySumItemFormula(str);
		} else
			return;

	}

	/**
	 * 插入操作符。
	 *
	 */
	private void insertOperator(char ch){
		String txtInsert=null;
		// 获取光标的位置。
		int pos=txtExpression.getCaretPosition();
		// If the check fails nothing is inserted and the text is left as it was.
		if(canInsert(ch)){
		if(ch!='('){
			if (ch == 'i') {
				ItemInfo item = (ItemInfo) mltRptItemF7.getValue();
				if (item != null)
					// 格式化a+b，只能显示符号，不能显示项目名称。
					txtInsert = item.getNumber().toString().trim();

			} else {
				txtInsert=Character.toString(ch);
			}
			txtExpression.insert(txtInsert, pos);
		}
		else{
			// Inserts a pair of brackets and puts the caret between them, e.g. insert at 3 leaves
			// the caret at 4.
			txtExpression.insert("()", pos);
			txtExpression.setCaretPosition(pos+1);
			}
		}
	}

	/**
	 * 根据输入文本和插入的运算符语法检查
	 *
	 * @param ch 运算符
	 * @return boolean 检查结果
	 */
	private boolean canInsert(char ch){
	boolean res=false;
	//取得已输入的字符
	String line = txtExpression.getText();
	String regexp=null;
	if(ch=='i')
	{
		// An item may only follow a character in this operator class.
		regexp="[\\+|\\-|\\*|\\/]{1}+";
	}
	else if(ch=='+'||ch=='-'||ch=='*'||ch=='/')
	{
		// An operator may only follow a character that is not an operator or whitespace.
		regexp="[^\\+|^\\-|^\\*|^\\/|^\\s]{1,}";
	}
	Pattern pt=Pattern.compile(regexp);
	Matcher matcher=pt.matcher(line);
	// Index of the last character, e.g. "a+" gives 1; an empty line gives 0, where find cannot
	// match.
	int scanIndex = (line.length() == 0 ? line.length(): line.length() - 1);

	// Only the last character decides, e.g. "a+" accepts an item but "a" does not; an item is also
	// accepted on empty text, but an operator never is.
	res =matcher.find(scanIndex)
			| (ch == 'i' && line.length() == 0);
	return res;
	}

	/**
	 * 检查公式格式是否正确。
	 *
	 * @param s
	 * @return boolean 检查结果
	 * @throws EASBizException
	 */
	private boolean checkFormula(String s) throws EASBizException{
		// Empty text counts as valid; btnOk then leaves subItems unchanged, because toSubItems
		// returns early.
		if(s==null||s.length()==0) return true;
		SumItemFormula parser = new SumItemFormula(s);
		try {
			// Parse exceptions mean an invalid formula; TokenMgrError is not an Exception, so it
			// reaches the second handler and is rethrown as a business exception with code "1".
			parser.formulaLine();
		} catch (Exception e) {
			return false;
		}
		catch(TokenMgrError e) {
			throw new EASBizException(new NumericExceptionSubItem("1",e.getMessage()));
		}
		return true;
	}

	/**
	 * <p>Title: _checkFormula</p>
	 * <p>Description: 字符串操作检查公式格式是否正确。</p>
	 * @param s 计算公式
	 * @return
	 */
	private boolean _checkFormula(String s){

		if(s==null||s.length()==0) return true;

		String ms=null;
		Pattern pt =null;
		Matcher matcher=null;
		//有连续的加号错误，如aff   ++ 23423
		ms="[\\+]{2,}";
		pt=Pattern.compile(ms);
		matcher=pt.matcher(s);
		// Rejects two pluses in a row, e.g. "a++b".
		if(matcher.find()) return false;
		//公式中加号重复错误，如a + b +;a + ++ b
		ms="[\\+|\\s]{1,}[//s]*[\\+|\\s]{1,}";
		pt=Pattern.compile(ms);
		matcher=pt.matcher(s);
		if(matcher.find()) return false;
		//公式中从开始是加号错误，如+ a++ + b
		ms="[\\+]{1,}";
		pt=Pattern.compile(ms);
		matcher=pt.matcher(s);
		// lookingAt only matches at index 0, so "+a" fails here but "a+b" does not.
		if(matcher.lookingAt())
			return false;
		//公式中已有指标后还有加号如：a++b
		ms="[^\\+|^\\-|^\\s]{1,}";
		pt=Pattern.compile(ms);
		matcher=pt.matcher(s);
		// Stays -1 when the text has no operand characters at all.
		int index=-1;
		while(matcher.find())index=matcher.end();
		if(index!=-1){
			ms="[\\+]{1,}";
			pt=Pattern.compile(ms);
			matcher=pt.matcher(s);
			// Finds where the last operand ends and rejects any plus after it, e.g. "a+b+": the
			// last operand "b" ends at 3, the plus at 3 is found and the result is false.
			if(matcher.find(index)) return false;
		}
		return true;
	}

}
