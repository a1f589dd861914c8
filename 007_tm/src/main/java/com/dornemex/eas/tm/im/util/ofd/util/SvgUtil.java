/*
 * Converts page elements of a fixed-layout document, read as dom4j XML, into SVG markup text.
 * getPageSvg resolves the page area and opens an svg element only when no buffer with content is
 * passed in. It then walks every Layer under Content, emitting text, path and image elements into
 * one shared StringBuffer, and finally appends an optional signature fragment. Text and image
 * positions are written in mm, while path coordinates and transform translations are converted to
 * px at 96 per inch. No method here writes a closing svg tag.
 */
package com.dornemex.eas.tm.im.util.ofd.util;

import com.dornemex.eas.tm.im.util.ofd.ExportQrCode;
import com.dornemex.eas.tm.im.util.ofd.StrUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

/**
 * SVG相关方法
 */
public class SvgUtil {

    /**
     * 获取该页面对应的SVG信息
     * svgBuffer不为空，继续向后增量拼接svg信息
     * svgBuffer为空，则新创建一个svgBuffer
     *
     * @param pageEle        页面节点
     * @param areaText       页面默认区域
     * @param fontFamilyMap  根据fontid判断字体样式
     * @param svgBuffer      返回的svg流信息
     * @param multiMediaMap  图片信息
     * @param signSvgString  签章key信息
     * @param offsetY        总偏移值
     * @param pageNum        页面索引
     * @return
     */
    public static Map<String, Object> getPageSvg(Element pageEle, String areaText, Map<String, String> fontFamilyMap,
                                                 StringBuffer svgBuffer, Map<String, Object> multiMediaMap,
                                                 String signSvgString, float offsetY, int pageNum) {
        // Raw map that always holds "svgBuffer" and holds "offsetY" only when the svg header was
        // created during this call.
        Map svgMap  = new HashMap();
        //区域
        Element areaEle = pageEle.element("Area");
        // A page-level Area overrides the default area text passed in; its PhysicalBox has the
        // form "x y w h", so indices 2 and 3 are width and height.
        if (areaEle != null) {
            areaText = areaEle.elementText("PhysicalBox");
        }
        if (areaText != null && !"".equals(areaText)) {
            String[] areaArr = areaText.split(" ");
            //首页生成svg信息
            if(svgBuffer == null || svgBuffer.length() == 0){
                float areaWidth = Float.parseFloat(areaArr[2]);
                // A zero width falls back to 210, and a zero height falls back to 140 on page
                // index 0 or 297 on other pages.
                if (areaWidth == 0) {
                    areaWidth = 210;
                }
                float areaHeight = Float.parseFloat(areaArr[3]);
                if (areaHeight == 0) {
                    if (pageNum == 0) {
                        areaHeight = 140;
                    } else {
                        areaHeight = 297;
                    }
                }
                // The height is extended by the running offset, e.g. 297 + 100 = 397, and the
                // result is stored under "offsetY" so the total height is available to the caller.
                areaHeight += offsetY;
                svgMap.put("offsetY", areaHeight);
                // Reassigning the parameter does not reach the caller's reference, which is why
                // the buffer is returned through the map.
                svgBuffer  = new StringBuffer("<svg width=\"" + areaWidth + "mm\" height=\" " + areaHeight + "mm\">");
            }
        }
        //内容
        Element contentEle = pageEle.element("Content");
        //图层
        List<Element> layerEleList = contentEle.elements("Layer");
        // Within a layer, text is emitted first, then paths, then images, so later elements paint
        // over earlier ones in SVG order.
        for (Element layerEle : layerEleList) {
            //文字
            List<Element> textEleList = layerEle.elements("TextObject");
            if (textEleList != null && !textEleList.isEmpty()) {
                // Text and lines append into svgBuffer in place, with x offset 0 and the running
                // offsetY; images return a separate buffer that is appended afterwards.
                getSvgTextByList(textEleList, fontFamilyMap, svgBuffer, 0, offsetY);
            }
            //线
            List<Element> pathObjectEleList = layerEle.elements("PathObject");
            if (pathObjectEleList != null && !pathObjectEleList.isEmpty()) {
                getSvgLineByList(pathObjectEleList, svgBuffer, 0, offsetY);
            }
            //图片
            List<Element> imageEleList = layerEle.elements("ImageObject");
            if (imageEleList != null && !imageEleList.isEmpty()) {
                svgBuffer.append(getSvgImageByList(imageEleList, multiMediaMap, offsetY));
            }
        }
        //记录加签章key信息
        if (signSvgString != null) {
            // The signature fragment is appended after all layers, so it is drawn on top of the
            // page content.
            svgBuffer.append(signSvgString);
        }
        svgMap.put("svgBuffer", svgBuffer);
        return svgMap;
    }

    /**
     * 文字转换SVG格式
     */
    public static StringBuffer getSvgTextByList(List<Element> textEleList, Map<String, String> fontFamilyMap, StringBuffer svgBuffer,
                                                float pageOffsetX, float pageOffsetY) {
        // Each TextObject becomes one text element. Boundary, Size and a TextCode child with X and
        // Y must be present for the parsing below to succeed.
        for (Element textEleTag : textEleList) {
            //文字位置 boundary 边界	x y w h
            String boundary = textEleTag.attributeValue("Boundary");
            String[] boundaryArr = boundary.split(" ");
            //字体样式
            String fontFamily = fontFamilyMap.get(textEleTag.attributeValue("Font"));
            //字体大小
            String fontSizeStr = textEleTag.attributeValue("Size");
            float fontSize = Float.parseFloat(fontSizeStr);

            //文字内容
            Element textCodeEle = textEleTag.element("TextCode");
            String textStr = textCodeEle.getText();
            String offsetXStr = textCodeEle.attributeValue("X");
            String offsetYStr = textCodeEle.attributeValue("Y");
            float offsetX = Float.parseFloat(offsetXStr);
            float offsetY = Float.parseFloat(offsetYStr);
            String deltaX = textCodeEle.attributeValue("DeltaX");
            String deltaY = textCodeEle.attributeValue("DeltaY");
            //横向偏移
            StringBuffer deltaBuffer = getOffsetBuffer(deltaX, fontSize, fontFamily);

            //颜色,默认黑色
            String fontColor = "#000000";
            Element fontColorEle = textEleTag.element("FillColor");
            if (fontColorEle != null) {
                fontColor = getHexColorByRgb(fontColorEle.attributeValue("Value"));
            } else {
                // When the object has no FillColor, a "fillColor" entry in the font map acts as a
                // shared default before the black fallback.
                String fillColorStr = fontFamilyMap.get("fillColor");
                if(!StrUtil.isEmpty(fillColorStr)){
                    fontColor = getHexColorByRgb(fillColorStr);
                }
            }

            //矩阵
            String ctmStr = textEleTag.attributeValue("CTM");
            float x = Float.parseFloat(boundaryArr[0]);
            float y = Float.parseFloat(boundaryArr[1]);
            String[] ctmArr = null;
            float ctmX = 0;
            float ctmY = 0;
            // Without a CTM, the absolute position is boundary origin + TextCode offset + page
            // offset, e.g. x = 10 + 2 + 0 = 12mm.
            if (ctmStr == null || "".equals(ctmStr)) {
                x = x + offsetX + pageOffsetX;
                y = y + offsetY + pageOffsetY;
            } else {
                // With a CTM, the boundary origin and page offsets are folded into the matrix
                // translation at indices 4 and 5, and x/y keep only the local TextCode offset.
                // Example: boundary "10 20", CTM "1 0 0 1 5 5", pageOffsetY 100 give translation
                // 15 and 125 mm, later converted to px.
                ctmArr = ctmStr.split(" ");
                ctmX = x + pageOffsetX + Float.parseFloat(ctmArr[4]);
                ctmY = y + pageOffsetY + Float.parseFloat(ctmArr[5]);

                ctmArr[4] = ctmX + "";
                ctmArr[5] = ctmY + "";
                x = offsetX;
                y = offsetY;
            }
            //tspan解析 指定坐标的字
            if (deltaY != null && deltaY.length() > 0) {
                textStr = getOffsetYBuffer(textStr, x, y, deltaY);
            } else {
                textStr = getCdataStr(textStr);
            }

            // x, y and font-size are written in mm, while any matrix translation is written in px.
            svgBuffer.append("<text x=\"").append(x).append("mm\" y=\"").append(y).append("mm\" ");
            svgBuffer.append("fill=\"").append(fontColor).append("\" font-size=\"").append(fontSize).append("mm\" ");
            svgBuffer.append("font-family=\"").append(getCdataStr(fontFamily)).append("\" ");
            svgBuffer.append(deltaBuffer).append(getTextCtmBuffer(ctmArr)).append(">").append(textStr).append("</text>");
        }
        return svgBuffer;
    }

    /***************************************************Y轴方向偏移开始***************************************************/

    /**
     * deltaY-tspan解析
     * eg:1g 70 1 1g 70 1 1g 70 1 1g 70 1 1g 70 1 1g 70 1 1g 70 1 1g 70 1 1g 70 1 1g 70 1 1g 70 1
     */
    private static String getOffsetYBuffer(String textStr, float xIndex, float yIndex, String deltaY) {
        // Handles two DeltaY forms. In the plain form, the first character goes unpositioned and
        // each delta value i places character i+1 at an accumulated y. Example: text "ABC", deltaY
        // "5 5", y 10 puts B at 15mm and C at 20mm. The text needs at least one more character
        // than there are values.
        StringBuffer offsetYBuffer = new StringBuffer();
        //上个偏移Y值
        float lastY = yIndex;
        if (!deltaY.contains("g")) {
            offsetYBuffer.append("<tspan>").append(getCdataStr(textStr.substring(0,1))).append("</tspan>");
            String[] deltaArr = deltaY.split(" ");
            for(int i=0; i<deltaArr.length; i++){
                float offsetY = Float.parseFloat(deltaArr[i]);
                lastY = lastY + offsetY;
                offsetYBuffer.append("<tspan x=\"").append(xIndex);
                offsetYBuffer.append("mm\" y=\"").append(lastY).append("mm\">");
                offsetYBuffer.append(getCdataStr(textStr.substring(i+1, i+2))).append("</tspan>");
            }
        } else {
            // In the "g" form, the string is split on "g ", and only the pieces between the first
            // and the last are read as runs, with token 0 giving the run size minus one and token
            // 2 the y step.
            String[] deltaYArr = deltaY.split("g ");
            for (int i = 1; i < deltaYArr.length - 1; i++) {
                String deltaStr = deltaYArr[i];
                String[] deltaArr = deltaStr.split(" ");
                //每段字数
                int num = Integer.parseInt(deltaArr[0]) + 1;
                int startNum = getLastNum(num, i, textStr.length());
                int lastNum = getLastNum(num, (i + 1), textStr.length());
                //码偏移值
                float offsetY = Float.parseFloat(deltaArr[2]);
                // Characters before the first run are written once, in a tspan with no position.
                if (i == 1) {
                    //第一码前的字符
                    offsetYBuffer.append("<tspan>").append(getCdataStr(textStr.substring(0,startNum))).append("</tspan>");
                }
                //加上偏移值
                lastY = lastY + offsetY;
                offsetYBuffer.append("<tspan x=\"").append(xIndex);
                offsetYBuffer.append("mm\" y=\"").append(lastY).append("mm\">");
                offsetYBuffer.append(getCdataStr(textStr.substring(startNum, lastNum))).append("</tspan>");
            }
        }
        return offsetYBuffer.toString();
    }

    /**
     * 获取每码结束下标,不超过限制
     */
    private static int getLastNum(int num, int i, int limitNum) {
        //每码结束下标
        int lastNum = (num * i);
        // Clamping keeps substring inside the text, e.g. num 71, i 3, limit 200 gives 213 clamped
        // to 200.
        if (lastNum > limitNum) {
            lastNum = limitNum;
        }
        return lastNum;
    }

    /***************************************************Y轴方向偏移结束***************************************************/

    /***************************************************X轴方向偏移开始***************************************************/
    private static StringBuffer getOffsetBuffer(String deltaX, float fontSize, String fontFamily) {
        StringBuffer buffer = new StringBuffer();
        // The exact font-family string must match; any other value leaves dx out, so the text uses
        // default glyph spacing.
        if ("\u6977\u4f53, KaiTi, Kai, simkai".equals(fontFamily)) {
            if (deltaX != null && deltaX.length() > 0) {
                StringBuffer offsetX = getOffsetBufferByDelta(deltaX, fontSize);
                if (offsetX != null) {
                    buffer.append(offsetX);
                }
            }
        }
        return buffer;
    }

    /**
     * deltaX-文字横向偏移
     * 仅楷体处理偏移值:eg:255 36 -5 -4 4 8
     */
    private static StringBuffer getOffsetBufferByDelta(String delta, float fontSize) {
        // Tokens are either single advances or "g count value" groups repeating one advance. Each
        // advance minus fontSize becomes an extra gap. Example: "g 3 5 4" with fontSize 4 gives
        // dx="0mm,1.0mm,1.0mm,1.0mm,0.0mm".
        StringBuffer buffer = new StringBuffer();
        String[] deltaArr = delta.split(" ");

        boolean zeroFlag = true;
        for (int i = 0; i < deltaArr.length; i++) {
            String deltaStrI = deltaArr[i];
            if ("g".equals(deltaArr[i])) {
                //个数
                int times = Integer.parseInt(deltaArr[i + 1]);
                //偏移值
                float offsetValue = getOffsetValue(deltaArr[i + 2], fontSize);
                if (zeroFlag && offsetValue != 0) {
                    zeroFlag = false;
                }
                for (int j = 0; j < times; j++) {
                    buffer.append(offsetValue).append("mm,");
                }
                // Skips the count and value tokens already consumed by the group.
                i += 2;
            } else {
                float offsetValue = getOffsetValue(deltaStrI, fontSize);
                if (zeroFlag && offsetValue != 0) {
                    zeroFlag = false;
                }
                buffer.append(offsetValue).append("mm,");
            }
        }
        int bufferLength = buffer.length();
        //全是0或空则忽略
        if (zeroFlag || bufferLength <= 0) {
            return null;
        }
        // The leading 0mm applies to the first character, because each listed advance describes
        // the gap before the following character.
        StringBuffer bufferLast = new StringBuffer("dx=\"0mm,");
        // Drops the trailing comma left by the loop.
        bufferLast.append(buffer.substring(0, bufferLength - 1));
        bufferLast.append("\" ");
        return bufferLast;
    }

    private static float getOffsetValue(String deltaStr, float fontSize) {
        // Treats fontSize as the default advance, so only the difference from it is emitted.
        return (Float.parseFloat(deltaStr) - fontSize);
    }
    /***************************************************X轴方向偏移结束***************************************************/

    /*********************************************************线开始*********************************************************/
    //线转换SVG path格式
    public static StringBuffer getSvgLineByList(List<Element> lineEleList, StringBuffer svgBuffer,
                                                float pageOffsetX, float pageOffsetY) {
        for (Element lineEle : lineEleList) {
            //Boundary
            String boundary = lineEle.attributeValue("Boundary");
            String[] boundaryArr = boundary.split(" ");
            // The path origin is the boundary origin plus page offsets, in mm.
            float x = Float.parseFloat(boundaryArr[0]) + pageOffsetX;
            float y = Float.parseFloat(boundaryArr[1]) + pageOffsetY;
            //CTM
            String ctmMatrix = "";
            String ctmStr = lineEle.attributeValue("CTM");
            // A six-value CTM gets the origin folded into its translation. A CTM of any other
            // length leaves ctmMatrix empty, so the path is drawn with no origin offset. Without a
            // CTM, a plain translate to the origin is used.
            if (!StrUtil.isEmpty(ctmStr)) {
                String[] ctmArr = ctmStr.split(" ");
                if (ctmArr != null && ctmArr.length == 6) {
                    ctmArr[4] = (x + Float.parseFloat(ctmArr[4])) + "";
                    ctmArr[5] = (y + Float.parseFloat(ctmArr[5])) + "";
                    ctmMatrix = getTextCtmBuffer(ctmArr).toString();
                }
            } else {
                ctmMatrix = getTranslateStr(x, y);
            }

            String lineWidth = lineEle.attributeValue("LineWidth");
            //strokeColor
            String strokeColor = "#000000";
            Element strokeColorEle = lineEle.element("StrokeColor");
            if (strokeColorEle != null) {
                strokeColor = getHexColorByRgb(strokeColorEle.attributeValue("Value"));
            }

            //绘制，格式：绘制命名+x+y，绘制命名+x+y...
            //eg:M 0 0 L 0 10 L 4 10 L 4 0 L 0 0 S x y M x y L x y...
            StringBuffer dBuffer = new StringBuffer();
            String abbreviatedData = lineEle.elementText("AbbreviatedData");
            //分割"绘制命名 x y",正向肯定预查,前面不限,后面为[SMLQBAC]
            String[] parts = abbreviatedData.split(" (?=[SMLQBAC])");
            for (String part : parts) {
                String[] temps = part.split(" ");
                // All coordinates are converted from mm to px. S is emitted as a move, B maps to
                // the SVG cubic C, A segments are dropped with their coordinates, C closes the
                // path as Z, and unknown tokens are ignored.
                switch (temps[0]) {
                    case "M":
                    case "S":
                        //绘制开始位置
                        dBuffer.append("M ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[1]))).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[2]))).append(" ");
                        break;
                    case "L":
                        //直线
                        dBuffer.append("L ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[1]))).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[2]))).append(" ");
                        break;
                    case "Q":
                        //二次贝塞尔曲线
                        dBuffer.append("Q ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[1]))).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[2]))).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[3]))).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[4]))).append(" ");
                        break;
                    case "B":
                        //三次贝塞尔曲线
                        dBuffer.append("C ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[1]))).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[2]))).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[3]))).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[4]))).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[5]))).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[6]))).append(" ");
                        break;
                    case "A":
                        //不处理
                        break;
                    case "C":
                        //闭合路径
                        dBuffer.append("Z");
                        break;
                }
            }
            svgBuffer.append(getPathBuffer(strokeColor, lineWidth, ctmMatrix, dBuffer.toString()));
        }
        return svgBuffer;
    }

    // 格式化matrix
    private static StringBuffer getTextCtmBuffer(String[] ctmArr) {
        StringBuffer matrixBuffer = new StringBuffer();
        // The first four matrix entries are copied escaped, and only the translation entries are
        // converted from mm to px. Any array not holding exactly six values yields an empty
        // buffer, so no transform is written.
        if (ctmArr != null && ctmArr.length == 6) {
            matrixBuffer.append(" transform=\"matrix(");
            matrixBuffer.append(getCdataStr(ctmArr[0])).append(" ");
            matrixBuffer.append(getCdataStr(ctmArr[1])).append(" ");
            matrixBuffer.append(getCdataStr(ctmArr[2])).append(" ");
            matrixBuffer.append(getCdataStr(ctmArr[3])).append(" ");
            matrixBuffer.append(getPxByMM(Float.parseFloat(ctmArr[4]))).append(" ");
            matrixBuffer.append(getPxByMM(Float.parseFloat(ctmArr[5])));
            matrixBuffer.append(")\" ");
        }
        return matrixBuffer;
    }

    private static String getTranslateStr(float x, float y) {
        StringBuffer buffer = new StringBuffer();
        // The translation is converted to px, because the path data it applies to is also in px.
        buffer.append(" transform=\"translate(");
        buffer.append(getPxByMM(x)).append(",");
        buffer.append(getPxByMM(y));
        buffer.append(")\" ");
        return buffer.toString();
    }

    //mm转像素point-96分辨率
    public static float getPxByMM(float mmValue) {
        // Uses 96 px per inch over 25.4 mm per inch, so 25.4mm gives 96px and 10mm gives about
        // 37.8px.
        return (96 * mmValue / 25.4f);
    }

    private static StringBuffer getPathBuffer(String strokeColor, String lineWidth, String ctmMatrix, String d) {
        // fill="none" makes closed paths render as outlines only. Stroke width stays in mm, while
        // d holds px.
        StringBuffer lineBuffer = new StringBuffer("<path fill=\"none\" ");
        lineBuffer.append("stroke=\"").append(strokeColor).append("\" ");
        if (!StrUtil.isEmpty(lineWidth)) {
            lineBuffer.append("stroke-width=\"").append(getCdataStr(lineWidth)).append("mm\" ");
        }
        lineBuffer.append("d=\"").append(d).append("\" ");
        lineBuffer.append(ctmMatrix).append("/> ");
        return lineBuffer;
    }
    /*********************************************************线结束*********************************************************/

    /*********************************************************图片开始*******************************************************/

    private static StringBuffer getSvgImageByList(List<Element> imageEleList, Map<String, Object> multiMediaMap, float offsetY) {
        //图片资源
        StringBuffer imageBuffer = new StringBuffer();
        for (Element imageEle : imageEleList) {
            //image对应资源ID
            String resourceID = imageEle.attributeValue("ResourceID");
            //位置 x y w h
            String boundary = imageEle.attributeValue("Boundary");
            String[] boundaryArr = boundary.split(" ");
            // The map holds the file name under the resource id and the bytes under id + "_BYTE".
            // Images with no name are skipped.
            String imageName = (String) multiMediaMap.get(resourceID);
            if (imageName != null && !"".equals(imageName)) {
                //获取流文件
                byte[] imageFileByte = (byte[]) multiMediaMap.get(resourceID + "_BYTE");
                //image转base64
                String imageBase64Str = null;
                try {
                    // The format passed on is the text after the first dot, e.g. "seal.png" gives
                    // "png".
                    imageBase64Str = ExportQrCode.getImageBase64(imageFileByte, imageName.split("\\.")[1]);
                } catch (IOException e) {
                    // On failure the trace is printed and the image element is still written, with
                    // empty data.
                    e.printStackTrace();
                }
                //拼接svg中的image,Image编码转换成Base64
                imageBuffer.append("<image x=\"").append(getCdataStr(boundaryArr[0])).append("mm\" ");
                // Only y receives the running page offset; x, width and height are copied from the
                // boundary.
                imageBuffer.append("y=\"").append(offsetY + Float.parseFloat(boundaryArr[1])).append("mm\" ");
                imageBuffer.append("width=\"").append(getCdataStr(boundaryArr[2])).append("mm\" ");
                imageBuffer.append("height=\"").append(getCdataStr(boundaryArr[3])).append("mm\" xlink:href=\"data:image/png;base64,");
                if (imageBase64Str != null) {
                    // Line breaks are stripped so that wrapped base64 output stays one continuous
                    // attribute value.
                    imageBuffer.append(imageBase64Str.replaceAll("\r", "").replaceAll("\n", ""));
                }
                imageBuffer.append("\"/>");
            }
        }
        return imageBuffer;
    }

    /*********************************************************图片结束*******************************************************/
    private static String getCdataStr(String text) {
        // & is replaced first so that the entities added afterwards are not escaped again. Each
        // pair of spaces becomes a single &#160;, and null is returned unchanged.
        if (text != null) {
            text = text.replaceAll("&", "&amp;");
            text = text.replaceAll("  ", "&#160;");
            text = text.replaceAll("<", "&lt;");
            text = text.replaceAll(">", "&gt;");
            text = text.replaceAll("'", "&apos;");
            text = text.replaceAll("\"", "&quot;");
        }
        return text;
    }

    private static String getHexColorByRgb(String rgbStr) {
        // Null, empty or "0 0 0" give black. The shortcut "156 82 35" returns the same value the
        // formatter would produce (156 = 9C, 82 = 52, 35 = 23).
        if("0 0 0".equals(rgbStr) || rgbStr == null || "".equals(rgbStr)){
            return "#000000";
        }
        if("156 82 35".equals(rgbStr)){
            return "#9C5223";
        }
        // Components are decimal 0–255 formatted as two uppercase hex digits, e.g. "255 128 0"
        // gives #FF8000. Tokens beyond the third are ignored.
        String[] rgbArr = rgbStr.split(" ");// 处理数字类型
        return (String.format("#%02x%02x%02x",
                Integer.parseInt(rgbArr[0]), Integer.parseInt(rgbArr[1]), Integer.parseInt(rgbArr[2]))).toUpperCase();
    }
}
