/*
 * Chooses how designer cells are decorated by reading their user objects. Cells with account
 * formula parameters get a blue dot. Cells with a tax item or item layout parameters get triangle
 * markers. Both renderers are shared static instances, and each restores the graphics color after
 * drawing.
 */
package com.dornemex.eas.tm.td.utils.render;

import com.dornemex.bos.ctrl.excel.model.struct.Cell;
import com.dornemex.bos.ctrl.kdf.util.render.IBasicRender;
import com.dornemex.bos.ctrl.kdf.util.style.Style;
import com.dornemex.eas.fi.newrpt.client.designer.render.IRenderProvider;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;

/**
 * 描述：税务申报单元格渲染（科目公式、指标 公式）
 */
public class DefaultRenderProvider implements IRenderProvider {
	
	private static final IBasicRender basePointRender = new BasePointRender();
	
	private static final ItemFormulaRender itemFormulaRender = new ItemFormulaRender();
	
	/**
	 * The checks run in order, so a cell with account formula parameters gets the dot even if it
	 * also has a tax item. A cell with none of the three gets null.
	 */
	public IBasicRender getRender(Cell cell, int renderType) {
		String formula1 = (String) cell.getUserObjectValue("AccountFormulaParams");
		if(formula1 != null){
			return  basePointRender;
		}
		Object item = cell.getUserObjectValue("TAXITEM");
		if(item != null){
			return  itemFormulaRender;
		}
		String layout= (String) cell.getUserObjectValue("ItemLayoutParams");
		if(layout != null){
			return  itemFormulaRender;
		}
		return null;
	}

	/**
	 * 在含科目公式的单元格右上角画一个蓝点
	 */
	protected static final class BasePointRender implements IBasicRender{
		public void draw(Graphics g, Shape cellBounds, Object value, Style curStyle) {
			Rectangle rect = cellBounds.getBounds();		
			Color oldColor = g.getColor();			
			//启用抗锯齿特性.		
			 Object oldAntiAliasing = ((Graphics2D) g).getRenderingHint(RenderingHints.KEY_ANTIALIASING);			
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
								RenderingHints.VALUE_ANTIALIAS_ON);			
			//画个点			
			g.setColor(Color.blue);
			// Draws a 6 by 6 dot flush with the right edge and top: for a cell at x 100, width 50,
			// it spans x 144 to 150.
			g.fillOval(rect.x + rect.width - 6, rect.y, 6, 6);			
			//恢复抗锯齿特性
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING
								, oldAntiAliasing);
			g.setColor(oldColor);
		}	
	}
	
	/**
	 * 在含指标公式的单元格上绘制三角形标记
	 */
	protected static final class ItemFormulaRender implements IBasicRender{
		//含有非法指标标记
		boolean formulaInvalid=false;

		//指标不存在标记
		boolean itemNotExists=false;

		//是否指标重复
		boolean isFormulaDuplicate=false;

	    /**
	     * Scratch vertex arrays are overwritten on each draw, and the single static renderer
	     * shares them across all cells it paints.
	     */
	    int dx[] ={0,0,0};
	    
	    int dy[] ={0,0,0};	
		
	    //绘制三角形标记
        public void draw(Graphics g, Shape cellBounds, Object value, Style curStyle) {
				Rectangle rect = cellBounds.getBounds();				Color oldColor = g.getColor();			
				int x = rect.x + rect.width;				
				int y = rect.y - 1;				
				// gap sets the outline's leg length: with right edge 150 and top 20, y is 19 and
				// the vertices are (143,19), (150,19) and (150,26).
				int gap = 7;				
				//第一步先绘制背景三角形(灰色)				
				dx[0] = x - gap;				
				dx[1] = x;				
				dx[2] = x;				
				
			    dy[0] = y;				
			    dy[1] = y;				
			    dy[2] = y + gap;				
			    g.setColor(Color.GRAY);				
				g.drawPolygon(dx, dy, 3);	
				
		        // Markers below are anchored at the cell's top-left corner, while the gray outline
		        // sits at the top-right.
		        x = rect.x;				
				y = rect.y;				
				if(formulaInvalid){					
					// The filled invalid-formula triangle has 5-pixel legs, smaller than the
					// 7-pixel gap used by the outline.
					dx[0] = x + 5;				
					dx[1] = x;				
					dx[2] = x;				
					
				    dy[0] = y;				
				    dy[1] = y;				
				    dy[2] = y + 5;				
				    g.setColor(Color.magenta);
				    
					g.fillPolygon(dx, dy, 3);				
				}				
				
				if(itemNotExists){					
					g.setColor(Color.magenta);					
					g.drawLine(x + gap, y, x, y + gap);				
				}				
				if(isFormulaDuplicate){				
					g.setColor(Color.magenta);					
					g.drawLine(x + gap, y, x, y + gap);
				
					// A second, shorter diagonal marks duplicates, setting them apart from the
					// single line drawn for a missing item.
					g.drawLine(x + gap -2, y , x, y + gap-2);				
				}					
				g.setColor(oldColor);
        }	
	}
}
