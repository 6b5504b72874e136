/*
 * Exports rows of strings to an .xls file with jxl in two calls made in order on the same path.
 * initExcel creates the workbook with one sheet and a bold, grey header row. writeObjListToExcel
 * then reopens that file, appends rows under what the first sheet already holds, toasts the
 * outcome and opens ExcelActivity on the file. Errors in either step are printed and swallowed,
 * and only the second step tells the user.
 */
package com.oblarix.android.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.oblarix.android.activity.home.ExcelActivity;

import java.io.File;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Excel (.xls) export with jxl: initExcel writes a workbook with the header row, and
 * writeObjListToExcel appends the data rows below it.
 */
public class ExcelUtil {

    /**
     * Encoding jxl uses when it reads the workbook back for appending.
     */
    private static final String UTF8_ENCODING = "UTF-8";

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static void makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Creates the file with one sheet whose first row holds colName.
     */
    public static void initExcel(String filePath, String[] colName) {
        WritableWorkbook workbook = null;
        try {
            File file = new File(filePath);
            // createWorkbook writes a fresh workbook to this file, so an existing export at the
            // path is replaced by one holding only the header row.
            if (!file.exists()) {
                file.createNewFile();
            }
            workbook = Workbook.createWorkbook(file);
            WritableSheet sheet = workbook.createSheet("客源", 0);
            WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD);
            WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
            headerFormat.setBackground(Colour.GRAY_25);
            for (int col = 0; col < colName.length; col++) {
                sheet.addCell(new Label(col, 0, colName[col], headerFormat));
            }
            // Nothing reaches the file until write(); close() in the finally block releases the
            // file even when adding a cell failed.
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends each inner list as one row after the rows already in the first sheet.
     */
    public static <T> void writeObjListToExcel(ArrayList<ArrayList<String>> objList, String fileName, Context c) {
        if (objList == null || objList.size() == 0) {
            return;
        }
        WritableWorkbook writebook = null;
        Workbook workbook = null;
        try {
            WorkbookSettings setEncode = new WorkbookSettings();
            setEncode.setEncoding(UTF8_ENCODING);
            File file = new File(fileName);
            // A workbook read by jxl cannot be edited, so it is copied into a writable workbook
            // aimed at the same file. The write() below then replaces the file with that copy plus
            // the new rows.
            workbook = Workbook.getWorkbook(file, setEncode);
            writebook = Workbook.createWorkbook(file, workbook);
            WritableSheet sheet = writebook.getSheet(0);
            // The rows already present push the new ones down: after initExcel alone this is 1, so
            // three lists fill rows 1, 2 and 3.
            int firstRow = sheet.getRows();
            for (int j = 0; j < objList.size(); j++) {
                ArrayList<String> list = objList.get(j);
                for (int i = 0; i < list.size(); i++) {
                    // A null entry becomes empty text, and each list fills only as many columns as
                    // it holds.
                    WritableCell cell = new Label(i, firstRow + j, list.get(i) == null ? "" : list.get(i));
                    sheet.addCell(cell);
                }
            }
            writebook.write();
            Toast.makeText(c, "导出Excel成功：" + fileName, Toast.LENGTH_SHORT).show();
            // The viewer reads the exported file from its "path" extra.
            Bundle bundle = new Bundle();
            bundle.putString("path", fileName);
            ActivityTools.goNextActivity(c, ExcelActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(c, "导出Excel失败", Toast.LENGTH_SHORT).show();
        } finally {
            if (writebook != null) {
                try {
                    writebook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (workbook != null) {
                workbook.close();
            }
        }
    }
}
