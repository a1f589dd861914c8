/*
 * Checks formula strings by parsing them with KScriptFormulaParser and walking the resulting
 * statement tree. Plain KScript compatibility needs only a successful parse, while the BOS and
 * boolean checks also require exactly one top-level statement. The isStmtInvalid and isExprInvalid
 * pair rejects any node kind outside a fixed allow-list. The three SetResult helpers search if
 * branches and blocks for a binary expression with operator code 2 whose left side is
 * formula_result. The class keeps no fields, and every public method re-parses its input.
 */
package com.dornemex.eas.tm.im.common.formula.util;

import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.kscript.dom.expr.BinaryOpExpr;
import com.dornemex.bos.kscript.dom.expr.BoolExpr;
import com.dornemex.bos.kscript.dom.expr.CodeExpr;
import com.dornemex.bos.kscript.dom.expr.DoubleExpr;
import com.dornemex.bos.kscript.dom.expr.FloatExpr;
import com.dornemex.bos.kscript.dom.expr.IdentifierExpr;
import com.dornemex.bos.kscript.dom.expr.IntExpr;
import com.dornemex.bos.kscript.dom.expr.LongExpr;
import com.dornemex.bos.kscript.dom.expr.MethodInvokeExpr;
import com.dornemex.bos.kscript.dom.expr.NullExpr;
import com.dornemex.bos.kscript.dom.expr.PropertyExpr;
import com.dornemex.bos.kscript.dom.expr.StringExpr;
import com.dornemex.bos.kscript.dom.stmt.BlockStmt;
import com.dornemex.bos.kscript.dom.stmt.CodeStmt;
import com.dornemex.bos.kscript.dom.stmt.ElseIfItem;
import com.dornemex.bos.kscript.dom.stmt.ExprStmt;
import com.dornemex.bos.kscript.dom.stmt.IfStmt;
import com.dornemex.bos.kscript.dom.stmt.ReturnStmt;
import com.dornemex.bos.kscript.dom.stmt.VarDeclStmt;
import com.dornemex.bos.kscript.parser.KScriptParser;
import com.dornemex.bos.service.formula.api.IFormulaGrammarVerifier;
import com.dornemex.bos.service.formula.api.KScriptFormulaParser;

import java.util.Arrays;
import java.util.List;

public class EntityFormulaVerifier implements IFormulaGrammarVerifier {

	/**
	 * Null input, a ParserException or any other exception during parsing all give false; the
	 * parser object itself is not examined.
	 */
	public boolean isCompatibleWithKScript(String formulaStr) {
		if (formulaStr == null)
			return false;
		
		try {
			KScriptFormulaParser.parseFormulaStr(formulaStr);
		} catch (ParserException pe) {
			return false;
		} catch (Exception e) {
			return false;
		}

		return true;
	}
	
	public boolean isCompatibleWithBOSFormula(String formulaStr) {
		
		if (formulaStr == null)
			return false;
		
		// Unlike isCompatibleWithKScript, only ParserException becomes false here; other
		// exceptions reach the caller.
		try {
			KScriptParser parser = KScriptFormulaParser.parseFormulaStr(formulaStr);
			if (parser == null)
				return false;
			
			List stmtList = parser.stmtList;
			// An empty formula or one with two or more top-level statements returns false.
			if (stmtList.size() != 1)
				return false;

			CodeStmt codeStmt = (CodeStmt) stmtList.get(0);
			// isStmtInvalid returns true for a rejected tree, so the negation means the single
			// statement passed the allow-list.
			if (!isStmtInvalid(codeStmt))
				return true;
				
		} catch (ParserException pe1) {
			return false;
		}
		
		return false;
	}
	
	/**
	 * 判断公式中是否有给formula_result变量本身赋值的
	 * @param formulaStr
	 * @return
	 */
	public boolean hasSetFormulaResult(String formulaStr) {
		
		if (formulaStr == null)
			return false;
		
		try {
			KScriptParser parser = KScriptFormulaParser.parseFormulaStr(formulaStr);
			if (parser == null)
				return false;
			
			List stmtList = parser.stmtList;
			// The search descends only into expression statements, ifs and blocks, so a matching
			// expression inside a return or a declaration is not found.
			if (!isStmtListSetResult(stmtList))
				return false;
				
		} catch (ParserException pe1) {
			return false;
		}
		
		return true;
	}

	/**
	 * 判断一个公式是否是布尔公式：公式只能有一条语句；
	 * 若该语句是二元运算表达式，则要求运算符为布尔运算符，其他语句不判断
	 * @param formulaStr
	 * @return
	 */
	public boolean isBooleanFormual(String formulaStr){
		
		if (formulaStr == null)
			return false;
		
		try {
			KScriptParser parser = KScriptFormulaParser.parseFormulaStr(formulaStr);
			if (parser == null)
				return false;
			
			List stmtList = parser.stmtList;
			if (stmtList.size() != 1)
				return false;
			
			CodeStmt codeStmt = (CodeStmt) stmtList.get(0);
			// Declarations, ifs and other non-expression statements are accepted without
			// inspection.
			if(!(codeStmt instanceof ExprStmt)){
				return true;
			}
			ExprStmt exprStmt = (ExprStmt) codeStmt;
			CodeExpr codeExpr = exprStmt.expr;
			// Likewise, a lone identifier, literal or method call counts as boolean.
			if(!(codeExpr instanceof BinaryOpExpr)){
				return true;
			}
			
			BinaryOpExpr bopExpr = (BinaryOpExpr)codeExpr;
			int operator = bopExpr.operator;
			// 运算符只有为布尔的才返回
			if(this.isOperatorIsBooleanOp(operator)){
				return true;
			} else {
				return false;
			}
				
		} catch (ParserException pe1) {
			return false;
		}
	}

	private boolean isOperatorIsBooleanOp(int operator) {
		
		// 定义的布尔运算符（已排序，供二分查找）
		int[] booleanOp = new int[]{7,8,10,11,12,14,15,23};
		int pos = Arrays.binarySearch(booleanOp,operator);
		// binarySearch returns the index on a hit and a negative value on a miss, so the array
		// must stay ascending. Example: 10 is found at index 2 and gives true; 9 yields -(2)-1 =
		// -3 and gives false.
		if(pos>-1)return true;
		return false;
	}

	/**
	 * Returns true at the first match at any depth reached through ifs and blocks. A null list,
	 * such as an absent branch, counts as no match.
	 */
	private boolean isStmtListSetResult(List stmtList) {
		
		if (stmtList == null)
			return false;

		for (int i=0; i< stmtList.size(); i++) {
			CodeStmt codeStmt = (CodeStmt) stmtList.get(i);
			if (codeStmt instanceof ExprStmt) {
				if (isExprSetResult(((ExprStmt)codeStmt).expr))
					return true;
			} else if (codeStmt instanceof IfStmt) {
				if (isIfStmtSetResult((IfStmt)codeStmt))
					return true;
			} else if (codeStmt instanceof BlockStmt) {
				if (isStmtListSetResult(((BlockStmt)codeStmt).stmtList))
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Searches the true branch, then the else branch, then each else-if body; if and else-if test
	 * expressions are not searched.
	 */
	private boolean isIfStmtSetResult(IfStmt ifStmt) {
		
		List elseStmtList = ifStmt.elseStmtList;
		List trueStmtList = ifStmt.trueStmtList;
		List elseIfList = ifStmt.elseIfList;
		
		if (isStmtListSetResult(trueStmtList))
			return true;
		
		if (isStmtListSetResult(elseStmtList))
			return true;
		
		for (int i=0; i<elseIfList.size(); i++) {
			ElseIfItem elseIfItem = (ElseIfItem) elseIfList.get(i);
			if (isStmtListSetResult(elseIfItem.stmtList)) {
				return true;
			} 
		}
		
		return false;
	}

	private boolean isExprSetResult(CodeExpr codeExpr) {

		if (codeExpr == null)
			return false;
		
		if (codeExpr instanceof BinaryOpExpr) {
			BinaryOpExpr bopExpr = (BinaryOpExpr) codeExpr;
			CodeExpr lExpr = bopExpr.left;
			CodeExpr rExpr = bopExpr.right;
			
			// Only the top-level expression is inspected: it must be a binary node with both
			// operands present, operator code 2, and a left IdentifierExpr whose string form
			// equals formula_result. Nested expressions are not searched.
			if (lExpr != null 
					&& rExpr != null 
					&& bopExpr.operator == 2
					&& lExpr instanceof IdentifierExpr) {
				IdentifierExpr idExpr = (IdentifierExpr) lExpr;
				if ("formula_result".equals(idExpr.toString())) {
					return true;
				}
			}
			
			return false;
		}

		return false;
		
	}

	/**
	 * Returns true when the statement falls outside the allowed grammar. Declarations pass as they
	 * are, and expression statements are judged by their expression. An if needs a valid test,
	 * valid statements in every branch, and a valid test on each else-if. A block needs every
	 * child valid, and a null child list counts as empty.
	 */
	private boolean isStmtInvalid(CodeStmt codeStmt) {

		if (codeStmt instanceof VarDeclStmt) {
			// 变量声明语句视为有效
			return false;
		} else if (codeStmt instanceof ExprStmt) {
			ExprStmt exprStmt = (ExprStmt) codeStmt;
			if (isExprInvalid(exprStmt.expr))
				return true;
		} else if (codeStmt instanceof IfStmt) {
			IfStmt ifStmt = (IfStmt) codeStmt;
			CodeExpr testExpr = ifStmt.testExpr;
			List elseStmtList = ifStmt.elseStmtList;
			List trueStmtList = ifStmt.trueStmtList;
			List elseIfList = ifStmt.elseIfList;
			
			if (isExprInvalid(testExpr)) {
				return true;
			}
			for (int i=0; i<trueStmtList.size(); i++) {
				CodeStmt trueStmt = (CodeStmt) trueStmtList.get(i);
				if (isStmtInvalid(trueStmt)) {
					return true;
				}
			}
			for (int i=0; i<elseIfList.size(); i++) {
				ElseIfItem elseIfItem = (ElseIfItem) elseIfList.get(i);
				
				if (isExprInvalid(elseIfItem.testExpr)) {
					return true;
				}
				
				for (int k=0; k<elseIfItem.stmtList.size(); k++) {
					CodeStmt elseIfStmt = (CodeStmt) elseIfItem.stmtList.get(k);
					if (isStmtInvalid(elseIfStmt)) {
						return true;
					}
				}
			}
			
			for (int i=0; i<elseStmtList.size(); i++) {
				CodeStmt elseStmt = (CodeStmt) elseStmtList.get(i);
				if (isStmtInvalid(elseStmt)) {
					return true;
				}
			}
			
		} else if (codeStmt instanceof ReturnStmt) {
			ReturnStmt returnStmt = (ReturnStmt) codeStmt;
			// A return with no expression passes null, which isExprInvalid rejects.
			return isExprInvalid(returnStmt.expr);
		} else if (codeStmt instanceof BlockStmt) {
			BlockStmt blockStmt = (BlockStmt) codeStmt;
			List stmtList = blockStmt.stmtList;
			if (stmtList != null) {
				for (int i=0; i< stmtList.size(); i++) {
					CodeStmt currStmt = (CodeStmt) stmtList.get(i);
					if (isStmtInvalid(currStmt))
						return true;
				}
			}
		} else {
			// Any statement kind not listed above is rejected.
			return true;
		}
		
		return false;
	}

	/**
	 * Properties, identifiers and the seven literal kinds pass without inspection. A binary node
	 * needs both operands present and valid. For a method call only its argument list is checked.
	 * A null expression or any other node kind is invalid. Example: a binary node with an
	 * IdentifierExpr on the left and, on the right, a MethodInvokeExpr whose arguments are an
	 * IntExpr and a StringExpr passes.
	 */
	private boolean isExprInvalid(CodeExpr codeExpr) {
		
		if (codeExpr instanceof BinaryOpExpr) {
			BinaryOpExpr bopExpr = (BinaryOpExpr) codeExpr;
			CodeExpr lExpr = bopExpr.left;
			CodeExpr rExpr = bopExpr.right;
			if (lExpr == null || isExprInvalid(lExpr)) {
				return true;
			}
			if (rExpr == null || isExprInvalid(rExpr)) {
				return true;
			}
		} else if (codeExpr instanceof PropertyExpr) {
			return false;
		} else if (codeExpr instanceof MethodInvokeExpr) {
			MethodInvokeExpr mthdExpr = (MethodInvokeExpr) codeExpr;
			for (int i=0; i< mthdExpr.paramList.size(); i++) {
				CodeExpr paramExpr = (CodeExpr) mthdExpr.paramList.get(i);
				if (isExprInvalid(paramExpr)) {
					return true;
				}
			}
		} else if (codeExpr instanceof IdentifierExpr) {
			return false;
		} else if (codeExpr instanceof IntExpr
				|| codeExpr instanceof DoubleExpr
				|| codeExpr instanceof LongExpr
				|| codeExpr instanceof FloatExpr
				|| codeExpr instanceof StringExpr
				|| codeExpr instanceof NullExpr
				|| codeExpr instanceof BoolExpr) {
			return false;
		} else {
			return true;
		}
		
		return false;
	}

}
