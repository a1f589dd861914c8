/*
 * Turns image bytes into a base64 string, first re-encoding JBIG2 data as PNG when the suffix is
 * exactly "jb2". On the JBIG2 path the bytes are wrapped in an image stream, the first image is
 * decoded with the jpedal reader and then written back as PNG. Any failure on that path is logged
 * and rethrown as ConvertException with CREATE_QR_CODE_ERROR.
 */
package com.dornemex.eas.tm.im.util.ofd;

import com.dornemex.eas.tm.im.util.ofd.config.exception.ConvertException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.apache.log4j.Logger;
import org.jpedal.jbig2.jai.JBIG2ImageReaderSpi;

import sun.misc.BASE64Encoder;

public class ExportQrCode {
	private static final Logger LOGGER = Logger.getLogger(ExportQrCode.class);
	
	/**
	 * jb2后缀名
	 */
	private static final String SUFFIX_JB2 = "jb2";
	/**
	 * 图片格式
	 */
	private static final String IMAGE_TYPE = "png";

	/**
	 * 获取base64格式图片
	 * @param imageByte ：图片
	 * @param fileSuffix ： 文件名后缀
	 * @return base64编码的图片
	 * @throws IOException 关闭输入流失败
	 */
	public static String getImageBase64(byte[] imageByte, String fileSuffix) throws IOException {
		//如果图片是jb2，进行图片转换
		if(SUFFIX_JB2.equals(fileSuffix)) {
	
			InputStream inputStream = new ByteArrayInputStream(imageByte);
	
	        try {   
	            ImageInputStream imageInputStream = ImageIO.createImageInputStream(inputStream);  
	            try {   
	                ByteArrayOutputStream out = new ByteArrayOutputStream();
	                 
	                // The reader is created from the JBIG2 service provider directly rather than
	                // looked up through ImageIO's registry.
	                ImageReader imageReader = new JBIG2ImageReaderSpi().createReaderInstance();
	                imageReader.setInput(imageInputStream); // 图片解析
	                
	                //获取解析后的图片
	                BufferedImage bufferedImage = imageReader.read(0, imageReader.getDefaultReadParam());
	                ImageIO.write(bufferedImage, IMAGE_TYPE, out);
	                   
	                // Replaces the parameter, so the encoding at the end works on the PNG bytes.
	                imageByte = out.toByteArray();
				} finally {
					if(imageInputStream != null) {
						imageInputStream.close();
					}	
				}
				
			} catch (Exception e) {
				LOGGER.error(OfdErrorType.CREATE_QR_CODE_ERROR+ "  e:" + e.getMessage(), e);
				throw new ConvertException(OfdErrorType.CREATE_QR_CODE_ERROR);
			}  finally{
				if(inputStream != null) {
					inputStream.close();
				}
			}
		}
		// Other suffixes, including null or "JB2", are encoded unchanged, and any line breaks this
		// encoder emits are kept, unlike Base64Util.
		return new BASE64Encoder().encode(imageByte);
	}
}
