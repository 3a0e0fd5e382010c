/*
 * Runnable that defers one file response. It captures the handler, request, file and response
 * metadata at construction. When run, on whatever thread executes it, it passes all four to
 * handleFileResponse in a single call.
 */
package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

import java.io.File;

public final class FileResponseTask implements Runnable {
    private FileResponseHandler handler;
    private ServiceRequest request;
    private File file;
    private ResponseMetaDTO responseMeta;

    @Override
    public final void run() {
        this.handler.handleFileResponse(this.request, this.file, this.responseMeta);
    }

    public FileResponseTask(FileResponseHandler fileResponseHandler, ServiceRequest serviceRequest, File file, ResponseMetaDTO responseMetaDTO) {
        this.handler = fileResponseHandler;
        this.request = serviceRequest;
        this.file = file;
        this.responseMeta = responseMetaDTO;
    }
}
