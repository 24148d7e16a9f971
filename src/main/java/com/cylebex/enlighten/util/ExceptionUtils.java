/*
 * Writes error logs to the folder given by FileUtils.getGlobalCrashInfoDir. Both dump methods
 * create that folder if it is absent, or else purge entries older than seven days from it. They
 * then write one timestamp-named .log file holding the time, device details from writeSystemInfo,
 * and either a stack trace or a code and message. getStackTrace renders a Throwable to a string
 * without touching disk.
 */
package com.cylebex.enlighten.util;

import android.os.Build;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExceptionUtils {
    /**
     * 删除过期的日志文件
     *
     * @param crashInfoDir 日志存储目录
     */
    public static void deleteExpiredFiles(File crashInfoDir) {
        // listFiles returns null when the path is not a readable directory, and the check below
        // treats that the same as an empty folder.
        File[] files = crashInfoDir.listFiles();
        if(files != null && files.length > 0){
            File file;
            for (File value : files) {
                file = value.getAbsoluteFile();
                long diff = System.currentTimeMillis() - file.lastModified();
                // Seven days is 604800000 ms. An expired folder is first cleared of its own
                // expired entries because File.delete fails on a non-empty folder, so a folder
                // still holding newer files stays. Folders that are not expired are not looked
                // into.
                if (diff > (1000L * 60 * 60 * 24 * 7)) {
                    if (file.isDirectory()) {
                        deleteExpiredFiles(file);
                        file.delete();
                    } else {
                        file.delete();
                    }
                }
            }
        }
    }

    public static void writeSystemInfo(PrintWriter pw) {
        // Add version
        pw.print("OS Version:");
        // Produces a line such as OS Version:<release>_<SDK level>, followed by Vendor and Brand
        // lines.
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);
        // Add Vendor
        pw.print("Vendor:");
        pw.println(Build.MANUFACTURER);
        // Add Brand
        pw.print("Brand:");
        pw.println(Build.BRAND);
    }

    /**
     * 记录异常
     *
     * @param ex 异常信息
     */
    public static void dumpExceptionToSDCard(Throwable ex) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());

        // crashInfoDir is read once when the class is initialised, so the folder stays fixed for
        // the life of the process. Unlike the overload taking a code, this one does not check that
        // external storage is mounted.
        File dir = new File(crashInfoDir);
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            /*
              1.检查日志目录,若目录存在,删除过期的日志文件
             */
            deleteExpiredFiles(dir);
        }

        /*
          2.记录新的日志
         */
        long current = System.currentTimeMillis();
        String time = dateFormat.format(new Date(current));
        // The path is plain string joining, so crashInfoDir must end with a separator. Two dumps
        // in the same second get the same name, and FileWriter, opened without append, overwrites
        // the earlier file.
        File file = new File(crashInfoDir + time + ".log");
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(time);
            writeSystemInfo(pw);
            pw.println();
            ex.printStackTrace(pw);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }

    public static void dumpExceptionToSDCard(int code, String msg) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
        // Returns with nothing written when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File dir = new File(crashInfoDir);
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            /*
              1.检查日志目录,若目录存在,删除过期的日志文件
             */
            deleteExpiredFiles(dir);
        }

        /*
          2.记录新的日志
         */
        long current = System.currentTimeMillis();
        String time = dateFormat.format(new Date(current));
        File file = new File(crashInfoDir + time + ".log");
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(time);
            writeSystemInfo(pw);
            pw.println();
            pw.println("code = "+code);
            pw.println("msg = " + msg);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }

    /**
     * 日志目录
     */
    public static final String crashInfoDir = FileUtils.getGlobalCrashInfoDir();

    public static String getStackTrace(Throwable t) {
        StringWriter stringWriter = new StringWriter();
        // try-with-resources closes the PrintWriter after the text has been read out, and closing
        // does not change the returned string.
        try (PrintWriter pw = new PrintWriter(stringWriter)) {
            t.printStackTrace(pw);
            return stringWriter.toString();
        }
    }

    private ExceptionUtils() {
    }

}
