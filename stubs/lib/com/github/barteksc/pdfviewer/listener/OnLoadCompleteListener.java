// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which no registry serves: a listener.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
