/*
 * Unpacks zip archives into a directory with two methods that behave differently. upZipFile1
 * URL-encodes each entry name, so all entries land as flat files in one folder, and it throws on
 * I/O errors. upZipFile keeps the entry paths and first checks that each resolves inside the
 * target directory. It returns false instead of throwing, stopping at the first failure and
 * keeping files already written. closeQuietly lets both close streams in finally blocks without
 * masking earlier errors.
 */
package com.fenrivo.quavelia.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {

	/**
	 * 解压zip包的方法1
	 */
	public static void upZipFile1(File zipFile, String folderPath) throws IOException {
		File desDir = new File(folderPath);
		if (!desDir.exists()) {
			desDir.mkdirs();
		}
		ZipFile zf = new ZipFile(zipFile);
		try {
			for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements();) {
				ZipEntry entry = ((ZipEntry) entries.nextElement());
				InputStream in = zf.getInputStream(entry);
				OutputStream out = null;
				try {
					String entryName = entry.getName();
					// Encoding turns "/" into "%2F", so "a/b.txt" becomes the single file
					// "a%2Fb.txt" directly in folderPath; a directory entry becomes an empty file.
					entryName = URLEncoder.encode(entryName, "UTF-8");
					File desFile = new File(folderPath, entryName);
					if (!desFile.exists()) {
						File fileParentDir = desFile.getParentFile();
						if (!fileParentDir.exists()) {
							fileParentDir.mkdirs();
						}
					}
					out = new FileOutputStream(desFile);
					// A 1 MiB buffer is allocated fresh for each entry.
					byte buffer[] = new byte[1024 * 1024];
					int realLength = in.read(buffer);
					while (realLength != -1) {
						out.write(buffer, 0, realLength);
						realLength = in.read(buffer);
					}
					// Streams closed here are closed again in the finally block; a second close is
					// a no-op for these stream types.
					out.close();
					in.close();
				} finally {
					closeQuietly(out);
					closeQuietly(in);
				}
			}
		} finally {
			zf.close();
		}
	}

	/**
	 * A null is skipped, and an IOException from close is swallowed.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}

	public static boolean upZipFile(String zipFilePathName, String descDirPathName) {
		int length = 1024;
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(zipFilePathName);
		} catch (IOException e1) {
			e1.printStackTrace();
			return false;
		}

		Enumeration<? extends ZipEntry> entrys = zipFile.entries();
		// One 1 KiB buffer is reused across all entries.
		byte[] buff = new byte[length];
		while (entrys.hasMoreElements()) {

			ZipEntry entry = entrys.nextElement();

			try {
				// Any entry resolving outside the target stops the whole extraction with false,
				// leaving earlier entries on disk.
				if (!isInsideDir(descDirPathName, entry.getName())) {
					closeQuietly(zipFile);
					return false;
				}
			} catch (IOException e) {
				closeQuietly(zipFile);
				return false;
			}

			if (entry.isDirectory()) {

				// Directory paths are joined by plain concatenation, so descDirPathName needs a
				// trailing separator here; file entries use getRealFileName, which does not.
				String dir = descDirPathName + entry.getName();
				dir.trim();
				File dirFile = new File(dir);
				// mkdir makes only the last level; missing parents for files are created later by
				// getRealFileName.
				dirFile.mkdir();

				continue;
			}

			InputStream in = null;
			BufferedOutputStream bos = null;
			// Creates the entry's parent directories as a side effect before the output file is
			// opened.
			File f = getRealFileName(descDirPathName, entry.getName());
			try {
				bos = new BufferedOutputStream(new FileOutputStream(f));
			} catch (FileNotFoundException e) {
				closeQuietly(zipFile);
				return false;
			}
			try {
				in = new BufferedInputStream(zipFile.getInputStream(entry));
				int realLength = -1;
				while ((realLength = in.read(buff, 0, length)) != -1) {
					bos.write(buff, 0, realLength);
				}
				in.close();
				bos.close();
			} catch (IOException e) {
				closeQuietly(zipFile);
				return false;
			} finally {
				closeQuietly(in);
				closeQuietly(bos);
			}
		}

		try {
			zipFile.close();
		} catch (IOException e) {
			return false;
		}

		return true;
	}

	/**
	 * Canonical paths resolve ".." and symbolic links. With base /data/out, entry "../x" resolves
	 * to /data/x and fails. Appending the separator stops a sibling such as /data/outside from
	 * passing as inside /data/out.
	 */
	private static boolean isInsideDir(String baseDir, String entryName) throws IOException {
		File base = new File(baseDir).getCanonicalFile();
		File target = new File(base, entryName.replace("\\", "/")).getCanonicalFile();
		return target.equals(base) || target.getPath().startsWith(base.getPath() + File.separator);
	}

	/**
	 * Backslashes become slashes, then every segment but the last is nested under baseDir and
	 * created. For example, base /out and "a\b\c.txt" give /out/a/b/c.txt after making /out/a/b. A
	 * one-segment name creates nothing.
	 */
	public static File getRealFileName(String baseDir, String absFileName) {

		String fileName = absFileName.replace("\\", "/");
		String dirs[] = fileName.split("/");
		File ret = new File(baseDir);
		String substr = null;
		if (dirs.length > 1) {
			for (int i = 0; i < dirs.length - 1; i++) {
				substr = dirs[i];
				ret = new File(ret, substr);
			}

			if (!ret.exists())
				ret.mkdirs();
			substr = dirs[dirs.length - 1];
			ret = new File(ret, substr);
			return ret;
		} else {
			ret = new File(baseDir, fileName);
		}
		return ret;
	}
}
