/*
 * Reads, writes and computes numeric properties on a single target that is either a business
 * object value or a table row, so the same formula code serves both. An optional field map renames
 * logical names to actual field or cell keys before every access. evalForEntry splits a
 * "target=formula" string and gathers the formula's variables from the target, treating missing
 * values as zero. It then evaluates the formula with the script interpreter, optionally rounds the
 * result and writes it back to the target. batchEvalForEntry runs several such formulas in order.
 */
package com.dornemex.eas.tm.im.common.calculate;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.runtime.Interpreter;
import com.dornemex.bos.kscript.runtime.InterpreterException;
import com.dornemex.eas.common.SysConstant;
import com.dornemex.eas.dynbusiness.util.ExpressionParser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class PropertyCalculator {
	
	protected static final Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.calculate.PropertyCalculator");
	
	/**
	 * Each constructor sets only one of entry and curRow. Every accessor checks entry first, then
	 * curRow, and yields null, zero or nothing when neither is set.
	 */
	private IObjectValue entry = null;
	private IRow curRow = null;
	/**
	 * Rebuilt on every evalForEntry call, so it holds only the distinct variable names of the
	 * latest formula.
	 */
	private Set propertySet = null;
	/**
	 * Optional map from logical to actual names; its values are converted with toString, and names
	 * absent from it are used unchanged. For example, with "price" mapped to "taxPrice",
	 * getValue("price") reads taxPrice.
	 */
	private Map fieldMap = null;

	public PropertyCalculator(IObjectValue entry){
		this.entry = entry;
	}

	/**
	 * fileMap is the field map; passing null means no renaming.
	 */
	public PropertyCalculator(IObjectValue entry, Map fileMap) {
		this(entry);
		this.fieldMap = fileMap;
	}

	public PropertyCalculator(IRow curRow) {
		this.curRow = curRow;		
	}

	public PropertyCalculator(IRow curRow, Map fileMap) {
		this(curRow);
		this.fieldMap = fileMap;
	}

	private boolean checkExprssion(String expr)
	{
		boolean isValid = false ;
		ExpressionParser expPars = ExpressionParser.getInstance() ;				
		isValid = expPars.isExpression(expr) ;
		return true ;	
	}
	
	
	
	/**
	 * Never returns null: an absent value becomes SysConstant.BIGZERO. In row mode a
	 * non-BigDecimal cell value is parsed from its toString, so an Integer 5 becomes 5, while text
	 * that is not a number throws NumberFormatException out of this method.
	 */
	public BigDecimal getBigDecimal(String property) {
		String destProperty = property;
		if (this.fieldMap != null && this.fieldMap.containsKey(property)) {
			destProperty = this.fieldMap.get(property).toString();
		}

		if (this.entry != null) {
			return this.nullToZero(this.entry.getBigDecimal(destProperty));
		}
		if (this.curRow != null) {
			Object value = this.getCurRowValue(destProperty);
			if (value != null) {
				if (value instanceof BigDecimal) {
					return this.nullToZero((BigDecimal) value);
				} else {
					BigDecimal value_BD = new BigDecimal(value.toString());
					return this.nullToZero(value_BD);
				}
			} else {
				return this.nullToZero(null);
			}
		}
		return this.nullToZero(null);
	}
	
	/**
	 * Returns the raw value without zero substitution, unlike getBigDecimal; null when no target
	 * is set or the row read fails.
	 */
	public Object getValue(String property) {
		String destProperty = property;
		if (this.fieldMap != null && this.fieldMap.containsKey(property)) {
			destProperty = this.fieldMap.get(property).toString();
		}
		if (this.entry != null) {
			return this.entry.get(destProperty);
		}
		if (this.curRow != null) {
			return this.getCurRowValue(destProperty);
		}
		return null;
	}
	
	/**
	 * Writes to entry when present, otherwise to the row; with neither set the value is silently
	 * dropped.
	 */
	public void setValue(String property, Object value) {
		String destProperty = property;
		if (this.fieldMap != null && this.fieldMap.containsKey(property)) {
			destProperty = this.fieldMap.get(property).toString();
		}

		if (this.entry != null) {
			this.entry.put(destProperty, value);
		} else if (this.curRow != null) {
			this.setCurRowValue(destProperty, value);
		}
	}
	
	/**
	 * Any Throwable raised while looking up or reading the cell is logged with the property name
	 * and turned into null, which getBigDecimal and evalForEntry then treat as zero.
	 */
	private Object getCurRowValue(String property){
		Object value = null;
		try {
			value = this.curRow.getCell(property).getValue();
		} catch (Throwable e) {
			logger.error("[" + property + "]" + e.getMessage(), e);
		}
		return value;
	}
	
	/**
	 * Returns the value it was given even when the write failed and was only logged.
	 */
	private Object setCurRowValue(String property, Object value){
		try {
			this.curRow.getCell(property).setValue(value);
		} catch (Throwable e) {
			logger.error("[" + property + "]" + e.getMessage(), e);
		}
		return value;
	}
	
	protected BigDecimal nullToZero(BigDecimal value) {
		if (value == null) {
			return SysConstant.BIGZERO;
		} else {
			return value;
		}
	}	
	
	
	// expression has the form "target=formula"; the result is written back to target
	public void evalForEntry(String expression, int precision)
	{	
		if (checkExprssion(expression)){
			ExpressionParser expPars = ExpressionParser.getInstance() ;
			// The text before the first '=' is the target. An expression with no '=' makes indexOf
			// return -1, and substring then throws StringIndexOutOfBoundsException, which is not
			// caught here.
			String feekBaceProp = expression.substring(0, expression.indexOf("=")); 
			if (this.fieldMap != null && this.fieldMap.containsKey(feekBaceProp)) {
				feekBaceProp = this.fieldMap.get(feekBaceProp).toString();
			}

			// Only the text after the first '=' is evaluated, so for "amount=qty*price" the
			// formula is "qty*price".
			String subExp = expression.substring(expression.indexOf("=") + 1); 				    
	        String[] varis = expPars.splitVariables(subExp);   		      
     
	        Map map = new HashMap();
	        // The set drops repeated variables, so "qty*qty+qty" reads qty once.
	        propertySet = new HashSet();        
	        String var;
	        if (varis != null)
	        {
	            for (int i = 0; i < varis.length; i++)
	            {
	                var = varis[i];
	                propertySet.add(var);
	            }
	        }
	        String property = "";
	        Iterator it = propertySet.iterator();	
	        Object obj =  null;
	        // Interpreter variables are keyed by the names as written in the formula, while their
	        // values are read through the field map. Missing values become BIGZERO so the
	        // arithmetic can still run.
	        while (it.hasNext())
	        {
	            property = (String)it.next();
	            String destProperty = property;
				if (this.fieldMap != null && this.fieldMap.containsKey(property)) {
					destProperty = this.fieldMap.get(property).toString();
				}
				if (this.entry != null) {
					obj = this.entry.get(destProperty);
					if (obj == null) {
						obj = SysConstant.BIGZERO;
					}
				} else if (this.curRow != null) {
					obj = this.getCurRowValue(destProperty);
					if (obj == null) {
						obj = SysConstant.BIGZERO;
					}
				} else {
					// With no target set, the variable is left out of the map entirely.
					continue;
				}
				map.put(property, obj);
	        }
	        
	        Interpreter interpreter = new Interpreter();
	        try {
				Object result = interpreter.eval(subExp, map);
				
				// A numeric result is copied into a BigDecimal through toString and rounded
				// half-up only when precision is non-negative. For example, 7.345 with precision 2
				// becomes 7.35, while precision -1 keeps all digits.
				if (result instanceof java.lang.Number)
				{
					BigDecimal bg = SysConstant.BIGZERO;

					bg = new BigDecimal(result.toString()) ;
					if ( precision >= 0 ){
						bg = bg.setScale(precision ,  BigDecimal.ROUND_HALF_UP) ;
					}
					
					// A formula such as "=qty*price" has an empty target, so the result is
					// computed but not stored.
					if ( feekBaceProp.length() == 0 ){
						return ;					
					}
					if (this.entry != null) {
						this.entry.put(feekBaceProp, bg);
					} else if (this.curRow != null) {
						this.setCurRowValue(feekBaceProp, bg);
					}
				}else{
					if ( feekBaceProp.length() == 0 ){
						return ;					
					}
					if (this.entry != null) {
						this.entry.put(feekBaceProp, result);
					} else if (this.curRow != null) {
						this.setCurRowValue(feekBaceProp, result);
					}
				}
			} catch(InterpreterException e) {
				logger.error(e.getMessage(), e);
				logger.info("Interpreter expression error:"+expression);
			} catch (ParserException e) {
				logger.error(e.getMessage(), e);
				logger.info("Parse expression error:"+expression);
			}
		}
	}	

	/**
	 * Runs only when both arrays are non-null and of equal length; otherwise nothing happens.
	 * Formulas run in array order and each re-reads its variables, so in {"a=b+1", "c=a*2"} c is
	 * computed from the a just written, while the reverse order would use the old a.
	 */
	public void batchEvalForEntry(String[] expressions, int[] precisions)
	{
		if (expressions != null && precisions != null && expressions.length == precisions.length){
			String expr = "";
			int precision = 4;
			for (int i=0; i<expressions.length; i++){
				expr = expressions[i];
				precision = precisions[i];
				evalForEntry(expr, precision);				
			}
		}
	}

}
