/*
 * Compresses files into one or more GZIP parts, decompresses GZIP byte arrays into files, and
 * serves files back in 1 MB slices for transfer. Part files are written under the shared static
 * directory filePath, which setFilePath changes for all later calls. getFileTransfer also reads
 * from that directory and rejects paths that resolve outside it. An instance keeps one open output
 * stream across unGzipFile calls until close.
 */
package com.dornemex.eas.tools.datatask.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

/**
 * 实现文件压缩
 * 
 */
public class ZipUtil {

	private static Logger logger = Logger.getLogger(ZipUtil.class);

	private static final int BLOCK = 10240 * 1024; // 10M切割文件

	private static final int BUFSIZE = 1024 * 1024; // 缓冲区大小

	/**
	 * Names are appended to this string without a separator, so it must end with one for parts to
	 * land inside the directory.
	 */
	private static String filePath = GlobalFunction.getFilePathForServer();

	private static final String SUFFIX = ".gz";

	/**
	 * 压缩单个文件
	 * @param file
	 * @return 压缩包的名称
	 * @throws Exception
	 */
	public static List<String> gzipFile(File file) throws Exception {
		// The part limit counts uncompressed input bytes, not compressed size. The returned list
		// holds the part names in write order.
		List<String> listFileName = new ArrayList<String>();
		FileInputStream is = null;
		FileOutputStream fout = null;
		GZIPOutputStream gzip = null;
		String gzipName = GlobalFunction.getUuID();
		listFileName.add(gzipName + SUFFIX);
		try {
			byte data[] = new byte[BUFSIZE];
			int sum = 0;
			int count = 0;
			is = new FileInputStream(file);
			fout = new FileOutputStream(filePath + gzipName + SUFFIX);
			gzip = new GZIPOutputStream(fout, BUFSIZE);
			while ((count = is.read(data, 0, BUFSIZE)) != -1) {
				sum += count;
				// With full 1 MB reads, the first part takes ten reads, because sum reaching
				// exactly BLOCK still passes. The eleventh read starts a new part.
				if (sum <= BLOCK) {
					gzip.write(data, 0, count);
				} else {
					// The old part is closed before a new UUID-named part is opened, and the
					// triggering buffer is written into the new part.
					sum = 0;
					gzip.flush();
					gzip.close();
					fout.close();
					gzipName = GlobalFunction.getUuID();
					listFileName.add(gzipName + SUFFIX);
					fout = new FileOutputStream(filePath + gzipName + SUFFIX);
					gzip = new GZIPOutputStream(fout, BUFSIZE);
					gzip.write(data, 0, count);
				}
			}
		} catch (FileNotFoundException e) {
			logger.error(e.getMessage(), e);
			throw e;
		} catch (IOException ie) {
			logger.error(ie.getMessage(), ie);
			throw ie;
		} finally {
			try {
				if (gzip != null)
					gzip.close();
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
			try {
				if (fout != null)
					fout.close();
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return listFileName;
	}

	/**
	 * 解压缩数据并写入输出流
	 * @param data
	 * @param fout
	 * @throws Exception
	 */
	public static void unGzipFile(byte[] data, FileOutputStream fout) throws Exception {
		GZIPInputStream gzin = null;
		try {
			// The whole compressed input must already be in memory. The caller keeps ownership of
			// fout, which is not closed here.
			gzin = new GZIPInputStream(new ByteArrayInputStream(data), BUFSIZE);
			int count;
			byte buf[] = new byte[BUFSIZE];
			while ((count = gzin.read(buf, 0, BUFSIZE)) != -1) {
				fout.write(buf, 0, count);
			}
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			throw e;
		} finally {
			try {
				if (gzin != null)
					gzin.close();
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * Shared by successive calls on one instance so chunks decompress into a single file.
	 */
	private FileOutputStream fout = null;

	/**
	 * The filePath parameter is used as given and shadows the static directory. It only matters on
	 * the first call after construction or close, and later calls append to the already-open file.
	 */
	public void unGzipFile(byte[] data, String filePath) throws Exception {
		try {
			if (fout == null) {
				fout = new FileOutputStream(filePath);
			}
			unGzipFile(data, fout);
		} catch (FileNotFoundException e) {
			logger.error(e.getMessage(), e);
			throw e;
		}
	}

	/**
	 * Must be called after the last chunk to release the file, and resets the stream so the next
	 * call opens a new file.
	 */
	public void close() {
		try {
			if (fout != null) {
				fout.close();
				fout = null;
			}
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * 压缩文件
	 * 
	 * @param file
	 *            待压缩的文件
	 * @param isDeleteSrcFile
	 *            是否删除原始文件
	 * 
	 * @throws Exception
	 */
	public static List<String> gzipFile(File file, boolean isDeleteSrcFile)
			throws Exception {
		List<String> fileName = gzipFile(file);
		// The source is deleted only after compression returns normally, since an exception from
		// gzipFile skips this step.
		if (isDeleteSrcFile && file.isFile() && file.exists()) {
			file.delete();
		}
		return fileName;
	}

	/**
	 * 设置文件路径
	 * */
	public static void setFilePath(String filePath) {
		ZipUtil.filePath = filePath;
	}

	/**
	 * Reads up to 1 MB starting at byte pos. On a bad path or any error, it returns a
	 * FileTransferInfo without buffer, size or name set.
	 */
	public static FileTransferInfo getFileTransfer(String fileName, long pos) {

		FileTransferInfo fileInfo = new FileTransferInfo();
		byte[] buf = new byte[1024 * 1024];
		RandomAccessFile randomfile = null;
		try {
			String path = filePath + fileName;
			path = FilenameUtils.normalize(path); // normalize the path, null if invalid
			if (path != null && isInsideFilePath(path)) {
				randomfile = new RandomAccessFile(path, "r");
				randomfile.seek(pos);
				// readSize is -1 when pos is at or past the end of the file. The buffer is always
				// the full 1 MB array, so only readSize bytes are valid.
				int readsize = randomfile.read(buf);
				fileInfo.setBuf(buf);
				fileInfo.setReadSize(readsize);
				fileInfo.setFileName(fileName);
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			if (randomfile != null) {
				try {
					randomfile.close();
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
		return fileInfo;
	}

	private static boolean isInsideFilePath(String path) {
		String base = FilenameUtils.normalizeNoEndSeparator(new File(filePath).getAbsolutePath());
		String target = FilenameUtils.normalize(new File(path).getAbsolutePath());
		if (base == null || target == null) {
			return false;
		}
		// Appending the separator keeps a sibling such as "/data/files2" from matching the base
		// "/data/files".
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return target.startsWith(base);
	}
}
