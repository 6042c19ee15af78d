/*
 * File helpers for storing a download stream and for packing and unpacking zip archives, all
 * copying through one 8 KB buffer loop. Each one deletes a partly written file when a write fails.
 * writeResponseBodyToDisk reports failure by returning null and zipFolder by printing the stack
 * trace, while unZipFolder rethrows.
 */
package com.calririx.vicloth2.support.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 下载文件保存、压缩与解压
 */
public class ZipUtils {

    /**
     * 把下载的数据流写入 dir/name
     *
     * @return 文件路径，下载或写入失败时返回 null（不留下不完整的文件）
     */
    public static String writeResponseBodyToDisk(InputStream in, String dir, String name) {
        File root = new File(dir);
        if (!root.exists()) {
            root.mkdirs();
        }
        File file = new File(root, name);
        // Declaring in inside the try means the caller's stream is closed too, whether the copy
        // succeeds or fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            copy(input, out);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file.getPath();
    }

    /**
     * 解压 zip 到 outDir
     */
    public static void unZipFolder(String zip, String outDir) throws Exception {
        File root = new File(outDir);
        // The trailing separator stops a sibling directory such as outDir2 from passing the prefix
        // test against outDir.
        String rootPath = root.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(root, entry.getName());
                // An entry whose canonical path leaves outDir, such as one named ../x, stops
                // extraction with an IOException; files already extracted stay in place.
                if (!file.getCanonicalPath().startsWith(rootPath)) {
                    throw new IOException("zip entry outside " + outDir + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Entries may arrive without their directory entries, so the parent folders are
                // created for every file.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // copy reads only to the end of the current entry, because ZipInputStream
                    // returns -1 at each entry's end, not just at the archive's end.
                    copy(in, out);
                } catch (IOException e) {
                    file.delete();   // 不留下不完整的文件
                    throw e;
                }
            }
        }
    }

    /**
     * 把多个文件压缩到 zipPath (只保留文件名)，失败时删掉不完整的 zip
     */
    public static void zipFolder(String zipPath, String[] files) {
        File zip = new File(zipPath);
        if (zip.getParentFile() != null) {
            zip.getParentFile().mkdirs();
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String path : files) {
                File file = new File(path);
                // Entries are named by file name only, so two paths with the same name make
                // putNextEntry throw a ZipException, and the zip is then deleted.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
            zip.delete();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 only at end of stream; a short read just writes fewer bytes.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
