package com.lannoto.app7techno.Model;

/**
 * A saved PDF: its file name and absolute path.
 */
public class ModelPDF {
    String PdfName, PdfPath;

    public String getPdfName() {
        return PdfName;
    }

    public void setPdfName(String pdfName) {
        PdfName = pdfName;
    }

    public String getPdfPath() {
        return PdfPath;
    }

    public void setPdfPath(String pdfPath) {
        PdfPath = pdfPath;
    }
}
